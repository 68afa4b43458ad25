/*
 * Reacts to a broadcast by checking connectivity through MqttService.h and then walking every
 * connection in a.a, all while holding a partial wake lock. With connectivity, each connection is
 * examined under its own monitor. Connections with automatic reconnect enabled get n.reconnect()
 * on an IO coroutine, and the rest get a fresh connect with an e_2 listener if p is set and q is
 * clear. Without connectivity, connections with both p and q clear get connectionLost. Reconnect
 * failures go to connection.d with a bundle marked as a connect callback.
 */
package info.mqtt.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.MqttException

class h_2(val a: MqttService) : BroadcastReceiver() {
    /**
     * @see android.content.BroadcastReceiver.onReceive
     */
    override fun onReceive(context: Context, intent: Intent) {
        val powerManager = a.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wl = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MQTT:tag")
        // The timeout makes the system drop the lock after ten minutes if release is not reached.
        wl.acquire((10 * 60 * 1000L /*10 minutes*/))

        val hasConnectivity = MqttService.h(context)
        if (hasConnectivity) {
            // we have an internet connection - have another try at
            // connecting
            a.a.size
            a.a.forEach {
                val connection = it.value
                val c = connection.c

                // Connectivity is re-read for each entry, so a loss partway through the map skips
                // the remaining entries.
                val hasConnection = MqttService.h(context)
                if (hasConnection) {
                    // A return@forEach inside this block releases the connection's monitor and
                    // moves on to the next entry.
                    synchronized(connection) {
                        // A connection without a client in n, or with r set, is never reconnected
                        // here.
                        if (connection.n == null) return@forEach
                        if (connection.r) return@forEach

                        if (!MqttService.h(context)) return@forEach

                        // Once n is set, l must also be set; the !! throws otherwise.
                        val clientConnectOptions = connection.l!!
                        if (clientConnectOptions.isAutomaticReconnect) {
                            M1.e_2.I(emptyArray<Any>())

                            val invocationContext: String? = null
                            val activityToken = connection.m.toString()
                            val bundle = Bundle().apply {
                                putString(".activityToken", activityToken)
                                putString(".invocationContext", invocationContext)
                                putString(".callbackAction", "connect")
                            }

                            // The reconnect runs on a new IO coroutine, so onReceive goes on
                            // without waiting for it, and g(true) is never called on this path.
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    connection.n!!.reconnect()
                                } catch (e: MqttException) {
                                    connection.g(false)
                                    connection.d(e, bundle)
                                }
                            }
                        } else if (connection.p && !connection.q) {
                            val invocationContext: String? = null
                            val activityToken = connection.m.toString()
                            val bundle = Bundle().apply {
                                putString(".activityToken", activityToken)
                                putString(".invocationContext", invocationContext)
                                putString(".callbackAction", "connect")
                            }

                            try {
                                // d = 1 selects e_2's else branches, which report back through
                                // this bundle.
                                val listener = e_2(connection, bundle, 1)
                                val client = connection.n!!
                                client.connect(connection.l, null, listener)
                                // g(true) runs only after connect returns without throwing; both
                                // catch blocks call g(false) instead.
                                connection.g(true)
                            } catch (e: MqttException) {
                                e.message
                                connection.g(false)

                                connection.d(e, bundle)
                            } catch (e: Exception) {
                                e.message
                                connection.g(false)

                                // Any other exception is reported as an MqttException with reason
                                // code 6, built from that exception's cause.
                                connection.d(MqttException(6, e.cause), bundle)
                            }
                        }
                    }
                }
            }
        } else {
            // we don't have an internet connection - inform clients who are
            // interested
            a.a.forEach { entry ->
                val connection = entry.value
                // Connections with p or q set are not told about the offline state.
                if (!connection.p && !connection.q) {
                    connection.connectionLost(Exception("Android offline"))
                }
            }
        }

        // The lock is released after every entry has been visited, even if coroutine reconnects
        // are still running.
        wl.release()
    }
}
