/*
 * State machine that drives an emoticon's playback through a state holder that Compose observes.
 * It starts Idle. A successful image load moves it to Playing when the drawable is Animatable, or
 * straight to EmoticonLoadedEvent when it is not, and a load error also ends in
 * EmoticonLoadedEvent. advance() is the outside step: it turns Playing into Restarting and stops
 * the drawable, and it turns EmoticonLoadedEvent back into Idle while bumping repeatCounter.
 * EmoticonAnimationAction reads and writes frameCounter, loopCount and startTime to count passes.
 */
package com.mimeza.fromm.feature.chat.component.emoticon;

import android.graphics.drawable.Animatable;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import coil3.compose.AsyncImagePainter;
import coil3.Image_androidKt;

public final class EmoticonAnimator {
    /**
     * frameCounter and loopCount are reset together whenever a new Playing state begins; a null
     * loopCount means it has not been measured yet.
     */
    public int frameCounter;
    public final boolean enabled;
    public Integer loopCount;
    public long startTime;
    public final MutableState state;
    public final MutableState drawable;
    public final MutableIntState repeatCounter;
    public final MutableState retainedDrawable;

    public EmoticonAnimator(boolean enabled) {
        this.enabled = enabled;
        // With the structural equality policy, writing a value equal to the current one is not
        // treated as a change by Compose readers.
        this.state = SnapshotStateKt.mutableStateOf(EmoticonStateIdle.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        this.startTime = System.nanoTime();
        this.drawable = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.repeatCounter = SnapshotIntStateKt.mutableIntStateOf(0);
        this.retainedDrawable = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void advance() {
        EmoticonAnimationState emoticonAnimationState = (EmoticonAnimationState) this.state.getValue();
        if (emoticonAnimationState instanceof Playing) {
            Animatable animatable = ((Playing) emoticonAnimationState).animatable;
            // The state is switched before stop() so that anything reading it during or after the
            // stop sees Restarting, not Playing.
            setState(new Restarting(animatable));
            animatable.stop();
        } else if (emoticonAnimationState instanceof EmoticonLoadedEvent) {
            MutableIntState counter = this.repeatCounter;
            // repeatCounter goes up by one each time a finished emoticon goes back to Idle, which
            // gives observers a value that changes once per completed cycle.
            counter.setIntValue(counter.getIntValue() + 1);
            setState(EmoticonStateIdle.INSTANCE);
        }
    }

    /**
     * The image painter's state: a load that succeeds while idle plays an animated image (or ends
     * at once for a still one); an error ends the animation whatever the state.
     */
    public final void onPainterState(AsyncImagePainter.State painterState) {
        if (painterState instanceof AsyncImagePainter.State.Success) {
            // A Success is ignored unless the state is Idle, so a repeated success report while
            // Playing or finished does not restart playback.
            if (this.state.getValue() == EmoticonStateIdle.INSTANCE) {
                AsyncImagePainter.State.Success success = (AsyncImagePainter.State.Success) painterState;
                Object drawable = Image_androidKt.asDrawable(success.getResult().getImage(), success.getResult().getRequest().getContext().getResources());
                if (drawable instanceof Animatable) {
                    this.frameCounter = 0;
                    this.loopCount = null;
                    setState(new Playing((Animatable) drawable));
                } else {
                    setState(EmoticonLoadedEvent.INSTANCE);
                }
            }
        } else if (painterState instanceof AsyncImagePainter.State.Error) {
            setState(EmoticonLoadedEvent.INSTANCE);
        }
    }

    public final void setState(EmoticonAnimationState emoticonAnimationState) {
        this.state.setValue(emoticonAnimationState);
    }
}
