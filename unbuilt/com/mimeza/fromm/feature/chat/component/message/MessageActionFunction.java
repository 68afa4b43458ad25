/*
 * Click handler with no arguments whose action depends on the variant. Variants 0 and 1 both
 * forward a playback state and three callbacks to dispatchPlaybackAction. Any other variant marks
 * a media proxy request as loading and starts a coroutine block tied to the media proxy view
 * model. The four untyped slots are cast to different types for each variant.
 */
package com.mimeza.fromm.feature.chat.component.message;

import com.mimeza.fromm.feature.mediabox.screen.imageslider.MediaProxyViewModel;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageActionFunction implements Function0 {

    public final int variant;

    /**
     * Holds the playback state in variants 0 and 1 and the MediaProxyViewModel otherwise.
     */
    public final Object first;

    /**
     * Holds a callback in variants 0 and 1 and, in the default case, the state that is set to
     * loading.
     */
    public final Object second;

    public final Object third;

    public final Object fourth;

    public MessageActionFunction(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ChatMessageComposables.dispatchPlaybackAction((AudioPlaybackState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth);
                break;
            case 1:
                ChatMessageComposables.dispatchPlaybackAction((AudioPlaybackState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth);
                break;
            default: {
                MediaProxyViewModel mediaProxyViewModel = (MediaProxyViewModel) this.first;
                MutableState mutableState = (MutableState) this.second;
                String str = (String) this.third;
                MutableState mutableState2 = (MutableState) this.fourth;
                // The loading state is set before the block is created and handed to
                // kotlinx.coroutines.z_2.x, so it is already in place when the block starts. The
                // block receives the view model, the string and both states.
                mutableState.setValue(ProxyStateLoading.INSTANCE);
                MediaMessageContentKt$MediaMessageContent$6$1$1$1 blocking = new MediaMessageContentKt$MediaMessageContent$6$1$1$1(mediaProxyViewModel, str, mutableState2, mutableState, null);
                kotlinx.coroutines.z_2.x(androidx.lifecycle.v_2.h(mediaProxyViewModel), null, null, new MediaProxyViewModel$launch$1(blocking, null), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
