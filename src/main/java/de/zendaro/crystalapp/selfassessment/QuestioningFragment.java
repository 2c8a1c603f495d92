/*
 * Presents one assessment's questions as a swipeable card stack and counts how many cards the user
 * accepts. newInstance puts the assessment number into the fragment arguments and onCreate reads
 * it back. onCreateView then uses it both to set the activity title and to pick the string array
 * that fills the stack. Right swipes, from a gesture or the accept button, increment resultCount,
 * and left swipes are not counted. When the stack runs out, the count goes to the hosting
 * SelfAssessmentActivity through onFinishAssessment.
 */
package de.zendaro.crystalapp.selfassessment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.R;

import link.fls.swipestack.SwipeStack;

public class QuestioningFragment extends Fragment implements SwipeStack.SwipeStackListener {
    /**
     * Key under which newInstance stores the assessment number in the arguments Bundle.
     */
    private static final String PARAM_ASSESSMENT = "PARAM_ASSESSMENT";
    @BindView(R.id.card_stack)
    SwipeStack questionStack;

    /**
     * Holds one of the SelfAssessmentActivity ASSESSMENT_ constants; without arguments it keeps
     * the default 0, which equals ASSESSMENT_SELBSTWERTGEFUEHL.
     */
    private int assessmentNumber;
    /**
     * Only ever incremented, so when the stack empties it equals the number of accepted cards: for
     * example, 7 right swipes out of 10 cards yields 7.
     */
    private int resultCount = 0;

    public QuestioningFragment() {
        // Required empty public constructor
    }

    /**
     * The number goes into the arguments rather than a field because the framework keeps arguments
     * when it recreates the fragment, so onCreate can read it again.
     */
    public static QuestioningFragment newInstance(int assessment) {
        QuestioningFragment fragment = new QuestioningFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_ASSESSMENT, assessment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against an instance made with the bare constructor, which has no arguments.
        if (getArguments() != null) {
            assessmentNumber = getArguments().getInt(PARAM_ASSESSMENT);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questioning, container, false);
        // Binding has to happen before initSwipeStackAdapter, which uses questionStack.
        ButterKnife.bind(this, view);

       // The title is chosen by the same constants as the question arrays; a number that matches
       // none leaves the activity title unchanged.
       if( assessmentNumber == SelfAssessmentActivity.ASSESSMENT_SELBSTWERTGEFUEHL) {
            getActivity().setTitle(getString(R.string.Selbstwertgefuehl));
       }else if( assessmentNumber == SelfAssessmentActivity.ASSESSMENT_REALITAETSBEZUG) {
            getActivity().setTitle(getString(R.string.Realitaetsbezug));
       }else if( assessmentNumber == SelfAssessmentActivity.ASSESSMENT_SELBSTKONTROLLE){
            getActivity().setTitle(getString(R.string.Selbstkontrolle));
       }else if( assessmentNumber == SelfAssessmentActivity.ASSESSMENT_SELBSTREALISIERUNG){
            getActivity().setTitle(getString(R.string.Selbstrealisierung));
       }
        initSwipeStackAdapter();
        return view;
    }


    /**
     * Picks the string array for assessmentNumber, wraps it in a QuestionSwipeStackAdapter and
     * registers this fragment as the stack listener so that swipes reach the callbacks below; with
     * no matching constant the adapter receives null.
     */
    private void initSwipeStackAdapter() {
        String[] questions = null;
        if (assessmentNumber == SelfAssessmentActivity.ASSESSMENT_SELBSTWERTGEFUEHL) {
            questions = getResources().getStringArray(R.array.self_assessment_selbstwertgefuehl_questions);
        } else if (assessmentNumber == SelfAssessmentActivity.ASSESSMENT_REALITAETSBEZUG) {
            questions = getResources().getStringArray(R.array.self_assessment_realitaetsbezug_questions);
        } else if (assessmentNumber == SelfAssessmentActivity.ASSESSMENT_SELBSTKONTROLLE) {
            questions = getResources().getStringArray(R.array.self_assessment_selbstkontrolle_questions);
        } else if (assessmentNumber == SelfAssessmentActivity.ASSESSMENT_SELBSTREALISIERUNG) {
            questions = getResources().getStringArray(R.array.self_assessment_selbstrealisierung_questions);
        }

        QuestionSwipeStackAdapter adapter = new QuestionSwipeStackAdapter(getContext(), questions);
        questionStack.setAdapter(adapter);
        questionStack.setListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewSwipedToLeft(int position) {
        //no-op
    }

    @Override
    public void onViewSwipedToRight(int position) {
        // Each right swipe adds one, whether it comes from a gesture or from onAcceptButtonClick.
        resultCount++;
    }

    @Override
    public void onStackEmpty() {
       ((SelfAssessmentActivity) getActivity()).onFinishAssessment(assessmentNumber, resultCount);
    }

    @OnClick(R.id.dismiss_button)
    public void onDismissButtonClick() {
        // The button counterpart of a left swipe gesture.
        questionStack.swipeTopViewToLeft();
    }

    @OnClick(R.id.accept_button)
    public void onAcceptButtonClick() {
        // resultCount is not changed here, so counting depends on the stack reporting this swipe
        // to onViewSwipedToRight.
        questionStack.swipeTopViewToRight();
    }


    @Override
    public void onStackTap() {
    //no-op
    }

    /**
     * SelfAssessmentActivity implements this; onStackEmpty reaches the host by casting to that
     * activity class.
     */
    public interface OnFragmentInteractionListener {
        void onFinishAssessment(int assessmentNumber, int resultCount);
    }
}
