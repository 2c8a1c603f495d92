package de.zendaro.crystalapp.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored support group with a name, a number and free-text info. The id is generated on insert.
 */
@DatabaseTable
public class SupportGroup {

    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String number;

    @DatabaseField
    public String info;

    /**
     * Required by ORMLite to instantiate rows.
     */
    public SupportGroup() {
    }

    public SupportGroup(String name, String number, String info) {
        this.name = name;
        this.number = number;
        this.info = info;
    }
}
