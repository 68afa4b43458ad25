package com.mimeza.fromm.data.repositories.chat;

import com.mimeza.fromm.domain.chat.usecases.ChatRoomParam;
import com.mimeza.fromm.domain.chat.usecases.ChatRoomKeyFilteringCollector;
import com.mimeza.fromm.domain.chat.usecases.ObserveBestFriendRestartFilter;
import app.holder.SubscriptionInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/*
 * Several flow operators share this class; switchIndex selects which collector wraps the downstream.
 * It is typed by index 2's Boolean results; indexes 0 and 1 pass chat-message dumps (ChatMessage4).
 */
public final class ChatFlowTransformer implements Flow<Boolean> {
    public final int switchIndex;
    public final Flow upstream;
    public final Object transform;

    public ChatFlowTransformer(Flow flow, Object obj, int i) {
        this.switchIndex = i;
        this.upstream = flow;
        this.transform = obj;
    }

    /**
     * Index 0 wraps the downstream in ChatSyncEventCollector with the repository. Index 1 uses
     * ChatRoomKeyFilteringCollector with the room parameter. Any other index uses
     * ObserveBestFriendRestartFilter with the subscription info.
     */
    @Override
    public final Object collect(FlowCollector<? super Boolean> flowCollector, Continuation<? super Unit> continuation) {
        FlowCollector downstream = flowCollector;
        Object result;
        switch (this.switchIndex) {
            case 0:
                result = this.upstream.collect(new ChatSyncEventCollector(downstream, (ChinaChatCoreRepositoryImpl) this.transform), continuation);
                // A suspension marker from upstream is passed straight up. Otherwise Unit is
                // returned in place of upstream's result.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 1:
                ChatRoomKeyFilteringCollector chatRoomKeyFilteringCollector = new ChatRoomKeyFilteringCollector(downstream, (ChatRoomParam) this.transform);
                result = this.upstream.collect(chatRoomKeyFilteringCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            default:
                ObserveBestFriendRestartFilter observeBestFriendRestartFilter = new ObserveBestFriendRestartFilter(downstream, (SubscriptionInfo) this.transform);
                result = this.upstream.collect(observeBestFriendRestartFilter, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
    }
}
