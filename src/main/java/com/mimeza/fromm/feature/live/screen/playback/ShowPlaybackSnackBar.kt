/*
 * Turns a snack bar request into its localized message and passes it, wrapped in
 * FrommSnackBarData, to showSnackBar.
 */
package com.mimeza.fromm.feature.live.screen.playback

import android.content.Context
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.feature.live.R

internal suspend fun showPlaybackSnackBar(
    event: SnackBarRequest,
    context: Context,
    showSnackBar: (FrommSnackBarData) -> Unit
) {
    // The when is an expression without else, so it compiles only while every SnackBarRequest case
    // has a branch; a new case needs its message here.
    val snackBarMessage = when (event) {
        StreamStoppedSnackBar -> context.getString(R.string.live_stream_stopped)
        StreamStartedSnackBar -> context.getString(R.string.live_stream_started)
        UnknownErrorSnackBar -> context.getString(R.string.live_stream_error)
        ParticipantsSnackBar -> context.getString(R.string.live_stream_participants)
        HomeViewModel -> context.getString(R.string.live_stream_upload_data)
        CameraErrorSnackBar -> context.getString(R.string.live_stream_camera_error)
        SystemSnackBar -> context.getString(2131951812)
    }
    // The message is resolved before the call, so showSnackBar receives plain text and needs no
    // Context.
    showSnackBar(FrommSnackBarData(snackBarMessage))
}
