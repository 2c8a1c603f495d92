/*
 * Shows six collapsible precaution sections. Each header TextView toggles the
 * ExpandableLinearLayout at the same list position and swaps its trailing arrow icon. onCreate
 * sets the layout and then binds it, which fills both lists and routes every header click to
 * onPrecautionHeaderClicked.
 */
package de.zendaro.crystalapp.craving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.expandable.ExpandableLinearLayout;

import java.util.List;

public class RelapsePrecautionActivity extends NavigationBaseActivity {

    /**
     * Both lists are filled in id order 0 to 5, so index i of one pairs with index i of the other.
     */
    @BindViews({R.id.precaution_0, R.id.precaution_1, R.id.precaution_2, R.id.precaution_3, R.id.precaution_4, R.id.precaution_5}) List<TextView> precautionButtons;
    @BindViews({R.id.precaution_0_expandable, R.id.precaution_1_expandable, R.id.precaution_2_expandable, R.id.precaution_3_expandable, R.id.precaution_4_expandable, R.id.precaution_5_expandable})  List<ExpandableLinearLayout> precautionExpandables;

    /**
     * Opens this screen with an explicit intent from the given context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RelapsePrecautionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relapse_precaution);
        // Must come after setContentView, because binding searches the window for the precaution
        // ids.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.precaution_0, R.id.precaution_1, R.id.precaution_2, R.id.precaution_3, R.id.precaution_4, R.id.precaution_5})
    public void onPrecautionHeaderClicked(TextView btn) {
        // btn must be one of precautionButtons. Otherwise indexOf gives -1 and get throws.
        int i = precautionButtons.indexOf(btn);
        ExpandableLinearLayout ell = precautionExpandables.get(i);
        // The state is read before toggle so the icon follows the new state. For example, if panel
        // 2 was collapsed, wasExpanded is false, toggle opens it and the left arrow is set. A
        // second tap sets the down arrow.
        boolean wasExpanded = ell.isExpanded();
        ell.toggle();
        if(wasExpanded) {
            // Only the right-hand drawable is set. Passing null for the other three clears them.
            btn.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_down_black_24dp), null);
        } else {
            btn.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_left_black_24dp), null);
        }
    }

}
