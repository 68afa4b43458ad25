/*
 * Immutable data class describing a message sender; equality and hashing compare all three fields.
 */
package com.mimeza.fromm.data.datasource.sendbird

data class SenderModel(
    val isBlockedByMe: Boolean,
    val nickname: String,
    val userId : String
)
