/*
 * Hosts one assessment run from start to finish. start packs the chosen assessment number into the
 * launching Intent, and onCreate reads it and, only on first creation, places a
 * QuestioningFragment in fragment_container. When that fragment reports an empty stack through
 * onFinishAssessment, a SelfAssessmentResultFragment replaces it in the same container. Closing
 * the result calls onFinishResultFragment, which stores the current time under that assessment's
 * preference key and finishes the activity, so SelfAssessmentFragment shows the new date on
 * resume.
 */
package de.zendaro.crystalapp.selfassessment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.Utility;

public class SelfAssessmentActivity extends NavigationBaseActivity implements
        QuestioningFragment.OnFragmentInteractionListener,
        SelfAssessmentResultFragment.OnFragmentInteractionListener {

    /**
     * Intent extra key; SelfAssessmentResultFragment.PARAM_ASSESSMENT_NUMBER has the same string
     * but is used in fragment arguments, not this Intent.
     */
    public static final String PARAM_ASSESSMENT_NUMBER = "PARAM_ASSESSMENT_NUMBER";

    /**
     * Each identifier maps to one question array, one title and one preference key. Code passes
     * these values through the Intent, the fragment arguments and the callbacks, so compare
     * against the constants rather than literal numbers.
     */
    public static final int ASSESSMENT_SELBSTWERTGEFUEHL = 0;
    public static final int ASSESSMENT_SELBSTKONTROLLE = 1;
    public static final int ASSESSMENT_SELBSTREALISIERUNG = 2;
    public static final int ASSESSMENT_REALITAETSBEZUG = 3;

    private Toolbar toolbar = null;

    /**
     * Stays -1, which matches no constant, when the Intent has no extras; if extras exist but lack
     * the key, getInt yields 0, which is ASSESSMENT_SELBSTWERTGEFUEHL.
     */
    private int assessmentNumber = -1;


    /**
     * Writes exactly the extra that onCreate reads, so callers need not know the key.
     */
    public static void start(Context context, int assessment) {
        final Intent intent = new Intent(context, SelfAssessmentActivity.class);
        intent.putExtra(PARAM_ASSESSMENT_NUMBER, assessment);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_assessment);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow, which onOptionsItemSelected handles as finish.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            assessmentNumber = getIntent().getExtras().getInt(PARAM_ASSESSMENT_NUMBER);
        }

        // Only on the first creation; after a rotation the restored questions or result stay.
        if (savedInstanceState == null) {
            startQuestioningFragment();
        }
    }

    private void startQuestioningFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace keeps a single fragment in the container.
        ft.replace(R.id.fragment_container, QuestioningFragment.newInstance(assessmentNumber));
        ft.commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Up closes the activity directly, so no completion time is written for an
                // unfinished run.
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onFinishAssessment(int assessmentNumber, int resultCount) {
        // The parameter shadows the field; its value comes back from the fragment, which received
        // the field's value at creation.
        SelfAssessmentResultFragment fragment = SelfAssessmentResultFragment.newInstance(assessmentNumber, resultCount);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Replacing drops the questioning fragment, so the result fragment gets everything it
        // needs through its own arguments.
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    @Override
    public void onFinishResultFragment(int assessmentNumber) {
        // Each constant has its own key; a number that matches none still commits and finishes but
        // stores nothing.
        final SharedPreferences.Editor editor = Utility.getPreferences(this).edit();

        if (assessmentNumber == ASSESSMENT_SELBSTWERTGEFUEHL) {
            editor.putLong(SelfAssessmentFragment.PREFS_LAST_SELF_ASSESSMENT_FIRST, System.currentTimeMillis());
        } else if (assessmentNumber == ASSESSMENT_SELBSTKONTROLLE) {
            editor.putLong(SelfAssessmentFragment.PREFS_LAST_SELF_ASSESSMENT_SECOND, System.currentTimeMillis());
        } else if (assessmentNumber == ASSESSMENT_SELBSTREALISIERUNG) {
            editor.putLong(SelfAssessmentFragment.PREFS_LAST_SELF_ASSESSMENT_THIRD, System.currentTimeMillis());
        } else if (assessmentNumber == ASSESSMENT_REALITAETSBEZUG) {
            editor.putLong(SelfAssessmentFragment.PREFS_LAST_SELF_ASSESSMENT_FOURTH, System.currentTimeMillis());
        }

        // commit writes synchronously and returns only after the value is stored.
        editor.commit();
        // Finishing returns to the screen that launched the run.
        finish();
    }

}
