/*
 * Hosts the app's navigation drawer and swaps screens in the content area. The diary mode
 * (consume, abstinence or craving) is read from the default preferences in onCreate. It picks the
 * drawer menu, header icon and title, and it is written back whenever the mode is applied. Every
 * route to a screen ends in startFragment: an intent extra from start, a drawer item, or a mode
 * picked in the header popup. startFragment updates the add button and the checked drawer item,
 * then either opens a legal activity or replaces the content fragment. The static activeFragmentId
 * records the last screen shown and outlives any single activity instance within the process.
 */
package de.zendaro.crystalapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntDef;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.orangegangsters.lollipin.lib.PinCompatActivity;

import de.zendaro.crystalapp.consumediary.ConsumeDiaryFragment;
import de.zendaro.crystalapp.craving.CravingInfoFragment;
import de.zendaro.crystalapp.craving.RelapseInfoFragment;
import de.zendaro.crystalapp.cravingdiary.CravingDiaryFragment;
import de.zendaro.crystalapp.emergencyinfo.EmergencyInfoFragment;
import de.zendaro.crystalapp.firstaid.FirstAidFragment;
import de.zendaro.crystalapp.information.InformationCrystalAndEffectsFragment;
import de.zendaro.crystalapp.information.InformationFragment;
import de.zendaro.crystalapp.legal.DisclaimerActivity;
import de.zendaro.crystalapp.legal.ImpressActivity;
import de.zendaro.crystalapp.lexicon.LexiconFragment;
import de.zendaro.crystalapp.selfassessment.SelfAssessmentFragment;
import de.zendaro.crystalapp.sobriety.SobrietyInfoFragment;
import de.zendaro.crystalapp.sobrietydiary.SobrietyDiaryFragment;
import de.zendaro.crystalapp.util.FABMenuBottomSheet;
import de.zendaro.crystalapp.withdrawal.WithdrawalInfoFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

/**
 * Main Crystal app activity that serves as main navigation component for other elements.
 */
public class CrystalMainActivity extends PinCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Read once in onCreate and then removed from the intent, so the jump is not requested again
     * if the same intent is read later.
     */
    public static final String JUMP_TO_FRAGMENT_EXTRA = "JUMP_TO_FRAGMENT_EXTRA";
    /**
     * Carries the same screen id as JUMP_TO_FRAGMENT_EXTRA; start reads it straight back, and
     * onCreate rewrites it on the activity's own intent when a jump was requested.
     */
    public static final String ACTIVE_MAIN_FRAGMENT = "ACTIVE_MAIN_FRAGMENT";

    /**
     * Current Activity Intent integer to replace saved instance state
     * Used to test if fragment content has changed
     */
    private static int activeFragmentId;

    private Toolbar toolbar = null;
    private NavigationView navigationView = null;
    private int mSelectedNavItem;

    /**
     * Current diary mode, also kept in the preferences
     */
    private int diaryMode;

    /**
     * These values are stored in the preferences under pref_diary_mode_key. Renumbering them
     * changes how stored modes are read back.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DiaryMode.CONSUME, DiaryMode.ABSTINENCE, DiaryMode.CRAVING})
    public @interface DiaryMode {
        int CONSUME = 0;
        int ABSTINENCE = 1;
        int CRAVING = 2;
    }

    /**
     * Create an intent to open /start the CrystalMainActivity
     *
     * @param context Context of the sender
     * @param fragmentId Drawer menu item id of the screen to open
     */
    public static void start(Context context, @IdRes int fragmentId) {
        Intent intent = new Intent(context, CrystalMainActivity.class);

        intent.putExtra(JUMP_TO_FRAGMENT_EXTRA, fragmentId);
        intent.putExtra(ACTIVE_MAIN_FRAGMENT, fragmentId);
        // Sets the static activeFragmentId before the activity is created; onCreate then assigns
        // the same value again from JUMP_TO_FRAGMENT_EXTRA.
        activeFragmentId = intent.getIntExtra(ACTIVE_MAIN_FRAGMENT, 0);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain the toolbar, drawer_layout, nav_view, contentArea and
        // action_fab_add, since every method below looks them up by id.
        setContentView(R.layout.activity_consum_diary);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Binding has to follow setContentView, because it looks up action_fab_add in the window's
        // view tree to wire onAddConsumeClick.
        ButterKnife.bind(this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Falls back to CONSUME when no mode has been stored yet, as on first launch.
        this.diaryMode = PreferenceManager.getDefaultSharedPreferences(this).getInt(getString(R.string.pref_diary_mode_key), DiaryMode.CONSUME);

        if (drawer != null) {
            drawer.setDrawerListener(toggle);
        }
        // Brings the toolbar's drawer indicator in line with the drawer's current open or closed
        // state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
            // Inflates the drawer menu for the stored mode; this also writes the same mode to the
            // preferences again.
            setupHeaderView();
            setupModePopupMenu();
        }

        if (getIntent() != null){
            // getIntExtra returns the default 0 when the extra is absent, so 0 means that no jump
            // was requested.
            int requestedFragmentId = getIntent().getIntExtra(JUMP_TO_FRAGMENT_EXTRA, 0);

            // A value of 0 keeps whatever activeFragmentId already holds, including a value
            // from an earlier screen in the same process.
            if (requestedFragmentId != 0) {
                activeFragmentId = requestedFragmentId;
                getIntent().putExtra(ACTIVE_MAIN_FRAGMENT, activeFragmentId);
            }
            // Removing the extra keeps a later read of this intent from requesting the same jump
            // again.
            getIntent().removeExtra(JUMP_TO_FRAGMENT_EXTRA);
        }

        // Example: a launch without extras in a fresh process leaves activeFragmentId at 0. The
        // diary for the stored mode is shown, so a stored ABSTINENCE opens nav_abstinence_diary.
        if (activeFragmentId == 0) {
            startDiaryFragmentForMode(this.diaryMode);
        } else {
            startFragment(activeFragmentId);
        }
    }

    /**
     * Only applies the in-memory diaryMode to the drawer header and menu.
     */
    private void setupHeaderView() {
        setVisibleNavigationDrawerMenu(this.diaryMode);
    }

    /**
     * Rebuilds the drawer for selectedMode by clearing the menu, inflating the mode's menu,
     * setting the header icon and title, and persisting the mode. A value outside DiaryMode leaves
     * the menu empty and saves nothing, though diaryMode still takes that value.
     */
    private void setVisibleNavigationDrawerMenu(@DiaryMode int selectedMode) {
        Menu menu = navigationView.getMenu();
        ImageView changeModeIcon = navigationView.getHeaderView(0).findViewById(R.id.change_mode_icon);
        TextView changeModeTitle = navigationView.getHeaderView(0).findViewById(R.id.change_mode_title);

        // Clearing is needed because inflateMenu adds items to the existing menu, so switching
        // modes would otherwise stack both menus.
        menu.clear();

        this.diaryMode = selectedMode;
        switch (this.diaryMode) {
            case DiaryMode.ABSTINENCE:
                setNavigationModus(changeModeIcon, changeModeTitle, R.menu.activity_abstinence_diary_drawer, R.drawable.ic_abstinence_diary, R.string.abstinence_mode_title);
                saveDiaryModeInPrefs(DiaryMode.ABSTINENCE);
                break;

            case DiaryMode.CRAVING:
                setNavigationModus(changeModeIcon, changeModeTitle, R.menu.activity_craving_diary_drawer, R.drawable.ic_craving_diary, R.string.craving_mode_title);
                saveDiaryModeInPrefs(DiaryMode.CRAVING);
                break;

            case DiaryMode.CONSUME:
                setNavigationModus(changeModeIcon, changeModeTitle, R.menu.activity_consum_diary_drawer, R.drawable.ic_consume_diary, R.string.consume_mode_title);
                saveDiaryModeInPrefs(DiaryMode.CONSUME);
                break;

            default:
                Timber.e("Non-existing mode menu item was triggered in navigation view");
                break;
        }
    }

    private void setNavigationModus(ImageView changeModeIcon, TextView changeModeTitle, @MenuRes int menuItemRes, @DrawableRes int iconRes, @StringRes int titleRes) {
        navigationView.inflateMenu(menuItemRes);
        changeModeIcon.setImageResource(iconRes);
        changeModeTitle.setText(titleRes);
    }

    /**
     * apply writes in the background; for the rest of this activity's life the diaryMode field is
     * the value that is read.
     */
    private void saveDiaryModeInPrefs(@DiaryMode int mode) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt(getString(R.string.pref_diary_mode_key), mode).apply();
    }

    private void setupModePopupMenu() {
        // The tap target is the header's underlay, while the popup is anchored to the mode title
        // so that it opens next to the text.
        View clickableArea = navigationView.getHeaderView(0).findViewById(R.id.click_underlay);
        View anchor = navigationView.getHeaderView(0).findViewById(R.id.change_mode_title);

        clickableArea.setOnClickListener(view -> {

            showPopupMenu(view, anchor);
        });
    }

    public void showPopupMenu(View view, View anchor) {
        // The theme wrapper styles only the popup with modeChangePopupStyle and leaves the
        // activity's theme untouched.
        Context wrapper = new ContextThemeWrapper(this, R.style.modeChangePopupStyle);
        PopupMenu popup = new PopupMenu(wrapper, anchor);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.modus_popup_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> {
            int selectedMode;
            // Maps each popup item id to the DiaryMode constant it stands for.
            switch(item.getItemId()) {
                case R.id.consumption_mode:
                    selectedMode = DiaryMode.CONSUME;
                    break;
                case R.id.craving_mode:
                    selectedMode = DiaryMode.CRAVING;
                    break;
                case R.id.abstinence_mode:
                    selectedMode = DiaryMode.ABSTINENCE;
                    break;

                // Any unmatched id falls back to CONSUME, so the drawer and the content area still
                // end up in a valid mode.
                default:
                    Timber.e("Menu Item Id can be matched against DiaryMode, set it to CONSUME");
                    selectedMode = DiaryMode.CONSUME;
            }

            /*
             Manipulate the visible navigation fragmentView
             */
            setVisibleNavigationDrawerMenu(selectedMode);

            /*
             Manipulate the visible contentArea
             */
            startDiaryFragmentForMode(selectedMode);

            return true;
        });
        popup.show();
    }

    /**
     * Maps a mode to its diary screen and shows it; for example, CRAVING shows nav_craving_diary.
     * Other values only log an error and leave the content as it is.
     */
    private void startDiaryFragmentForMode(@DiaryMode int selectedMode) {
        switch (selectedMode) {
            case DiaryMode.CONSUME:
                startFragment(R.id.nav_diary);
                break;
            case DiaryMode.ABSTINENCE:
                startFragment(R.id.nav_abstinence_diary);
                break;
            case DiaryMode.CRAVING:
                startFragment(R.id.nav_craving_diary);
                break;
            default:
                Timber.e("Cant match selected diary mode to ");
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null) {
            // Back first closes an open drawer. With the drawer closed, it resets the checked item
            // and the add button, then hands over to the default handling. Fragments are replaced
            // without a back stack entry, so the default handling finishes the activity.
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                // Resets the drawer selection to nav_diary and shows the add button before default
                // back handling runs.
                navigationView.setCheckedItem(R.id.nav_diary);
                findViewById(R.id.action_fab_add).setVisibility(View.VISIBLE);
                super.onBackPressed();
            }
        }
    }

    @OnClick(R.id.action_fab_add)
    public void onAddConsumeClick(View view) {
        // Passes the in-memory diaryMode, which the header popup updates, rather than reading the
        // preferences again.
        FABMenuBottomSheet.newInstance(diaryMode)
                .show(getSupportFragmentManager(), "fab menu bottom sheet");
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.

        int id = item.getItemId();
        // Choosing the screen already shown only closes the drawer, so that fragment is not
        // recreated. Legal items never change activeFragmentId, so they open again on each tap.
        if (activeFragmentId != id){
            startFragment(id);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
        // Returning true marks the item as handled so that the drawer shows it as selected.
        return true;
    }

    /**
     * Sets up a fragment to be inserted in the main Content area
     * @param id resource ID, can also be handled from outside using doFragmentTransition
     */
    private void startFragment(int id)
    {
        // Show the floating action button only on diary fragments
        if (id == R.id.nav_diary || id == R.id.nav_abstinence_diary || id == R.id.nav_craving_diary ) {
            findViewById(R.id.action_fab_add).setVisibility(View.VISIBLE);
        } else {
            // Leave it unchanged for the legal pages, which open their own activities
            if (id != R.id.nav_disclaimer && id != R.id.nav_impress)
                findViewById(R.id.action_fab_add).setVisibility(View.GONE);
        }

        // Checks the item for every id, including legal pages, whose drawer item stays checked
        // while their activity is open.
        navigationView.setCheckedItem(id);

        Fragment fragment = null;

        // Legal pages leave activeFragmentId and the content area unchanged.
        if (id == R.id.nav_disclaimer) {
            DisclaimerActivity.start(this);
        } else if (id == R.id.nav_impress) {
            ImpressActivity.start(this);
        } else {
            switch (id) {
                case R.id.nav_diary:
                    fragment = ConsumeDiaryFragment.newInstance();
                    break;
                case R.id.nav_abstinence_diary:
                    fragment = SobrietyDiaryFragment.newInstance();
                    break;
                case R.id.nav_craving_diary:
                    fragment = CravingDiaryFragment.newInstance();
                    break;
                case R.id.nav_lexicon:
                    fragment = LexiconFragment.newInstance();
                    break;

                case R.id.nav_info:
                    fragment = InformationFragment.newInstance();
                    break;

                case R.id.nav_relapse:
                    fragment = RelapseInfoFragment.newInstance();
                    break;

                case R.id.nav_effects:
                    fragment = InformationCrystalAndEffectsFragment.newInstance();
                    break;

                case R.id.nav_exit_information:
                    fragment = WithdrawalInfoFragment.newInstance();
                    break;

                case R.id.nav_emergency_information:
                    fragment = EmergencyInfoFragment.newInstance();
                    break;

                case R.id.nav_abstinence_evaluation:
                    fragment = SobrietyInfoFragment.newInstance();
                    break;

                case R.id.nav_craving_info:
                    fragment = CravingInfoFragment.newInstance();
                    break;

                case R.id.nav_firstAid:
                    fragment = FirstAidFragment.newInstance();
                    break;

                case R.id.nav_test:
                    fragment = SelfAssessmentFragment.newInstance();
                    break;

                case R.id.nav_settings:
                    fragment = SettingsFragment.newInstance();
                    break;
                default:
                    // An unknown id shows the consume diary, but activeFragmentId still records
                    // the unknown id.
                    fragment = ConsumeDiaryFragment.newInstance();

            }

            // Recorded before the transaction so that onNavigationItemSelected can skip a repeat
            // selection of this screen.
            activeFragmentId = id;
            doFragmentTransition(fragment);
        }
    }

    /**
     * Public so that other code can put a fragment into contentArea directly; that path changes
     * neither activeFragmentId nor the checked drawer item. Calls from startFragment always pass a
     * fragment, because every branch, default included, assigns one.
     */
    public void doFragmentTransition(Fragment fragment) {
        if (fragment != null) {
            // Insert the fragmentView by replacing any existing fragmentView
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.replace(R.id.contentArea, fragment);
            // commit runs asynchronously, and no back stack entry is added, so each call simply
            // replaces the content.
            fragmentTransaction.commit();
        } else {
            // error in creating fragmentView
            Snackbar snackbar = Snackbar.make(findViewById(R.id.contentArea), getString(R.string.FunktionWirdNachgereicht), Snackbar.LENGTH_LONG);
            snackbar.setAction("Action", null);
            snackbar.show();
        }
    }
}
