/*
 * Shows every stored decision aspect in a list ordered by influence, strongest first, and lets the
 * user open one, add a new one or delete one. prepareAdapter must run before
 * updateDecisionAspectList, because the list is filled through the itemAdapter it creates. Each
 * reload queries the DAO again, clears the adapter and refills it. Reloads happen on create, on
 * every resume so that changes made in SobrietyAddAspectActivity show up, and after a delete. The
 * DB helper is fetched lazily and shared by the load and delete paths.
 */
package de.zendaro.crystalapp.sobriety;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.DecisionAspect;
import de.zendaro.crystalapp.util.EmptyAwareRecyclerView;

import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class SobrietyDecisionHelperActivity extends NavigationBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SobrietyDecisionHelperActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.aspect_recyclerview) EmptyAwareRecyclerView aspectRecyclerView;

    @BindView(R.id.empty_view) View emptyView;

    private ItemAdapter<DecisionAspectItem> itemAdapter;

    private DBConnector dbConnector;

    private DecisionAspect decisionAspect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sobriety_decision_helper);

        ButterKnife.bind(this);

        prepareAdapter();

        updateDecisionAspectList(itemAdapter);

    }


    private void prepareAdapter() {
        // The recycler shows emptyView instead of rows while the adapter holds no items, which
        // includes the case where loading failed.
        aspectRecyclerView.setEmptyView(emptyView);

        itemAdapter = new ItemAdapter<>();
        FastAdapter<DecisionAspectItem> fastAdapter = FastAdapter.with(itemAdapter);
        // A tap on a row opens the aspect editor for that row's id, and the listener returns true
        // so the click counts as handled.
        fastAdapter.withOnClickListener(
            (view, adapter, item, position) -> startAddAspectActivity(item));

        aspectRecyclerView.setAdapter(fastAdapter);
    }


    private boolean startAddAspectActivity(DecisionAspectItem item) {
        SobrietyAddAspectActivity.start(this, item.id);
        return true;
    }


    private void updateDecisionAspectList(ItemAdapter<DecisionAspectItem> itemAdapter) {
        List<DecisionAspect> items = new LinkedList<>();
        // On SQLException the empty LinkedList stays in place, so the adapter is cleared below and
        // the empty view appears instead of stale rows.
        try {
            // The subtraction comparator orders by descending influence: aspects with influence 3,
            // 7 and -2 come out as 7, 3, -2.
            items = getHelper().getDecisionAspectDao().queryForAll();
            // strongest influence first
            Collections.sort(items, (d1, d2) -> d2.influence - d1.influence);
        } catch (SQLException e) {
            Timber.d(e, "Error loading list of existing decision aspects");
        }
        // Clearing before adding keeps a reload from stacking a second copy of every row.
        itemAdapter.clear();
        for (DecisionAspect decisionAspect : items) {
            itemAdapter.add(new DecisionAspectItem(decisionAspect));
        }
    }

    private DBConnector getHelper() {
        if (dbConnector == null) {
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }
        return dbConnector;
    }



    @OnClick(R.id.action_fab_add)
    public void onAddFabClicked() {
        SobrietyAddAspectActivity.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateDecisionAspectList(itemAdapter);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The delete action is recognised by its group id, and the menu item id carries the
        // database id of the aspect to delete.
        switch (item.getGroupId()) {
            case R.string.trusted_person_delete:
                deleteDecisionAspect(itemId);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }


    private void deleteDecisionAspect(int itemId) {
        try {
            getHelper().getDecisionAspectDao().deleteById(itemId);
        } catch (SQLException e) {
            Timber.e(e, "Could not delete item with id %d", itemId);
        }
        // The list is reloaded even when the delete failed, so the display shows what the database
        // holds after the attempt.
        updateDecisionAspectList(itemAdapter);
    }
}
