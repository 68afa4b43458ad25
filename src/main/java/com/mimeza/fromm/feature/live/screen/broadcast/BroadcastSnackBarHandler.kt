/*
 * Resolves each SnackBarRequest to a string resource ID, loads the text through the Context and
 * passes it to showSnackBar as FrommSnackBarData.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import android.content.Context
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData

internal fun handleBroadcastSnackBar(
    request: SnackBarRequest,
    context: Context,
    showSnackBar: (FrommSnackBarData) -> Unit,
) {
    // Because this when is an expression with no else, every SnackBarRequest must map to an ID;
    // adding a request type fails to compile until it is added here.
    val messageRes = when (request) {
        UnknownErrorSnackBar -> 2131951813
        StreamStartedSnackBar -> 2131951814
        StreamStoppedSnackBar -> 2131951817
        CameraErrorSnackBar -> 2131951812
        ChatRoomEvent -> 2131951816
        HomeViewModel -> 2131951815
    }
    val message = context.getString(messageRes)
    showSnackBar(FrommSnackBarData(message))
}
