/*
 * Feeds the swipe stack one card per question string and reuses a card that the stack hands back.
 * The item id is the position, so ids stay stable only while the array is unchanged.
 */
package de.zendaro.crystalapp.selfassessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.zendaro.crystalapp.R;

/**
 * Adapter of the question SwipeStack in QuestioningFragment: one card per question, in the order
 * of the array. Without questions (null) the stack has no cards.
 */
public class QuestionSwipeStackAdapter extends BaseAdapter {

    private final Context context;
    private final String[] questions;

    public QuestionSwipeStackAdapter(Context context, String[] questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.length;
    }

    @Override
    public String getItem(int position) {
        // getCount is 0 for a null array, so the stack asks for no position then.
        return questions[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused card already holds the inflated layout, so only its text is replaced.
        View card = convertView;
        if (card == null) {
            // attachToRoot is false, so the stack adds the card to itself.
            card = LayoutInflater.from(context).inflate(R.layout.view_question_card, parent, false);
        }
        ((TextView) card.findViewById(R.id.question_text)).setText(questions[position]);
        return card;
    }
}
