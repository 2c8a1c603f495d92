/*
 * Builds the first-aid list screen. onCreateView inflates the layout, binds the container and the
 * emergency-call button, and sets the activity title. onViewCreated then asks
 * LoadJSON.loadFirstAid for the entries and adds one clickable row per entry; tapping a row opens
 * FirstAidDetailActivity with that entry's name, description and advices. The emergency button
 * shows a snackbar whose action hands a fixed number to Utility.dial.
 */
package de.zendaro.crystalapp.firstaid;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.LoadJSON;
import de.zendaro.crystalapp.model.TransientFirstAid;
import de.zendaro.crystalapp.util.Utility;

import java.util.List;

import org.json.JSONException;

public class FirstAidFragment extends Fragment {

    private static final String LOG_TAG = FirstAidFragment.class.getSimpleName();

    @BindView(R.id.container)
    LinearLayout container;

    private View rootView;

    public static FirstAidFragment newInstance() {
        return new FirstAidFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.content_first_aid, container, false);
        ButterKnife.bind(this, rootView);
        getActivity().setTitle(getString(R.string.nav_firstAid));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(LOG_TAG, "FirstAidFragment#onViewCreated");
        try {
            // A null or empty list, or a JSONException, leaves the container with whatever the
            // layout defined; the exception is only logged.
            final List<TransientFirstAid> firstAidItems = LoadJSON.loadFirstAid(getActivity());
            if (firstAidItems != null && !firstAidItems.isEmpty()) {
                // The container is cleared only once entries exist, so the rows replace the
                // layout's children; two entries give two rows in list order.
                container.removeAllViews();
                // item is final so each anonymous listener captures its own entry.
                for (final TransientFirstAid item : firstAidItems) {
                    View firstAidItemView = LayoutInflater.from(getActivity()).inflate(R.layout.view_firstaid_item, null);
                    ((TextView) firstAidItemView.findViewById(R.id.title)).setText(item.getName());
                    ((TextView) firstAidItemView.findViewById(R.id.descr)).setText(item.getDescr());
                    firstAidItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The detail screen closes itself if the name or description is empty,
                            // or if the advices array is null or empty.
                            FirstAidDetailActivity.start(
                                    item.getName(),
                                    item.getDescr(),
                                    item.getAdvices(),
                                    getActivity());
                        }
                    });
                    container.addView(firstAidItemView);
                }
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    @OnClick(R.id.action_first_aid_emergency_call)
    public void onEmergencyCallClick(View view) {
        Log.d(LOG_TAG, "FirstAidFragment#onEmergencyCallClick");
        // Dialing is started only from the snackbar action, never by the button tap itself.
        Snackbar snackbar = Snackbar.make(view, "Notfallnummer jetzt wählen?", Snackbar.LENGTH_LONG);
        snackbar.setAction("JA!", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.dial("112", getContext());
            }
        });
        // snackbar_text is the design library's id for the snackbar message view, and the cast
        // expects a TextView. Its colour is set before show.
        TextView snackbarText = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarText.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
