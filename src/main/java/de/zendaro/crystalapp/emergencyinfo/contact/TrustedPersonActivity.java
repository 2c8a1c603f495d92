/*
 * Lists the stored trusted persons sorted by name, dials a person's number on tap, and lets the
 * user add, edit or delete entries. Data comes from an ORMLite DAO reached through a lazily
 * created DBConnector. Every change is written to the DAO first, and then updateTrustedPersonList
 * reloads the whole list. Adding goes through CreateTrustedPersonDialogFragment and editing
 * through UpdateTrustedPersonDialogFragment, and each dialog calls back into a method here.
 */
package de.zendaro.crystalapp.emergencyinfo.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import de.zendaro.crystalapp.NavigationBaseActivity;
import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.DBConnector;
import de.zendaro.crystalapp.model.TrustedPerson;
import de.zendaro.crystalapp.util.EmptyAwareRecyclerView;
import de.zendaro.crystalapp.util.Utility;

import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class TrustedPersonActivity extends NavigationBaseActivity {

	@BindView(R.id.contact_recyclerview)
	EmptyAwareRecyclerView contactRecyclerView;
	@BindView(R.id.empty_view)
	LinearLayout emptyView;

	private DBConnector dbConnector;
	private ItemAdapter<TrustedPersonItem> itemAdapter;

	public static void start(Context context) {
		context.startActivity(new Intent(context, TrustedPersonActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trusted_person);

		ButterKnife.bind(this);

		setTitle(R.string.trusted_person_activity_title);
		registerForContextMenu(contactRecyclerView);
		prepareAdapter();
	}

	private void prepareAdapter() {
		contactRecyclerView.setEmptyView(emptyView);

		itemAdapter = new ItemAdapter<>();
		FastAdapter<TrustedPersonItem> fastAdapter = FastAdapter.with(itemAdapter);
		// A tap dials the row's number; startDialerActivity returns false, so the click is not
		// reported as consumed.
		fastAdapter.withOnClickListener((v, adapter, item, position) -> startDialerActivity(item));

		contactRecyclerView.setAdapter(fastAdapter);
		updateTrustedPersonList(itemAdapter);
	}

	private boolean startDialerActivity(TrustedPersonItem item) {
		Utility.dial(item.number, this);
		return false;
	}

	private void updateTrustedPersonList(ItemAdapter<TrustedPersonItem> itemAdapter) {
		List<TrustedPerson> persons = new LinkedList<>();
		try {
			// On SQLException persons stays the empty list created above, so the adapter is
			// cleared and shows no rows rather than stale ones.
			persons = getHelper().getTrustedPersonDao().queryForAll();
			// String.compareTo is case-sensitive, so "Bob" sorts before "alice" because uppercase
			// letters have lower char values.
			Collections.sort(persons, (a, b) -> a.name.compareTo(b.name));
		} catch (SQLException e) {
			Timber.d(e, "Error loading list of existing trusted people");
		}

		// Clearing before re-adding makes each reload replace the rows instead of appending
		// duplicates.
		itemAdapter.clear();
		for (TrustedPerson person : persons) {
			itemAdapter.add(new TrustedPersonItem(person));
		}
	}

	private DBConnector getHelper() {
		if (dbConnector == null) {
			dbConnector = OpenHelperManager.getHelper(this, DBConnector.class);
		}
		return dbConnector;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The group id selects the action (TrustedPersonItem.ViewHolder sets it to the string
		// resource id), and the item id is the person's database id.
		switch (item.getGroupId()) {
			case R.string.trusted_person_edit:
				showEditTrustedPersonDialog(item.getItemId());
				return true;
			case R.string.trusted_person_delete:
				deleteTrustedPerson(item.getItemId());
				return true;
		}

		return super.onContextItemSelected(item);
	}

	private void deleteTrustedPerson(int itemId) {
		try {
			getHelper().getTrustedPersonDao().deleteById(itemId);
		} catch (SQLException e) {
			Timber.e(e, "Error during deletion of trusted person entity");
		}
		// Reloads whether or not the delete succeeded, so the list matches the database after
		// either outcome.
		updateTrustedPersonList(itemAdapter);
	}

	private void showEditTrustedPersonDialog(int itemId) {
		final TrustedPerson trustedPerson = getPersonWithId(itemId);
		// queryForId yields null when no row matches or the query failed, and in that case no
		// dialog is shown.
		if (trustedPerson != null) {
			UpdateTrustedPersonDialogFragment updateContactFragment =
					UpdateTrustedPersonDialogFragment.newInstance(trustedPerson.id, trustedPerson.name, trustedPerson.number);
			// updateTrustedPerson receives the id given to newInstance along with the edited name
			// and number.
			updateContactFragment.setUpdatePersonDialogListener(this::updateTrustedPerson);
			updateContactFragment.show(getSupportFragmentManager(), CreateTrustedPersonDialogFragment.class.getSimpleName());
		}
	}

	private TrustedPerson getPersonWithId(int itemId) {
		TrustedPerson trustedPerson = null;
		try {
			trustedPerson = getHelper().getTrustedPersonDao().queryForId(itemId);
		} catch (SQLException e) {
			Timber.d(e, "Error during creation of trusted person entity");
		}
		return trustedPerson;
	}

	private void updateTrustedPerson(int id, String personName, String personNumber) {
		// Re-reads the entity by id, then overwrites only name and number before update writes the
		// row back.
		TrustedPerson updatedEntry = getPersonWithId(id);

		updatedEntry.name = personName;
		updatedEntry.number = personNumber;

		try {
			getHelper().getTrustedPersonDao().update(updatedEntry);
		} catch (SQLException e) {
			Timber.e(e, "Could not save updated trusted person");
		}
		updateTrustedPersonList(itemAdapter);
	}

	@OnClick(R.id.action_fab_add)
	public void onAddTrustedPersonClicked() {
		CreateTrustedPersonDialogFragment createContactFragment = CreateTrustedPersonDialogFragment.newInstance();
		createContactFragment.setCreatePersonDialogListener(this::createNewPersonEntity);
		createContactFragment.show(getSupportFragmentManager(), CreateTrustedPersonDialogFragment.class.getSimpleName());
	}

	/**
	 * The create dialog calls this only after both fields have passed its non-empty check.
	 */
	private void createNewPersonEntity(String personName, String personNumber) {
		try {
			getHelper().getTrustedPersonDao().create(new TrustedPerson(personName, personNumber));
		} catch (SQLException e) {
			Timber.e(e, "Error during creation of trusted person entity");
		}
		updateTrustedPersonList(itemAdapter);
	}
}
