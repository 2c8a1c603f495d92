/*
 * Shows lexicon entries (TransientConsumeStages) as five titled sections and lets the user filter
 * them by text. fillLexicon loads all entries through LoadJSON into mContent, groups them by
 * category and renders each group with processStage. The search listener filters mContent and
 * renders the matches as one section, falling back to fillLexicon for short queries. Tapping an
 * entry starts LexiconEntryDetailActivity with the section title and the stage's name, risks and
 * advices. Both paths rely on rootView and the bound views, which onCreateView sets up.
 */
package de.zendaro.crystalapp.lexicon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.LoadJSON;
import de.zendaro.crystalapp.model.TransientConsumeStages;
import de.zendaro.crystalapp.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LexiconFragment extends Fragment {

    private static final String LOG_TAG = "LexiconFragment";

    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.error_message)
    TextView errorMessage;

    @BindView(R.id.scrollview)
    View scrollView;

    private View rootView;

    /**
     * Holds the full list from the last successful load. The search reads it, and fillLexicon
     * replaces it on every call.
     */
    private List<TransientConsumeStages> mContent;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment LexiconFragment.
     */
    public static LexiconFragment newInstance() {
        return new LexiconFragment();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Kept so that fillLexicon and the search can look up the content container after
        // onCreateView returns.
        rootView = inflater.inflate(R.layout.content_lexicon, container, false);
        ButterKnife.bind(this, rootView);
        getActivity().setTitle(getString(R.string.nav_lexicon));
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // request scroll focus.
        scrollView.requestFocus();

        // The list is filled before the listener is set, so the screen starts with the full
        // lexicon.
        fillLexicon();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d(LOG_TAG, "search query text change :: " + newText);
                // Every keystroke reruns the search, so the list follows the text as it is typed.
                search(newText);
                return true;
            }

            private void search(String query) {
                // Only queries longer than two characters filter; an empty or shorter query
                // reloads the whole lexicon. The length is checked before trimming, so "ab "
                // passes and is then searched as "ab".
                if (!TextUtils.isEmpty(query) && query.length() > 2) {
                    List<TransientConsumeStages> filteredStages = new ArrayList<>();
                    for (TransientConsumeStages stage : mContent) {
                        // Trimming and lowercasing repeat for each stage but give the same text
                        // after the first pass, so every stage is compared against one normalised
                        // query.
                        query = query.trim().toLowerCase();
                        // A stage matches on its name first, then on any risk, then on any advice,
                        // and it is added at most once. For example, a stage whose name lacks
                        // "sleep" but whose second risk contains it is added at that risk, and its
                        // advices are never checked.
                        if (stage.getName().toLowerCase().contains(query)) {
                            filteredStages.add(stage);
                        } else {
                            boolean riskMatched = false;
                            final String[] risks = stage.getRisks();
                            for(final String risk : risks) {
                                if(risk.toLowerCase().contains(query)) {
                                    filteredStages.add(stage);
                                    riskMatched = true;
                                    break;
                                }
                            }

                            // a stage matching a risk is already listed
                            if (!riskMatched) {
                                final String[] advices = stage.getAdvices();
                                for(final String advice : advices) {
                                    if(advice.toLowerCase().contains(query)) {
                                        filteredStages.add(stage);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Earlier content, whether the full lexicon or previous results, is removed
                    // before the new result is drawn.
                    final LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.container_consume_diary_content);
                    contentLayout.removeAllViews();
                    if (!filteredStages.isEmpty()) {
                        errorMessage.setVisibility(View.GONE);
                        // Matches appear as one section, and its title is also passed on as the
                        // detail screen's title.
                        processStage(filteredStages, contentLayout, "Suchergebnisse");
                    } else {
                        errorMessage.setVisibility(View.VISIBLE);
                    }
                } else {
                    fillLexicon();
                }
            }
        });
    }

    /**
     * Reloads the entries, hides any error message and rebuilds the container as five sections in
     * a fixed category order. Stages whose category matches none of the five literals are not
     * shown anywhere. Calling equalsIgnoreCase on the literal keeps a null category from throwing.
     */
    private void fillLexicon() {
        try {
            errorMessage.setVisibility(View.GONE);
            mContent = LoadJSON.loadLexiconEntries(getActivity());

            if (mContent != null) {

                final LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.container_consume_diary_content);
                contentLayout.removeAllViews();

                List<TransientConsumeStages> stagesList1 = new ArrayList<>();
                for (TransientConsumeStages stage : mContent) {
                    if ("Drauf Sein".equalsIgnoreCase(stage.getCategory())) {
                        stagesList1.add(stage);
                    }
                }

                List<TransientConsumeStages> stagesList2 = new ArrayList<>();
                for (TransientConsumeStages stage : mContent) {
                    if ("Runterkommen".equalsIgnoreCase(stage.getCategory())) {
                        stagesList2.add(stage);
                    }
                }

                List<TransientConsumeStages> stagesList3 = new ArrayList<>();
                for (TransientConsumeStages stage : mContent) {
                    if ("Crystalkater".equalsIgnoreCase(stage.getCategory())) {
                        stagesList3.add(stage);
                    }
                }

                List<TransientConsumeStages> stagesList4 = new ArrayList<>();
                for (TransientConsumeStages stage : mContent) {
                    if ("Besserung".equalsIgnoreCase(stage.getCategory())) {
                        stagesList4.add(stage);
                    }
                }

                final List<TransientConsumeStages> stagesList5 = new ArrayList<>();
                for (TransientConsumeStages stage : mContent) {
                    if ("Erholung".equalsIgnoreCase(stage.getCategory())) {
                        stagesList5.add(stage);
                    }
                }
                // Each group is rendered even when empty, which gives a section with a title and
                // no entries.
                processStages(stagesList1, stagesList2, stagesList3, stagesList4, stagesList5, contentLayout);
            }

        } catch (JSONException e) {
            // A parse failure is only logged, and mContent and the displayed list are left as they
            // were.
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Inflates one section view with the given title, adds a clickable row for each stage in list
     * order and appends the section to contentLayout. The caller must clear the container first.
     */
    private void processStage(final List<TransientConsumeStages> stagesList, final LinearLayout contentLayout,
                              final String title) {

        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View stageView = vi.inflate(R.layout.content_lexicon_entry, null);

        ((TextView) stageView.findViewById(R.id.title)).setText(title);
        final LinearLayout entriesLayout = (LinearLayout) stageView.findViewById(R.id.entries);
        for (final TransientConsumeStages stage : stagesList) {
            vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View entryView = vi.inflate(R.layout.content_lexicon_entry_layout, null);

            final TextView stageTitle = ((TextView) entryView.findViewById(R.id.stage_card_entry_title));
            stageTitle.setText(stage.getName());
            entryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The soft keyboard is hidden before the detail activity starts.
                    Utility.hideKeyboard(v, getContext());
                    // The section title becomes the detail title and the stage name its subtitle.
                    // The detail screen rejects a stage that has no risks or no advices.
                    LexiconEntryDetailActivity.start(getActivity(), title, stage.getName(), stage.getRisks(), stage.getAdvices());
                }
            });

            entriesLayout.addView(entryView);
        }


        contentLayout.addView(stageView);

    }

    /**
     * Sections are appended in phase order 1 to 5, each titled with its phase string resource, so
     * the lists must arrive in that order.
     */
    private void processStages(final List<TransientConsumeStages> stagesList1, final List<TransientConsumeStages> stagesList2,
                       final List<TransientConsumeStages> stagesList3, final List<TransientConsumeStages> stagesList4,
                       final List<TransientConsumeStages> stagesList5, final LinearLayout contentLayout) {

        processStage(stagesList1, contentLayout, getString(R.string.CrystalPhase1));
        processStage(stagesList2, contentLayout, getString(R.string.CrystalPhase2));
        processStage(stagesList3, contentLayout, getString(R.string.CrystalPhase3));
        processStage(stagesList4, contentLayout, getString(R.string.CrystalPhase4));
        processStage(stagesList5, contentLayout, getString(R.string.CrystalPhase5));
    }

}
