/*
 * Wraps the NotFriend state read back after a favorite is removed.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import friends.NotFriend

data class RemoveFavoriteArtiResult(val notFriend: NotFriend) {
    override fun toString(): String = "Result(notFriend=$notFriend)"
}
