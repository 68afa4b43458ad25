/*
 * Suspend connection and registration calls, plus an untyped payload Flow from observePayload.
 */
package repositories

import kotlinx.coroutines.flow.Flow

interface MqttPushRepository {
    suspend fun connect()

    suspend fun saveConnectionInfo()

    suspend fun saveConnectionInfoForJPush(registrationId: String)

    fun observePayload(): Flow<Any?>
}
