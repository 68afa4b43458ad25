package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import android.Manifest
import android.os.Build
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.platform.media.MediaPicker
import com.mimeza.fromm.core.platform.media.PickerOption
import app.text.PlainText

internal suspend fun MediaPickerHandler(
    request: ShowMediaPicker,
    mediaPicker: MediaPicker,
    showDialog: (DialogState) -> Unit,
) {
    // Only an exact "Profile" match gives a fixed 1:1 oval; any other source gets 46 to 100 with
    // fixRatio and oval off.
    val pickerOption = PickerOption(
        ratio = if (request.from == "Profile") 1 to 1 else 46 to 100,
        fixRatio = request.from == "Profile",
        imageOnly = true,
        oval = request.from == "Profile",
        from = request.from,
    )
    // Options and the failure dialog are set before either launch path below.
    mediaPicker.options = pickerOption
    mediaPicker.onFailure = { message: String ->
        showDialog(
            DialogCustomContent(
                body = PlainText(message),
                onConfirmClick = { },
            ),
        )
    }
    if (Build.VERSION.SDK_INT >= 30) {
        mediaPicker.launchPicker()
    } else {
        // Below API 30 the picker needs the storage write permission first.
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // If the activity is null, nothing is launched or requested.
        val activity = mediaPicker.activity.get()
        if (activity != null) {
            // Only permissions whose check returns nonzero are requested.
            val missingPermissions = permissions
                .filter { o0.d_2.a(activity, it) != 0 }
                .toTypedArray()
            if (missingPermissions.isEmpty()) {
                mediaPicker.launchPicker()
            } else {
                // With a null launcher, the request is skipped silently.
                mediaPicker.permissionLauncher?.a(missingPermissions)
            }
        }
    }
}
