/*
 * Checks that LoadJSON parses each bundled asset into non-empty models. The activity is only
 * built, not set up, and serves just as a context for asset access.
 */
package de.zendaro.crystalapp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadJSONTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void readsEachAssetIntoItsModel() throws Exception {
        List<String> phases = Arrays.asList("Drauf Sein", "Runterkommen", "Crystalkater", "Besserung", "Erholung");
        // Consume stages and lexicon entries use the same model type, so one loop checks both.
        // Each category must be one of the five phase names, and it is passed as the assertion
        // message so an unknown one is shown.
        for (List<TransientConsumeStages> stages : Arrays.asList(LoadJSON.loadConsumeStages(activity),
                LoadJSON.loadLexiconEntries(activity))) {
            assertFalse(stages.isEmpty());
            for (TransientConsumeStages stage : stages) {
                assertTrue(stage.getCategory(), phases.contains(stage.getCategory()));
                assertFalse(stage.getName().isEmpty());
                assertTrue(stage.getRisks().length > 0 && stage.getAdvices().length > 0);
            }
        }
        List<TransientFirstAid> firstAid = LoadJSON.loadFirstAid(activity);
        assertFalse(firstAid.isEmpty());
        assertTrue(firstAid.get(0).getAdvices().length > 0);
        assertFalse(firstAid.get(0).getDescr().isEmpty());
        assertFalse(LoadJSON.loadConsumeDiagramValues(activity).isEmpty());
    }

    @Test
    public void aMissingAssetGivesAnEmptyText() throws Exception {
        // An asset that cannot be opened yields the empty string instead of an exception.
        assertEquals("", LoadJSON.getItems(activity, "missing.json"));
    }
}
