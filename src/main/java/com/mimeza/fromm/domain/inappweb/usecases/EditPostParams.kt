package com.mimeza.fromm.domain.inappweb.usecases

data class EditPostParams(
    val postId: Long,
    val channelId: String,
    val content: String,
    val originalMedia: List<*>,
    val updatedMedia: List<*>
) {
    /**
     * Prints the full content text and both media lists under the label "Param".
     */
    override fun toString(): String =
        "Param(postId=$postId, channelId=$channelId, content=$content, originalMedia=$originalMedia, updatedMedia=$updatedMedia)"
}
