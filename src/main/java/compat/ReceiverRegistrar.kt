package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Registers a broadcast receiver with the export flags of the Android versions that ask for them. */
object ReceiverRegistrar {
    /** flags: ContextCompat's RECEIVER_* flags (4, RECEIVER_NOT_EXPORTED: only the app's own broadcasts). */
    fun register(context: Context?, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int) {
        context?.let { ContextCompat.registerReceiver(it, receiver, filter, flags) }
    }
}
