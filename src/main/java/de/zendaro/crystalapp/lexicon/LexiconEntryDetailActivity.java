/*
 * Displays one lexicon entry as a title, a subtitle and two bullet lists, one for risks and one
 * for advices. Callers open it through start, which packs the four values into intent extras.
 * onCreate reads them back and fills the bound views. If any value is missing or empty, it shows
 * an error and finishes with RESULT_CANCELED.
 */
package de.zendaro.crystalapp.lexicon;

import android.app.Activity;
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

public class LexiconEntryDetailActivity extends NavigationBaseActivity {

    private static final String LOG_TAG = "LexiconEntryDetailActivity";

    /**
     * These extra keys are shared by start and onCreate, and both must use the same constant for
     * each value.
     */
    private static final String PARAM_ADVICES = "PARAM_ADVICES";
    private static final String PARAM_RISKS = "PARAM_RISKS";
    private static final String PARAM_SUBTITLE = "PARAM_SUBTITLE";
    private static final String PARAM_TITLE = "PARAM_TITLE";
    @BindView(R.id.title)
    TextView titleTV;
    @BindView(R.id.subtitle)
    TextView subtitleTV;
    @BindView(R.id.consum_diary_entry_details_risks)
    LinearLayout risksContainer;
    @BindView(R.id.consum_diary_entry_details_advices)
    LinearLayout advicesContainer;
    private String title;
    private String subtitle;
    private String[] risks;
    private String[] advices;

    /**
     * Both arrays go into the intent as String[] extras, matching the getStringArray calls in
     * onCreate.
     */
    public static void start(Context context, String title, String subtitle, String[] risks, String[] advices) {
        Intent i = new Intent(context, LexiconEntryDetailActivity.class);
        i.putExtra(PARAM_TITLE, title);
        i.putExtra(PARAM_SUBTITLE, subtitle);
        i.putExtra(PARAM_RISKS, risks);
        i.putExtra(PARAM_ADVICES, advices);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lexicon_entry_detail);
        ButterKnife.bind(this);
        // Without an intent or extras the fields stay null, which the check below treats as a
        // failed load.
        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString(PARAM_TITLE);
            subtitle = getIntent().getExtras().getString(PARAM_SUBTITLE);
            risks = getIntent().getExtras().getStringArray(PARAM_RISKS);
            advices = getIntent().getExtras().getStringArray(PARAM_ADVICES);
        }

        // All four values are required. For example, an entry with a title and subtitle but a
        // zero-length advices array is rejected and nothing is shown.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle) && risks != null && risks.length > 0 && advices != null && advices.length > 0) {
            titleTV.setText(title);
            subtitleTV.setText(subtitle);
            risksContainer.removeAllViews();
            for (String risk : risks) {
                // Each string gets its own freshly inflated bullet item. Because no parent is
                // given at inflation, addView supplies default layout params from the container.
                final View v = LayoutInflater.from(this).inflate(R.layout.view_bulletpoint_item, null);
                TextView paragraphTV = (TextView) v.findViewById(R.id.item_descr);
                paragraphTV.setText(risk);
                risksContainer.addView(v);
            }

            advicesContainer.removeAllViews();
            for (final String advice : advices) {
                final View v = LayoutInflater.from(this).inflate(R.layout.view_bulletpoint_item, null);
                TextView paragraphTV = (TextView) v.findViewById(R.id.item_descr);
                paragraphTV.setText(advice);
                advicesContainer.addView(v);
            }
        } else {
            // The snackbar is attached to the subtitle view of an activity that finishes right
            // after, and the early return skips the rest of setup.
            Snackbar.make(subtitleTV, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG, "onCreate :: empty parameters, you need to set the params for this activity");
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        String screenName = getString(R.string.InfoDetailPre) + subtitle.replace("/", "_");
        if (screenName.length() > 36) {
            screenName = screenName.substring(0, 35);
        }
    }

}
