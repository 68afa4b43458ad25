/*
 * Compose scroll predicate that reports whether the last visible row of a LazyListState lies
 * within the final nine indices of the list, with some modes adding an extra guard. It reads
 * layoutInfo fresh on every invoke, so the answer always follows the list's current layout rather
 * than a cached one.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LoadMoreCondition implements Function0<Boolean> {

    public final int mode;

    public final LazyListState listState;

    public LoadMoreCondition(LazyListState listState, int mode) {
        this.mode = mode;
        this.listState = listState;
    }

    // 마지막으로 보이는 항목이 전체 끝에서 10개 이내인지 확인
    @Override
    public final Boolean invoke() {
        int mode = this.mode;
        switch(mode) {
            case 0:
                LazyListState listState = this.listState;
                // The empty check must come first, because CollectionsKt.last throws on an empty
                // list and && skips it. With 50 items the threshold is 40, so a last visible index
                // of 41 returns true and 40 returns false.
                if (!((Collection) listState.getLayoutInfo().getVisibleItemsInfo()).isEmpty() && ((LazyListItemInfo) CollectionsKt.last(listState.getLayoutInfo()
                                                                                                                                   .getVisibleItemsInfo())).getIndex() > listState.getLayoutInfo().getTotalItemsCount() - 10) {
                return true;
            }
                return false;
            case 1:
                LazyListState listState2 = this.listState;
                // Mode 1 also requires the first visible item's index to be positive.
                if (!((Collection) listState2.getLayoutInfo().getVisibleItemsInfo()).isEmpty() && ((LazyListItemInfo) CollectionsKt.last(listState2.getLayoutInfo()
                                                                                                                                   .getVisibleItemsInfo())).getIndex() > listState2.getLayoutInfo().getTotalItemsCount() - 10 && listState2.getFirstVisibleItemIndex() > 0) {
                return true;
            }
                return false;
            // The default mode also requires more than 10 items. With 8 items the threshold is -2,
            // so modes 0 and 1 report true for any visible row, while this branch reports false.
            default:
                LazyListState listState3 = this.listState;
                if (!((Collection) listState3.getLayoutInfo().getVisibleItemsInfo()).isEmpty() && ((LazyListItemInfo) CollectionsKt.last(listState3.getLayoutInfo()
                                                                                                                                   .getVisibleItemsInfo())).getIndex() > listState3.getLayoutInfo().getTotalItemsCount() - 10 && listState3.getLayoutInfo().getTotalItemsCount() > 10) {
                return true;
            }
                return false;
        }
    }

}
