/*
 * Event holding a list of replies, compared by list contents, so two events with equal lists are
 * equal and hash alike.
 */
package com.mimeza.fromm.domain.chat.usecases

class RepliesSuccess(val replies: List<Any?>) : ChatEventBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepliesSuccess) return false
        return replies == other.replies
    }

    override fun hashCode(): Int = replies.hashCode()

    override fun toString(): String = "Success(replies=$replies)"
}
