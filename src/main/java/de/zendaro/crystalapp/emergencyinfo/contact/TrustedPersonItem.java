/*
 * Turns a TrustedPerson into a FastAdapter list row that shows name and number, and gives the row
 * a context menu with delete and edit entries. The item copies the entity's fields when it is
 * created, and the ViewHolder writes them into the views on bind. The holder also remembers the
 * bound id so the menu entries can carry it back to the activity.
 */
package de.zendaro.crystalapp.emergencyinfo.contact;

import android.support.annotation.NonNull;
import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.TrustedPerson;

import java.util.List;

public class TrustedPersonItem extends AbstractItem<TrustedPersonItem, TrustedPersonItem.ViewHolder> {

  public String name;
  public String number;
  public int id;

  public TrustedPersonItem(TrustedPerson trustedPerson) {
    this.name = trustedPerson.name;
    this.number = trustedPerson.number;
    this.id = trustedPerson.id;
  }

  @Override
  public TrustedPersonItem.ViewHolder getViewHolder(@NonNull View view) {
    return new TrustedPersonItem.ViewHolder(view);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.list_trusted_person_item;
  }

  @Override
  public int getType() {
    // Uses an id resource as the view type, so this kind of row gets its own type value in the
    // adapter.
    return R.id.trusted_person_item_id;
  }

  protected static class ViewHolder extends FastAdapter.ViewHolder<TrustedPersonItem> implements View.OnCreateContextMenuListener {
    @BindView(R.id.trusted_person_name)
    TextView name;
    @BindView(R.id.trusted_person_number)
    TextView number;

    private int id;

    public ViewHolder(View view) {
      super(view);
      view.setOnCreateContextMenuListener(this);
      ButterKnife.bind(this, view);
    }

    @Override
    public void bindView(TrustedPersonItem item, List<Object> payloads) {
      name.setText(item.name);
      number.setText(item.number);
      // Kept so onCreateContextMenu, which runs later on a long press, knows which person this row
      // shows.
      this.id = item.id;
    }

    @Override
    public void unbindView(TrustedPersonItem item) {
      name.setText(null);
      number.setText(null);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
      // The group id is the action's string resource and the item id is the person id;
      // TrustedPersonActivity.onContextItemSelected reads them in that order.
      menu.add(R.string.trusted_person_delete, id, 1, R.string.trusted_person_delete);
      menu.add(R.string.trusted_person_edit, id, 1, R.string.trusted_person_edit);
    }
  }
}
