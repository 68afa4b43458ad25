/*
 * Immutable message record whose nullable sender means callers must handle messages carrying no
 * sender.
 */
package com.mimeza.fromm.data.datasource.sendbird

data class UserMessageModel(

    val channelUrl: String,
    val createdAt: Long,
    val data: String,
    val errorCode: Int,
    val isSilent: Boolean,
    val message: String,
    val messageId: Long,
    val sender: SenderModel?
)
