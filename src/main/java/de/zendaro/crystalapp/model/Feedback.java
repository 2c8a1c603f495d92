/*
 * Models one piece of app feedback stored in Firebase: string fields default to empty, the date is
 * stamped at creation, and toMap returns the same values as a name-keyed map for database writes.
 */
package de.zendaro.crystalapp.model;

import com.google.firebase.database.Exclude;

import de.zendaro.crystalapp.util.Utility;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Feedback {

    /**
     * Formatted from the current time as a weekday abbreviation plus day.month.year.
     */
    public String date = Utility.getDateString(new Date().getTime(), "EEE, dd.MM.yyyy");
    public String duration = "";
    public String usability = "";
    public String helpfulFeature = "";
    public String requestedChange = "";
    public String technicalProblems = "";
    public String comment = "";

    public Feedback(){
        // Empty constructor for Firebase
    }

    @Exclude
    public Map<String, Object> toMap() {
        // Keys equal the field names, matching how Firebase names these public fields.
        HashMap<String, Object> result = new HashMap<>();
        result.put("date", date);
        result.put("duration", duration);
        result.put("usability", usability);
        result.put("helpfulFeature", helpfulFeature);
        result.put("requestedChange", requestedChange);
        result.put("technicalProblems", technicalProblems);
        result.put("comment", comment);

        return result;
    }

}
