package de.zendaro.crystalapp.model;

/**
 * One first-aid topic read from the JSON assets; not stored in the database.
 */
public class TransientFirstAid {

    private String name;
    private String descr;
    private String[] advices;

    public TransientFirstAid(String name, String descr, String[] advices) {
        this.name = name;
        this.descr = descr;
        this.advices = advices;
    }

    public String getName() {
        return name;
    }

    public String getDescr() {
        return descr;
    }

    public String[] getAdvices() {
        return advices;
    }

    public void setAdvices(String[] advices) {
        this.advices = advices;
    }
}
