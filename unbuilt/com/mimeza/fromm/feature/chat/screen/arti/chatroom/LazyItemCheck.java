/*
 * No-argument predicate whose meaning depends on mode. Modes 0 and 1 treat target as
 * androidx.compose.foundation.lazy.o_2 and compare a value read from it against index + 10. The
 * default mode treats target as an ArrayList and queries the element at index.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import java.util.ArrayList;
import java.util.Collection;

public final class LazyItemCheck implements xa.a_2 {

    public final int mode;

    public final Object target;

    public final int index;

    public LazyItemCheck(int index, Object target, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        int i = this.index;
        switch(mode) {
            case 0:
                // 첫 번째로 보이는 항목이 기준 위치 + 10 보다 앞에 있는지 확인
                androidx.compose.foundation.lazy.o_2 listState = (androidx.compose.foundation.lazy.o_2) target;
                // An empty collection short-circuits to false before r_2.W is called. Otherwise,
                // with index 5, the value a must be below 15.
                return (!((Collection) listState.h().k).isEmpty() && ((androidx.compose.foundation.lazy.j) kotlin.collections.r_2.W(listState.h()
                                                                                                                                   .k)).a < i + 10);
            case 1:
                androidx.compose.foundation.lazy.o_2 listState2 = (androidx.compose.foundation.lazy.o_2) target;
                return (!((Collection) listState2.h().k).isEmpty() && ((androidx.compose.foundation.lazy.j) kotlin.collections.r_2.W(listState2.h()
                                                                                                                                    .k)).a < i + 10);
            default:
                // index must be within the list's bounds, or ArrayList.get throws
                // IndexOutOfBoundsException. The element must also cast to both lottie types.
                return ((com.airbnb.lottie.compose.d_2) ((com.airbnb.lottie.compose.b_2) ((ArrayList) target).get(i))).i();
        }
    }

}
