package com.mimeza.fromm.feature.live.screen.access

import android.Manifest
import permission.MultiplePermissionsRequestHandler

/** Handles an [ActivityRefEffect]: requests camera and audio permissions or enters the room. */
private suspend fun handleActivityRefEffect(
    effect: ActivityRefEffect,
    permissionManager: MultiplePermissionsRequestHandler,
    viewModel: AccessViewModel,
) = when (effect) {
    // Camera and microphone are requested together in one call. This branch only requests them and
    // never enters the room.
    CheckPermission -> permissionManager.requestPermissions(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )
    is EnterAction -> viewModel.sendAction(EnterRoomAction(effect.entryPoint))
}
