/*
 * Saves a resolved proxy URL into the view model's proxyCache under the message id, but only when
 * the proxy is in use and a non-empty URL exists.
 */
package com.mimeza.fromm.feature.chat.component.message

import com.mimeza.fromm.feature.mediabox.screen.imageslider.MediaProxyViewModel
import androidx.compose.runtime.MutableState

private fun storeProxyUrl(
    useProxyFromStart: Boolean,
    messageId: String?,
    viewModel: MediaProxyViewModel,
    effectiveUrl: MutableState<String>,
) {
    if (useProxyFromStart && messageId != null && effectiveUrl.value.isNotEmpty()) {
        viewModel.proxyCache.put(messageId, effectiveUrl.value)
    }
}
