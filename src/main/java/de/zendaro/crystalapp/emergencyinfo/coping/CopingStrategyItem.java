/*
 * Represents one coping strategy as a FastAdapter list row. The constructor copies source, remedy
 * and id from the database entity. The nested ViewHolder shows the two texts and offers delete and
 * edit in a context menu. The id goes from the entity to the item, then to the holder at bind
 * time, and then into the menu items, where CopingStrategyActivity reads it back.
 */
package de.zendaro.crystalapp.emergencyinfo.coping;

import android.support.annotation.NonNull;
import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.CopingStrategy;

import java.util.List;

public class CopingStrategyItem extends AbstractItem<CopingStrategyItem, CopingStrategyItem.ViewHolder> {

  public String source;
  public String remedy;
  public int id;

  public CopingStrategyItem(CopingStrategy entity) {
    this.source = entity.source;
    this.remedy = entity.remedy;
    id = entity.id;
  }

  @Override public ViewHolder getViewHolder(@NonNull final View v) {
    return new ViewHolder(v);
  }

  @Override public int getLayoutRes() {
    return R.layout.list_coping_strategy_item;
  }

  @Override public int getType() {
    return R.id.coping_strategy_item_id;
  }

  protected static class ViewHolder extends FastAdapter.ViewHolder<CopingStrategyItem> implements
      View.OnCreateContextMenuListener {
    /**
     * Id of the row currently bound. The context menu reads it, so bindView must set it first.
     */
    private int id;

    @BindView(R.id.coping_strategy_source)
    TextView source;

    @BindView(R.id.coping_strategy_remedy)
    TextView remedy;

    public ViewHolder(final View view) {
      super(view);
      view.setOnCreateContextMenuListener(this);

      // Binding after registering the menu listener leaves the source and remedy fields set before
      // bindView uses them.
      ButterKnife.bind(this, view);
    }

    @Override public void bindView(final CopingStrategyItem item, final List<Object> payloads) {
      source.setText(item.source);
      remedy.setText(item.remedy);
      // Stored for onCreateContextMenu.
      id = item.id;
    }

    /**
     * Clears the texts when the row is recycled. id keeps its old value until the next bindView.
     */
    @Override public void unbindView(final CopingStrategyItem item) {
      source.setText(null);
      remedy.setText(null);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
      // The group id names the action and the item id carries the strategy id.
      // CopingStrategyActivity.onContextItemSelected switches on the group id.
      menu.add(R.string.trusted_person_delete, id, 1, R.string.trusted_person_delete);
      menu.add(R.string.trusted_person_edit, id, 1, R.string.trusted_person_edit);
    }
  }
}
