package app.dispatch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Hands each broadcast it receives (the recorder's error) to [callback]; kind names the registration's flags. */
class RecordingErrorReceiver(val kind: Int, val callback: (Any?) -> Any?) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        callback(intent)
    }
}
