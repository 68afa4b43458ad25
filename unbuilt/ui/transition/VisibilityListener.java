/*
 * Listens for transition start and end events and acts on the transition it holds, in one of two
 * modes fixed by the constructor used.
 */
package ui.transition;

// Kind 0 hands over to the held transition when one ends; kind 1 counts down the held set.
public final class VisibilityListener extends Transition {

    public final int kind;
    
    public ActionHolder transition;
    
    /**
     * Kind 1 leaves transition unset, so it must be assigned a TransitionSet before any callback,
     * or the field reads below fail.
     */
    public VisibilityListener() {
        super();
        this.kind = 1;
    }
    
    public VisibilityListener(ActionHolder transition) {
        super();
        this.kind = 0;
        this.transition = transition;
    }
    
    @Override
    public void onTransitionStart(ActionHolder transition) {
        switch(kind) {
            case 0:
            default:
                break;
            case 1: {
                TransitionSet set = (TransitionSet) this.transition;
                // The started flag keeps repeated start callbacks from starting the set again
                // until it finishes.
                if (!set.started) {
                    set.start();
                    set.started = true;
                }
                break;
            }
        }
    }

    @Override
    public final void onTransitionEnd(ActionHolder transition) {
        switch(kind) {
            case 0:
                this.transition.stopAll();
                transition.dispatch(this);
                break;
            default: {
                TransitionSet t = (TransitionSet) this.transition;
                // For example, with activeCount at 3, the third end callback brings it to 0,
                // clears started and finishes the set.
                if (--t.activeCount == 0) {
                    t.started = false;
                    t.finish();
                }
                transition.dispatch(this);
                break;
            }
        }

    }
}
