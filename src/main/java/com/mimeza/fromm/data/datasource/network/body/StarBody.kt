/*
 * Holds a star record from the network. Every field is nullable, so any key may be absent or null
 * in the JSON. Only promotionUrl has a default, which is null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.BestFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.NormalFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.StarDataModel
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class StarBody(
  val bestFriend: BestFriendDataModel?,
  val normalFriend: NormalFriendDataModel?,
  val star: StarDataModel?,
  val isFavorite: Boolean?,
  val favoriteAddedAt: Date?,
  val sharedUrl: String?,
  val promotionUrl: String? = null,
)
