package com.mimeza.fromm.data.repositories.chat;

import com.mimeza.fromm.domain.chat.usecases.ChatRoomParam;
import com.mimeza.fromm.domain.chat.usecases.ChatRoomKeyFilteringCollector;
import com.mimeza.fromm.domain.chat.usecases.ObserveBestFriendRestartFilter;
import app.holder.SubscriptionInfo;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/*
 * Several flow operators share this class; switchIndex selects which collector wraps the downstream.
 */
public final class ChatFlowTransformer implements Flow {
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
    public final Object collect(FlowCollector flowCollector, na.b_2 continuation) {
        Object result;
        switch (this.switchIndex) {
            case 0:
                // Only this branch casts upstream to kotlinx.coroutines.flow.t_2, so another flow
                // type throws here.
                result = ((kotlinx.coroutines.flow.t_2) this.upstream).collect(new ChatSyncEventCollector(flowCollector, (ChatCoreRepositoryImpl) this.transform), continuation);
                // A suspension marker from upstream is passed straight up. Otherwise ka.g_2.a is
                // returned in place of upstream's result.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? ka.g_2.a : result;
            case 1:
                ChatRoomKeyFilteringCollector chatRoomKeyFilteringCollector = new ChatRoomKeyFilteringCollector(flowCollector, (ChatRoomParam) this.transform);
                result = this.upstream.collect(chatRoomKeyFilteringCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? ka.g_2.a : result;
            default:
                ObserveBestFriendRestartFilter observeBestFriendRestartFilter = new ObserveBestFriendRestartFilter(flowCollector, (SubscriptionInfo) this.transform);
                result = this.upstream.collect(observeBestFriendRestartFilter, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? ka.g_2.a : result;
        }
    }
}
