/*
 * Schedules delayed transitions on frame layouts. A static default set chains ModeTransition(2),
 * PlainTransition and ModeTransition(1). beginDelayedTransition clones the chosen transition,
 * cancels whatever is still running on the same root, prepares the clone and registers a
 * TransitionStarter for the root's pre-draw and attach events. Running transitions are looked up
 * in a per-thread, weakly held map.
 */
package ui.transition;

import android.widget.FrameLayout;

import androidx.collection.f_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {

    public static final TransitionSet defaultTransition;
    public static final ThreadLocal runningTransitions;
    public static final ArrayList sceneRoots;
    
    static {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.transitions = new ArrayList<>();
        transitionSet.started = false;
        transitionSet.changeFlags = 0;
        transitionSet.playTogether = false;
        transitionSet.addTransition(new ModeTransition(2));
        transitionSet.addTransition(new PlainTransition());
        transitionSet.addTransition(new ModeTransition(1));
        defaultTransition = transitionSet;
        runningTransitions = new ThreadLocal();
        sceneRoots = new ArrayList();
    }

    public TransitionManager() {
    }
    
    public static void beginDelayedTransition(FrameLayout sceneRoot, ActionHolder transition) {
        // Both checks return early, so a second call on a root already in sceneRoots, or a call
        // before layout, has no effect.
        if (sceneRoots.contains(sceneRoot) || (!sceneRoot.isLaidOut())) {
            return;
        }
        sceneRoots.add(sceneRoot);
        if (transition == null) {
            transition = defaultTransition;
        }
        
        // The clone is what gets set up and started, so the given transition, including the shared
        // default, is not itself prepared or registered.
        ActionHolder cloneTransition = transition.clone();

        // Any transition still recorded for this root in the current thread's map is cancelled
        // before the new one is prepared.
        ArrayList runningTransitions = (ArrayList) getRunningTransitions().get(sceneRoot);
        
        if (runningTransitions != null && runningTransitions.size() > 0) {
            int count = runningTransitions.size();
            for (int i = 0; i < count; i++) {
                ActionHolder t = (ActionHolder)runningTransitions.get(i);
                t.cancel(sceneRoot);
            }
        }
        
        cloneTransition.setup(sceneRoot, true);
        // Only an empty tag is accepted before it is cleared.
        if (sceneRoot.getTag(R.id.transition_layout_save) != null) {
            throw new ClassCastException();
        }
        sceneRoot.setTag(R.id.transition_layout_save, null);
        TransitionStarter starter = new TransitionStarter();
        starter.transition = cloneTransition;
        starter.sceneRoot = sceneRoot;
        sceneRoot.addOnAttachStateChangeListener(starter);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(starter);
    }

    public static f_2 getRunningTransitions() {
        WeakReference reference = (WeakReference)TransitionManager.runningTransitions.get();
        
        if (reference != null) {
            f_2 transitions = (f_2)reference.get();
            if (transitions != null) {
                return transitions;
            }
        }
        
        // A fresh empty map is created and cached whenever none exists for this thread or the
        // previous one has been garbage collected, so callers always get a non-null map.
        f_2 collectionGlo = new f_2(0);
        TransitionManager.runningTransitions.set(new WeakReference<>(collectionGlo));
        return collectionGlo;
    }
}
