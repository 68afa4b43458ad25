/*
 * Returns the result of a launched activity request to the fileCallback held by EmojiMetadataRepo.
 * The kind value decides whether that result is a picked file or a permission request.
 */
package com.mimeza.fromm.feature.inappweb.browser

import android.net.Uri
import app.holder.EmojiMetadataRepo
import androidx.activity.result.ActivityResultCallback

class BrowserCallback(
    private val owner: EmojiMetadataRepo,
    private val kind: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // For kind 0 the result is one Uri. A null result, meaning nothing was picked,
                // sends an empty array. A Uri is sent only while activityRef still holds an
                // activity; otherwise nothing is sent.
                val uri = result as Uri?
                if (uri != null) {
                    val activity = owner.activityRef.get()
                    if (activity != null) {
                        owner.fileCallback?.get()?.onReceiveValue(arrayOf(uri))
                    }
                } else {
                    owner.fileCallback?.get()?.onReceiveValue(emptyArray())
                }
            }
            else -> {
                // Any other kind reads the result as a map of permission to granted flag. Because
                // all() is true on an empty map, an empty map also counts as granted.
                if ((result as Map<*, Boolean>).values.all { it }) {
                    owner.onAllPermissionsGranted()
                } else {
                    owner.fileCallback?.get()?.onReceiveValue(emptyArray())
                }
            }
        }
    }
}
