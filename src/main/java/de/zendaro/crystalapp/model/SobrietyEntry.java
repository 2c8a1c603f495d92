/*
 * Stores one sobriety diary entry in an ORMLite table: a date and three free-text fields for
 * positives, negatives and learnings. Through DiaryEntryInterface it supplies a relative-date
 * title, the first non-empty text as subhead, and the sobriety type constant.
 */
package de.zendaro.crystalapp.model;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class SobrietyEntry implements DiaryEntryInterface {
    public static final String ID_COLUMN_NAME = "id";
    @DatabaseField(generatedId = true, columnName = ID_COLUMN_NAME)
    public int id;

    /**
     * Epoch milliseconds, since getTitle measures it against System.currentTimeMillis().
     */
    @DatabaseField
    public long date;

    @DatabaseField
    public String positives;

    @DatabaseField
    public String negatives;

    @DatabaseField
    public String learnings;

    /**
     * Persisted, but only a setter is shown here; nothing in this class reads it.
     */
    @DatabaseField
    private long timeStamp;

    @Override
    public String getTitle() {
        // Uses day resolution with abbreviated relative wording, so a date exactly one day back
        // reads as yesterday in the device language rather than as a count of hours.
        return DateUtils.getRelativeTimeSpanString(getDate(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    @Override
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public String getSubhead() {
        // Takes the first non-empty field in the order positives, negatives, learnings. If all
        // three are null or empty, the result is an empty string.
        String result = "";
        if (!TextUtils.isEmpty(positives)) {
            result = positives;
        } else if (!TextUtils.isEmpty(negatives)) {
            result = negatives;
        } else if (!TextUtils.isEmpty(learnings)) {
            result = learnings;
        }
        return result;
    }

    @Override
    public int getType() {
        return ConsumeEntry.ENTRY_TYPE_SOBRIETY;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setPositives(String positives) {
        this.positives = positives;
    }

    public void setNegatives(String negatives) {
        this.negatives = negatives;
    }

    public void setLearnings(String learnings) {
        this.learnings = learnings;
    }
}
