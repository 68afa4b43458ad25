package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import java.util.Collection;

public final class LoadMoreCondition implements xa.a_2 {

    public final int mode;

    public final androidx.compose.foundation.lazy.o_2 listState;

    public LoadMoreCondition(androidx.compose.foundation.lazy.o_2 listState, int mode) {
        this.mode = mode;
        this.listState = listState;
    }

    // 마지막으로 보이는 항목이 전체 끝에서 10개 이내인지 확인
    @Override
    public final Object invoke() {
        int mode = this.mode;
        switch(mode) {
            case 0:
                androidx.compose.foundation.lazy.o_2 listState = this.listState;
                // The empty check runs first, so the last-entry lookup never runs on an empty
                // list. With n of 50, the result is true once a is 41 or more.
                if (!((Collection) listState.h().k).isEmpty() && ((androidx.compose.foundation.lazy.j) kotlin.collections.r_2.g0(listState.h()
                                                                                                                                   .k)).a > listState.h().n - 10) {
                return true;
            }
                return false;
            case 1:
                androidx.compose.foundation.lazy.o_2 listState2 = this.listState;
                // Mode 1 also requires listState2.d.b.j() to be positive.
                if (!((Collection) listState2.h().k).isEmpty() && ((androidx.compose.foundation.lazy.j) kotlin.collections.r_2.g0(listState2.h()
                                                                                                                                    .k)).a > listState2.h().n - 10 && listState2.d.b.j() > 0) {
                return true;
            }
                return false;
            default:
                androidx.compose.foundation.lazy.o_2 listState3 = this.listState;
                // Mode 2 also requires n above 10. A list of 10 or fewer items never triggers,
                // even when n - 10 is 0 or negative.
                if (!((Collection) listState3.h().k).isEmpty() && ((androidx.compose.foundation.lazy.j) kotlin.collections.r_2.g0(listState3.h()
                                                                                                                                    .k)).a > listState3.h().n - 10 && listState3.h().n > 10) {
                return true;
            }
                return false;
        }
    }

}
