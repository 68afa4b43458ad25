package com.mimeza.fromm.core.platform.media

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Picks an image or a video from the gallery for the activity it is built with (before that
 * activity starts, as its launchers are registered here). An image goes through the cropper with
 * [options]; a video is checked for its length. The result reaches [onCancel] with the request's
 * tag, a file that can't be used reaches [onPermissionDenied].
 */
class MediaPicker(val activity: WeakReference<ComponentActivity>) {
    enum class Fail { ExceedVideoRunningTime, NotSupportedFormat }

    var options = PickerOption()
    var onFailure: (String) -> Unit = {}
    var onPermissionDenied: (Fail) -> Unit = {}
    var onCancel: (PickedItem, String) -> Unit = { _, _ -> }

    val cropLauncher: ActivityResultLauncher<CropImageContractOptions>? =
        activity.get()?.registerForActivityResult(CropImageContract()) { onCropped(it) }

    // A granted request goes straight on to the picker; a refused one does nothing.
    val permissionLauncher: ActivityResultLauncher<Array<String>>? =
        activity.get()?.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) launchPicker()
        }

    private val pickLauncher: ActivityResultLauncher<PickVisualMediaRequest>? =
        activity.get()?.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { onPicked(it) }
        }

    fun launchPicker() {
        val type = if (options.imageOnly) ActivityResultContracts.PickVisualMedia.ImageOnly
        else ActivityResultContracts.PickVisualMedia.ImageAndVideo
        pickLauncher?.launch(PickVisualMediaRequest(type))
    }

    /**
     * Copies the picked content into the cache under its display name, whose extension then tells
     * its type. An empty string when the content can't be read.
     */
    fun getFilePathAndType(uri: Uri, context: Context): String =
        (context as? Activity)?.let { MediaFileUtils.copyUriToCache(it, uri) }.orEmpty()

    // Images and videos are handled; any other type is reported as not supported.
    private fun onPicked(uri: Uri) {
        val owner = activity.get() ?: return
        val type = owner.contentResolver.getType(uri).orEmpty()
        owner.lifecycleScope.launch {
            if (type.startsWith("image") && !options.crop) {
                withContext(Dispatchers.IO) { getFilePathAndType(uri, owner) }.takeIf { it.isNotEmpty() }
                    ?.let { onCancel(ImageItem(uri, it, 0, 0), options.tag) }
            } else if (type.startsWith("image") || type.startsWith("video")) PickedMediaHandler(this@MediaPicker, uri, owner)()
            else UnsupportedFormatNotifier(this@MediaPicker, owner)()
        }
    }

    // A cancelled or failed crop is dropped.
    private fun onCropped(result: CropImageView.CropResult) {
        val owner = activity.get() ?: return
        val rect = result.cropRect
        if (!result.isSuccessful || result.uriContent == null || rect == null) return
        owner.lifecycleScope.launch {
            CropResultHandler(this@MediaPicker, result, rect.width(), rect.height(), owner)()
        }
    }
}
