/*
 * Shows one consume stage in detail: a title, a subtitle and two bullet lists, risks and advices.
 * start() packs the four values into the intent. onCreate binds the views, reads the values back
 * and finishes with a short error message unless all four are present and non-empty. Otherwise it
 * inflates one bullet row per string into each container. Last, it builds a name from a string
 * resource and the subtitle and cuts it to at most 35 characters.
 */
package de.zendaro.crystalapp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;

public class InformationCrystalPhaseDetailActivity extends NavigationBaseActivity {
    private final static String LOG_TAG = InformationCrystalPhaseDetailActivity.class.getSimpleName();
    /**
     * The keys are private, so start() is the only code that can fill them under matching names.
     */
    private final static String PARAM_TITLE = "PARAM_TITLE";
    private final static String PARAM_SUBTITLE = "PARAM_SUBTITLE";
    private final static String PARAM_RISKS = "PARAM_RISKS";
    private final static String PARAM_ADVICES = "PARAM_ADVICES";
    private String title;
    private String subtitle;
    private String[] risks;
    private String[] advices;

    @BindView(R.id.title)
    TextView titleTV;

    @BindView(R.id.subtitle)
    TextView subtitleTV;

    @BindView(R.id.consum_diary_entry_details_risks)
    LinearLayout risksContainer;

    @BindView(R.id.consum_diary_entry_details_advices)
    LinearLayout advicesContainer;

    /**
     * Arrays of length zero are accepted here but rejected in onCreate.
     */
    public static void start(Context context, String title, String subtitle, String[] risks, String[] advices) {
        Intent intent = new Intent(context, InformationCrystalPhaseDetailActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_SUBTITLE, subtitle);
        intent.putExtra(PARAM_RISKS, risks);
        intent.putExtra(PARAM_ADVICES, advices);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_crystal_phase_detail);
        ButterKnife.bind(this);
        // When there are no extras, all four fields stay null and the check below fails.
        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString(PARAM_TITLE);
            subtitle = getIntent().getExtras().getString(PARAM_SUBTITLE);
            risks = getIntent().getExtras().getStringArray(PARAM_RISKS);
            advices = getIntent().getExtras().getStringArray(PARAM_ADVICES);
        }
        // All four must hold: both strings non-empty and both arrays with at least one element, or
        // the screen ends.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(subtitle) || risks == null || risks.length <= 0 || advices == null || advices.length <= 0) {
            // subtitleTV is already bound by ButterKnife.bind, so it can anchor the message.
            Snackbar.make(subtitleTV, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG, "onCreate :: empty parameters, you need to set the params for this activity");
            setResult(RESULT_CANCELED);
            finish();
            // Returning here keeps the row building and the name code below from running on
            // missing data.
            return;
        } else {
            titleTV.setText(title);
            subtitleTV.setText(subtitle);
            // Clears any rows the layout already holds before adding one per risk string, in array
            // order.
            risksContainer.removeAllViews();
            for (String riskDescr : risks) {
                // Each entry gets its own inflated row.
                final View riskRow = LayoutInflater.from(this).inflate(R.layout.view_bulletpoint_item, null);
                TextView riskText = (TextView) riskRow.findViewById(R.id.item_descr);
                riskText.setText(riskDescr);
                risksContainer.addView(riskRow);
            }
            // Same pattern for advices: clear the container, then one bullet row per string, in
            // array order.
            advicesContainer.removeAllViews();
            for (String adviceDescr : advices) {
                final View adviceRow = LayoutInflater.from(this).inflate(R.layout.view_bulletpoint_item, null);
                TextView adviceText = (TextView) adviceRow.findViewById(R.id.item_descr);
                adviceText.setText(adviceDescr);
                advicesContainer.addView(adviceRow);
            }
        }

        // screen name, cut to at most 35 characters
        final String screenName = getString(R.string.InfoDetailPre) + subtitle.replace("/", "_");
        // Reaching this point means subtitle passed the emptiness check. Example: a 40-character
        // name keeps its first 35 characters, and a 20-character name is kept whole.
        String trimmedScreenName;
        if (screenName.length() <= 35)
            trimmedScreenName = screenName;
        else
            trimmedScreenName = screenName.substring(0, 35);
    }
}
