/*
 * Lists eight consumption reasons as buttons and opens InformationConsumeReasonDetailsActivity for
 * the tapped one. All eight buttons share onShowConsumeReasonClick, which reads the button's tag
 * as an integer, picks a title, a description and a list of string resources for it, and hands
 * them to the detail screen. ButterKnife.bind in onCreate wires the clicks; without it, no button
 * does anything.
 */
package de.zendaro.crystalapp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;

public class InformationConsumeReasonsActivity extends NavigationBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_consume_reasons);
        ButterKnife.bind(this);
    }

    /**
     * Starts the screen with no extras, since it reads none.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InformationConsumeReasonsActivity.class));
    }

    /**
     * The button id only routes the click here; the tag picks the case, so a button whose tag
     * reads "3" shows case 3 whatever its id.
     */
    @OnClick({R.id.action_show_consume_reason_0,
            R.id.action_show_consume_reason_1,
            R.id.action_show_consume_reason_2,
            R.id.action_show_consume_reason_3,
            R.id.action_show_consume_reason_4,
            R.id.action_show_consume_reason_5,
            R.id.action_show_consume_reason_6,
            R.id.action_show_consume_reason_7})
    public void onShowConsumeReasonClick(View view) {

        // These are defaults the detail screen rejects: if no case matches, it receives "", "" and
        // null and finishes with an error snackbar.
        String title = "";
        String descr = "";
        String[] items = null;

        // The tag must be set and hold a decimal integer. A null tag throws a NullPointerException
        // from toString, and a non-numeric one throws a NumberFormatException.
        switch(Integer.parseInt(view.getTag().toString())) {
            // Bullets per case: 0 and 1 give one, 2 gives five, 3 and 4 give three, 5 gives two,
            // and 6 and 7 give seven. For example, tag "2" resolves five Risikomanagement strings,
            // so the detail screen shows five rows.
            case 0:
                title = getString(R.string.Konsumgrund0);
                descr = getString(R.string.Konsumgrund0Risiko);
                items = new String[]{getString(R.string.Konsumgrund0Risikomanagement0)};
                break;
            case 1:
                title = getString(R.string.Konsumgrund1);
                descr = getString(R.string.Konsumgrund1Risiko);
                items = new String[]{getString(R.string.Konsumgrund1Risikomanagement0)};
                break;
            case 2:
               title = getString(R.string.Konsumgrund2);
                descr = getString(R.string.Konsumgrund2Risiko);
                items = new String[]{getString(R.string.Konsumgrund2Risikomanagement0),
                        getString(R.string.Konsumgrund2Risikomanagement1),
                        getString(R.string.Konsumgrund2Risikomanagement2),
                        getString(R.string.Konsumgrund2Risikomanagement3),
                        getString(R.string.Konsumgrund2Risikomanagement4)};
                break;
            case 3:
                title = getString(R.string.Konsumgrund3);
                descr = getString(R.string.Konsumgrund3Risiko);
                items = new String[]{getString(R.string.Konsumgrund3Risikomanagement0),
                        getString(R.string.Konsumgrund3Risikomanagement1),
                        getString(R.string.Konsumgrund3Risikomanagement2)};
                break;
            case 4:
                title = getString(R.string.Konsumgrund4);
                descr = getString(R.string.Konsumgrund4Risiko);
                items = new String[]{getString(R.string.Konsumgrund4Risikomanagement0),
                        getString(R.string.Konsumgrund4Risikomanagement1),
                        getString(R.string.Konsumgrund4Risikomanagement2)};
                break;
            case 5:
               title = getString(R.string.Konsumgrund5);
                descr = getString(R.string.Konsumgrund5Risiko);
                items = new String[]{getString(R.string.Konsumgrund5Risikomanagement0),
                        getString(R.string.Konsumgrund5Risikomanagement1)};
                break;
            case 6:
               title = getString(R.string.Konsumgrund6);
                descr = getString(R.string.Konsumgrund6Risiko);
                items = new String[]{getString(R.string.Konsumgrund6Risikomanagement0),
                        getString(R.string.Konsumgrund6Risikomanagement1),
                        getString(R.string.Konsumgrund6Risikomanagement2),
                        getString(R.string.Konsumgrund6Risikomanagement3),
                        getString(R.string.Konsumgrund6Risikomanagement4),
                        getString(R.string.Konsumgrund6Risikomanagement5),
                        getString(R.string.Konsumgrund6Risikomanagement6)};
                break;
            case 7:
               title = getString(R.string.Konsumgrund7);
                descr = getString(R.string.Konsumgrund7Risiko);
                items = new String[]{getString(R.string.Konsumgrund7Risikomanagement0),
                        getString(R.string.Konsumgrund7Risikomanagement1),
                        getString(R.string.Konsumgrund7Risikomanagement2),
                        getString(R.string.Konsumgrund7Risikomanagement3),
                        getString(R.string.Konsumgrund7Risikomanagement4),
                        getString(R.string.Konsumgrund7Risikomanagement5),
                        getString(R.string.Konsumgrund7Risikomanagement6)};
                break;
            // Tags outside 0 to 7 keep the defaults, and the call below still runs.
            default:
                break;
        }
       showConsumeReasonDetails(title, descr, items);
    }

    /**
     * Passes this activity as the Context that start uses to launch the detail screen.
     */
    private void showConsumeReasonDetails(String title, String descr, String[] items) {
        InformationConsumeReasonDetailsActivity.start(title, descr, items, this);
    }
}
