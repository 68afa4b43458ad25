/*
 * Callback that writes an Int argument into a shared MutableIntState. Modes 0 and 1 keep the
 * smaller value unless the state is 0, and any other mode overwrites the state.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

public final class IndexStateUpdater implements kotlin.jvm.functions.Function1 {

    public final int mode;

    public final androidx.compose.runtime.MutableIntState state;

    public IndexStateUpdater(androidx.compose.runtime.MutableIntState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        int it = (Integer) obj;
        // Modes 0 and 1 treat 0 as unset. From 0, invoke(5) stores 5, invoke(3) then stores 3, and
        // invoke(7) leaves 3. A null argument fails at the unboxing above, and a non-Integer fails
        // at the cast.
        switch(mode) {
            case 0:
                // 아직 기록되지 않았거나 더 작은 인덱스일 때만 갱신
                androidx.compose.runtime.MutableIntState alreadyShownAt = state;
                if (alreadyShownAt.getIntValue() == 0 || it < alreadyShownAt.getIntValue()) {
                alreadyShownAt.setIntValue(it);
            }

            return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.MutableIntState alreadyShownAt2 = state;
                if (alreadyShownAt2.getIntValue() == 0 || it < alreadyShownAt2.getIntValue()) {
                alreadyShownAt2.setIntValue(it);
            }

            return kotlin.Unit.INSTANCE;
            // Any other mode stores the argument unconditionally, even when it is larger or 0.
            default:
                androidx.compose.runtime.MutableIntState scrollTime = state;
                scrollTime.setIntValue(it);

                return kotlin.Unit.INSTANCE;
        }
    }
}
