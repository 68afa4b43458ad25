/*
 * Runs a foreground service that collects a flow of MQTT push payloads and hands each one, wrapped
 * as a JsonPushMessage with vendor "MQTT", to the PushMessageDelegator. Dependencies are injected
 * in onCreate from the application's AppComponent, so they are set before onStartCommand reads
 * them. Every start posts the low-importance foreground notification, but only the first start of
 * an instance launches the collector on an IO scope. If the flow cannot be obtained or collected,
 * the error is logged as an MqttError and the service stops itself. onDestroy disconnects the MQTT
 * client and cancels the scope, which ends the collector.
 */
package com.mimeza.fromm.fan.push.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.mimeza.fromm.data.repositories.fan.MqttPushRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.mqttpush.DisconnectPushMqttUseCase
import com.mimeza.fromm.domain.fan.usecases.mqttpush.ObserveMqttPushUseCase
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.PushServiceInjector
import com.mimeza.fromm.fan.push.PushMessageDelegator
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import app.errors.ErrorLogger
import app.errors.MqttError
import app.notification.NotificationHelper
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.push.parse.JsonPushMessage
import org.json.JSONObject

/**
 * Foreground service that observes MQTT push messages and forwards them to the
 * PushMessageDelegator, showing a minimal persistent notification while running.
 */
@AndroidEntryPoint
class FrommMqttMessagingService : Service() {

    @Inject
    lateinit var pushMessageHandler: PushMessageDelegator

    @Inject
    lateinit var observeMqttPushUseCase: ObserveMqttPushUseCase

    @Inject
    lateinit var disconnectPushMqttUseCase: DisconnectPushMqttUseCase

    @Inject
    lateinit var frommNotificationManager: NotificationHelper

    @Inject
    lateinit var diagnosticsLogger: ErrorLogger

    override fun onBind(intent: Intent?): IBinder? = null

    /** The fields are filled from the app-wide component before the service starts. */
    override fun onCreate() {
        // Both casts assume the Application implements GeneratedComponentManager and that its
        // component is an AppComponent. Otherwise a ClassCastException is thrown before any field
        // is set.
        PushServiceInjector((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).injectFrommMqttMessagingService(this)
        super.onCreate()
    }

    /**
     * Coroutines run on the IO dispatcher. SupervisorJob keeps one failed child from cancelling
     * the whole scope, and the empty handler discards uncaught exceptions instead of crashing the
     * process. onDestroy cancels this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    private var observingPush = false

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val context = frommNotificationManager.context
        val channelId = context.packageName + "-mqtt_push_foreground"
        val channel = NotificationChannel(
            channelId,
            "mqtt_push_foreground",
            NotificationManager.IMPORTANCE_LOW
        )
        // The !! throws a NullPointerException if the NotificationManager service is unavailable.
        context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)

        val launchIntent = Intent(context, SplashActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot and replaces its
        // contents on each start. FLAG_IMMUTABLE is required for PendingIntents from API 31.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val foregroundNotification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(2131230868)
            .setContentTitle(context.getString(2131952478, context.getString(2131951667)))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(pendingIntent)
            .build()

        // From API 34 the foreground service type is passed explicitly as remote messaging, and
        // older releases use the overload without a type. Both branches use the same notification
        // id, so a repeated start updates the same notification.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(
                5000,
                foregroundNotification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING
            )
        } else {
            startForeground(5000, foregroundNotification)
        }

        // Guards against a second collector when onStartCommand runs again. The flag is set on
        // the main thread before the collector is launched, so a later start sees it.
        if (!observingPush) {
            observingPush = true
            scope.launch {
                runCatching {
                    // If calling the use case throws, the onFailure branch below logs the error
                    // and stops the service.
                    observeMqttPushUseCase().flow
                }.onSuccess { dataFlow ->
                    // Collecting runs outside runCatching, so errors thrown while collecting are
                    // reported here, and the service shuts itself down.
                    try {
                        // Each emitted item is cast to JSONObject, so any other type throws a
                        // ClassCastException. The catch below handles that like any collection
                        // error and stops the service.
                        dataFlow.collect { pushData ->
                            pushMessageHandler.handlePushMessage(
                                "MQTT",
                                JsonPushMessage(pushData as JSONObject)
                            )
                        }
                    } catch (e: CancellationException) {
                        // Cancellation caused by scope.cancel in onDestroy is rethrown so the
                        // coroutine ends normally and is not logged as an MqttError.
                        throw e
                    } catch (e: Throwable) {
                        diagnosticsLogger.handleError(
                            MqttError("push", e)
                        )
                        stopForeground(STOP_FOREGROUND_REMOVE)
                        // stopSelf leads to onDestroy, which disconnects MQTT and cancels this
                        // scope.
                        stopSelf()
                    }
                }.onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    diagnosticsLogger.handleError(
                        MqttError("push", throwable)
                    )
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed. The restart
        // calls onStartCommand with a null intent, which this method never reads, so the new
        // instance starts a fresh collector.
        return START_STICKY
    }

    /**
     * Reaches the MQTT client through the disconnect use case's repository, which must be a
     * MqttPushRepositoryImpl or the cast throws; the use case itself is not invoked. Cancelling
     * the scope afterwards makes the running collector exit through its CancellationException
     * path.
     */
    override fun onDestroy() {
        (disconnectPushMqttUseCase.mqttPushRepository as MqttPushRepositoryImpl).mqttService.disconnect()
        scope.cancel()
        super.onDestroy()
    }
}
