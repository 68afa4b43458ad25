package com.mimeza.fromm.feature.chat.component.emoticon;

import android.graphics.drawable.Animatable;

import androidx.compose.runtime.E0_2;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.h0_2;

/**
 * Tracks one emoticon animation as it moves from idle through playing and restarting to a finished
 * event. repeatCounter counts the finished runs that were reset to idle.
 */
public final class EmoticonAnimator {
    public int frameCounter;
    public final boolean enabled;
    public Integer loopCount;
    public long startTime;
    public final h0_2 state;
    public final h0_2 drawable;
    public final e0_2 repeatCounter;
    public final h0_2 retainedDrawable;

    public EmoticonAnimator(boolean enabled) {
        this.enabled = enabled;
        this.state = b_2.u(EmoticonStateIdle.INSTANCE);
        this.startTime = System.nanoTime();
        this.drawable = b_2.u(null);
        this.repeatCounter = new e0_2(0);
        this.retainedDrawable = b_2.u(null);
    }

    public final void advance() {
        EmoticonAnimationState emoticonAnimationState = (EmoticonAnimationState) this.state.getValue();
        if (emoticonAnimationState instanceof PlayingState) {
            Animatable animatable = ((PlayingState) emoticonAnimationState).animatable;
            // The state is switched before stop() so that anything reading it during or after the
            // stop sees RestartingState, not PlayingState.
            setState(new RestartingState(animatable));
            animatable.stop();
        } else if (emoticonAnimationState instanceof EmoticonLoadedEvent) {
            E0_2 counter = this.repeatCounter;
            // Only a finished run bumps the counter. Idle and restarting states ignore advance().
            counter.k(counter.j() + 1);
            setState(EmoticonStateIdle.INSTANCE);
        }
    }

    public final void setState(EmoticonAnimationState emoticonAnimationState) {
        this.state.setValue(emoticonAnimationState);
    }
}
