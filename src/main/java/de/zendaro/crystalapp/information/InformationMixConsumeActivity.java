/*
 * Screen about mixing crystal with other substances. Each of eleven buttons opens a dialog that
 * lists the risks of one combination. start() opens the screen and onCreate binds the layout.
 * onShowRisk reads the tapped button's tag as an integer, picks a title and a string-array
 * resource for that number, and shows both in an alert dialog with an OK button.
 */
package de.zendaro.crystalapp.information;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;

public class InformationMixConsumeActivity extends NavigationBaseActivity {
    /**
     * No extras are needed; the screen's content comes entirely from resources.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InformationMixConsumeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_mix_consume);
        // Attaches onShowRisk to all eleven buttons listed in its annotation.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every button, so the buttons are told apart by their tag, not their id.
     */
    @OnClick({R.id.action_show_risk_mix_consume_0, R.id.action_show_risk_mix_consume_1, R.id.action_show_risk_mix_consume_2, R.id.action_show_risk_mix_consume_3, R.id.action_show_risk_mix_consume_4, R.id.action_show_risk_mix_consume_5, R.id.action_show_risk_mix_consume_6, R.id.action_show_risk_mix_consume_7, R.id.action_show_risk_mix_consume_8, R.id.action_show_risk_mix_consume_9, R.id.action_show_risk_mix_consume_10})
    public void onShowRisk(View view) {
        String drugTitle = "";
        String[] drugChoices = null;
        // Each bound button must carry a tag whose text is an integer; a missing tag or
        // non-numeric text makes this line throw.
        switch (Integer.parseInt(view.getTag().toString())) {
            // Example: a tag of "4" selects the cocaine string and the risk_crystal_kokain array
            // as the title and items.
            case 0:
                drugTitle = "Risiken: " + getString(R.string.CrystalUndAlkohol);
                drugChoices = getResources().getStringArray(R.array.risk_crystal_alkohol);
                break;
            case 1:
                drugTitle = "Risiken: " + getString(R.string.CrystalUndEcstasy);
                drugChoices = getResources().getStringArray(R.array.risk_crystal_ecstasy);
                break;
            case 2:
                drugTitle = "Risiken: " + getString(R.string.CrystalUndCannabis);
                drugChoices = getResources().getStringArray(R.array.risk_crystal_cannabis);
                break;
            case 3:
                drugTitle = "Risiken: " + getString(R.string.CrystalUndEnergizer);
                drugChoices = getResources().getStringArray(R.array.risk_crystal_energizer);
                break;
            case 4:
                drugTitle = "Risiken: " + getString(R.string.CrystalUndKokain);
                drugChoices = getResources().getStringArray(R.array.risk_crystal_kokain);
                break;
            case 5:
                drugTitle = "Risiken: " + getString(R.string.CrystalUndDowner);
                drugChoices = getResources().getStringArray(R.array.risk_crystal_downer);
                break;
            case 6:
                drugTitle = "Risiken: " + getString(R.string.CrystalUndBetaBlocker);
                drugChoices = getResources().getStringArray(R.array.risk_crystal_betablocker);
                break;
            case 7:
                drugTitle = "Risiken: " + getString(R.string.CrystalUndRitonavir);
                drugChoices = getResources().getStringArray(R.array.risk_crystal_ritonavir);
                break;
            case 8:
                drugTitle = "Risiken: " + getString(R.string.CrystalUndLSD);
                drugChoices = getResources().getStringArray(R.array.risk_crystal_lsd);
                break;
            case 9:
                drugTitle = "Risiken: " + getString(R.string.CrystalUndGHB);
                drugChoices = getResources().getStringArray(R.array.risk_crystal_ghb);
                break;
            // Tag 10, and any number outside 0..9, lands here and shows the heroin risks.
            default:
                drugTitle = "Risiken: " + getString(R.string.CrystalUndHeroin);
                drugChoices = getResources().getStringArray(R.array.risk_crystal_heroin);
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(drugTitle)
                .setItems(drugChoices, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // The OK button also just closes the dialog.
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Builds and shows a new dialog on each tap; the activity keeps no reference to it.
        builder.show();
    }
}
