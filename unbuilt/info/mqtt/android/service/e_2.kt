/*
 * Handles connect results for an MqttConnection, recording the outcome in the shared bundle f. On
 * success, sessionPresent is stored in f and f is passed to e.c. On failure, the error text and
 * exception go into f before the failure steps run. Each branch on d does the same work; h_2
 * creates this listener with d = 1.
 */
package info.mqtt.android.service

import android.os.Bundle
import callbacks.BaseActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class e_2(
    val e: MqttConnection,
    val f: Bundle,
    val d: Int,
) : BaseActionListener(20, e, f, false) {
    override fun onSuccess(asyncActionToken: IMqttToken) {
        when (d) {
            0 -> {
                // The token's sessionPresent flag is copied so that e.c receives it inside f.
                val sessionPresent = asyncActionToken.sessionPresent
                f.putBoolean("sessionPresent", sessionPresent)

                e.c(f)
            }
            else -> {
                val sessionPresent = asyncActionToken.sessionPresent
                f.putBoolean("sessionPresent", sessionPresent)

                e.c(f)
            }
        }
    }

    /**
     * A null exception stores null under both keys. Both values of d report ERROR once, through
     * the failure steps after e.a.
     */
    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        when (d) {
            0 -> {
                f.putString(".errorMessage", exception?.localizedMessage)
                f.putSerializable(".exception", exception)

                exception?.message
                // The order is e.a(), then p is set, then g(false), then the ERROR report through
                // e.a.a with e.e and f, and finally e.f().
                e.a()

                e.p = true
                e.g(false)
                e.a.a(e.e, Status.ERROR, f)

                e.f()
            }
            else -> {
                f.putString(".errorMessage", exception?.localizedMessage)
                f.putSerializable(".exception", exception)

                e.a()

                e.p = true
                e.g(false)
                e.a.a(e.e, Status.ERROR, f)

                e.f()
            }
        }
    }
}
