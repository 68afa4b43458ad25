/*
 * On connect, stores the binder's a in c_2's h, sets n and calls c_2.a then c_2.b; on disconnect
 * it clears h.
 */
package info.mqtt.android.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class b_2(val a: c_2) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // Binders of any other type leave c_2 unchanged.
        if (service is i_2) {
            a.h = service.a

            a.n = true

            c_2.a(a)

            c_2.b(a, a.d)
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        M1.e_2.E(emptyArray<Any>())

        a.h = null
    }
}
