package com.mimeza.fromm.feature.chat.component

/** What the upload status panel shows: nothing, preparing, progress, completion or failure. */
sealed interface UploadState {
    data object Idle : UploadState
    data object Preparing : UploadState
    data class InProgress(val count: Int, val progress: Int) : UploadState
    data class Completed(val count: Int) : UploadState
    sealed interface Failed : UploadState
    data class FailedMultiple(val items: List<Any>) : Failed
    data object FailedSingle : Failed
}
