/*
 * Shows four collapsible sections of general sobriety information. The header at position i in
 * infoButtons opens and closes the section at the same position in infoExpandables. The header's
 * right-side arrow icon changes with the section's state.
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

public class GeneralSobrietyInfoActivity extends NavigationBaseActivity {

    /**
     * Order matters: this list and infoExpandables are matched by index, so info_n must sit at the
     * same position as info_n_expandable.
     */
    @BindViews({R.id.info_0,R.id.info_1,R.id.info_2,R.id.info_3}) List<TextView> infoButtons;
    @BindViews({R.id.info_0_expandable,R.id.info_1_expandable,R.id.info_2_expandable,R.id.info_3_expandable}) List<ExpandableLinearLayout> infoExpandables;

    public static void start(Context context) {
        Intent intent=new Intent(context,GeneralSobrietyInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_sobriety_info);
        ButterKnife.bind(this);
        // Uses the same title as the craving info page that opens this screen.
        this.setTitle(R.string.nav_craving_info);
    }

    /**
     * For example, a click on info_2 gives pos 2 and toggles info_2_expandable.
     */
    @OnClick({R.id.info_0,R.id.info_1,R.id.info_2,R.id.info_3})
    public void onInfoClicked(TextView header) {
        // header must be one of the bound headers. Any other view gives -1, and get(-1) throws.
        int pos = this.infoButtons.indexOf(header);
        ExpandableLinearLayout expandable=this.infoExpandables.get(pos);
        // The state is read before toggling so the icon shows the new state: an open section that
        // now closes gets the down arrow, and a closed one that now opens gets the left arrow.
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
