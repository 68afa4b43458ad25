/*
 * Holds the id of an emoticon pack, and toString labels it Param.
 */
package com.mimeza.fromm.domain.chat.usecases

data class EmoticonPackParam(
    val packId: String,
) {
    override fun toString(): String = "Param(packId=$packId)"
}
