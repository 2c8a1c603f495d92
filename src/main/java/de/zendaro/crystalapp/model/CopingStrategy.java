/*
 * A stored pair of free texts, a source and a remedy, with a database-generated id; both texts
 * default to empty strings.
 */
package de.zendaro.crystalapp.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CopingStrategy {
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField
    public String source = "";
    @DatabaseField
    public String remedy = "";

    public CopingStrategy() {
    }

    public CopingStrategy(String source, String remedy) {
        this.source = source;
        this.remedy = remedy;
    }
}
