/*
 * Holds the id of one arti to be added to favorites.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

data class AddFavoriteArtiParam(val artiId: String) {
    override fun toString(): String = "Param(artiId=$artiId)"
}
