/*
 * Holds three log switches. Each is read from the snake_case key given by its @Json name, and all
 * three are required booleans.
 */
package com.mimeza.fromm.data.datasource.network.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogEnabledDataModel(
  @Json(name = "mqtt_error") val isMqttErrorEnabled: Boolean,
  @Json(name = "chat_fetch_error") val isChatFetchErrorEnabled: Boolean,
  @Json(name = "duplicated_token_error") val isDuplicatedTokenErrorEnabled: Boolean,
)
