/*
 * Holds the star ids passed on for a favorites update.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

data class UpdateFavoriteArtiParam(val starIds: List<String>) {
    override fun toString(): String = "Param(starIds=$starIds)"
}
