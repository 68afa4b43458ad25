package com.mimeza.fromm.feature.live.screen.access

import android.Manifest
import permission.MultiplePermissionsRequestHandler

/** Handles an [AccessEffect]: requests camera and audio permissions or enters the room. */
internal suspend fun handleActivityRefEffect(
    effect: AccessEffect,
    permissionManager: MultiplePermissionsRequestHandler,
    viewModel: AccessViewModel,
) = when (effect) {
    // Camera and microphone are requested together in one call. This branch only requests them and
    // never enters the room.
    is CheckPermission -> permissionManager.requestPermissions(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )
    is Enter -> viewModel.sendAction(EnterRoom(effect.entryPoint))
    else -> Unit
}
