/*
 * Stand-in for the Sendbird Chat SDK, which no registry serves (see stubs/stubs/chat/ChatServer.kt,
 * the in-memory chat service it talks to): users: a connected user, a message's
 * sender and a muted or banned user.
 */
package com.sendbird.android.user

open class User(val userId: String, val nickname: String)

class Sender(userId: String, nickname: String, val isBlockedByMe: Boolean) : User(userId, nickname)

class RestrictedUser(userId: String, nickname: String, val restrictionType: RestrictionType?) : User(userId, nickname)
