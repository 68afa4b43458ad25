/*
 * Bridges push messaging between the backend API, stored session preferences and an MQTT service.
 * saveConnectionInfo fetches a push token and topic from the API and stores them. connect then
 * reads those stored values, along with the device UUID and user id, to open the MQTT connection
 * and subscribe to the topic. Incoming messages are exposed as the service's payload flow.
 */
package com.mimeza.fromm.data.repositories.fan

import android.util.Log
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.core.model.exceptions.AppExceptionFactory
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.mqtt.service.PushMqttService
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.PushTokenBody
import com.mimeza.fromm.data.datasource.network.body.PushTokenError
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.toResult
import kotlinx.coroutines.flow.Flow
import repositories.MqttPushRepository

class MqttPushRepositoryImpl(
    val mqttService: PushMqttService,
    private val frommApiService: AppApiService,
    private val fanPreferenceDataSource: FanSessionPreferenceDataSource
) : MqttPushRepository {
    /**
     * Uses whatever token and topic saveConnectionInfo last stored, so that call should come
     * first.
     */
    override suspend fun connect() {
        val deviceUuid = fanPreferenceDataSource.getDeviceUuid()
        val userId = fanPreferenceDataSource.getUserId()
        val token = fanPreferenceDataSource.getPushMqttToken()
        mqttService.connect(deviceUuid, userId, token, false, true)
        val topic = fanPreferenceDataSource.getPushMqttTopic()
        // Topic and level arrays are parallel: one topic paired with 0.
        mqttService.subscribe(arrayOf(topic), intArrayOf(0))
    }

    /**
     * Passes the service's flow through unchanged.
     */
    override fun observePayload(): Flow<Any?> = mqttService.payload

    @Throws(AppException::class)
    override suspend fun saveConnectionInfo() {
        // The error convertor maps the failure body to a PushTokenError before branching.
        frommApiService.getPushToken().toResult<PushTokenBody, PushTokenError>(
            errorConvertor = PushTokenError.Companion::convert
        ).let {
            // Failure throws an AppException built from the error message. Success with null data
            // throws IllegalStateException via checkNotNull. Otherwise the token is saved, then
            // the topic.
            when (it) {
                is ApiResult.Failure -> when (val error = it.error) {
                    is PushTokenError.UnExceptedError ->
                        throw AppExceptionFactory.fromMessage(error.message)
                }

                is ApiResult.Success -> checkNotNull(it.data).let { pushTokenBody ->
                    fanPreferenceDataSource.setPushMqttToken(pushTokenBody.token)
                    fanPreferenceDataSource.setPushMqttTopic(pushTokenBody.topic)
                }

            }
        }
    }

    override suspend fun saveConnectionInfoForJPush(registrationId: String) {
        frommApiService.getPushTokenWithRegistrationId(registrationId).toResult<PushTokenBody, PushTokenError>(
            errorConvertor = PushTokenError.Companion::convert
        ).let {
            // Unlike saveConnectionInfo, a failure here is only logged, not thrown, so callers see
            // no error.
            when (it) {
                is ApiResult.Failure -> when (val error = it.error) {
                    is PushTokenError.UnExceptedError ->
                        Log.e("MqttPushRepositoryImpl", "saveConnectionInfoForJPush UnExceptedError: ${error.message}")
                }

                is ApiResult.Success -> checkNotNull(it.data)

            }
        }
    }
}
