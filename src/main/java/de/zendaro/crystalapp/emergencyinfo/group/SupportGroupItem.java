/*
 * Adapts one stored SupportGroup to a list row for FastAdapter. The item copies the group's name,
 * number, info and id when it is built, so later changes to the entity appear only after the
 * activity rebuilds its items. Its ViewHolder shows the three texts and hides the phone icon when
 * there is no number. It also adds delete and edit entries, tagged with the group id, to the row's
 * context menu.
 */
package de.zendaro.crystalapp.emergencyinfo.group;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import de.zendaro.crystalapp.R;
import de.zendaro.crystalapp.model.SupportGroup;

import java.util.List;

public class SupportGroupItem extends AbstractItem<SupportGroupItem, SupportGroupItem.ViewHolder> {

    public String name;
    public String number;
    public String info;

    /**
     * Database id of the group; the holder copies it on bind and puts it into the context menu
     * items.
     */
    public int id;

    public SupportGroupItem(SupportGroup supportGroup) {
        name = supportGroup.name;
        number = supportGroup.number;
        info = supportGroup.info;
        id = supportGroup.id;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_support_group_item;
    }

    @Override
    public int getType() {
        // Returns a resource id as the view type, which gives this kind of item its own type value
        // in the adapter.
        return R.id.support_group_item_id;
    }

    protected static class ViewHolder extends FastAdapter.ViewHolder<SupportGroupItem> implements View.OnCreateContextMenuListener {

        @BindView(R.id.support_group_name)
        TextView name;
        @BindView(R.id.support_group_number)
        TextView number;
        @BindView(R.id.support_group_info)
        TextView info;
        @BindView(R.id.phone_icon)
        ImageView icon;

        /**
         * Id of the currently bound group, read when the context menu opens; unbindView leaves it
         * alone, but every bind sets it first.
         */
        private int id;

        public ViewHolder(View itemView) {
            super(itemView);
            // Lets a long press on the row build its menu through onCreateContextMenu below.
            itemView.setOnCreateContextMenuListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(SupportGroupItem support, List<Object> payloads) {
            name.setText(support.name);
            number.setText(support.number);
            info.setText(support.info);
            id = support.id;

            // The icon is set on every bind: a holder that the list binds again without recycling
            // it (so unbindView is not called) would otherwise keep it hidden for a row with a number.
            icon.setVisibility(TextUtils.isEmpty(support.number) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void unbindView(SupportGroupItem item) {
            // Resets the texts and shows the icon again, so a recycled holder carries nothing over
            // from its previous row.
            name.setText(null);
            number.setText(null);
            info.setText(null);
            icon.setVisibility(View.VISIBLE);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // The group id is the label's string resource, which onContextItemSelected switches
            // on, and the item id is the group's database id for the DAO call.
            menu.add(R.string.trusted_person_delete, id, 1, R.string.trusted_person_delete);
            menu.add(R.string.trusted_person_edit, id, 1, R.string.trusted_person_edit);
        }
    }
}
