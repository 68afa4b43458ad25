/*
 * Turns the SDK's muted-info callback into a coroutine result: an error fails the call, otherwise
 * it resumes with the mute flag and remaining duration only.
 */
package com.mimeza.fromm.data.datasource.sendbird

import com.sendbird.android.exception.SendbirdException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Callback for getMyMutedInfo
internal class MutedInfoResultCallback(private val continuation: CancellableContinuation<MuteInfoModel>) {
    fun onResult(isMuted: Boolean, description: String?, startAt: Long, endAt: Long, remainingDuration: Long, e: SendbirdException?) {
        if (continuation.isActive) {
            e?.let {
                continuation.resumeWithException(it)
            }
            // After resumeWithException the continuation is no longer active, so this check stops
            // an error from also resuming with a result, which would throw.
            if (continuation.isActive)
                continuation.resume(MuteInfoModel(isMuted, remainingDuration))
        }
    }
}
