/*
 * Shows the detail screen for one consumption reason picked in InformationConsumeReasonsActivity.
 * start puts a title, a description and a string array into Intent extras. onCreate reads them,
 * fills the title and description views and inflates one bullet row per array element into
 * itemContainer. ButterKnife.bind runs after setContentView so the bound fields refer to the
 * inflated layout. When any value is missing or empty, it shows an error snackbar, logs, sets
 * RESULT_CANCELED and finishes.
 */
package de.zendaro.crystalapp.information;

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

public class InformationConsumeReasonDetailsActivity extends NavigationBaseActivity {

    /**
     * The keys must match between start and onCreate; a mismatch leaves the values null and closes
     * the screen.
     */
    private static final String PARAM_TITLE = "PARAM_TITLE";
    private static final String PARAM_DESCR = "PARAM_DESCR";
    private static final String PARAM_ITEMS = "PARAM_ITEMS";
    private static final String LOG_TAG = InformationConsumeReasonDetailsActivity.class.getSimpleName();

    @BindView(R.id.title)
    TextView titleTV;

    @BindView(R.id.descr)
    TextView descrTV;

    @BindView(R.id.item_container)
    LinearLayout itemContainer;

    private String title = "";
    private String descr = "";
    private String[] items;

    public static void start(String title, String descr, String[] items, Context context) {
        Intent intent  = new Intent(context, InformationConsumeReasonDetailsActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_DESCR, descr);
        intent.putExtra(PARAM_ITEMS, items);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_consume_reason_details);

        ButterKnife.bind(this);

        // Without extras, title and descr stay "" and items stays null, and a missing key yields
        // null; either way the check below fails.
        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString(PARAM_TITLE);
            descr = getIntent().getExtras().getString(PARAM_DESCR);
            items = getIntent().getExtras().getStringArray(PARAM_ITEMS);
        }

        // All four conditions must hold. For an unknown tag, InformationConsumeReasonsActivity
        // passes "", "" and null, which lands in the else branch.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(descr) && items != null && items.length > 0) {
            titleTV.setText(title);
            descrTV.setText(descr);

            // Removes any children from the layout first, so a five-element array gives exactly
            // five rows, in order.
            itemContainer.removeAllViews();
            for (String item: items) {
                View bulletItem = LayoutInflater.from(this).inflate(R.layout.view_bulletpoint_item, null);
                ((TextView) bulletItem.findViewById(R.id.item_descr)).setText(item);
                itemContainer.addView(bulletItem);
            }
        } else {
            Snackbar.make(titleTV, getString(R.string.error_loading_activity), Snackbar.LENGTH_SHORT).show();
            Log.d(LOG_TAG, "onCreate :: empty parameters, you need to set title, descr, and items");
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
