/*
 * Forwards each progress value it receives to ArtiChatRoomViewModel by launching that view model's
 * updateProgress block with the stored ids, on the view model's launchContext.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import xa.k;

public final class ProgressUpdateLambda implements k {
    public final int $artiId;
    public final ArtiChatRoomViewModel viewModel;
    public final int $userId;

    /**
     * progressListener is stored in $userId and messageId in $artiId.
     */
    public ProgressUpdateLambda(ArtiChatRoomViewModel viewModel, int progressListener, int messageId) {
        this.viewModel = viewModel;
        this.$userId = progressListener;
        this.$artiId = messageId;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 may be any Number; intValue truncates it, so 42.9 becomes 42.
        int progress = ((Number) p1).intValue();
        ArtiChatRoomViewModel viewModel = this.viewModel;
        kotlinx.coroutines.z_2.x(androidx.lifecycle.v_2.h(viewModel), viewModel.launchContext, null,
                new ArtiChatRoomViewModel$updateProgress$$inlined$launchInViewModelScope$1(null, viewModel, this.$artiId, progress, this.$userId),
                2);
        ka.g_2 result = ka.g_2.a;
        return result;
    }
}
