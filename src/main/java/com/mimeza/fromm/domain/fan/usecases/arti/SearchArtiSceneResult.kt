/*
 * Holds the search scene's artists, already filtered and sorted; toString prints Result.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import friends.Arti

data class SearchArtiSceneResult(val artis: List<Arti>) {
    override fun toString(): String = "Result(artis=$artis)"
}
