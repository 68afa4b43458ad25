/*
 * Defines the user action for tapping an artist item. Its equality, hashing and text form depend
 * only on its id.
 */
package com.mimeza.fromm.feature.favorite.screen

/**
 * User Action
 */
internal class OnClickArtiItem(val id: String) : com.mimeza.fromm.feature.favorite.screen.FavoriteAction() {
    /**
     * Two clicks carrying the same id compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnClickArtiItem) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "OnClickArtiItem(id=$id)"
}
