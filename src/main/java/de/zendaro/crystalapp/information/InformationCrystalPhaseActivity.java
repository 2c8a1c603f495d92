/*
 * Shows one of five crystal phases: a subtitle, a description and a tappable list of consume
 * stages that belong to that phase. start() passes the phase number as an intent extra. onCreate
 * binds the views, reads the extra and finishes at once unless it lies in 1..5.
 * loadContentAndInitialize then loads all stages, sets the texts for the phase and keeps only the
 * stages whose category matches. processStage inflates one row per kept stage, and each row opens
 * the detail screen with the phase title, the stage name, its risks and its advices.
 */
package de.zendaro.crystalapp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.LoadJSON;
import de.zendaro.crystalapp.model.TransientConsumeStages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class InformationCrystalPhaseActivity extends NavigationBaseActivity {
    private final static String LOG_TAG = InformationCrystalPhaseActivity.class.getSimpleName();
    /**
     * Intent extra key under which start() stores the phase and onCreate reads it back.
     */
    public static final String PARAM_PHASE = "PARAM_PHASE";
    /**
     * Stays 0 when no extras arrive, and 0 fails the 1..5 check, so a launch without the extra
     * ends in finish().
     */
    private int phase = 0;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.descr)
    TextView descr;

    @BindView(R.id.item_container)
    LinearLayout itemContainer;

    /**
     * The only caller-facing way to open this screen with a phase; any int is accepted here and
     * checked in onCreate.
     */
    public static void start(Context context, int phase) {
        Intent intent = new Intent(context, InformationCrystalPhaseActivity.class);
        intent.putExtra(PARAM_PHASE, phase);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_crystal_phase);
        ButterKnife.bind(this);
        // getInt returns 0 for a missing key, which the range check below also rejects.
        if (getIntent() != null && getIntent().getExtras() != null) {
            phase = getIntent().getExtras().getInt(PARAM_PHASE);
        }
        // Example: phase 6 or -1 logs, sets RESULT_CANCELED and finishes without loading anything;
        // phase 3 goes on to loading.
        if (phase <= 0 || phase > 5) {
            Log.d(LOG_TAG, "onCreate :: empty parameters, you need to set the crystal phase that should be shown (1...5)");
            setResult(RESULT_CANCELED);
            finish();
        } else {
            loadContentAndInitialize();
        }
    }

    private void loadContentAndInitialize() {
        Log.d(LOG_TAG, "loadContentAndInitialize#loading consume stages");
        // Stays null if parsing or reading fails; the exception is only logged, so the screen
        // keeps its layout defaults and an empty-handed list.
        List<TransientConsumeStages> consumeStages = null;
        try {
            consumeStages = LoadJSON.loadConsumeStages(this);
        } catch (JSONException | IOException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
        Log.d(LOG_TAG, "loadContentAndInitialize#adding consume stages to layout");
        if (consumeStages != null) {
            // category must equal a stage's category text, ignoring case, for that stage to be
            // listed.
            String title = "";
            String category = "";
            List<TransientConsumeStages> stages = new ArrayList<>();
            // onCreate has already limited phase to 1..5, so exactly one case runs and category is
            // never left empty here.
            switch (phase) {
                case 1:
                    category = "Drauf Sein";
                    title = getString(R.string.CrystalPhase1);
                    subtitle.setText(getString(R.string.CrystalPhase1Subtitle));
                    descr.setText(getString(R.string.CrystalPhase1Descr));
                    break;
                case 2:
                    category = "Runterkommen";
                    title = getString(R.string.CrystalPhase2);
                    subtitle.setText(getString(R.string.CrystalPhase2Subtitle));
                    descr.setText(getString(R.string.CrystalPhase2Descr));
                    break;
                case 3:
                    category = "Crystalkater";
                    title = getString(R.string.CrystalPhase3);
                    subtitle.setText(getString(R.string.CrystalPhase3Subtitle));
                    descr.setText(getString(R.string.CrystalPhase3Descr));
                    break;
                case 4:
                    category = "Besserung";
                    title = getString(R.string.CrystalPhase4);
                    subtitle.setText(getString(R.string.CrystalPhase4Subtitle));
                    descr.setText(getString(R.string.CrystalPhase4Descr));
                    break;
                case 5:
                    category = "Erholung";
                    title = getString(R.string.CrystalPhase5);
                    subtitle.setText(getString(R.string.CrystalPhase5Subtitle));
                    descr.setText(getString(R.string.CrystalPhase5Descr));
                    break;
            }
            // Example: for phase 3 only stages whose category equals "Crystalkater" in any letter
            // case are kept; if none match, the list shown is empty.
            for (TransientConsumeStages item : consumeStages) {
                if (item.getCategory().equalsIgnoreCase(category)) {
                    stages.add(item);
                }
            }
            processStage(stages, title, itemContainer);
        }
    }

    private void processStage(List<TransientConsumeStages> items, final String title, LinearLayout itemContainer) {
        // Clears earlier rows so that calling this again replaces the list instead of appending to
        // it.
        itemContainer.removeAllViews();
        for (final TransientConsumeStages entry : items) {
            // Inflated with no parent; addView below attaches the row to itemContainer.
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_crystal_phase_item, null);
            TextView nameTV = (TextView) view.findViewById(R.id.title);
            nameTV.setText(entry.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phase title becomes the detail screen's title and the stage name its
                    // subtitle. The detail screen finishes unless both are non-empty and both
                    // arrays have at least one element.
                    InformationCrystalPhaseDetailActivity.start(InformationCrystalPhaseActivity.this, title, entry.getName(), entry.getRisks(), entry.getAdvices());
                }
            });
            itemContainer.addView(view);
        }
    }
}
