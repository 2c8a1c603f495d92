package de.zendaro.crystalapp.util.expandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose content folds away and unfolds again with toggle(). It starts collapsed
 * (hidden), and its expanded state survives view state save and restore.
 */
public class ExpandableLinearLayout extends LinearLayout {

    private static final long ANIMATION_DURATION = 300;

    private boolean expanded = false;

    /**
     * Share of the content's height that is shown: 0 when collapsed, 1 when expanded, in between
     * while animating.
     */
    private float shownFraction = 0f;

    private ValueAnimator animator;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Expands a collapsed layout and collapses an expanded one, animating its height.
     * isExpanded() reports the new state at once.
     */
    public void toggle() {
        expanded = !expanded;
        if (animator != null) {
            animator.cancel();
        }
        if (expanded) {
            setVisibility(VISIBLE);
        }
        animator = ValueAnimator.ofFloat(shownFraction, expanded ? 1f : 0f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownFraction = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animation was replaced by the next toggle, which takes over.
                if (!cancelled && !expanded) {
                    setVisibility(GONE);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (shownFraction < 1f) {
            setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * shownFraction));
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        ExpandableSavedState state = new ExpandableSavedState(super.onSaveInstanceState());
        // The size is the height shown now; the weight is the share to be shown, 1 for expanded.
        state.setSize(getHeight());
        state.setWeight(expanded ? 1f : 0f);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof ExpandableSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        ExpandableSavedState savedState = (ExpandableSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        expanded = savedState.getWeight() > 0f;
        shownFraction = expanded ? 1f : 0f;
        setVisibility(expanded ? VISIBLE : GONE);
        requestLayout();
    }
}
