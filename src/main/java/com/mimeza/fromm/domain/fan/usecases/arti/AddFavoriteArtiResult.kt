/*
 * Wraps the NotFriend value the repository returns after a favorite is added.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import friends.NotFriend

data class AddFavoriteArtiResult(val notFriend: NotFriend) {
    override fun toString(): String = "Result(notFriend=$notFriend)"
}
