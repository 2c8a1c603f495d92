/*
 * ORMLite row that pairs a name with a number. The database assigns the id on insert.
 */
package de.zendaro.crystalapp.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class TrustedPerson {

    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String number;

    /**
     * No-argument constructor that ORMLite uses when reading rows.
     */
    public TrustedPerson() {
    }

    public TrustedPerson(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
