package com.mimeza.fromm.core.platform.media

import android.app.DownloadManager
import android.content.Context

/**
 * Obtains the `DownloadManager` system service from [helper]'s context.
 */
class DownloadManagerProvider(
  private val helper: DownloadHelper
) : () -> DownloadManager {

  /**
   * DownloadHelper's lazy delegate calls this once, on the first use of downloadManager.
   */
  override fun invoke(): DownloadManager = helper.context
    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
