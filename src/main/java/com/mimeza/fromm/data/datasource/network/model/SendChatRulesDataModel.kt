/*
 * Holds chat-sending rules mapped from JSON, where only chatMaxLength and forbiddenWords are
 * required.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SendChatRulesDataModel(
  val today: Date?,
  val chatCountInterval: Long?,
  val chatMaxLength: Long,
  val maxSendChatCount: Long?,
  val forbiddenWords: List<String>,
)
