/*
 * Wraps a stored DecisionAspect as a FastAdapter list row. The constructor copies the aspect's
 * fields, FastAdapter inflates the layout from getLayoutRes and builds a ViewHolder for it, and
 * bindView fills the row's texts and icon from the copied values. The holder also keeps the bound
 * aspect's id for its long-press context menu, so whoever reads the chosen menu item's id can tell
 * which aspect it belongs to. unbindView clears the row's texts and icon.
 */
package de.zendaro.crystalapp.sobriety;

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
import de.zendaro.crystalapp.model.DecisionAspect;

import java.util.List;

import timber.log.Timber;

public class DecisionAspectItem extends AbstractItem<DecisionAspectItem, DecisionAspectItem.ViewHolder> {

    public String consequence;
    public String description;
    public int influence;
    public boolean positive;
    public int id;

    /**
     * Copies the values, so later changes to the DecisionAspect do not reach an item that was
     * already built.
     */
    public DecisionAspectItem(DecisionAspect decisionAspect) {
        this.consequence = decisionAspect.consequence;
        this.description = decisionAspect.description;
        this.influence = decisionAspect.influence;
        this.positive = decisionAspect.positive;
        this.id = decisionAspect.id;
    }


    @Override
    public ViewHolder getViewHolder(@NonNull View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_decision_aspect_item;
    }

    /**
     * FastAdapter uses this id to tell row kinds apart, and every item of this class returns the
     * same one.
     */
    @Override
    public int getType() {
        return R.id.trusted_person_item_id;
    }

    protected static class ViewHolder extends FastAdapter.ViewHolder<DecisionAspectItem> implements View.OnCreateContextMenuListener {

        @BindView(R.id.description_text)
        TextView description;
        @BindView(R.id.consequence_text)
        TextView consequence;
        @BindView(R.id.influence_icon)
        ImageView influenceIcon;

        /**
         * Set on each bind and read when the context menu opens, so it matches the row currently
         * shown.
         */
        private int id;

        public ViewHolder(View view) {
            super(view);
            view.setOnCreateContextMenuListener(this);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(DecisionAspectItem item, List<Object> payloads) {
            description.setText(item.description);
            // A null or empty consequence shows the aspect_no_entry placeholder text instead of a
            // blank line.
            if (!TextUtils.isEmpty(item.consequence)) {
                consequence.setText(item.consequence);
            } else {
                consequence.setText(itemView.getContext().getString(R.string.aspect_no_entry));
            }
            id = item.id;

            // The influence value picks the icon size and the positive flag picks its variant: a
            // MEDIUM negative aspect gets the 32dp negative icon. Any other influence value is
            // only logged, and the icon keeps whatever it showed before.
            switch (item.influence) {
                case DecisionAspect.SMALL:
                    if (item.positive) {
                        influenceIcon.setImageResource(R.drawable.ic_positive_aspect_24dp);
                    } else {
                        influenceIcon.setImageResource(R.drawable.ic_negative_aspect_24dp);
                    }
                    break;
                case DecisionAspect.MEDIUM:
                    if (item.positive) {
                        influenceIcon.setImageResource(R.drawable.ic_positive_aspect_32dp);
                    } else {
                        influenceIcon.setImageResource(R.drawable.ic_negative_aspect_32dp);
                    }
                    break;
                case DecisionAspect.LARGE:
                    if (item.positive) {
                        influenceIcon.setImageResource(R.drawable.ic_positive_aspect_40dp);
                    } else {
                        influenceIcon.setImageResource(R.drawable.ic_negative_aspect_40dp);
                    }
                    break;
                default:
                    Timber.e("Could not match influence value to image");
                    break;
            }
        }

        @Override
        public void unbindView(DecisionAspectItem item) {
            description.setText(null);
            consequence.setText(null);
            influenceIcon.setImageDrawable(null);
        }

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
            // The menu item's group id and title are both the delete string, its item id is the
            // aspect id, and its order is 1.
            contextMenu.add(R.string.trusted_person_delete, id, 1, R.string.trusted_person_delete);
        }

    }
}
