/*
 * One consumption event in the diary, stored as a row through ORMLite. Type, reason and
 * side-consumption are kept as small integer codes. Each code is also an index into a parallel
 * array of German labels, so the display getters turn a stored code into text. getType derives the
 * entry kind from the amount: an amount of zero marks a "no consumption" entry. The ENTRY_TYPE_*
 * codes here are the kind codes that other diary entries also return.
 */
package de.zendaro.crystalapp.model;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@DatabaseTable
public class ConsumeEntry implements DiaryEntryInterface {

    /**
     * Codes stored in consumeType; each value is the index of its label in CONSUME_TYPE_LITERALS
     * and CONSUME_TYPE_LITERALS_VERBS, so the order of codes and array entries must stay aligned.
     */
    public static final int CONSUME_TYPE_DEFAULT = 0;
    public static final int CONSUME_TYPE_SNIFFING = 1;
    public static final int CONSUME_TYPE_INJECTION = 2;
    public static final int CONSUME_TYPE_SMOKING = 3;
    public static final int CONSUME_TYPE_BOMBING = 4;
    public static final int CONSUME_TYPE_PLUGGING = 5;

    /**
     * Past-participle wording per consume type code, for sentence-style text; index 0 (the default
     * code) gives an empty string.
     */
    private static final String[] CONSUME_TYPE_LITERALS_VERBS = {
            "", "gesnifft", "gespritzt", "geraucht",
            "gebombt", "geplugged"
    };

    /**
     * Codes stored in consumeReason; each value indexes CONSUME_REASON_LITERALS and
     * CONSUME_REASON_LITERALS_VERBS at the same position.
     */
    public static final int CONSUME_REASON_DEFAULT = 0;
    public static final int CONSUME_REASON_PARTY = 1;
    public static final int CONSUME_REASON_CURIOSITY = 2;
    public static final int CONSUME_REASON_FRIENDS = 3;
    public static final int CONSUME_REASON_PARTNER = 4;
    public static final int CONSUME_REASON_WORK = 5;
    public static final int CONSUME_REASON_DRUG_SCENE = 6;
    public static final int CONSUME_REASON_SEX = 7;
    public static final int CONSUME_REASON_LOSE_WEIGHT = 8;
    /**
     * Assigned by the database when the row is created.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int amount;
    /**
     * Epoch milliseconds: getTitle compares it against System.currentTimeMillis().
     */
    @DatabaseField
    private long date;
    @DatabaseField
    private long timeStamp;
    @DatabaseField
    private int consumeType = CONSUME_TYPE_DEFAULT;

    /**
     * Reason phrases with article, one per reason code in the same order; index 0 is empty.
     */
    private static final String[] CONSUME_REASON_LITERALS_VERBS = {
            "", "eine Party oder Freizeitveranstaltung", "Neugier", "der Freundeskreis",
            "der Partner/die Partnerin", "die Arbeit, Schule oder Leistungsdruck",
            "die Drogenszene und schwierige Lebensumstände", "Sexualität", "der Wunsch abzunehmen"
    };

    @DatabaseField
    private int consumeReason = CONSUME_REASON_DEFAULT;

    /**
     * Codes stored in sideConsume; each indexes SIDE_CONSUME_LITERALS, where 0 is the "no answer"
     * label.
     */
    public static final int SIDE_CONSUME_DEFAULT = 0;
    public static final int SIDE_CONSUME_ALKOHOL = 1;
    public static final int SIDE_CONSUME_ECSTASY = 2;
    public static final int SIDE_CONSUME_CANNABIS = 3;
    public static final int SIDE_CONSUME_ENERGIZER = 4;
    public static final int SIDE_CONSUME_SPEED = 5;
    public static final int SIDE_CONSUME_KOKAIN = 6;
    public static final int SIDE_CONSUME_DOWNER  = 7;
    public static final int SIDE_CONSUME_BETA = 8;
    public static final int SIDE_CONSUME_RITONAVIR = 9;
    public static final int SIDE_CONSUME_LSD = 10;
    public static final int SIDE_CONSUME_GHB = 11;
    public static final int SIDE_CONSUME_HEROIN = 12;

    /**
     * Kind codes returned by getType of diary entries; this class yields only 0 or 1, and
     * GoalEntry yields ENTRY_TYPE_GOAL.
     */
    public static final int ENTRY_TYPE_CONSUME = 0;
    public static final int ENTRY_TYPE_NO_CONSUME = 1;
    public static final int ENTRY_TYPE_SOBRIETY = 2;
    public static final int ENTRY_TYPE_CRAVING = 3;
    public static final int ENTRY_TYPE_GOAL = 4;
    public static final int ENTRY_TYPE_REPORT = 5;

    private static final String[] SIDE_CONSUME_LITERALS = {"Keine Angabe", "Alkohol","Ecstasy",
            "Cannabis","Energizer","Speed","Kokain","Downer (Benzos, Ketamin etc.)",
    "Beta-Blocker","Ritonavir","LSD","GHB","Heroin" };

    /**
     * Source retention: the marker is dropped at compile time and enforces nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntryType{}

    /**
     * Short display labels per consume type code; index 0 is the "no answer" label.
     */
    private static final String[] CONSUME_TYPE_LITERALS = {"Keine Angabe", "Sniffing", "Spritzen",
            "Rauchen", "Bombing", "Plugging"};

    private static final String[] CONSUME_REASON_LITERALS = {"Keine Angabe", "Party, Freizeitveranstaltung",
            "Neugier", "Freundeskreis", "Partner", "Arbeit, Schule, Leistungsdruck","Drogenszene und schwierige Lebensumstände",
            "Sexualität", "Abnehmen"};

    @DatabaseField
    private int sideConsume = SIDE_CONSUME_DEFAULT;

    @DatabaseField
    private String note = "";

    public ConsumeEntry() {
    }

    /**
     * Returns a copy, so a caller that writes into the array cannot change the shared static
     * labels; the other two getters do the same.
     */
    public static String[] getConsumeTypeLiterals() {
        return CONSUME_TYPE_LITERALS.clone();
    }

    public static String[] getConsumeReasonLiterals() {
        return CONSUME_REASON_LITERALS.clone();
    }

    public static String[] getSideConsumeLiterals() {
        return SIDE_CONSUME_LITERALS.clone();
    }

    public int getId() {
        return id;
    }

    /**
     * Only amount decides the kind: amount 0 gives ENTRY_TYPE_NO_CONSUME (1), and any other value,
     * negatives included, gives ENTRY_TYPE_CONSUME (0).
     */
    public int getType() {
        if (getAmount() == 0) return ENTRY_TYPE_NO_CONSUME;
        else return ENTRY_TYPE_CONSUME;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getTitle() {
        // Relative to the current time with day resolution and abbreviated wording, so entries
        // from the same day are not split into hours.
        return DateUtils.getRelativeTimeSpanString(getDate(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getSubhead() {
        // Zero-amount entries show the note instead of a dose, or a fixed German fallback when the
        // note is null or empty.
        if (getAmount() == 0) {
            return TextUtils.isEmpty(getNote()) ? "Du hast keine Notizen." : getNote();
        }
        // Example: amount 20 with consumeType 3 gives "20mg (Rauchen)"; the unit is always written
        // as mg.
        return getAmount() + "mg (" + getConsumeTypeLiteral() + ")";
    }

    public String getNote() {
        return note;
    }

    public String getConsumeTypeLiteral() {
        return getConsumeTypeLiteral(this.consumeType);
    }

    public String getConsumeTypeLiteral(int type) {
        // A code outside 0..5 yields an empty string instead of an array exception.
        if (type >= 0 && type < CONSUME_TYPE_LITERALS.length) {
            return CONSUME_TYPE_LITERALS[type];
        }
        else return "";
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }

    public int getConsumeReason() {
        return consumeReason;
    }

    public void setConsumeReason(int consumeReason) {
        this.consumeReason = consumeReason;
    }

    public String getConsumeReasonLiteral() {
        return getConsumeReasonLiteral(consumeReason);
    }

    public String getConsumeReasonLiteral(int reason) {
        // Same range guard as for types: a code outside 0..8 yields an empty string.
        if (reason >= 0 && reason < CONSUME_REASON_LITERALS.length) {
            return CONSUME_REASON_LITERALS[reason];
        }
        else return "";
    }

    /**
     * The default code 0 gives an empty string here.
     */
    public String getConsumeTypeLiteralVerb() {
        return CONSUME_TYPE_LITERALS_VERBS[consumeType];
    }

    public String getConsumeReasonLiteralVerb() {
        return CONSUME_REASON_LITERALS_VERBS[consumeReason];
    }

    public int getSideConsume() {
        return sideConsume;
    }

    public void setSideConsume(int sideConsume) {
        this.sideConsume = sideConsume;
    }

    public String getSideConsumeLiteral() {
        return SIDE_CONSUME_LITERALS[sideConsume];
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
