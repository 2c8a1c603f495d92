/*
 * Shows the stored coping strategies in a list and lets the user add, edit and delete them.
 * onCreate binds the views and builds a FastAdapter over an ItemAdapter. Every change goes through
 * the ORMLite DAO from the lazily obtained DBConnector, and then updateCopingStrategyList reloads
 * the whole list from the database. The floating button opens a create dialog. Editing and
 * deleting come from a context menu: its group id picks the action and its item id carries the
 * strategy id. Dialog results come back through listener callbacks that point to this activity's
 * methods.
 */
package de.zendaro.crystalapp.emergencyinfo.coping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.CopingStrategy;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.util.EmptyAwareRecyclerView;

import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class CopingStrategyActivity extends NavigationBaseActivity {

  /**
   * Opens this activity from any context and passes no extras.
   */
  public static void start(final Context context) {
    final Intent starter = new Intent(context, CopingStrategyActivity.class);
    context.startActivity(starter);
  }

  /**
   * Created on first use by getHelper and reused after that.
   */
  private DBConnector dbConnector;

  @BindView(R.id.contact_recyclerview)
  EmptyAwareRecyclerView copingStrategyRecyclerView;

  @BindView(R.id.empty_view)
  LinearLayout emptyView;

  /**
   * Set in prepareAdapter and used by every reload, so onCreate must run before any callback that
   * refreshes the list.
   */
  private ItemAdapter<CopingStrategyItem> itemAdapter;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coping_strategy);
    ButterKnife.bind(this);
    setTitle(R.string.coping_strategy_activity_title);
    // Registers the list for context menus. The menu entries themselves are added by each row's
    // view holder.
    registerForContextMenu(copingStrategyRecyclerView);
    prepareAdapter();
  }

  private void prepareAdapter() {
    copingStrategyRecyclerView.setEmptyView(emptyView);
    itemAdapter = new ItemAdapter<>();
    final FastAdapter<CopingStrategyItem> fastAdapter = FastAdapter.with(itemAdapter);
    copingStrategyRecyclerView.setAdapter(fastAdapter);
    updateCopingStrategyList(itemAdapter);
  }

  private void updateCopingStrategyList(final ItemAdapter<CopingStrategyItem> itemAdapter) {
    // Starts empty, so a failed query clears the list instead of leaving stale rows.
    List<CopingStrategy> copingStrategies = new LinkedList<>();
    try {
      Dao<CopingStrategy, Integer> copingStrategyDao = getHelper().getCopingStrategyDao();
      copingStrategies = copingStrategyDao.queryForAll();
      // Sorts by ascending id; for example, ids 7, 2 and 5 come out as 2, 5, 7.
      Collections.sort(copingStrategies, (p1, p2) -> p1.id - p2.id);
    } catch (final SQLException e) {
      Timber.d(e, "Error loading list of existing coping strategies");
    }
    // Each reload replaces all rows with the result of the latest query.
    itemAdapter.clear();
    for (final CopingStrategy strategy : copingStrategies) {
      final CopingStrategyItem copingStrategyItem = new CopingStrategyItem(strategy);
      itemAdapter.add(copingStrategyItem);
    }
  }

  private DBConnector getHelper() {
    if (dbConnector == null) {
      // Obtained once from ORMLite's OpenHelperManager and cached in dbConnector.
      dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
    }
    return dbConnector;
  }

  @Override public boolean onContextItemSelected(MenuItem item) {
    // The group id selects delete or edit, and the item id is the strategy id. This matches how
    // CopingStrategyItem.ViewHolder fills the menu.
    switch (item.getGroupId()) {
      case R.string.trusted_person_delete:
        deleteCopingStrategy(item.getItemId());
        return true;
      case R.string.trusted_person_edit:
        showEditCopingStrategyDialog(item.getItemId());
        return true;
      default:
        return super.onContextItemSelected(item);
    }
  }

  /**
   * Deletes by id and then reloads the list, even if the deletion failed.
   */
  private void deleteCopingStrategy(final int id) {
    try {
      getHelper().getCopingStrategyDao().deleteById(id);
    } catch (final SQLException e) {
      Timber.e(e, "Error during deletion of trusted person entity");
    }
    updateCopingStrategyList(itemAdapter);
  }

  private void showEditCopingStrategyDialog(final int id) {
    final CopingStrategy strategy = getStrategyWithId(id);
    // A null result, from a missing row or a query error, opens no dialog.
    if (strategy != null) {
      final UpdateCopingStrategyDialogFragment copingFragment = UpdateCopingStrategyDialogFragment.newInstance(strategy.id, strategy.source, strategy.remedy);
      // The dialog reports back through updateCopingStrategy and passes back the same id it was
      // given.
      copingFragment.setUpdateStrategyDialogListener(this::updateCopingStrategy);
      copingFragment.show(getSupportFragmentManager(), CreateCopingStrategyDialogFragment.class.getSimpleName());
    }
  }

  private CopingStrategy getStrategyWithId(int id) {
    CopingStrategy strategy = null;
    try {
      strategy = getHelper().getCopingStrategyDao().queryForId(id);
    } catch (final SQLException e) {
      Timber.d(e, "Error during creation of coping strategy entity");
    }
    return strategy;
  }

  /**
   * Reads the row again, overwrites both texts with the dialog's values and writes the row back.
   * The list is refreshed whether or not the update succeeded.
   */
  private void updateCopingStrategy(final int copingId, final String source, final String remedy) {
    final CopingStrategy strategy = getStrategyWithId(copingId);
    strategy.source = source;
    strategy.remedy = remedy;
    try {
      final Dao<CopingStrategy, Integer> copingStrategyDao = getHelper().getCopingStrategyDao();
      copingStrategyDao.update(strategy);
    } catch (SQLException e) {
      Timber.e(e, "Could not save updated coping strategy");
    }
    updateCopingStrategyList(itemAdapter);
  }

  @OnClick(R.id.action_fab_add)
  public void onAddCopingStrategyClicked() {
    final CreateCopingStrategyDialogFragment copingFragment = CreateCopingStrategyDialogFragment.newInstance();
    // The dialog's result goes to createNewStrategyEntity.
    copingFragment.setCreateStrategyDialogListener(this::createNewStrategyEntity);
    copingFragment.show(getSupportFragmentManager(), CreateCopingStrategyDialogFragment.class.getSimpleName());
  }

  private void createNewStrategyEntity(final String source, final String remedy) {
    try {
      // Builds a new entity from the two texts and inserts it. The list is reloaded afterwards,
      // also after a failed insert.
      final CopingStrategy strategy = new CopingStrategy(source, remedy);
      final Dao<CopingStrategy, Integer> dao = getHelper().getCopingStrategyDao();
      dao.create(strategy);
    } catch (final SQLException e) {
      Timber.e(e, "Error during creation of coping strategy entity");
    }
    updateCopingStrategyList(itemAdapter);
  }
}
