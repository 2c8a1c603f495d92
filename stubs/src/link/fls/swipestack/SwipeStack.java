// Stand-in for SwipeStack (no registry serves it): own code written from the app's calls.
package link.fls.swipestack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows the adapter's views as a stack of cards, the current one on top and the next two slightly
 * smaller behind it. The top card is swiped away by dragging it sideways past a third of the width,
 * or from code; the listener then gets the card's position, and onStackEmpty after the last card. A
 * tap on the top card is reported as onStackTap.
 */
public class SwipeStack extends FrameLayout {

    private static final int VISIBLE_CARDS = 3;

    private Adapter mAdapter;
    private SwipeStackListener mListener;
    private int mCurrentPosition;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showCards();
        }

        @Override
        public void onInvalidated() {
            mCurrentPosition = 0;
            showCards();
        }
    };

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mCurrentPosition = 0;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        showCards();
    }

    public void setListener(SwipeStackListener listener) {
        mListener = listener;
    }

    public void swipeTopViewToLeft() {
        swipeTopView(false);
    }

    public void swipeTopViewToRight() {
        swipeTopView(true);
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private View getTopView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * Here the swiped card disappears at once and the stack is rebuilt without any animation,
     * unlike the library's SwipeStack, which animates the top card off the screen first.
     */
    private void swipeTopView(boolean toRight) {
        if (mCurrentPosition >= getCount()) {
            return;
        }
        int position = mCurrentPosition++;
        showCards();
        if (mListener != null) {
            if (toRight) {
                mListener.onViewSwipedToRight(position);
            } else {
                mListener.onViewSwipedToLeft(position);
            }
            if (mCurrentPosition >= getCount()) {
                mListener.onStackEmpty();
            }
        }
    }

    /** Rebuilds the cards from the current position, the deepest first so the top is drawn last. */
    private void showCards() {
        removeAllViews();
        int last = Math.min(getCount(), mCurrentPosition + VISIBLE_CARDS) - 1;
        for (int position = last; position >= mCurrentPosition; position--) {
            View card = mAdapter.getView(position, null, this);
            int depth = position - mCurrentPosition;
            card.setScaleX(1f - 0.05f * depth);
            card.setScaleY(1f - 0.05f * depth);
            card.setTranslationY(8 * getResources().getDisplayMetrics().density * depth);
            addView(card);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // a sideways move takes the gesture from the card's own views
                return Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = getTopView();
        if (top == null) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    top.setTranslationX(dx);
                    top.setRotation(15f * dx / Math.max(1, getWidth()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    if (mListener != null) {
                        mListener.onStackTap();
                    }
                } else if (dx > getWidth() / 3f) {
                    swipeTopViewToRight();
                } else if (dx < -getWidth() / 3f) {
                    swipeTopViewToLeft();
                } else {
                    top.animate().translationX(0f).rotation(0f).setDuration(150);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                top.setTranslationX(0f);
                top.setRotation(0f);
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    public interface SwipeStackListener {

        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();

        void onStackTap();
    }
}
