/*
 * Adds an optional empty view to a RecyclerView and shows exactly one of the two, based on whether
 * the adapter has items. A data observer is moved from the old adapter to the new one whenever the
 * adapter changes. Visibility is re-evaluated on each full change, insertion or removal.
 */
package de.zendaro.crystalapp.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyAwareRecyclerView extends RecyclerView {

    private View mEmptyView;

    /**
     * Shared across adapters: only the current adapter should have it registered, so setAdapter
     * detaches it before attaching it again.
     */
    private AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyView();
        }
    };


    public EmptyAwareRecyclerView(Context context) {
        super(context);
    }

    public EmptyAwareRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyAwareRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Storing the view does not update visibility by itself. It takes effect on the next
     * setAdapter call or adapter notification.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregister before super replaces the adapter, because afterwards getAdapter returns the
        // new one and the old adapter would keep notifying this view.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(mDataObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        super.setAdapter(adapter);
        // Runs after super so getAdapter already returns the new adapter; with a null adapter it
        // leaves both visibilities as they are.
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView != null && getAdapter() != null) {
            // With 0 items the empty view becomes VISIBLE and the list GONE; with 3 items the
            // empty view is GONE and the list VISIBLE.
            boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            mEmptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }
}
