package de.zendaro.crystalapp.model;

import android.text.format.DateUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Craving diary entry stored by ORMLite. The database assigns id on insert. Its triggers are
 * linked through CravingTrigger rows, whose craving_id column refers to this id.
 */
@DatabaseTable
public class CravingEntry implements DiaryEntryInterface {
    public static final String ID_COLUMN_NAME = "id";
    @DatabaseField(generatedId = true, columnName = ID_COLUMN_NAME)
    public int id;

    @DatabaseField
    public long date;

    @DatabaseField
    public String notes;

    /**
     * 0 light, 1 medium, 2 strong.
     */
    @DatabaseField
    public int strength;

    @Override
    public String getTitle() {
        // Relative to now, abbreviated and rounded to whole days, like the other diary entries.
        return DateUtils.getRelativeTimeSpanString(getDate(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    @Override
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * The notes, which may be null or empty; the diary then shows its placeholder text.
     */
    @Override
    public String getSubhead() {
        return notes;
    }

    @Override
    public int getType() {
        return ConsumeEntry.ENTRY_TYPE_CRAVING;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
