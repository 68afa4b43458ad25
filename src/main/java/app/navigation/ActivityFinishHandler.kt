package app.navigation

import android.app.Activity
import com.mimeza.fromm.feature.live.screen.broadcast.Finish
import com.mimeza.fromm.feature.live.screen.playback.FinishEvent

/** Finishes the activity when the broadcast screen asks to leave. */
fun ActivityFinishHandler(activity: Activity?): (Finish) -> Unit {
    // Only Finish.instance finishes the activity. Any other value throws
    // NoWhenBranchMatchedException.
    return { navigation ->
        when (navigation) {
            Finish.instance -> activity?.finish()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/** Finishes the activity when the playback screen asks to leave. */
fun ChatRoomFinishHandler(activity: Activity?): (FinishEvent) -> Unit {
    // Only FinishEvent.INSTANCE finishes the activity. Any other value throws.
    return { navigation ->
        when (navigation) {
            FinishEvent.INSTANCE -> activity?.finish()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
