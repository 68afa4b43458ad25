/*
 * Holds a single artiId; toString prints it under the label Param.
 */
package com.mimeza.fromm.domain.chat.usecases

data class ArtiChatRoomParam(
    val artiId: String
) {
    override fun toString(): String = "Param(artiId=$artiId)"
}
