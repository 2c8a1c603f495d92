/*
 * Shows the consume diary screen: each resume reloads all consume entries from the ORMLite
 * database and either shows the empty-state container or fills three sections. The diagram shows
 * days since the latest entry with a nonzero amount, the stage card shows a random JSON item for
 * the recovery stage derived from that same day count, and the diary lists every entry newest
 * first. Entries with amount 0 are no-consume entries: they are listed but never end a pause. The
 * longest pause lives in shared preferences and is raised as a side effect whenever
 * findLatestConsumeEntry runs.
 */
package de.zendaro.crystalapp.consumediary;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.information.InformationCrystalPhaseDetailActivity;
import de.zendaro.crystalapp.model.ConsumeEntry;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.LoadJSON;
import de.zendaro.crystalapp.model.TransientConsumeStages;
import de.zendaro.crystalapp.util.Utility;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;

public class ConsumeDiaryFragment extends Fragment {

    private static final String LOG_TAG = ConsumeDiaryFragment.class.getSimpleName();

    /**
     * These stage numbers map one to one to the switch cases in initializeConsumeStage and
     * getRandomEntryFromStage.
     */
    private static final int STAGE_1 = 1;
    private static final int STAGE_2 = 2;
    private static final int STAGE_3 = 3;
    private static final int STAGE_4 = 4;
    private static final int STAGE_5 = 5;

    /**
     * Returned when no entry with a nonzero amount exists or when the pause has reached 21 days or
     * more; the stage card is then hidden.
     */
    private static final int STAGE_NO = -1;

    /**
     * Preference key for the longest pause in whole days; it is reset to 0 when the diary is empty
     * and otherwise is only written when a longer pause is found.
     */
    public static final String PREF_LONGEST_CONSUME_PAUSE = "PREF_LONGEST_CONSUME_PAUSE";
    /**
     * Top of the diagram's arc in days; it is also the first day count for which both stage
     * methods report no stage.
     */
    public static final int ADVISED_MIN_PAUSE_INTERVAL = 21;

    @BindView(R.id.container_empty_consume_diary)
    LinearLayout containerEmptyConsumeDiary;
    @BindView(R.id.container_consume_diagram)
    RelativeLayout containerConsumeDiagram;
    @BindView(R.id.container_consume_stage)
    LinearLayout containerConsumeStage;
    @BindView(R.id.container_consume_diary)
    LinearLayout containerConsumeDiary;
    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.dynamicArcView)
    DecoView arcView;

    @BindView(R.id.consume_diary_current_stage)
    TextView currentStage;
    @BindView(R.id.consume_diary_day_counter)
    TextView dayCounter;
    @BindView(R.id.consume_diary_longest_pause)
    TextView longestPause;

    /**
     * Null until the first onResume; each resume replaces it with a fresh query, and
     * initializeConsumeDiary then sorts it in place.
     */
    private List<ConsumeEntry> consumeEntries = null;

    /**
     * Root of the inflated layout, searched by initializeConsumeStage for the stage card's title
     * and description.
     */
    private View view;

    public static ConsumeDiaryFragment newInstance() {
        return new ConsumeDiaryFragment();
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ConsumeDiaryFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.content_consum_diary, container, false);

        ButterKnife.bind(this, view);

        getActivity().setTitle(getString(R.string.nav_diary));

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        // A null helper leaves the views as they were inflated, with nothing loaded.
        DBConnector connector = OpenHelperManager.getHelper(getActivity(), DBConnector.class);
        if (connector != null) {
            try {
                Log.d(LOG_TAG, "onResume: loading consume entries");
                consumeEntries = connector.getConsumeEntryDao().queryForAll();

                // An empty result resets the longest-pause record to 0 and shows only the
                // empty-state container.
                if (consumeEntries != null && !consumeEntries.isEmpty()) {
                    // we found some data

                    Log.d(LOG_TAG, "onResume: found " + consumeEntries.size() + " consume entries, rendering...");

                    this.containerEmptyConsumeDiary.setVisibility(View.GONE);
                    this.scrollView.setVisibility(View.VISIBLE);
                    // The diagram and the stage card both call findLatestConsumeEntry and so may
                    // update the longest pause; the diary comes last and sorts consumeEntries in
                    // place.
                    initializeConsumeDiagram();
                    initializeConsumeStage();
                    initializeConsumeDiary();

                } else {
                    // no data yet

                    Utility.getPreferences(getActivity()).edit().putInt(PREF_LONGEST_CONSUME_PAUSE, 0).commit();

                    this.containerEmptyConsumeDiary.setVisibility(View.VISIBLE);
                    this.scrollView.setVisibility(View.GONE);
                }
            } catch (SQLException e) {
                // A query failure is only logged; the containers keep whatever visibility the
                // previous resume left.
                Log.e(LOG_TAG, e.getMessage());
            }
        } else {
            Log.d(LOG_TAG, "onResume: Can not access DBConnector");
        }
    }

    // shows consume diagram
    // diagram gets only shown, if there has been at least one consume entry
    private void initializeConsumeDiagram() {

        // This call also raises the stored longest pause when the current one is longer, so the
        // label set at the end of this method already shows the new record.
        ConsumeEntry lastConsumeEntry = findLatestConsumeEntry();

        this.containerConsumeDiagram.setVisibility(View.GONE);

        if (lastConsumeEntry == null) {
            // '#findLatestConsumeEntry()' returned 'null',
            // there are no consume entries, just no-consume entries...
            return;
        }

        this.containerConsumeDiagram.setVisibility(View.VISIBLE);

        // from last consume entry to current date in milliseconds
        long diff = System.currentTimeMillis() - lastConsumeEntry.getDate();

        // in days
        int daysPauseCurrent = (int) (diff / DateUtils.DAY_IN_MILLIS);

        // Whole days, truncated: a last entry 3 days and 20 hours ago shows 3.
        this.dayCounter.setText(String.valueOf(daysPauseCurrent));

        // -- configure animation --

        //Create background series  
        SeriesItem backgroundSeries = new SeriesItem.Builder(ContextCompat.getColor(getContext(), R.color.lighter_gray))
                .setRange(0, ADVISED_MIN_PAUSE_INTERVAL, ADVISED_MIN_PAUSE_INTERVAL)
                .setLineWidth(40f)
                .build();

        // The grey series spans the full 0 to 21 range as background. The red series starts at 0
        // and the event below moves it to the day count. The series of an earlier resume go first.
        arcView.deleteAll();
        arcView.addSeries(backgroundSeries);

        //Create data series track
        int color = ContextCompat.getColor(getContext(), R.color.dismiss_red);
        SeriesItem progressSeries = new SeriesItem.Builder(color)
                .setRange(0, ADVISED_MIN_PAUSE_INTERVAL, 0)
                .setLineWidth(40f)
                .build();

        // addSeries returns the index that the event below uses, so the event animates this series
        // and not the background.
        int progressSeriesIndex = arcView.addSeries(progressSeries);


        // highlight color
        int highlightColorRes = selectHighlightColor(daysPauseCurrent);

        // start animation 2 seconds after view is shown to user
        arcView.addEvent(new DecoEvent.Builder(daysPauseCurrent).setIndex(progressSeriesIndex).setDelay(2000)

                // calculate highlight color according to pause-rating
                .setColor(ContextCompat.getColor(getContext(), highlightColorRes))

                .build());

        // initialize corresponding labels

        this.currentStage.setText(getCurrentStage(daysPauseCurrent));

        // Reads the preference that findLatestConsumeEntry updated at the start of this method.
        this.longestPause.setText(getLongestPause());
    }

    private void initializeConsumeStage() {

        // Recomputes the stage from the latest entry; findLatestConsumeEntry runs again here and
        // may write the record again.
        final int stage = getCurrentStage();

        this.containerConsumeStage.setVisibility(View.GONE);

        if (stage == STAGE_NO) {
            return;
        }

        final TransientConsumeStages itemToShow = getRandomEntryFromStage(stage);

        // Null when the JSON could not be read or parsed or no item could be picked; the card then
        // stays hidden.
        if (itemToShow == null) {
            return;
        }

        this.containerConsumeStage.setVisibility(View.VISIBLE);

        ((TextView) view.findViewById(R.id.title)).setText(itemToShow.getName());

        // Final so that the click listener below can capture it.
        final String titleForDetailActivity;

        switch (stage) {
            case STAGE_1:
                titleForDetailActivity = getString(R.string.CrystalPhase1);
                break;
            case STAGE_2:
                titleForDetailActivity = getString(R.string.CrystalPhase2);
                break;
            case STAGE_3:
                titleForDetailActivity = getString(R.string.CrystalPhase3);
                break;
            case STAGE_4:
                titleForDetailActivity = getString(R.string.CrystalPhase4);
                break;
            case STAGE_5:
                titleForDetailActivity = getString(R.string.CrystalPhase5);
                break;
            // Not reached with the current stage values, because STAGE_NO returns earlier.
            default:
                titleForDetailActivity = "";
                break;
        }

        ((TextView) view.findViewById(R.id.descr)).setText(itemToShow.getRisks()[0]);

        // Each resume sets a new listener, which replaces the old one, so a click opens the item
        // picked most recently.
        view.findViewById(R.id.container_consume_stage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the stage title along with the item's name, risks and advices to the
                // detail screen.
                InformationCrystalPhaseDetailActivity.start(getActivity(), titleForDetailActivity, itemToShow.getName(), itemToShow.getRisks(), itemToShow.getAdvices());
            }
        });
    }

    // initializes consume diary
    private void initializeConsumeDiary() {

        this.containerConsumeDiary.setVisibility(View.VISIBLE);
        // TODO: Instead of removing all views first, it would be nice to animate (delete, refresh) particular view, if possible
        this.containerConsumeDiary.removeAllViews();

        // sort list in reverse chronological order
        // the latest entry appears at the top of the list
        Collections.sort(consumeEntries, new Comparator<ConsumeEntry>() {
            // Returns -1 when c1 is later, so later dates come first; equal dates compare as 0 and
            // keep their list order, since Collections.sort is stable.
            public int compare(ConsumeEntry c1, ConsumeEntry c2) {
                return c1.getDate() == c2.getDate() ? 0 :  c1.getDate() > c2.getDate() ? -1 : 1;
            }
        });

        for(final ConsumeEntry entry: consumeEntries) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout params of the item's root are not
            // resolved against a parent before addView.
            View v = inflater.inflate(R.layout.view_consume_diary_item_layout_new, null);

            // Renders the date relative to now with one day as the smallest unit and abbreviated
            // month names for older dates.
            String date = DateUtils.getRelativeTimeSpanString(entry.getDate(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_MONTH).toString();

            ((TextView) v.findViewById(R.id.title)).setText(date);

            // Amount 0 marks a no-consume entry: it gets the medal icon and its note, or a fixed
            // text when the note is empty; any other entry shows its amount in mg and its consume
            // type.
            if (entry.getAmount() == 0) {
                ((ImageView) v.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_medal_green));
                ((TextView) v.findViewById(R.id.descr)).setText(TextUtils.isEmpty(entry.getNote()) ? "Du hast keine Notizen." : entry.getNote());
            } else {
                String descr = entry.getAmount() + "mg (" + entry.getConsumeTypeLiteral() + ")";
                ((TextView) v.findViewById(R.id.descr)).setText(descr);
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The same amount test as above picks which screen opens the entry, which is
                    // passed by its id.
                    if (entry.getAmount() == 0) {
                        EditNoConsumeActivity.start(entry.getId(), getActivity());
                    } else {
                        ConsumeEntryDetailActivity.start(entry.getId(), getActivity());
                    }

                }
            });

            this.containerConsumeDiary.addView(v);
        }

    }

    /**
     * Picks the entry with the latest date among those with a nonzero amount; on equal dates the
     * one earlier in the list wins, because >= skips later ties. Returns null when every entry has
     * amount 0. As a side effect it stores the current pause when it beats the stored record: with
     * 5 stored and the latest entry 7.3 days ago, 7 is stored.
     */
    private ConsumeEntry findLatestConsumeEntry() {

        ConsumeEntry entry = null;

        for (ConsumeEntry candidate : consumeEntries) {
            // search for the most recent consume date in the list
            // caution: the goal is not to find the highest amount of consuming (!),
            // but the highest temporal value (recent date)

            if (entry != null && entry.getDate() >= candidate.getDate()) {
                continue;
            }

            if (candidate.getAmount() == 0) {
                // [NoCOnsumeEntry]
                continue;
            }

            entry = candidate;
        }

        if (entry == null) {
            // no entry found
            return null;
        }

        int currentPause = (int) ((System.currentTimeMillis() - entry.getDate()) / DateUtils.DAY_IN_MILLIS);

        int longestPause = Utility.getPreferences(getContext()).getInt(ConsumeDiaryFragment.PREF_LONGEST_CONSUME_PAUSE, 0);

        // if the current pause is greater than the longest pause up to now,
        // the current pause is the new record

        if (currentPause > longestPause) {
            // commit writes synchronously, so the new value is in place before getLongestPause
            // reads it.
            Utility.getPreferences(getContext()).edit().putInt(ConsumeDiaryFragment.PREF_LONGEST_CONSUME_PAUSE, currentPause).commit();
        }

        return entry;
    }

    /**
     * String counterpart of getCurrentStage(), and the two must keep the same day thresholds. 0
     * days and under 2 hours gives phase 1, 0 days otherwise and 1 to 4 days give phase 2, 5 to 8
     * give phase 3, 9 to 12 give phase 4, 13 to 20 give phase 5, and 21 or more gives no phase.
     * Its only caller runs after a non-null latest entry was found.
     */
    private String getCurrentStage(int daysPauseCurrent) {

        if (daysPauseCurrent == 0) {

            // check time difference from current time time point to last entry time point
            if (System.currentTimeMillis() - findLatestConsumeEntry().getTimeStamp() < 2 * DateUtils.HOUR_IN_MILLIS) {
                // less 2 hours in the past
                return getString(R.string.CurrentPhase_1);
            }
        }

        if (daysPauseCurrent <= 4) {
            return getString(R.string.CurrentPhase_2);
        } else if (daysPauseCurrent <= 8) {
            return getString(R.string.CurrentPhase_3);
        } else if (daysPauseCurrent <= 12) {
            return getString(R.string.CurrentPhase_4);
        } else if (daysPauseCurrent <= 20) {
            return getString(R.string.CurrentPhase_5);
        } else {
            return getString(R.string.CurrentPhase_No);
        }

    }

    /**
     * Formats the stored record in days into the label text; it shows 0 when nothing has been
     * stored yet.
     */
    private String getLongestPause() {

        int longestPause = Utility.getPreferences(getContext()).getInt(ConsumeDiaryFragment.PREF_LONGEST_CONSUME_PAUSE, 0);

        return getString(R.string.LaengsteKonsumpause_Tage, longestPause);
    }

    // returns the current recovery stage for crystal consuming
    // if there is not existing record of crystal consuming, STAGE_NO gets returned
    private int getCurrentStage() {

        ConsumeEntry entryLatest = findLatestConsumeEntry();

        if (entryLatest == null) {
            // if the user didn't have consumed anything yet, we don't have to show user an advice
            return STAGE_NO;
        }



        // Example: an entry 90 minutes ago gives 0 days and a difference under 2 hours, so
        // STAGE_1; an entry 3 hours ago gives 0 days but falls through to STAGE_2.
        long timeDifference = System.currentTimeMillis() - entryLatest.getDate();

        // in days
        int daysPauseCurrent = (int) (timeDifference / DateUtils.DAY_IN_MILLIS);

        if (daysPauseCurrent == 0) {
            // time difference between latest entry and current timepoint is less than 24 hours

            if (timeDifference < 2 * DateUtils.HOUR_IN_MILLIS) {
                // less 2 hours in the past
                return STAGE_1;
            }
        }

        if (daysPauseCurrent <= 4) {
            return STAGE_2;
        } else if (daysPauseCurrent <= 8) {
            return STAGE_3;
        } else if (daysPauseCurrent <= 12) {
            return STAGE_4;
        } else if (daysPauseCurrent <= 20) {
            return STAGE_5;
        } else {
            // entry exists
            // we calculated the time difference between
            // current timepoint and timepoint of consume entry
            // but no stage applies --> returing 'no stage'
            return STAGE_NO;
        }
    }

    // return a random stage entry for a corresponding case
    private TransientConsumeStages getRandomEntryFromStage(int stage) {

        // Stays null when the JSON loader returns null or any caught failure occurs.
        TransientConsumeStages stageData = null;

        try {
            List<TransientConsumeStages> consumeStages = LoadJSON.loadConsumeStages(getActivity());
            if (consumeStages != null) {
                // get all items of corresponding stage category
                List<TransientConsumeStages> list = new ArrayList<>();

                // The stage selects one category string, which is compared with each item's
                // category while ignoring case; a stage without a case keeps the empty string.
                String category = "";

                switch (stage) {
                    case STAGE_1:
                        category = "Drauf Sein";
                        break;

                    case STAGE_2:
                        category = "Runterkommen";
                        break;

                    case STAGE_3:
                        category = "Crystalkater";
                        break;

                    case STAGE_4:
                        category = "Besserung";
                        break;

                    case STAGE_5:
                        category = "Erholung";
                        break;

                    default:
                        break;
                }

                for (TransientConsumeStages entry : consumeStages) {
                    if (entry.getCategory().equalsIgnoreCase(category)) {
                        list.add(entry);
                    }
                }

                // get random index into the list of stage items
                int range = list.size();
                // Math.random() is below 1, so the index runs from 0 to size - 1; with 5 items,
                // 0.97 * 5 gives index 4.
                int randomIndex = (int) (Math.random() * range);
                stageData = list.get(randomIndex);
            }

        } catch (JSONException e) {
            // Each failure is only logged and the method returns null, which hides the stage card.
            Log.d(LOG_TAG, "getRandomEntryFromStage :: failure parsing data");
            Log.e(LOG_TAG, e.getMessage());

        } catch (ArrayIndexOutOfBoundsException e) {
            Log.d(LOG_TAG, "getRandomEntryFromStage :: array index out of bounce (random index generation not working properply)");
            Log.e(LOG_TAG, e.getMessage());

        } catch (IOException e) {
            Log.d(LOG_TAG, "error during IO process of reading json file");
            Log.e(LOG_TAG, e.getMessage());
        }

        return stageData;
    }

    /**
     * The view binding forwards clicks on the diagram container here.
     */
    @OnClick(R.id.container_consume_diagram)
    public void onConsumeDiagramClick() {
        ConsumeHistoryActivity.start(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(LOG_TAG, "ConsumeDiaryFragment#onViewCreated");
    }

    /**
     * Maps the pause to a color resource for the animated arc: 0 to 2 days red, 3 to 10 purple, 11
     * to 14 deep purple, 15 to 20 indigo, and 21 or more the accent color. These bands do not
     * follow the stage thresholds.
     */
    private int selectHighlightColor(int daysPauseCurrent) {

            if (daysPauseCurrent <= 2) {
                // dismiss red
                return R.color.dismiss_red;

            } else if (daysPauseCurrent <= 10) {
                // purple
                return R.color.purple;

            } else if (daysPauseCurrent <= 14) {
                // deep purple
                return R.color.deeppurple;

            } else if (daysPauseCurrent <= 20) {
                // indigo
                return R.color.indigo;
            } else {
                // accent color
                return R.color.colorAccent;
            }
    }

}
