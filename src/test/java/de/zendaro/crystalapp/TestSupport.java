package de.zendaro.crystalapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import de.zendaro.crystalapp.model.DBConnector;

/** The small steps the tests share: clicks, texts, dialogs, started activities and resets of statics. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs what is posted to the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks like a user: ButterKnife's debouncing lets the next click through once the looper ran. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Clicks the activity's view of the given id. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the dialog's view of the given id. */
    public static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /** Clicks the activity's view of the given id and returns the intent it started then (or null). */
    public static Intent clickForIntent(Activity activity, int id) {
        click(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static TextInputLayout field(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /** The alert dialog shown last. */
    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Long-presses the view and chooses the item of the given title in the context menu it shows. */
    public static void chooseInContextMenu(View view, String title) {
        view.performLongClick();
        idle();
        AlertDialog menu = dialog();
        ListView list = menu.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i).toString())) {
                shadowOf(menu).clickOnItem(i);
            }
        }
        idle();
    }

    /** The emergency help lists (trusted persons, support groups, coping strategies) share one id. */
    public static RecyclerView rows(Activity activity) {
        idle();
        return activity.findViewById(R.id.contact_recyclerview);
    }

    public static String rowText(Activity activity, int row, int id) {
        return ((TextView) rows(activity).getChildAt(row).findViewById(id)).getText().toString();
    }

    public static void rowMenu(Activity activity, int row, String title) {
        chooseInContextMenu(rows(activity).getChildAt(row), title);
    }

    /** The intent of the activity that {@code from} asked for last, checked to be for the given type. */
    public static Intent nextIntent(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity that {@code from} asked for last, with the intent it gave. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }

    /** Starts the main screen and selects a drawer item, as the drawer's listener does. */
    public static CrystalMainActivity openDrawerItem(int itemId) {
        CrystalMainActivity main = Robolectric.buildActivity(CrystalMainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        idle();
        return main;
    }

    /** Performs the drawer item's action in the main screen. */
    public static void chooseInDrawer(Activity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** The fragment in the container, once the looper ran. */
    public static Fragment shown(FragmentActivity activity, int container) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** Measures and lays out the view at exactly the given size. */
    public static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The first view, depth first, of the type and (for a text view, unless null) the text. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Closes the database helper and forgets it: OpenHelperManager keeps its helper in a static
     * field, which outlives Robolectric's fresh database of each test.
     */
    public static void releaseHelper(DBConnector db) {
        db.close();
        OpenHelperManager.setHelper(null);
    }

    /** A new start of the app begins with no screen chosen; the static survives between tests. */
    public static void resetChosenScreen() {
        ReflectionHelpers.setStaticField(CrystalMainActivity.class, "activeFragmentId", 0);
    }

    /** ButterKnife's click debouncing is one static flag, set again by a runnable that a test's end may leave unrun. */
    public static void enableClicks() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }
}
