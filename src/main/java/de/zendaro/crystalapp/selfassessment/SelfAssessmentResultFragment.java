/*
 * Shows the outcome of one assessment, based on how many questions were accepted. newInstance
 * stores the assessment number and count in the arguments, and onCreate reads them back.
 * onCreateView then fills the title, subtitle and description once the views are bound. The host
 * must implement OnFragmentInteractionListener, which onAttach checks. Pressing the end button
 * reports the assessment number back, and SelfAssessmentActivity then records the date and closes.
 */
package de.zendaro.crystalapp.selfassessment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.R;

public class SelfAssessmentResultFragment extends Fragment {
    public static final String CUSTOM_EVENT = "Test ausgefüllt";
    /**
     * Argument keys written by newInstance and read in onCreate and onResume.
     */
    public static final String PARAM_ASSESSMENT_NUMBER = "PARAM_ASSESSMENT_NUMBER";
    public static final String PARAM_RESULT_COUNT = "PARAM_RESULT_COUNT";
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.descr)
    TextView descr;

    /**
     * The default 0 equals ASSESSMENT_SELBSTWERTGEFUEHL, so a fragment without arguments renders
     * that assessment's texts.
     */
    private int assessmentNumber = 0;
    /**
     * Count of accepted cards from QuestioningFragment; the default 0 falls in the lowest band.
     */
    private int resultCount = 0;
    /**
     * Set in onAttach and cleared in onDetach, so onEndAssessmentClick works only while the
     * fragment is attached.
     */
    private OnFragmentInteractionListener mListener;


    public SelfAssessmentResultFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments survive recreation, so a restored fragment rebuilds the same result.
     */
    public static SelfAssessmentResultFragment newInstance(int assessmentNumber, int resultCount) {
        SelfAssessmentResultFragment fragment = new SelfAssessmentResultFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_ASSESSMENT_NUMBER, assessmentNumber);
        args.putInt(PARAM_RESULT_COUNT, resultCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            assessmentNumber = getArguments().getInt(PARAM_ASSESSMENT_NUMBER);
            resultCount = getArguments().getInt(PARAM_RESULT_COUNT);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so values read here reach later calls such as
        // onEndAssessmentClick, not the texts already set.
        if (getArguments() != null) {
            assessmentNumber = getArguments().getInt(PARAM_ASSESSMENT_NUMBER);
            resultCount = getArguments().getInt(PARAM_RESULT_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self_assessment_result, container, false);
        ButterKnife.bind(this, view);
        // Must follow the bind, since initTextFields writes to the bound views.
        initTextFields();
        return view;
    }

    /**
     * Has one branch per constant, and each has the same shape: set the activity title, show the
     * count through assessmentResult, then pick one of three bands. A number that matches none
     * leaves the title and all three views as inflated.
     */
    private void initTextFields() {
        if (assessmentNumber == SelfAssessmentActivity.ASSESSMENT_SELBSTWERTGEFUEHL) {
            getActivity().setTitle(getString(R.string.Selbstwertgefuehl));
            // The count is passed as a string format argument, for example "7" when resultCount is
            // 7.
            title.setText(getString(R.string.assessmentResult, Integer.toString(resultCount)));
            // Bands are 0–2 for Result0, 3–5 for Result1, and 6 or more for Result2. For example,
            // 5 fails the first test, passes the second and shows Result1, while 6 falls through
            // to Result2. The same thresholds repeat in all four branches.
            if (resultCount <= 2) {
                subtitle.setText(getString(R.string.SelbstwertgefuehlResult0));
                descr.setText(getString(R.string.SelbstwertgefuehlResult0Descr));
            } else if (resultCount <= 5) {
                subtitle.setText(getString(R.string.SelbstwertgefuehlResult1));
                descr.setText(getString(R.string.SelbstwertgefuehlResult1Descr));
            } else {
                subtitle.setText(getString(R.string.SelbstwertgefuehlResult2));
                descr.setText(getString(R.string.SelbstwertgefuehlResult2Descr));
            }
        } else if (assessmentNumber == SelfAssessmentActivity.ASSESSMENT_REALITAETSBEZUG) {
            getActivity().setTitle(getString(R.string.Realitaetsbezug));
            title.setText(getString(R.string.assessmentResult, Integer.toString(resultCount)));
            if (resultCount <= 2) {
                subtitle.setText(getString(R.string.RealitaetsbezugResult0));
                descr.setText(getString(R.string.RealitaetsbezugResult0Descr));
            } else if (resultCount <= 5) {
                subtitle.setText(getString(R.string.RealitaetsbezugResult1));
                descr.setText(getString(R.string.RealitaetsbezugResult1Descr));
            } else {
                subtitle.setText(getString(R.string.RealitaetsbezugResult2));
                descr.setText(getString(R.string.RealitaetsbezugResult2Descr));
            }
        } else if (assessmentNumber == SelfAssessmentActivity.ASSESSMENT_SELBSTKONTROLLE) {
            getActivity().setTitle(getString(R.string.Selbstkontrolle));
            title.setText(getString(R.string.assessmentResult, Integer.toString(resultCount)));
            if (resultCount <= 2) {
                subtitle.setText(getString(R.string.SelbstkontrolleResult0));
                descr.setText(getString(R.string.SelbstkontrolleResult0Descr));
            } else if (resultCount <= 5) {
                subtitle.setText(getString(R.string.SelbstkontrolleResult1));
                descr.setText(getString(R.string.SelbstkontrolleResult1Descr));
            } else {
                subtitle.setText(getString(R.string.SelbstkontrolleResult2));
                descr.setText(getString(R.string.SelbstkontrolleResult2Descr));
            }
        } else if (assessmentNumber == SelfAssessmentActivity.ASSESSMENT_SELBSTREALISIERUNG) {
            getActivity().setTitle(getString(R.string.Selbstrealisierung));
            title.setText(getString(R.string.assessmentResult, Integer.toString(resultCount)));
            if (resultCount <= 2) {
                subtitle.setText(getString(R.string.SelbstrealisierungResult0));
                descr.setText(getString(R.string.SelbstrealisierungResult0Descr));
            } else if (resultCount <= 5) {
                subtitle.setText(getString(R.string.SelbstrealisierungResult1));
                descr.setText(getString(R.string.SelbstrealisierungResult1Descr));
            } else {
                subtitle.setText(getString(R.string.SelbstrealisierungResult2));
                descr.setText(getString(R.string.SelbstrealisierungResult2Descr));
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking here fails at attach time rather than at the first click;
        // SelfAssessmentActivity meets the requirement.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding the activity after detach.
        mListener = null;
    }

    @OnClick(R.id.action_end_assessment)
    public void onEndAssessmentClick() {
        // Only the assessment number is passed on, so the listener records completion without the
        // count.
        mListener.onFinishResultFragment(assessmentNumber);
    }

    /**
     * Implemented by the host activity; SelfAssessmentActivity stores the completion time and
     * finishes in response.
     */
    public interface OnFragmentInteractionListener {
        void onFinishResultFragment(int assessmentNumber);
    }
}
