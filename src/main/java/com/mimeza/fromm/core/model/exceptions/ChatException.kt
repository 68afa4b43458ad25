/*
 * Sealed set of chat failures, covering invalid input, length and count limits, send-time, level,
 * permission, connection and friendship checks. Each case is built with Exception(), so its
 * message is null and handlers must match on the object type.
 */
package com.mimeza.fromm.core.model.exceptions

sealed class ChatException : Exception() {
    data object InvalidEmoticon : ChatException()
    data object InvalidMentionedMessage : ChatException()
    data object ChatRoomNotFound : ChatException()
    data object MessageTooLong : ChatException()
    data object UnsupportedOnboardingType : ChatException()
    data object UserLevelNotMatched : ChatException()
    data object UserLevelIsNull : ChatException()
    data object FirestorePermissionDenied : ChatException()
    data object ChatCountExceeded : ChatException()
    data object ConnectionFailed : ChatException()
    data object ForbiddenSendTime : ChatException()
    data object NotAFriend : ChatException()
}
