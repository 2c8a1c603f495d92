package de.zendaro.crystalapp.model;

/**
 * One consume stage or lexicon entry read from the JSON assets; not stored in the database. The
 * category is one of the phase names ("Drauf Sein", "Runterkommen", "Crystalkater", "Besserung",
 * "Erholung").
 */
public class TransientConsumeStages {

    private String category;
    private String name;
    private String[] risks;
    private String[] advices;

    public TransientConsumeStages(String category, String name, String[] risks, String[] advices) {
        this.category = category;
        this.name = name;
        this.risks = risks;
        this.advices = advices;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String[] getRisks() {
        return risks;
    }

    public void setRisks(String[] risks) {
        this.risks = risks;
    }

    public String[] getAdvices() {
        return advices;
    }

    public void setAdvices(String[] advices) {
        this.advices = advices;
    }
}
