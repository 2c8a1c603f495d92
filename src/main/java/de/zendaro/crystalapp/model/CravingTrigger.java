/*
 * Join row linking one Trigger to one CravingEntry, so a craving can have many triggers and a
 * trigger many cravings. uniqueCombo on both foreign columns rejects storing the same pair twice.
 */
package de.zendaro.crystalapp.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CravingTrigger {

    /**
     * These names match the columnName values of the two foreign fields below.
     */
    public static final String TRIGGER_ID = "trigger_id";
    public static final String CRAVING_ID = "craving_id";

    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField(uniqueCombo = true, foreign = true, columnName = TRIGGER_ID)
    public Trigger trigger;

    @DatabaseField(uniqueCombo = true, foreign = true, columnName = CRAVING_ID)
    public CravingEntry craving;

    public CravingTrigger() {
    }

    public CravingTrigger(Trigger trigger, CravingEntry craving) {
        this.trigger = trigger;
        this.craving = craving;
    }
}
