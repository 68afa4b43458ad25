/*
 * Zero-argument callback that reads the current value of a MutableState and passes it to onChange,
 * then returns Unit. Kind 0 treats the value as a ChatViewSize, and any other kind treats it as a
 * VideoQualityOption.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;

import com.mimeza.fromm.domain.live.models.VideoQualityOption;
import com.mimeza.fromm.feature.live.component.ChatViewSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatSizeChangeAction implements Function0 {
    public final int kind;
    public final Function1 onChange;
    public final MutableState state;

    public ChatSizeChangeAction(Function1 onChange, MutableState state, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0 -> {
                var size = (ChatViewSize) state.getValue();
                onChange.invoke(size);
            }
            // Every kind except 0 lands here, so a state value that is not a VideoQualityOption
            // throws ClassCastException.
            default -> {
                var quality = (VideoQualityOption) state.getValue();
                onChange.invoke(quality);
            }
        }
        return Unit.INSTANCE;
    }
}
