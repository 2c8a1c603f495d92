/*
 * Shows every stored support group in a list sorted by name, and lets the user add, edit, delete
 * and dial them. Rows come from the SupportGroup table through an ORMLite DAO taken from a lazily
 * created DBConnector. Creating a group from the add dialog, updating one from the edit dialog and
 * deleting one from a row's context menu each write through the DAO and then reload the full list
 * into the item adapter. Tapping a row starts the dialer when it has a number. Database errors are
 * only logged, and a failed load leaves the list empty.
 */
package de.zendaro.crystalapp.emergencyinfo.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.SupportGroup;
import de.zendaro.crystalapp.util.EmptyAwareRecyclerView;
import de.zendaro.crystalapp.util.Utility;

import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class SupportGroupActivity extends NavigationBaseActivity {

    @BindView(R.id.contact_recyclerview)
    EmptyAwareRecyclerView groupRecyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Created on first use by getHelper and reused for every later DAO call.
     */
    private DBConnector dbConnector;
    /**
     * Set once in prepareAdapter; each refresh clears and refills it.
     */
    private ItemAdapter<SupportGroupItem> itemAdapter;

    /**
     * Starts the SupportGroupActivity to list the saved support groups.
     *
     * @param context to start from.
     */

    public static void start(Context context) {
        final Intent intent = new Intent(context, SupportGroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_group);
        ButterKnife.bind(this);
        setTitle(R.string.support_group_activity_title);
        // Lets a long press on a row open the delete and edit entries that the row's holder adds;
        // onContextItemSelected handles the choice.
        registerForContextMenu(groupRecyclerView);
        // Must run after ButterKnife.bind, because it uses the bound list and empty view.
        prepareAdapter();
    }

    /**
     * Prepares the RecyclerView adapter to display support group data.
     * Adapter uses the support group item view holder, so by updating the data list with the item adapter
     * group information is displayed in the recycler view.
     */
    private void prepareAdapter() {
        groupRecyclerView.setEmptyView(emptyView);
        itemAdapter = new ItemAdapter<>();
        final FastAdapter<SupportGroupItem> fastAdapter = FastAdapter.with(itemAdapter);
        // Every row click goes through checkForPhoneNumber; rows without a number do nothing.
        fastAdapter.withOnClickListener((v, adapter, item, position) -> checkForPhoneNumber(item));
        groupRecyclerView.setAdapter(fastAdapter);
        updateSupportGroupList(itemAdapter);
    }

    /**
     * Checks given SupportGroupItem if it has a phone number:
     * Phone number -> Start dialer activity.
     *
     * @param item containing name and telephone number.
     * @return always true.
     */
    private boolean checkForPhoneNumber(SupportGroupItem item) {
        // TextUtils.isEmpty treats both null and "" as no number, so a group saved with a blank
        // number field never starts the dialer.
        if (!TextUtils.isEmpty(item.number)) {
            startDialerActivity(item);
        }
        return true;
    }

    /**
     * Starts from an empty list, so a failed query still reaches clear() and shows no rows instead
     * of stale ones.
     */
    private void updateSupportGroupList(ItemAdapter<SupportGroupItem> itemAdapter) {
        List<SupportGroup> supportGroupList = new LinkedList<>();
        try {
            final Dao<SupportGroup, Integer> supportGroupDao = getHelper().getSupportGroupDao();
            supportGroupList = supportGroupDao.queryForAll();
            // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha" because
            // upper-case letters have lower code values.
            Collections.sort(supportGroupList, (supportGroup, supportGroup2) -> supportGroup.name.compareTo(supportGroup2.name));
        } catch (SQLException e) {
            Timber.d(e, "Error loading list of existing support groups");
        }
        // Each refresh rebuilds the whole list, which keeps the rows in name order after any add,
        // edit or delete.
        itemAdapter.clear();
        for (SupportGroup supportGroup : supportGroupList) {
            itemAdapter.add(new SupportGroupItem(supportGroup));
        }
    }

    /**
     * Starts Android dial activity with (tel:) given telephone number of SupportGroupItem.
     *
     * @param item support group with a telephone number to call.
     */
    private void startDialerActivity(SupportGroupItem item) {
        Utility.dial(item.number, this);
    }

    /**
     * Every DAO access goes through here, so the helper is fetched from OpenHelperManager only
     * once per activity instance.
     */
    private DBConnector getHelper() {
        if (dbConnector == null) {
            dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
        }
        return dbConnector;
    }

    /**
     * Context Menu Item selector.
     *
     * @param item selected from long click pop menu.
     * @return true - item selected. Call super otherwise.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The group id carries the action, as the string resource used for the label, and the item
        // id carries the group's database id; both are set in
        // SupportGroupItem.ViewHolder.onCreateContextMenu. Any other group falls through to the
        // superclass.
        switch (item.getGroupId()) {
            case R.string.trusted_person_delete:
                deleteSupportGroup(item.getItemId());
                return true;
            case R.string.trusted_person_edit:
                showEditSupportGroupDialog(item.getItemId());
                return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * The list is reloaded even when the delete failed, so the display shows whatever the table
     * still holds.
     */
    private void deleteSupportGroup(int id) {
        try {
            final Dao<SupportGroup, Integer> supportGroupDao = getHelper().getSupportGroupDao();
            supportGroupDao.deleteById(id);
        } catch (SQLException e) {
            Timber.e(e, "Error during deletion of trusted person entity");
        }
        updateSupportGroupList(itemAdapter);
    }

    /**
     * The row is loaded again by id rather than taken from the list item, so the dialog is
     * prefilled with stored values. If the row is gone or the query fails, no dialog opens.
     */
    private void showEditSupportGroupDialog(int id) {
        final SupportGroup groupWithId = getGroupWithId(id);
        // show dialog prefilled with the selected support group data
        if (groupWithId != null) {
            UpdateSupportGroupDialogFragment updateSupportGroupDialogFragment = UpdateSupportGroupDialogFragment.newInstance(groupWithId.id,
                    groupWithId.name, groupWithId.number, groupWithId.info);
            // The dialog reports back through updateSupportGroup with the same id it was given.
            updateSupportGroupDialogFragment.setUpdateGroupDialogListener(this::updateSupportGroup);
            updateSupportGroupDialogFragment.show(getSupportFragmentManager(), CreateSupportGroupDialogFragment.class.getSimpleName());
        }
    }

    private SupportGroup getGroupWithId(int id) {
        SupportGroup group = null;
        try {
            final Dao<SupportGroup, Integer> supportGroupDao = getHelper().getSupportGroupDao();
            group = supportGroupDao.queryForId(id);
        } catch (SQLException e) {
            Timber.d(e, "Error during creation of trusted person entity");
        }
        return group;
    }

    /**
     * Reloads the entity, replaces all three text fields with the dialog values and writes it
     * back, then refreshes the list so that a renamed group moves to its new sorted place.
     */
    private void updateSupportGroup(int id, String name, String number, String info) {
        final SupportGroup item = getGroupWithId(id);
        item.name = name;
        item.number = number;
        item.info = info;
        try {
            final Dao<SupportGroup, Integer> groupDao = getHelper().getSupportGroupDao();
            groupDao.update(item);
        } catch (SQLException e) {
            Timber.e(e, "Could not save updated support group");
        }
        updateSupportGroupList(itemAdapter);
    }

    @OnClick(R.id.action_fab_add)
    public void onAddSupportGroupClicked() {
        // A new dialog is created on each click, and its listener is attached before show, so a
        // confirm reaches createNewGroupEntity.
        final CreateSupportGroupDialogFragment createSupportGroupDialogFragment = CreateSupportGroupDialogFragment.newInstance();
        createSupportGroupDialogFragment.setCreateGroupDialogListener(this::createNewGroupEntity);
        createSupportGroupDialogFragment.show(getSupportFragmentManager(), CreateSupportGroupDialogFragment.class.getSimpleName());
    }

    /**
     * Receives only values whose trimmed name is non-empty; number and info may be empty strings.
     * The reload then shows the new row in its sorted position.
     */
    private void createNewGroupEntity(String name, String number, String info) {
        try {
            final Dao<SupportGroup, Integer> supportGroupDao = getHelper().getSupportGroupDao();
            supportGroupDao.create(new SupportGroup(name, number, info));
        } catch (SQLException e) {
            Timber.e(e, "Error during creation of support group entity");
        }
        updateSupportGroupList(itemAdapter);
    }
}
