/*
 * A stored aspect of a decision, marked positive or negative. It carries an influence level,
 * SMALL, MEDIUM or LARGE (0 to 2), plus description and consequence texts. The Influence marker
 * has source retention, so stored values are not checked against that range.
 */
package de.zendaro.crystalapp.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@DatabaseTable
public class DecisionAspect {

    public static final int SMALL = 0;
    public static final int MEDIUM = 1;
    public static final int LARGE = 2;
    @DatabaseField
    public boolean positive = true;
    @Influence
    @DatabaseField
    public int influence;
    @DatabaseField
    public String description;
    @DatabaseField
    public String consequence;
    @DatabaseField(generatedId = true)
    public int id;

    public DecisionAspect(){
    }

    /**
     * Unlike the no-argument constructor, this one also sets id explicitly.
     */
    public DecisionAspect(@Influence int influence, boolean positive,
            String description, String consequence, int id) {
        this.influence = influence;
        this.positive = positive;
        this.description = description;
        this.consequence = consequence;
        this.id = id;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Influence {}

}
