/*
 * The common view shared by diary entries: id, kind code, date, and display title and subhead.
 */
package de.zendaro.crystalapp.model;

public interface DiaryEntryInterface {

    public int getId();
    public int getType();
    public String getTitle();
    public long getDate();
    public String getSubhead();
}
