/*
 * Wraps a single arti id as a use-case parameter.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

data class ArtiIdParam2(val artiId: String) {
    override fun toString() = "Param(artiId=$artiId)"
}
