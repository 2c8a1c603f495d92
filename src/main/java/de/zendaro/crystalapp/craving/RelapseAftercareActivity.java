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

/**
 * Three collapsible aftercare sections. The header at index i toggles the section at index i. No
 * title is set here.
 */
public class RelapseAftercareActivity extends NavigationBaseActivity {
    /**
     * Both id lists must keep the same order, because a header's index selects its section.
     */
    @BindViews({R.id.aftercare_0,R.id.aftercare_1,R.id.aftercare_2}) List<TextView> triggerButtons;
    @BindViews({R.id.aftercare_0_expandable,R.id.aftercare_1_expandable,R.id.aftercare_2_expandable}) List<ExpandableLinearLayout> triggerExpandables;

    public static void start(Context context) {
        Intent intent=new Intent(context,RelapseAftercareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relapse_aftercare);
        ButterKnife.bind(this);

    }

    /**
     * Handles clicks on all three headers. raw must be one of triggerButtons, or get(-1) throws.
     */
    @OnClick({R.id.aftercare_0,R.id.aftercare_1,R.id.aftercare_2})
    public void onTrigger1Clicked(TextView raw) {
        int pos = this.triggerButtons.indexOf(raw);
        ExpandableLinearLayout exLay=this.triggerExpandables.get(pos);
        // The state is read before toggling. Collapsing shows the down arrow, and expanding shows
        // the left arrow.
        boolean isExpaned=exLay.isExpanded();
        exLay.toggle();
        if (isExpaned) {
            raw.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    ContextCompat.getDrawable(this,R.drawable.ic_down_black_24dp),
                    null
            );
        } else {
            raw.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    ContextCompat.getDrawable(this,R.drawable.ic_left_black_24dp),
                    null
            );
        }
    }
}
