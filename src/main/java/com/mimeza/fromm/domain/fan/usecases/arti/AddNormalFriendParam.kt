/*
 * Holds the arti id and nickname used to add a normal friend.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

data class AddNormalFriendParam(val artiId: String, val nickname: String) {
    override fun toString() = "Param(artiId=$artiId, nickname=$nickname)"
}
