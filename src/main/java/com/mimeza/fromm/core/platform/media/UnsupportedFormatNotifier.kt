/*
 * Shows a short toast saying the file is not supported, then reports Fail.NotSupportedFormat
 * through picker.onPermissionDenied; invoke has no suspension point of its own.
 */
package com.mimeza.fromm.core.platform.media

import android.content.Context
import android.widget.Toast
import com.mimeza.fromm.core.platform.R
import com.mimeza.fromm.core.platform.media.MediaPicker.Fail

internal class UnsupportedFormatNotifier(
    private val picker: MediaPicker,
    private val context: Context,
) {
    suspend operator fun invoke() {
        Toast.makeText(
            context,
            context.getString(R.string.not_supported_file),
            Toast.LENGTH_SHORT,
        ).show()
        picker.onPermissionDenied(Fail.NotSupportedFormat)
    }
}
