package com.mimeza.fromm.feature.inappweb.util

import android.graphics.Bitmap
import android.net.Uri

/**
 * VideoSelection data
 *
 * 동영상 파일 정보를 저장하는 클래스
 *
 * @property uri [Uri] 동영상 uri
 * @property runningTime [Long] 동영상 재생 시간
 * @property thumbnail [Bitmap] 동영상 썸네일
 */
data class VideoSelection(
    val uri: Uri,
    val runningTime: Long,
    val thumbnail: Bitmap?
) : InAppWebUtils() {
    /**
     * Printed as "Video(...)"; a missing thumbnail shows as "null".
     */
    override fun toString(): String =
        "Video(uri=$uri, runningTime=$runningTime, thumbnail=$thumbnail)"
}
