/*
 * Reads bundled JSON files from the app's assets and turns each file's top-level "items" array
 * into model objects: chart points, consume stages, lexicon entries and first-aid texts. Every
 * loader first calls getItems for the raw text and then parses it with org.json. When getItems
 * cannot open or read a file it logs the error and returns an empty string, and the JSONObject
 * constructor rejects that with a JSONException that the loaders pass on to their callers. The
 * stage, lexicon and first-aid loaders catch parse errors inside their item loops and return the
 * items built before the faulty one.
 */
package de.zendaro.crystalapp.model;

import android.app.Activity;
import android.util.Log;

import com.github.mikephil.charting.data.Entry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadJSON {
    private static final String LOG_TAG = "LoadJSON";

    /**
     * Key of the top-level array that every loader reads. It is public, so other code can use the
     * same key.
     */
    public static final String  ITEMS_LITERAL = "items";
    /**
     * These names are resolved against the root of the assets folder by AssetManager.open in
     * getItems.
     */
    private static final String JSON_CONSUME_STAGES = "t1_phasen.json";
    private static final String JSON_LEXICON_ENTRIES = "t2_lexicon.json";
    private static final String JSON_FIRST_AID_FEAR = "t9_angst.json";
    private static final String JSON_CONSUME_DIAGRAM_VALUES = "consume_diagram_values.json";

    /**
     * Turns each item's "value" and "idx" into an Entry, passing value as the first argument and
     * idx as the second. For example, {"value": 2.5, "idx": 3} becomes new Entry(2.5f, 3). Only
     * IOException is caught, so a missing key or a non-numeric value throws a JSONException out of
     * the method and the partly built list is lost.
     */
    public static ArrayList<Entry> loadConsumeDiagramValues(Activity activity) throws JSONException {
        ArrayList<Entry> list = new ArrayList<>();
        JSONObject result = null;

        try {
            result = new JSONObject(getItems(activity, JSON_CONSUME_DIAGRAM_VALUES));

            JSONArray items = result.getJSONArray(ITEMS_LITERAL);

            for (int i=0; i<items.length();i++){
                list.add(new Entry((float) items.getJSONObject(i).getDouble("value"), items.getJSONObject(i).getInt("idx")));
            }
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage());
        }

        return list;
    }

    /**
     * Joins the asset's lines without separators, which is harmless for JSON because line breaks
     * are only whitespace there. If the file cannot be opened or read, the error is logged and the
     * method returns an empty string.
     */
    public static String getItems(Activity activity, String fileName) throws IOException {
        String json = "";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(activity.getAssets().open(fileName), StandardCharsets.UTF_8));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            json = sb.toString();
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage());
        } finally {
            if (br != null) {
                br.close();
            }
        }
        return json;
    }

    /**
     * Unlike the other loaders, this one does not catch IOException from getItems, so a failure to
     * close the reader reaches the caller. Each item needs "category", "name" and string arrays
     * "risks" and "advice".
     */
    public static List<TransientConsumeStages> loadConsumeStages(Activity activity) throws JSONException, IOException {
        JSONObject result = new JSONObject(getItems(activity, JSON_CONSUME_STAGES));
        List<TransientConsumeStages> list = new ArrayList<>();

        if(result != null) {
            // One malformed item ends the loop. Items parsed before it stay in the returned list,
            // and items after it are skipped.
            try{
                JSONArray items = result.getJSONArray(ITEMS_LITERAL);
                for(int i=0; i < items.length(); i++) {
                    // Risks and advice start as null and are filled in by the setters below once
                    // their arrays are copied.
                    TransientConsumeStages transientConsumeStages = new TransientConsumeStages(
                            items.getJSONObject(i).getString("category"),
                            items.getJSONObject(i).getString("name"),
                            null,
                            null);
                    // arr is reused for the advice array below, so each array is copied into a
                    // String[] before arr is reassigned.
                    JSONArray arr = items.getJSONObject(i).getJSONArray("risks");
                    String[] risksList = new String[arr.length()];
                    for (int j = 0; j< arr.length();j++){
                        risksList[j] = arr.getString(j);
                    }
                    transientConsumeStages.setRisks(risksList);

                    arr = items.getJSONObject(i).getJSONArray("advice");
                    String[] adviceList = new String[arr.length()];
                    for (int j = 0; j< arr.length();j++){
                        adviceList[j] = arr.getString(j);
                    }
                    transientConsumeStages.setAdvices(adviceList);
                    list.add(transientConsumeStages);
                }
            } catch (JSONException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return list;
    }

    /**
     * Parses the lexicon file with the same item shape and the same steps as loadConsumeStages, so
     * lexicon entries are built as TransientConsumeStages objects too.
     */
    public static List<TransientConsumeStages> loadLexiconEntries(Activity activity) throws JSONException {
        List<TransientConsumeStages> list = new ArrayList<>();
        JSONObject result = null;

        try {
            result = new JSONObject(getItems(activity, JSON_LEXICON_ENTRIES));
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage());
        }

        if(result != null)
        {
            try{
                JSONArray items = result.getJSONArray(ITEMS_LITERAL);
                for(int i=0; i < items.length(); i++) {
                    TransientConsumeStages transientConsumeStages = new TransientConsumeStages(
                            items.getJSONObject(i).getString("category"),
                            items.getJSONObject(i).getString("name"),
                            null,
                            null);
                    JSONArray arr = items.getJSONObject(i).getJSONArray("risks");
                    String[] risksList = new String[arr.length()];
                    for (int j = 0; j< arr.length();j++){
                        risksList[j] = arr.getString(j);
                    }
                    transientConsumeStages.setRisks(risksList);

                    arr = items.getJSONObject(i).getJSONArray("advice");
                    String[] adviceList = new String[arr.length()];
                    for (int j = 0; j< arr.length();j++){
                        adviceList[j] = arr.getString(j);
                    }
                    transientConsumeStages.setAdvices(adviceList);
                    list.add(transientConsumeStages);
                }
            } catch (JSONException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return list;
    }

    /**
     * Each item needs "name", "description" and a string array "advice". The advice starts as null
     * in the constructor and is set after copying.
     */
    public static List<TransientFirstAid> loadFirstAid(Activity activity) throws JSONException {
        JSONObject result = null;
        try {
            result = new JSONObject(getItems(activity, JSON_FIRST_AID_FEAR));
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
        List<TransientFirstAid> list = new ArrayList<>();

        if (result != null) {
            try {
                JSONArray items = result.getJSONArray(ITEMS_LITERAL);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject json = items.getJSONObject(i);
                    // Logs every raw item at debug level before it is converted.
                    Log.d(LOG_TAG, "loadFirstAid :: " + json);
                    TransientFirstAid transientFirstAid = new TransientFirstAid(
                            items.getJSONObject(i).getString("name"),
                            items.getJSONObject(i).getString("description"),
                            null);

                    JSONArray arr = items.getJSONObject(i).getJSONArray("advice");

                    String[] adviceList = new String[arr.length()];
                    for (int j = 0; j < arr.length(); j++) {
                        adviceList[j] = arr.getString(j);
                    }
                    transientFirstAid.setAdvices(adviceList);
                    list.add(transientFirstAid);
                }
            } catch (JSONException e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        }

        return list;
    }
}
