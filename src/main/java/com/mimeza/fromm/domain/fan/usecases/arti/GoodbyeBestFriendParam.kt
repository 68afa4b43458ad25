/*
 * Holds the arti id of the best friend to say goodbye to.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

data class GoodbyeBestFriendParam(val artiId: String) {
    override fun toString() = "Param(artiId=$artiId)"
}
