package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

/**
 * Passes an incoming index to the held state; mode picks the rule.
 */
public final class IndexStateUpdater implements xa.k {

    public final int mode;

    public final androidx.compose.runtime.X_2 state;

    public IndexStateUpdater(androidx.compose.runtime.X_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        int it = (Integer) obj;
        switch(mode) {
            case 0:
                // 아직 기록되지 않았거나 더 작은 인덱스일 때만 갱신
                androidx.compose.runtime.E0_2 alreadyShownAt = (androidx.compose.runtime.E0_2) state;
                if (alreadyShownAt.j() == 0 || it < alreadyShownAt.j()) {
                alreadyShownAt.k(it);
            }

            return ka.g_2.a;
            case 1:
                // Mode 1 applies the same condition as mode 0. A reported 0 always lets the new
                // value through, so 0 followed by 7 passes 7.
                androidx.compose.runtime.E0_2 alreadyShownAt2 = (androidx.compose.runtime.E0_2) state;
                if (alreadyShownAt2.j() == 0 || it < alreadyShownAt2.j()) {
                alreadyShownAt2.k(it);
            }

            return ka.g_2.a;
            default:
                // Any other mode passes the value on without checking it.
                androidx.compose.runtime.E0_2 scrollTime = (androidx.compose.runtime.E0_2) state;
                scrollTime.k(it);

                return ka.g_2.a;
        }
    }
}
