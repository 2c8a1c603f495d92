/*
 * Stores a weekly reflection in an ORMLite table: five question answers whose sum is kept in
 * score. Each question setter recomputes score at once. getTitle and getSubhead read score, and a
 * value of -1 means the week has not been reflected yet.
 */
package de.zendaro.crystalapp.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Calendar;

@DatabaseTable
public class WeeklyReport implements DiaryEntryInterface {
    public static final String ID_COLUMN_NAME = "id";
    /**
     * Defaults to creation time, which getTitle uses to derive the calendar week.
     */
    @DatabaseField
    private long date = System.currentTimeMillis();
    @DatabaseField(columnName = ID_COLUMN_NAME, generatedId = true)
    public int id;
    /**
     * general questions
     */
    @DatabaseField
    public int score = -1;
    /**
     * Questions default to 0, so a question never set adds nothing to the sum.
     */
    @DatabaseField
    public int question0;
    @DatabaseField
    public int question1;
    @DatabaseField
    public int question2;
    @DatabaseField
    public int question3;
    @DatabaseField
    public int question4;

    @Override
    public String getTitle() {
        // WEEK_OF_YEAR follows the default locale's rules for the first day of the week. For
        // example, a score of 37 gives "KW n - 37 von 50 Punkten".
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        int weekNumber = calendar.get(Calendar.WEEK_OF_YEAR);

        if (getScore() < 0) {
            return "KW " + weekNumber + " Wochenreflexion";
        }
        return "KW " + weekNumber + " - " + getScore() + " von 50 Punkten";
    }

    @Override
    public int getType() {
        return ConsumeEntry.ENTRY_TYPE_REPORT;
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
        // Bands by score: below 0 not yet reflected, 0–9, 10–19, 20–29, 30–39, and 40 or more. For
        // example, 25 falls in the third band and gives "Du bist im Aufwind!". Every branch
        // overwrites the initial value.
        String result = "Eine sehr gute Woche!";
        if (getScore() < 0) {
            result = "Du hast diese Woche noch nicht reflektiert.";
        } else if (getScore() < 10) {
            result = "Nächste Woche wird bestimmt besser.";
        } else if (getScore() < 20) {
            result = "Die Woche war durchwachsen.";
        } else if (getScore() < 30) {
            result = "Du bist im Aufwind!";
        } else if (getScore() < 40) {
            result = "Eine sehr gute Woche!";
        } else {
            result = "Super, mach weiter so!";
        }
        return result;
    }

    @Override
    public int getId() {
        return id;
    }

    public int getQuestion1() {
        return question1;
    }

    public void setQuestion1(int question1) {
        this.question1 = question1;
        calculateScore();
    }

    /**
     * Sums all five answers and overwrites score, including any value set by setScore. For
     * example, answers 5, 8, 6, 7 and 9 give 35. After the first question setter runs, score is no
     * longer -1 unless the answers sum to -1.
     */
    public int calculateScore() {
        score = question1 + question2 + question3 + question4 + question0;
        return score;
    }

    public int getQuestion2() {
        return question2;
    }

    public void setQuestion2(int question2) {
        this.question2 = question2;
        calculateScore();
    }

    public int getQuestion3() {
        return question3;
    }

    public void setQuestion3(int question3) {
        this.question3 = question3;
        calculateScore();
    }

    public int getQuestion4() {
        return question4;
    }

    public void setQuestion4(int question4) {
        this.question4 = question4;
        calculateScore();
    }

    public int getQuestion0() {
        return question0;
    }

    public void setQuestion0(int question0) {
        this.question0 = question0;
        calculateScore();
    }

    public int getScore() {
        return score;
    }

    /**
     * Stores the value as given without checking it against the questions. The next question
     * setter replaces it with the sum.
     */
    public void setScore(int score) {
        this.score = score;
    }
}
