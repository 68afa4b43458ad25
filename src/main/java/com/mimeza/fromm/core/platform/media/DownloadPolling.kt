/*
 * Polls the download manager for each registered download until none remain or the scope ends.
 * Each pass reports a percentage through onProgress for unfinished downloads and collects finished
 * ones; those are unregistered and reported through onComplete after the pass, then the loop waits
 * 1000 ms. On every exit pollingJob is cleared.
 */
package com.mimeza.fromm.core.platform.media

import android.app.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 登録されたダウンロードの進捗をポーリングする。
 * - 進捗取得は全件ループ
 * - 成功/失敗を検出したら登録を外して onComplete を呼ぶ
 * - 間隔 1000ms、登録が空になるかスコープが終了したら pollingJob を解放
 */
internal suspend fun CoroutineScope.pollDownloads(helper: DownloadHelper) {
    while (isActive && helper.callbacksById.isNotEmpty()) {
        val completed = mutableListOf<Pair<Long, DownloadCallbacks>>()
        helper.callbacksById.entries.forEach { (downloadId, callbacks) ->
            val status = helper.queryStatus(downloadId)
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                completed += downloadId to callbacks
            } else {
                val query = DownloadManager.Query().setFilterById(downloadId)
                helper.downloadManager.query(query).use { c ->
                    if (!c.moveToFirst()) return@forEach
                    val soFar = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val total = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    // For example, 250 of 1000 bytes gives 25; a total of zero or less gives -1.
                    val progress = if (total > 0) (soFar * 100 / total).toInt() else -1
                    callbacks.onProgress(progress)
                }
            }
        }
        // Removal waits until the entries loop ends so the map isn't changed while it is being
        // iterated.
        completed.forEach { (downloadId, callbacks) ->
            helper.callbacksById.remove(downloadId)
            val status = helper.queryStatus(downloadId)
            callbacks.onComplete(status == DownloadManager.STATUS_SUCCESSFUL)
        }
        // This returns at once instead of waiting another 1000 ms when nothing remains.
        if (helper.callbacksById.isEmpty()) {
            helper.pollingJob = null
            return
        }
        delay(1000)
    }
    helper.pollingJob = null
}
