/*
 * Holds an artiId parameter, printed by toString as Param(artiId=...).
 */
package com.mimeza.fromm.domain.chat.usecases

data class ArtiParam(val artiId: String) {
    override fun toString(): String = "Param(artiId=$artiId)"
}
