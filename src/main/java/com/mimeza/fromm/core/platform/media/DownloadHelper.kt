package com.mimeza.fromm.core.platform.media

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.mimeza.fromm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Central facade for Android [DownloadManager] operations.
 *
 * Manages enqueueing downloads, tracking progress via polling, and handling
 * completion broadcasts. Deduplicates downloads by URL and provides lifecycle
 * management via [release].
 */
class DownloadHelper(val context: Context) {

  /** Download IDs by their source URL. */
  private val idByUrl = mutableMapOf<String, Long>()

  /** Maps a DownloadManager ID to its progress/completion callbacks. */
  internal val callbacksById = mutableMapOf<Long, DownloadCallbacks>()

  /**
   * SupervisorJob keeps one failed child from cancelling the scope. Main.immediate skips
   * re-dispatch when the caller is already on the main thread.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

  /**
   * Resolved on first use, so constructing the helper does not touch the system service.
   */
  internal val downloadManager by lazy(DownloadManagerProvider(this))

  internal var pollingJob: Job? = null
  private var receiverRegistered = false

  /**
   * A finished download reports its result at once, without waiting for the next poll.
   */
  private val completeReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
      callbacksById.remove(id)?.onComplete(queryStatus(id) == DownloadManager.STATUS_SUCCESSFUL)
    }
  }

  /**
   * Enqueues a file download into the public media directory for [kind]; before Android 10
   * the download is also made visible in the Downloads UI and scannable by the media scanner.
   *
   * @param url        The file URL to download.
   * @param headers    Optional HTTP headers (e.g., cookies).
   * @param kind       Determines the destination directory (Pictures, Movies, or Music).
   */
  fun enqueueDownload(
    url: String,
    headers: List<Pair<String, String>> = emptyList(),
    kind: MediaKind = MediaKind.IMAGE,
    onPreInit: () -> Unit,
    onEnqueued: () -> Unit = {},
    onProgress: (Int) -> Unit = {},
    onComplete: (Boolean) -> Unit = {},
    onError: (Throwable) -> Unit = {}
  ) = startDownload(url, headers, kind, onPreInit, onEnqueued, onProgress, onComplete, onError)

  private fun getFileExtension(url: String): String {
    if (TextUtils.isEmpty(url))
      return ""

    var path = url
    val length = path.lastIndexOf('#')
    path = if (length > 0) path.substring(0, length) else path
    val length2 = path.lastIndexOf('?')
    path = if (length2 > 0) path.substring(0, length2) else path
    val separator = path.lastIndexOf('/')
    // With no slash, the name falls back to the whole url, query and fragment included.
    val name = if (separator >= 0) path.substring(separator + 1) else url

    if (name.isEmpty())
      return ""

    val dot = name.lastIndexOf('.')
    return if (dot >= 0) name.substring(dot + 1) else ""
  }

  private fun trackDownload(id: Long, onProgress: (Int) -> Unit, onComplete: (Boolean) -> Unit) {
    // One receiver is registered and shared by all tracked downloads.
    if (!receiverRegistered) {
      val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
      ContextCompat.registerReceiver(
        context,
        completeReceiver,
        filter,
        ContextCompat.RECEIVER_EXPORTED
      )
      receiverRegistered = true
    }

    // Tracking an ID again replaces its earlier callbacks.
    callbacksById[id] = DownloadCallbacks(onProgress, onComplete)

    // One polling job serves every tracked download.
    if (pollingJob?.isActive == true) return

    pollingJob = scope.launch { pollDownloads(this@DownloadHelper) }
  }

  private fun startDownload(
    url: String,
    headers: List<Pair<String, String>>,
    kind: MediaKind,
    onPreInit: () -> Unit,
    onEnqueued: () -> Unit,
    onProgress: (Int) -> Unit,
    onComplete: (Boolean) -> Unit,
    onError: (Throwable) -> Unit
  ) {
    try {
      // Reuse the existing download if this URL is already pending, running or paused
      val existingId = idByUrl[url]
      if (existingId != null) {
        // Any other status falls through and enqueues a fresh download. A row that no longer
        // exists reads as STATUS_FAILED, so it does too.
        when (queryStatus(existingId)) {
          DownloadManager.STATUS_PENDING,
          DownloadManager.STATUS_RUNNING,
          DownloadManager.STATUS_PAUSED -> {
            // onEnqueued is not called when an existing download is reused.
            onPreInit()
            idByUrl[url]?.let { id ->
              trackDownload(id, onProgress, onComplete)
            }
            return
          }
        }
      }

      val mediaExt = getFileExtension(url).ifEmpty {
        when (kind) {
          MediaKind.IMAGE -> "jpg"
          MediaKind.VIDEO -> "mp4"
          MediaKind.AUDIO -> "m4a"
        }
      }
      val directory = when (kind) {
        MediaKind.IMAGE -> Environment.DIRECTORY_PICTURES
        MediaKind.VIDEO -> Environment.DIRECTORY_MOVIES
        MediaKind.AUDIO -> Environment.DIRECTORY_MUSIC
      }

      val request = (DownloadManager.Request(Uri.parse(url))
        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        .setDestinationInExternalPublicDir(
          directory,
          "fromm/${System.currentTimeMillis()}.$mediaExt"
        )
        .setTitle(context.getString(R.string.notification_download_title))
        .setDescription(context.getString(R.string.notification_download_desc))
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        ).apply {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          @Suppress("DEPRECATION")
          setVisibleInDownloadsUi(true)
          @Suppress("DEPRECATION")
          allowScanningByMediaScanner()
        }
        headers.forEach { (name, value) -> addRequestHeader(name, value) }
      }

      onPreInit()
      val id = downloadManager.enqueue(request)
      // This overwrites any older ID for the URL, so later calls find the new download.
      idByUrl[url] = id
      trackDownload(id, onProgress, onComplete)
      onEnqueued()
    } catch (e: Exception) {
      // Enqueue and query failures reach the caller only through onError.
      onError(e)
    }
  }

  internal fun queryStatus(id: Long): Int {
    val query = DownloadManager.Query().setFilterById(id)
    downloadManager.query(query).use { cursor ->
      if (!cursor.moveToFirst()) return DownloadManager.STATUS_FAILED
      val statusIdx = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
      return cursor.getInt(statusIdx)
    }
  }

  /**
   * Cancels polling, clears callbacks, unregisters the receiver, and cancels the coroutine scope.
   */
  fun release() {
    pollingJob?.cancel()
    pollingJob = null
    callbacksById.clear()
    if (receiverRegistered) {
      @Suppress("SwallowedException")
      try {
        context.unregisterReceiver(completeReceiver)
      }
      catch (_: Throwable) {
        // ignore
      }
      receiverRegistered = false
    }
    // A cancelled scope starts no new coroutines, so this instance does not poll again after
    // release.
    scope.cancel()
  }
}
