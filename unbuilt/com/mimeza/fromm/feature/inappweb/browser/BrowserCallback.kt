package com.mimeza.fromm.feature.inappweb.browser

import android.net.Uri
import app.holder.EmojiMetadataRepo
import result.ResultCallback

class BrowserCallback(
    private val owner: EmojiMetadataRepo,
    private val kind: Int
) : ResultCallback {

    override fun onResult(result: Any?) {
        when (kind) {
            0 -> {
                val uri = result as Uri?
                if (uri != null) {
                    val activity = owner.ownerRef.get()
                    if (activity != null) {
                        owner.callbackRef?.get()?.onReceiveValue(arrayOf(uri))
                    }
                } else {
                    owner.callbackRef?.get()?.onReceiveValue(emptyArray())
                }
            }
            else -> {
                if ((result as Map<*, Boolean>).values.all { it }) {
                    owner.onAllPermissionsGranted()
                }
            }
        }
    }
}
