/*
 * Binds the version text with ButterKnife, fills it from the package manager in onCreate, and
 * sends each tapped row to a mail intent, to a link through Utility.openURL or to the change log
 * dialog. When no app can take a request, mail shows a toast, while links are only logged.
 */
package de.zendaro.crystalapp.legal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.util.Utility;

import timber.log.Timber;

/**
 * Impress page, opened from the drawer item nav_impress. It shows the app's version and offers
 * mail, web and store links and the change log.
 */
public class ImpressActivity extends NavigationBaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.version_text)
    TextView versionText;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ImpressActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impress);
        // Must come after setContentView, because the binding looks up its views in the layout.
        ButterKnife.bind(this);
        setTitle(R.string.nav_impress);

        try {
            // The version name is read from the installed package. Flag 0 asks for no extra
            // package details.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText(getString(R.string.impress_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // Happens only if the app cannot find its own package. The version text then keeps the
            // value given by the layout.
            Timber.e(e, "Own package not found");
        }
    }

    @OnClick(R.id.action_impress_email_zendaro)
    public void onEmailSupportClick(View view) {
        // Both mail rows share sendMail and differ only in the address string resource.
        sendMail(getString(R.string.impress_email_zendaro));
    }

    @OnClick(R.id.action_impress_email_hsmerseburg)
    public void onEmailContactClick(View view) {
        sendMail(getString(R.string.impress_email_hsmerseburg));
    }

    @OnClick(R.id.action_impress_rate)
    public void onRateClick(View view) {
        // The store page of this app, found by its package name.
        Utility.openURL(getString(R.string.impress_store_url, getPackageName()), this);
    }

    /**
     * Has no View parameter, which ButterKnife allows for click handlers.
     */
    @OnClick(R.id.action_about_changelog)
    public void onChangeLogClick() {
        // The tag names the dialog in the fragment manager.
        new ChangelogDialogFragment().show(getSupportFragmentManager(), "changelog");
    }

    @OnClick(R.id.action_impress_homepage_merseburg)
    public void onHomepageMerseburgClick(View view) {
        // Each link row goes through Utility.openURL, which logs instead of crashing when no app
        // can open the address.
        Utility.openURL(getString(R.string.impress_homepage_merseburg_url), this);
    }

    @OnClick(R.id.action_impress_homepage_zendaro)
    public void onHomepageZendaroClick(View view) {
        Utility.openURL(getString(R.string.impress_homepage_zendaro_url), this);
    }

    @OnClick(R.id.action_impress_facebook)
    public void onFacebookClick(View view) {
        Utility.openURL(getString(R.string.impress_facebook_url), this);
    }

    private void sendMail(String address) {
        // ACTION_SENDTO with a mailto: URI is offered only to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        try {
            // Throws ActivityNotFoundException when no mail app handles the mailto: URI.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The toast takes the place of a crash.
            Toast.makeText(this, R.string.impress_no_mail_app, Toast.LENGTH_LONG).show();
        }
    }
}
