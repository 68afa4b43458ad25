package com.mimeza.fromm.feature.chat.component

import android.net.Uri

/**
 * 동영상 URI를 담는 미디어 상태
 */
data class Video(val uri: Uri): MediaUploadState()
