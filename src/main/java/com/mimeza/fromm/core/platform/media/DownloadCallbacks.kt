/*
 * Bundles a download's Int progress listener with its completion listener, which gets whether the
 * download succeeded.
 */
package com.mimeza.fromm.core.platform.media

data class DownloadCallbacks(
  val onProgress: (Int) -> Unit,
  val onComplete: (Boolean) -> Unit
)
