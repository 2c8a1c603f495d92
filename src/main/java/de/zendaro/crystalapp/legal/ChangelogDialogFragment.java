/*
 * Shows the app's bundled changelog page in an alert dialog: a WebView loads the HTML asset and
 * becomes the dialog's content, and the OK button dismisses the fragment.
 */
package de.zendaro.crystalapp.legal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

public class ChangelogDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        final WebView changelogView = new WebView(getContext());
        changelogView.loadUrl("file:///android_asset/changelog.html");

        builder.setView(changelogView);
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ChangelogDialogFragment.this.dismiss();
            }
        });

        return builder.create();
    }
}
