/*
 * Receives JPush callbacks and routes them into the app. A new registration id is sent to the
 * backend and saved for MQTT, but only while the user is logged in. Custom messages are parsed to
 * JSON and passed to the PushMessageDelegator with vendor "JPUSH". Opened notifications launch
 * SchemeProcessActivity with a bundle built from their extras. The receiver has no injected
 * fields, so each callback gets its dependencies from the singleton component through
 * PushEntryPoint. Registration and message handling run on an IO scope and only log failures,
 * while notification opens are handled synchronously and fall back to the app's launcher activity.
 */
package com.mimeza.fromm.fan.push.service

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.mimeza.fromm.core.model.common.Vendor
import com.mimeza.fromm.data.repositories.fan.MqttPushRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.auth.CheckLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.common.PushTokenParam
import com.mimeza.fromm.domain.fan.usecases.common.RegisterPushTokenUseCase
import com.mimeza.fromm.fan.push.PushMessageDelegator
import com.mimeza.fromm.fan.ui.scheme.SchemeProcessActivity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.push.parse.JsonPushMessage
import repositories.MqttPushRepository

/**
 * JPush 消息接收器，接收推送消息、通知打开、token 注册等回调。
 * 透传消息解析为 JsonPushMessage 后交由 PushMessageDelegator 处理。
 */
class JPushMessageService : JPushMessageReceiver() {

    /**
     * Work runs on the IO dispatcher, and SupervisorJob isolates failures between launches. The
     * empty handler silences anything the inner runCatching blocks do not catch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    override fun onRegister(context: Context, registrationId: String) {
        val appContext = context.applicationContext
        // The entry point is resolved from the application context on the calling thread, before
        // the coroutine starts.
        val entryPoint: PushEntryPoint =
            EntryPointAccessors.fromApplication(appContext, PushEntryPoint::class.java)
        scope.launch {
            runCatching {
                // 仅在已登录情况下才向后端注册 token
                if (!entryPoint.checkLoginUseCase()()) return@runCatching

                val vendor =
                    Vendor.JPUSH
                // The backend registration runs before the local save. If it throws, the save is
                // skipped and onFailure logs the error.
                entryPoint.registerPushTokenUseCase()(
                    PushTokenParam(
                        token = registrationId,
                        vendor = vendor,
                    )
                )

                // 将 registrationId 保存到本地 MqttPushRepository
                val mqtt = entryPoint.mqttPushRepository()
                (mqtt as MqttPushRepositoryImpl).saveConnectionInfoForJPush(registrationId = registrationId)
            }.onFailure { error ->
                Log.e("JPushMessageService", "Failed to register JPush token", error)
            }
        }
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        customMessage.toString()

        val appContext = context.applicationContext
        val entryPoint: PushEntryPoint =
            EntryPointAccessors.fromApplication(appContext, PushEntryPoint::class.java)


        scope.launch {
            runCatching {

                // extra 优先作为 JSON 解析，
                // 失败则退化到 message 字段（透传消息）。
                val json: JSONObject = try {
                    // Any exception from the extra field falls through to the message field,
                    // including a null value or invalid JSON.
                    JSONObject(customMessage.extra)
                } catch (e: Exception) {
                    try {
                        JSONObject(customMessage.message)
                    } catch (e: Exception) {
                        Log.e("JPushMessageService", "Failed to parse message JSON", e)
                        // return@launch leaves the whole coroutine, so neither the delegator nor
                        // the onFailure log below runs.
                        return@launch
                    }
                }

                // Exceptions thrown by handlePushMessage are caught by runCatching and logged in
                // onFailure.
                entryPoint.pushMessageDelegator().handlePushMessage(
                    vendor = "JPUSH",
                    message = JsonPushMessage(json),
                )
            }.onFailure { error ->
                Log.e("JPushMessageService", "Error processing custom message", error)
            }
        }
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        message.toString()
    }

    /**
     * Runs synchronously on the calling thread. Each activity start adds FLAG_ACTIVITY_NEW_TASK
     * because the context passed to the receiver is not an activity.
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        message.toString()
  
        try {
            val extras = message.notificationExtras

            if (extras.isNullOrEmpty()) {
                Log.w("JPushMessageService", "onNotifyMessageOpened: no extras found")
                val packageManager: PackageManager = context.packageManager
                // getLaunchIntentForPackage can return null, and in that case nothing is started.
                val defaultIntent = packageManager.getLaunchIntentForPackage(context.packageName)
                defaultIntent?.let {
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context.startActivity(it)
                }
                return
            }

            val rawJson = JSONObject(extras)
            // A nested "data" object is preferred over the top level. For example,
            // {"data":{"action":"chat","hostChatRoomId":"42"}} yields action "chat" and
            // hostChatRoomId "42", while {"action":"promotion","url":"u"} has no "data" and is
            // read directly.
            val json = rawJson.optJSONObject("data") ?: rawJson
            val bundle = Bundle()
            // optString returns an empty string when the key is missing, so a missing action ends
            // up in the unmatched branch.
            val action = json.optString("action")
            bundle.putString("action", action)

            var matched = true
            when (action) {
                "promotion" -> bundle.putString("url", json.optString("url"))
                "chat" -> bundle.putString("hostChatRoomId", json.optString("hostChatRoomId"))
                "channel" -> bundle.putString("url", json.optString("channelUrl"))
                "bff_expire" -> bundle.putString("starId", json.optString("starId"))
                else -> matched = false
            }

            // An unknown action is only logged. SchemeProcessActivity is still launched, with only
            // "action" in the bundle.
            if(!matched){
                Log.w("JPushMessageService", "onNotifyMessageOpened: unknown action=$action")
            }

            val launchIntent = Intent(context, SchemeProcessActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("notification", bundle)
            }
            context.startActivity(launchIntent)
        } catch (e: Exception) {
            // This catch handles invalid JSON in extras and a failed activity start. It falls back
            // to the launcher intent, and an exception thrown by that fallback is not caught.
            Log.e("JPushMessageService", "Error handling notification open", e)
            val packageManager: PackageManager = context.packageManager
            val defaultIntent = packageManager.getLaunchIntentForPackage(context.packageName)
            defaultIntent?.let {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(it)
            }
        }
    }

    override fun onConnected(context: Context, connected: Boolean) {
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        jPushMessage.errorCode
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        jPushMessage.errorCode
    }

    /**
     * Gives the receiver access to these four bindings from SingletonComponent, through
     * EntryPointAccessors.fromApplication.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PushEntryPoint {
        fun checkLoginUseCase(): CheckLoginUseCase
        fun registerPushTokenUseCase(): RegisterPushTokenUseCase
        fun mqttPushRepository(): MqttPushRepository
        fun pushMessageDelegator(): PushMessageDelegator
    }
}
