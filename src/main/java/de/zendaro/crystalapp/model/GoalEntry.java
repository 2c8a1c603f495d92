/*
 * A diary entry for a goal: the goal text is the title, and timestamp serves as the date. duration
 * picks a German subhead: 0 for short term, 1 for medium term, anything else for long term.
 * getType reports ENTRY_TYPE_GOAL from ConsumeEntry's codes. Equality and hashing use only id.
 */
package de.zendaro.crystalapp.model;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

@DatabaseTable
public class GoalEntry implements DiaryEntryInterface {

    public static final String ID_COLUMN_NAME = "id";

    @DatabaseField
    public int duration;

    @DatabaseField
    public String goal;

    @DatabaseField(generatedId = true, columnName = ID_COLUMN_NAME)
    public int id;

    @DatabaseField
    public long timestamp;

    public String getTitle() {
        // A null or empty goal becomes an empty title.
        return !TextUtils.isEmpty(goal)? goal : "";
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public long getDate() {
        return timestamp;
    }

    public void setDate(long date) {
        this.timestamp = date;
    }

    public String getSubhead() {
        if(duration == 0) return "Kurzfristiges Ziel";
        // Any value besides 0 and 1, such as 2 or -1, falls through to the long-term label.
        if(duration == 1) return "Mittelfristiges Ziel";
        else return "Langfristiges Ziel";
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoalEntry)) return false;
        GoalEntry that = (GoalEntry) o;
        // Only id is compared, so two entries never inserted, both with the default id 0, count as
        // equal whatever their goal text.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int getType() {
        return ConsumeEntry.ENTRY_TYPE_GOAL;
    }
}
