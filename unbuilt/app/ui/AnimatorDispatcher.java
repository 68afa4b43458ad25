/*
 * One animator listener class serves several unrelated animations: kind picks the behaviour, and
 * target is cast to the type that behaviour expects. Kinds 0 to 3 act only on end, with kind 2
 * also acting on cancel. Kind 4 broadcasts both start and end to an AnimationState's listeners.
 * Any kind outside 0 to 4 takes the same end branch as kind 4 but does nothing extra on start. A
 * target of the wrong type fails with a ClassCastException only when the callback fires.
 */
package app.ui;

import app.transition.AnimatedTransition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.util.ArrayList;

import ui.transition.ActionHolder;

import app.animation.AnimationListener;
import app.animation.AnimationState;

public final class AnimatorDispatcher extends AnimatorListenerAdapter {

    public final int kind;
    public final Object target;

    public AnimatorDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 2:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                // Cancel and end clear the same two fields, so a cancelled animation leaves w null
                // and j false, just as a finished one does.
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.j = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 1:
                AnimatedTransition animatedTransition = (AnimatedTransition) this.target;
                animatedTransition.prepareNextAnimation();
                // nextAnimator is read only after prepareNextAnimation has run, so the two calls
                // must keep this order.
                animatedTransition.nextAnimator.start();
                return;
            case 2:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.j = false;
                return;
            case 3:
                ((ActionHolder) this.target).onAnimationFinished();
                // Removing itself means later runs of the same animator no longer notify the
                // holder.
                animator.removeListener(this);
                return;
            default:
                AnimationState animationState = (AnimationState) this.target;
                // The listeners are copied first, so a listener that adds or removes listeners
                // inside onEnd does not disturb this loop.
                ArrayList arrayList = new ArrayList(animationState.listeners);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((AnimationListener) arrayList.get(i)).onEnd(animationState);
                }
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 4:
                AnimationState animationState = (AnimationState) this.target;
                ArrayList arrayList = new ArrayList(animationState.listeners);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((AnimationListener) arrayList.get(i)).onStart(animationState);
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
