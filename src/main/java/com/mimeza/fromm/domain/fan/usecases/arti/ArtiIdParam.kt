/*
 * Carries one artist id as a use-case input; toString prints it as Param.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

data class ArtiIdParam(val artiId: String) {
    override fun toString(): String = "Param(artiId=$artiId)"
}
