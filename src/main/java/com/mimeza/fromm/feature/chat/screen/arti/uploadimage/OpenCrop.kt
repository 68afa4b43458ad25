/*
 * Parses an OpenCropAction's URI string, builds crop options and launches the cropper through the
 * given launcher, so the cropped image arrives in whatever result callback that launcher was
 * registered with.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions

internal fun openCrop(
    action: OpenCropAction,
    cropMedia: ActivityResultLauncher<CropImageContractOptions>,
) {
    val uri = Uri.parse(action.uri)
    // The output is PNG, requested at 2048 by 2048 pixels, and the toolbar is black with white
    // title, tint, back button and menu items.
    val options = CropImageOptions(
        outputCompressFormat = Bitmap.CompressFormat.PNG,
        progressBarColor = Color.rgb(0x99, 0x33, 0x99),
        toolbarColor = Color.BLACK,
        toolbarTintColor = Color.WHITE,
        toolbarTitleColor = Color.WHITE,
        toolbarBackButtonColor = Color.WHITE,
        activityMenuIconColor = Color.WHITE,
        activityMenuTextColor = Color.WHITE,
        outputRequestWidth = 2048,
        outputRequestHeight = 2048,
    )
    cropMedia.launch(
        CropImageContractOptions(
            uri = uri,
            cropImageOptions = options,
        ),
    )
}
