/*
 * Sets up the shared media picker for the requesting screen, registers a failure dialog, and then
 * opens the picker. On older Android versions it checks the storage permission first. The options
 * and onFailure are set on the picker before any launch, so every launch uses them.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import android.Manifest
import android.os.Build
import androidx.core.content.ContextCompat
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.platform.media.MediaPicker
import com.mimeza.fromm.core.platform.media.PickerOption
import app.text.PlainText
import app.text.ResourceText
import com.mimeza.fromm.feature.fan.profile.R

internal suspend fun MediaPickerHandler(
    request: ShowMediaPicker,
    mediaPicker: MediaPicker,
    showDialog: (DialogState) -> Unit,
) {
    // A "Profile" request gets a fixed square crop with an oval shape; any other from value gets a
    // 46:100 rectangle that is not fixed.
    val pickerOption = PickerOption(
        aspectRatio = if (request.from == "Profile") 1f to 1f else 46f to 100f,
        fixAspectRatio = request.from == "Profile",
        imageOnly = true,
        isOval = request.from == "Profile",
        tag = request.from,
    )
    mediaPicker.options = pickerOption
    mediaPicker.onFailure = { message: String ->
        showDialog(
            DialogCustomContent(
                body = PlainText(message),
                confirmText = ResourceText(R.string.button_ok),
                onConfirmClick = { },
            ),
        )
    }
    if (Build.VERSION.SDK_INT >= 30) {
        mediaPicker.launchPicker()
    } else {
        // Below API 30 the picker needs the storage write permission first.
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // If the activity reference has been cleared, nothing is launched and no dialog appears.
        val activity = mediaPicker.activity.get()
        if (activity != null) {
            // checkSelfPermission returns 0 when a permission is granted, so only denied
            // permissions stay in this array.
            val missingPermissions = permissions
                .filter { ContextCompat.checkSelfPermission(activity, it) != 0 }
                .toTypedArray()
            if (missingPermissions.isEmpty()) {
                mediaPicker.launchPicker()
            } else {
                mediaPicker.permissionLauncher?.launch(missingPermissions)
            }
        }
    }
}
