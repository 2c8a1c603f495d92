/*
 * Lists the four assessments with the date each was last completed and starts one when its action
 * is tapped. On every resume it reads the four timestamps that SelfAssessmentActivity writes on
 * completion, so returning from a finished run shows the new date. Each tap calls
 * SelfAssessmentActivity.start with the matching constant, and the four entries map to constants 0
 * to 3 in order.
 */
package de.zendaro.crystalapp.selfassessment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.Utility;

public class SelfAssessmentFragment extends Fragment {
    /**
     * Keys shared with SelfAssessmentActivity.onFinishResultFragment; each holds the
     * System.currentTimeMillis value of the last completion, FIRST through FOURTH for the
     * constants 0 through 3.
     */
    public final static String PREFS_LAST_SELF_ASSESSMENT_FIRST = "PREFS_LAST_SELF_ASSESSMENT_FIRST";
    public final static String PREFS_LAST_SELF_ASSESSMENT_SECOND = "PREFS_LAST_SELF_ASSESSMENT_SECOND";
    public final static String PREFS_LAST_SELF_ASSESSMENT_THIRD = "PREFS_LAST_SELF_ASSESSMENT_THIRD";
    public final static String PREFS_LAST_SELF_ASSESSMENT_FOURTH = "PREFS_LAST_SELF_ASSESSMENT_FOURTH";

    @BindView(R.id.textview_selfassessment_first)
    TextView firstTV;
    @BindView(R.id.textview_selfassessment_second)
    TextView secondTV;
    @BindView(R.id.textview_selfassessment_third)
    TextView thirdTV;
    @BindView(R.id.textview_selfassessment_fourth)
    TextView fourthTV;
    private static final String LOG_TAG = "SelfAssessmentFragment";

    /**
     * The fragment takes no arguments.
     */
    public static SelfAssessmentFragment newInstance() {
        return new SelfAssessmentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_selfassessment, container, false);
        ButterKnife.bind(this, view);

        // The title is reset each time the view is created, because the assessment screens change
        // the title of the activity that hosts them.
        getActivity().setTitle(getString(R.string.nav_assessment));
        return view;
    }


    @Override
    public void onResume() {
        // onResume runs after onCreateView, so the bound TextViews exist. Reading here rather than
        // once at creation picks up a timestamp written while SelfAssessmentActivity was in front.
        loadPreferences();
        super.onResume();
    }

    private void loadPreferences() {
        final SharedPreferences prefs = Utility.getPreferences(getContext());
        loadPreferences(prefs, PREFS_LAST_SELF_ASSESSMENT_FIRST, firstTV);
        loadPreferences(prefs, PREFS_LAST_SELF_ASSESSMENT_SECOND, secondTV);
        loadPreferences(prefs, PREFS_LAST_SELF_ASSESSMENT_THIRD, thirdTV);
        loadPreferences(prefs, PREFS_LAST_SELF_ASSESSMENT_FOURTH, fourthTV);
    }

    private void loadPreferences(SharedPreferences prefs, String prefsKey, TextView textView) {
        // 0 is the default for an assessment that was never completed, so it is treated as no date
        // and the TextView keeps its layout text. For example, after finishing
        // ASSESSMENT_SELBSTKONTROLLE the SECOND key holds a nonzero time and secondTV shows the
        // prefix followed by the formatted day.
        long lastDate = prefs.getLong(prefsKey, 0);
        if (lastDate != 0) {
            textView.setText("Letzter Test am " + Utility.getDateString(lastDate, "EEE, dd.MM.yyyy"));
        }
    }

    @OnClick(R.id.action_selfassessment_first)
    public void onSelfAssessmentFirstClick(View view) {
        // Each handler passes the constant whose preference key feeds the TextView of the same
        // position, so the date shown and the assessment launched stay paired.
        SelfAssessmentActivity.start(getActivity(), SelfAssessmentActivity.ASSESSMENT_SELBSTWERTGEFUEHL);
    }

    @OnClick(R.id.action_selfassessment_second)
    public void onSelfAssessmentSecondClick(View view) {
        SelfAssessmentActivity.start(getActivity(), SelfAssessmentActivity.ASSESSMENT_SELBSTKONTROLLE);
    }

    @OnClick(R.id.action_selfassessment_third)
    public void onSelfAssessmentThirdClick(View view) {
        SelfAssessmentActivity.start(getActivity(), SelfAssessmentActivity.ASSESSMENT_SELBSTREALISIERUNG);

    }

    @OnClick(R.id.action_selfassessment_fourth)
    public void onSelfAssessmentFourthClick(View view) {
        SelfAssessmentActivity.start(getActivity(), SelfAssessmentActivity.ASSESSMENT_REALITAETSBEZUG);
    }
}
