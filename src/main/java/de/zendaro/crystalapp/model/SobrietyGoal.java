/*
 * Join table that links a SobrietyEntry to a GoalEntry, so one entry can have many goals and one
 * goal can belong to many entries. Both foreign columns share uniqueCombo, so the database allows
 * each pair only once.
 */
package de.zendaro.crystalapp.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class SobrietyGoal {

    public static final String SOBRIETY_ID = "sobriety_id";
    public static final String GOAL_ID = "goal_id";

    @DatabaseField(generatedId = true)
    public int id;

    /**
     * As a foreign field, the column stores only the referenced entry's id. Other fields stay
     * unset until the object is refreshed.
     */
    @DatabaseField(columnName = SOBRIETY_ID, foreign = true, uniqueCombo = true)
    public SobrietyEntry sobriety;

    @DatabaseField(columnName = GOAL_ID, foreign = true, uniqueCombo = true)
    public GoalEntry goal;

    /**
     * ORMLite needs this no-argument constructor to build rows it reads from the table.
     */
    public SobrietyGoal() {
    }

    public SobrietyGoal(SobrietyEntry sobriety, GoalEntry goal) {
        this.goal = goal;
        this.sobriety = sobriety;
    }

}
