/*
 * Lists support contacts for withdrawal and turns each tap into a phone, web or mail action. start
 * launches the activity, and onCreate sets the layout, binds the views and click methods, and sets
 * the title. Phone buttons pass a number string to startDialerActivity, web buttons pass a URL
 * string to Utility.openURL, and the mail button builds a mailto intent. Each of the five header
 * buttons folds or unfolds the expandable section at the same list position and swaps its arrow
 * icon to match.
 */
package de.zendaro.crystalapp.withdrawal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.Utility;
import de.zendaro.crystalapp.util.expandable.ExpandableLinearLayout;

import java.util.List;

/**
 * Activity listing the support options, opened from the {@link WithdrawalInfoFragment}
 */

public class WithdrawalSupportActivity extends NavigationBaseActivity {

    /**
     * Order matters: the header at position i must belong to the section at position i in
     * withdrawalExpandables, because onInfoClicked maps one to the other by index.
     */
    @BindViews({
            R.id.withdrawal_0,
            R.id.withdrawal_1,
            R.id.withdrawal_2,
            R.id.withdrawal_3,
            R.id.withdrawal_4
    })
    List<TextView> withdrawalButtons;

    /**
     * Uses the same five-entry order as withdrawalButtons: withdrawal_0_expandable pairs with
     * withdrawal_0, and so on up to index 4.
     */
    @BindViews({
            R.id.withdrawal_0_expandable,
            R.id.withdrawal_1_expandable,
            R.id.withdrawal_2_expandable,
            R.id.withdrawal_3_expandable,
            R.id.withdrawal_4_expandable
    })
    List<ExpandableLinearLayout> withdrawalExpandables;

    /**
     * No extras are put on the intent, so the screen needs no input from its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawalSupportActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_support);
        // bind must come after setContentView because it looks up the views in the layout just
        // set; called earlier, the required views are missing and binding fails.
        ButterKnife.bind(this);
        setTitle(R.string.nav_exit_information);
    }

    @OnClick(R.id.withdrawal_support_phone_button)
    public void withdrawalSupportPhoneButton() {
        // The number comes from a string resource, so changing it needs no code change.
        startDialerActivity(getString(R.string.withdrawal_info_support_number_regular));
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still places the call,
     * so no call permission is needed. For example, "123" becomes the URI "tel:123". The method
     * always returns false, and no caller uses the result. Without a dialer a toast says so.
     */
    private boolean startDialerActivity(String number) {
        Utility.dial(number, this);
        return false;
    }

    @OnClick(R.id.withdrawal_support_phone_always_button)
    public void withdrawalSupportAlwaysPhoneButton() {
        // Shares the dialer path with the regular number and differs only in the string resource.
        startDialerActivity(getString(R.string.withdrawal_info_support_number_always));
    }

    @OnClick(R.id.withdrawal_support_teen_phone_button)
    public void withdrawalSupportTeenPhoneButton() {
        startDialerActivity(getString(R.string.withdrawal_info_support_number_teen));
    }

    @OnClick(R.id.withdrawal_support_search_germany_button)
    public void withdrawalSupportSearchGermanyButton() {
        // Each web button hands its own string resource to Utility.openURL with this activity as
        // context; handling of a link that no app can open is left to that helper.
        Utility.openURL(getString(R.string.withdrawal_support_search_germany_url), this);
    }

    @OnClick(R.id.withdrawal_support_search_germany_alt_button)
    public void withdrawalSupportSearchGermanyAltButton() {
        Utility.openURL(getString(R.string.withdrawal_support_search_germany_url_alt), this);
    }

    @OnClick(R.id.withdrawal_support_search_austria_button)
    public void withdrawalSupportSearchAustriaButton() {
        Utility.openURL(getString(R.string.withdrawal_support_search_austria_url), this);
    }

    @OnClick(R.id.withdrawal_support_search_switzerland_button)
    public void withdrawalSupportSearchSwitzerlandButton() {
        Utility.openURL(getString(R.string.withdrawal_support_search_switzerland_url), this);
    }

    @OnClick(R.id.withdrawal_support_search_alt_button)
    public void withdrawalSupportSearchAltButton() {
        Utility.openURL(getString(R.string.withdrawal_support_search_url_alt), this);
    }

    @OnClick(R.id.withdrawal_support_therapy_button)
    public void withdrawalSupportTherapyButton() {
        Utility.openURL(getString(R.string.withdrawal_support_therapy_url), this);
    }

    @OnClick(R.id.withdrawal_support_rehab_button)
    public void withdrawalSupportRehabButton() {
        Utility.openURL(getString(R.string.withdrawal_support_rehab_url), this);
    }

    @OnClick(R.id.withdrawal_support_rehab_search_button)
    public void withdrawalSupportRehabSearchButton() {
        Utility.openURL(getString(R.string.withdrawal_support_rehab_search_url), this);
    }

    @OnClick(R.id.withdrawal_support_rehab_search_alt_button)
    public void withdrawalSupportRehabSearchAltButton() {
        // The resource name ends in _url_url; it is used exactly as it stands here.
        Utility.openURL(getString(R.string.withdrawal_support_rehab_search_url_url), this);
    }

    @OnClick(R.id.withdrawal_support_additional_meine_behandlung_button)
    public void withdrawalSupportAdditionalMeineBehandlungButton() {
        Utility.openURL(getString(R.string.withdrawal_support_additional_meine_behandlung_url), this);
    }

    @OnClick(R.id.withdrawal_support_additional_drogenarbeit_phone_button)
    public void withdrawalSupportAdditionalDrogenArbeitPhoneButton() {
        // The drogenarbeit number uses the same dialer path as the support numbers above.
        startDialerActivity(getString(R.string.withdrawal_support_additional_drogenarbeit_phone));
    }

    @OnClick(R.id.withdrawal_support_additional_drogenarbeit_web_button)
    public void withdrawalSupportAdditionalDrogenArbeitWebButton() {
        Utility.openURL(getString(R.string.withdrawal_support_additional_drogenarbeit_url), this);
    }

    @OnClick(R.id.withdrawal_support_additional_drogenarbeit_mail_button)
    public void withdrawalSupportAdditionalDrogenArbeitMailButton() {
        // The mail address also comes from a string resource and goes through createMailIntent
        // rather than a helper in Utility.
        createMailIntent(getString(R.string.withdrawal_support_additional_drogenarbeit_mail));
    }

    private void createMailIntent(String mail) {
        // For a resource value m, the URI becomes "mailto:m"; ACTION_SENDTO with a mailto URI is
        // matched by mail apps.
        String url = "mailto:" + mail;
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(url));
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // intent; the catch turns that into a long toast instead of a crash.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.withdrawal_no_mail_app_msg, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.withdrawal_support_additional_runaway_phone_button)
    public void withdrawalSupportAdditionalRunawayPhoneButton() {
        // The runaway number uses the same dialer path as the other phone buttons.
        startDialerActivity(getString(R.string.withdrawal_support_additional_runaway_phone));
    }

    @OnClick(R.id.withdrawal_support_additional_runaway_web_button)
    public void withdrawalSupportAdditionalRunawayWebButton() {
        Utility.openURL(getString(R.string.withdrawal_support_additional_runaway_url), this);
    }


    @OnClick({
            R.id.withdrawal_0,
            R.id.withdrawal_1,
            R.id.withdrawal_2,
            R.id.withdrawal_3,
            R.id.withdrawal_4,
    })
    public void onInfoClicked(TextView button) {
        // For views, indexOf matches the same object, so the tapped header must be one of the five
        // bound TextViews; any other view gives -1, and get then throws IndexOutOfBoundsException.
        int index = withdrawalButtons.indexOf(button);
        ExpandableLinearLayout expandableLinearLayout = withdrawalExpandables.get(index);
        // The state is read before toggle, so the icon below matches the state the section moves
        // to, not the one it had.
        boolean expanded = expandableLinearLayout.isExpanded();
        expandableLinearLayout.toggle();
        // If the section was open, it is now closing and gets the down arrow.
        if (expanded) {
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_down_black_24dp), null);
        } else {
            // If the section was closed, it is now opening and gets the left arrow. For example, a
            // first tap on withdrawal_2 opens withdrawal_2_expandable and shows
            // ic_left_black_24dp, and a second tap closes it and shows ic_down_black_24dp.
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_left_black_24dp), null);
        }
    }
}
