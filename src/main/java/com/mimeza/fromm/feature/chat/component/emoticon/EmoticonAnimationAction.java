/*
 * Callback with two behaviours, chosen by kind, that both act on a shared EmoticonAnimator. Kind 0
 * sets the animator's startTime to the current clock. Any other kind counts one more pass while
 * the animator is Playing: it restarts the Animatable until loopCount passes are done and then
 * switches to EmoticonLoadedEvent. While the animator is Restarting, that kind clears the counters
 * and starts playing again.
 */
package com.mimeza.fromm.feature.chat.component.emoticon;

import android.graphics.drawable.Animatable;

public final class EmoticonAnimationAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final EmoticonAnimator $animator;

    public EmoticonAnimationAction(EmoticonAnimator emoticonAnimator, int i) {
        this.kind = i;
        this.$animator = emoticonAnimator;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0:
                EmoticonAnimator emoticonAnimator = this.$animator;
                emoticonAnimator.getClass();
                emoticonAnimator.startTime = System.nanoTime();
                return kotlin.Unit.INSTANCE;
            default:
                EmoticonAnimator emoticonAnimator2 = this.$animator;
                EmoticonAnimationState emoticonAnimationState = (EmoticonAnimationState) emoticonAnimator2.state.getValue();
                if (emoticonAnimationState instanceof Playing) {
                    int i = 1;
                    if (emoticonAnimator2.loopCount == null) {
                        // Loop enough times to fill about four seconds, at least once
                        long nanoTime = System.nanoTime() - emoticonAnimator2.startTime;
                        // loopCount is worked out once, on the first counted pass, and then stays
                        // fixed until it is cleared. For example, 1.5 s elapsed gives
                        // floor(4.0/1.5) = 2, and 5 s gives floor(0.8) = 0, which is raised to 1;
                        // zero or negative elapsed time falls back to 1.
                        emoticonAnimator2.loopCount = nanoTime > 0 ? Integer.valueOf(Math.max(1, (int) Math.floor(4000000000.0d / nanoTime))) : 1;
                    }
                    int completed = emoticonAnimator2.frameCounter + 1;
                    emoticonAnimator2.frameCounter = completed;
                    Integer num = emoticonAnimator2.loopCount;
                    if (num != null) {
                        i = num.intValue();
                    }
                    // With loopCount 2, the first call makes frameCounter 1 and restarts the
                    // drawable; the second call makes it 2 and ends in EmoticonLoadedEvent.
                    if (completed < i) {
                        ((Playing) emoticonAnimationState).animatable.start();
                    } else {
                        emoticonAnimator2.setState(EmoticonLoadedEvent.INSTANCE);
                    }
                } else if (emoticonAnimationState instanceof Restarting) {
                    Animatable animatable = ((Restarting) emoticonAnimationState).animatable;
                    // Both counters are cleared so that the next pass measures loopCount again.
                    // startTime is not reset here, so that measurement runs from the last time
                    // kind 0 or the constructor set it.
                    emoticonAnimator2.frameCounter = 0;
                    emoticonAnimator2.loopCount = null;
                    emoticonAnimator2.setState(new Playing(animatable));
                    animatable.start();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
