/*
 * Zero-argument callback whose kind, fixed at construction, picks one action on a single
 * MutableState: set a ChatViewSize, a VideoQualityOption, true, false or null, flip a Boolean, or
 * read the value and return it. Most kinds return Unit, but kinds 12, 16 and 17 return a value
 * instead.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;

import com.mimeza.fromm.common.compose.components.textfield.ErrorStatus;
import com.mimeza.fromm.common.compose.components.textfield.NoErrorStatus;
import com.mimeza.fromm.domain.live.models.VideoQualityOption;
import com.mimeza.fromm.feature.live.component.ChatViewSize;

import app.hashtag.HashtagWithRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatViewStateUpdater implements Function0 {
    public final int kind;
    public final MutableState state;

    public ChatViewStateUpdater(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0 -> state.setValue(ChatViewSize.MEDIUM);
            case 1 -> state.setValue(ChatViewSize.LARGE);
            case 2 -> state.setValue(ChatViewSize.SMALL);

            // Flips the stored Boolean, as kinds 8, 11, 13 and 14 also do; a null value fails the
            // unboxing with NullPointerException.
            case 3 -> {
                var k = state.getValue();
                state.setValue(!(Boolean) k);
            }
            case 4 -> state.setValue(VideoQualityOption.HIGH);
            case 5 -> state.setValue(VideoQualityOption.DEFAULT);
            case 6 -> state.setValue(VideoQualityOption.LOW);

            case 7 -> state.setValue(false);
            case 8 -> {
                var k = state.getValue();
                state.setValue(!(Boolean) k);
            }
            case 9 -> state.setValue(true);

            case 10 -> state.setValue(false);
            case 11 -> {
                var k = state.getValue();
                state.setValue(!(Boolean) k);
            }
            // Returns the state value itself, cast to HashtagWithRange, instead of Unit.
            case 12 -> {
                return (HashtagWithRange) state.getValue();
            }
            case 13 -> {
                var k = state.getValue();
                state.setValue(!(Boolean) k);
            }
            case 14 -> {
                var k = state.getValue();
                state.setValue(!(Boolean) k);
            }
            case 15 -> state.setValue(null);

            // Maps the text's emptiness to a status: an empty string gives NoErrorStatus and any
            // string of length one or more gives ErrorStatus. A null value throws
            // NullPointerException, and kind 17 repeats the same check.
            case 16 -> {
                var s = (String) state.getValue();
                return s.length() == 0 ? NoErrorStatus.INSTANCE : ErrorStatus.INSTANCE;
            }
            case 17 -> {
                var s = (String) state.getValue();
                return s.length() == 0 ? NoErrorStatus.INSTANCE : ErrorStatus.INSTANCE;
            }
            case 18 -> state.setValue(true);

            // Kind 19 and every other unlisted kind set false, like kinds 7 and 10.
            default -> state.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
