package de.zendaro.crystalapp.model;

import com.j256.ormlite.field.DatabaseField;

import java.util.Objects;

public class Trigger {
    public static final String ID_COLUMN_NAME = "id";
    public static final String TRIGGER_OCCURRENCE_COLUMN_NAME = "occurrence";

    /**
     * Primary key is supplied by the caller, not generated, so each index must be unique.
     */
    @DatabaseField(columnName = ID_COLUMN_NAME, id = true)
    public int triggerIndex;

    @DatabaseField
    public String name;

    @DatabaseField(columnName = TRIGGER_OCCURRENCE_COLUMN_NAME)
    public int occurrence;

    public Trigger() {
    }

    public Trigger(int triggerIndex, String name) {
        this.triggerIndex = triggerIndex;
        this.name = name;
    }

    /**
     * Equality and hash use only triggerIndex and ignore name and occurrence. Two triggers with the
     * same index count as one in sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof Trigger) {
            Trigger that = (Trigger) o;
            return this.triggerIndex == that.triggerIndex;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(triggerIndex);
    }
}
