/*
 * Shows three collapsible aftercare sections. A tap on a header finds its index in
 * aftercareButtons, toggles the section at that index in aftercareExpandables, and swaps the
 * header's right-side arrow to match.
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

public class RelapseAftercareActivity extends NavigationBaseActivity {
    /**
     * Matched by index with aftercareExpandables, so aftercare_n and aftercare_n_expandable must
     * share a position. Both lists have three entries.
     */
    @BindViews({R.id.aftercare_0,R.id.aftercare_1,R.id.aftercare_2}) List<TextView> aftercareButtons;
    @BindViews({R.id.aftercare_0_expandable,R.id.aftercare_1_expandable,R.id.aftercare_2_expandable}) List<ExpandableLinearLayout> aftercareExpandables;

    /**
     * Carries no extras, so the content comes entirely from the layout.
     */
    public static void start(Context context) {
        Intent intent=new Intent(context,RelapseAftercareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relapse_aftercare);
        // Binding fills both lists and installs the header click handler. No title is set here.
        ButterKnife.bind(this);

    }

    /**
     * Handles clicks on all three headers. header must be one of aftercareButtons, or get(-1)
     * throws.
     */
    @OnClick({R.id.aftercare_0,R.id.aftercare_1,R.id.aftercare_2})
    public void onAftercareHeaderClicked(TextView header) {
        // For example, a tap on aftercare_1 gives pos 1 and toggles aftercare_1_expandable.
        int pos = this.aftercareButtons.indexOf(header);
        ExpandableLinearLayout expandable=this.aftercareExpandables.get(pos);
        // Read before toggling: an open section that closes gets the down arrow, and a closed one
        // that opens gets the left arrow.
        boolean wasExpanded=expandable.isExpanded();
        expandable.toggle();
        if (wasExpanded) {
            header.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    ContextCompat.getDrawable(this,R.drawable.ic_down_black_24dp),
                    null
            );
        } else {
            header.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    ContextCompat.getDrawable(this,R.drawable.ic_left_black_24dp),
                    null
            );
        }
    }
}
