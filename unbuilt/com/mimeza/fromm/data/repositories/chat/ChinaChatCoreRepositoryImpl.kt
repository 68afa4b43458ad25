package com.mimeza.fromm.data.repositories.chat

import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Chat 기능에서의 핵심 & 코어 로직 담당 Repository
 */
internal class ChinaChatCoreRepositoryImpl(
    val fanDbDataSource: FanDbDataSource,
    private val mqttService: MqttService,
) {
    /**
     * Every instance launches its own collector. The scope is not stored, so nothing in this class
     * can cancel it, and collection runs on Dispatchers.IO regardless of the caller's context.
     */
    init {
        // Collects connection-lost events for the lifetime of the repository.
        CoroutineScope(Dispatchers.IO).launch {
            mqttService.connectionLost.collect(ChatDisconnectedCollector(this@ChinaChatCoreRepositoryImpl))
        }
    }

    suspend fun connect(forceReconnect: Boolean, delayMillis: Long, roomId: String?, userId: String?) {
    }

    suspend fun fetchMessages(roomId: String, roomKind: RoomKind, oldestDate: Long?, opponentLastReadId: Long?) {
    }

    suspend fun fetchDeletedMessagesByHost(roomId: String, limit: Int) {
    }

    suspend fun fetchUsersMeta(roomId: String) {
    }

    suspend fun updateLastJoinedAt(roomId: String, userId: String, joinedAt: Long?, force: Boolean) {
    }

    private suspend fun mapToDeletedChatMessage(roomId: String?, messageId: String?) {
    }
}
