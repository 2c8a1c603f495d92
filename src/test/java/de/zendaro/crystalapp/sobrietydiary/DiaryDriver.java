package de.zendaro.crystalapp.sobrietydiary;

import static de.zendaro.crystalapp.TestSupport.click;
import static de.zendaro.crystalapp.TestSupport.find;
import static de.zendaro.crystalapp.TestSupport.idle;
import static de.zendaro.crystalapp.TestSupport.resetChosenScreen;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import de.zendaro.crystalapp.CrystalMainActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.DBConnector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the app as a user does: starts the launcher activity, picks a diary mode in the drawer
 * header's popup, opens the add sheet, rows and dialogs. Each click is followed by idling the main
 * looper (ButterKnife's click listeners are enabled again by a posted message).
 */
public class DiaryDriver {

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    public final ActivityController<CrystalMainActivity> controller;
    public final CrystalMainActivity main;
    public final DBConnector db;

    /**
     * Starts the app as a new process does (fresh database helper, no screen chosen yet) and
     * switches to the mode of the given title.
     */
    public DiaryDriver(int modeTitle) {
        OpenHelperManager.setHelper(null);
        resetChosenScreen();
        CONTROLLERS.clear();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        controller = Robolectric.buildActivity(CrystalMainActivity.class, launch).setup();
        main = controller.get();
        db = OpenHelperManager.getHelper(main, DBConnector.class);
        NavigationView nav = main.findViewById(R.id.nav_view);
        click(nav.getHeaderView(0).findViewById(R.id.click_underlay));
        clickText(main.getString(modeTitle));
    }

    /** Leaves and returns to the main screen, so the diary reloads. */
    public void refresh() {
        controller.pause().resume();
        idle();
    }

    /** Opens the add sheet, taps the item of the given label and starts the screen it asks for. */
    public Activity add(int label) {
        click(main.findViewById(R.id.action_fab_add));
        clickText(main.getString(label));
        return startNext(main);
    }

    public ViewGroup rows() {
        return main.findViewById(R.id.container_sobriety_diary);
    }

    public List<String> rowTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows().getChildCount(); i++) {
            titles.add(((TextView) rows().getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    public String rowSubhead(int index) {
        return ((TextView) rows().getChildAt(index).findViewById(R.id.descr)).getText().toString();
    }

    /** Taps a diary row and starts the screen it opens. */
    public Activity openRow(int index) {
        click(rows().getChildAt(index));
        return startNext(main);
    }

    /** Starts the activity that the given one asked for last. */
    public static Activity startNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(started.get(), started);
            return started.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Leaves and returns to a screen started by startNext. */
    public static void refresh(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
        idle();
    }

    public static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Answers the confirmation dialog that is shown last. */
    public static AlertDialog answer(boolean yes) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE));
        return dialog;
    }

    /** Taps the date field and picks the given day in the date picker. */
    public static void pickDate(View dateField, Calendar day) {
        click(dateField);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    public static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    /** Taps the item or view of the given text in the window shown last that holds it. */
    private static void clickText(String text) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int r = roots.size() - 1; r >= 0; r--) {
            ListView list = find(roots.get(r), ListView.class, null);
            if (list != null) {
                for (int i = 0; i < list.getCount(); i++) {
                    if (list.getItemAtPosition(i).toString().equals(text)) {
                        list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                        idle();
                        return;
                    }
                }
            }
            TextView view = find(roots.get(r), TextView.class, text);
            if (view != null) {
                click(view);
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }
}
