/*
 * Drag callback that lets a view be swiped sideways for a SwipeDismissBehavior. onCaptured records
 * the pointer and the starting left edge, and the clamp methods keep the view at its top and
 * within one width of that edge. onPositionChanged fades the view with distance. onReleased picks
 * a final left and either posts a TaskRunnable to settle it or reports the dismissal directly.
 * activePointerId is -1 whenever no pointer holds the view.
 */
package app.ui;

import app.holder.AudioEncoder;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.W_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDragCallback extends AudioEncoder {

    public int activePointerId;
    public int originLeft;
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int clampHorizontal(View view, int i) {
        int width;
        int width2;
        WeakHashMap weakHashMap = W_2.a;
        boolean z = view.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        int i2 = swipeDismissBehavior.d;
        // With d == 0 the view may move only toward the end side of originLeft (right in
        // left-to-right layouts, left when getLayoutDirection() is 1, i.e. right-to-left). d == 1
        // mirrors this, and any other value allows one width either way. Example: originLeft 0,
        // width 300, d 0, left-to-right gives [0, 300], so a requested left of -40 becomes 0.
        if (i2 == 0) {
            if (z) {
                width = this.originLeft - view.getWidth();
                width2 = this.originLeft;
            } else {
                width = this.originLeft;
                width2 = view.getWidth() + width;
            }
        } else if (i2 != 1) {
            width = this.originLeft - view.getWidth();
            width2 = view.getWidth() + this.originLeft;
        } else if (z) {
            width = this.originLeft;
            width2 = view.getWidth() + width;
        } else {
            width = this.originLeft - view.getWidth();
            width2 = this.originLeft;
        }
        return Math.min(Math.max(width, i), width2);
    }

    @Override
    public final int clampVertical(View view, int i) {
        return view.getTop();
    }

    @Override
    public final int horizontalRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onCaptured(View view, int i) {
        this.activePointerId = i;
        this.originLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
            // c is true only while the parent is told to stop intercepting touches, and is reset
            // right after that call.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void onPositionChanged(View view, int i, int i2) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        float f = swipeDismissBehavior.e * width;
        float width2 = view.getWidth() * swipeDismissBehavior.f;
        float abs = Math.abs(i - this.originLeft);
        // Alpha stays 1 up to e widths of travel, drops to 0 from f widths, and is linear in
        // between. Example: width 200, e 0.1 and f 0.6 give 20 and 120, so a drag of 70 gives 1 -
        // 50 / 100 = 0.5.
        if (abs <= f) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - f) / (width2 - f))), 1.0f));
        }
    }

    @Override
    public final void onReleased(View view, float f, float f2) {
        int width;
        boolean z;
        this.activePointerId = -1;
        int width2 = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // Decide from the fling direction (or the distance dragged) whether the view is dismissed
        if (f != 0.0f) {
            WeakHashMap weakHashMap = W_2.a;
            boolean z2 = view.getLayoutDirection() == 1;
            int i = swipeDismissBehavior.d;
            if (i == 2) {
                z = true;
            } else if (i == 0) {
                // In left-to-right layouts, d == 0 dismisses on a positive (rightward) fling and d
                // == 1 on a negative one. Right-to-left swaps the signs.
                z = z2 ? f < 0.0f : f > 0.0f;
            } else if (i == 1) {
                z = z2 ? f > 0.0f : f < 0.0f;
            } else {
                z = false;
            }
        } else {
            // Without a fling, dismissal needs at least half the width dragged: a width of 300
            // needs 150 pixels.
            z = Math.abs(view.getLeft() - this.originLeft) >= Math.round(((float) view.getWidth()) * 0.5f);
        }
        if (!z) {
            width = this.originLeft;
        } else if (f < 0.0f || view.getLeft() < this.originLeft) {
            width = this.originLeft - width2;
        } else {
            width = this.originLeft + width2;
        }
        // When settleAt returns true, settling continues on later frames, so the posted
        // TaskRunnable reports the dismissal. Otherwise the dismissal is reported here at once.
        if (swipeDismissBehavior.a.settleAt(width, view.getTop())) {
            TaskRunnable settleRunnable = new TaskRunnable(swipeDismissBehavior, view, z);
            WeakHashMap weakHashMap = W_2.a;
            view.postOnAnimation(settleRunnable);
        } else if (z && swipeDismissBehavior.getListener() != null) {
            swipeDismissBehavior.getListener().onDismiss(view);
        }
    }

    @Override
    public final boolean canCapture(View view, int i) {
        int i2 = this.activePointerId;
        // Capture is refused while a different pointer is active.
        return (i2 == -1 || i2 == i) && this.swipeBehavior.s(view);
    }
}
