/*
 * Holds a store's mini program settings from JSON: disabled, with no app id or path, unless the
 * JSON supplies them.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreMiniProgramDataModel(
    @Json(name = "enabled") val enabled: Boolean = false,
    @Json(name = "appId") val appId: String? = null,
    @Json(name = "path") val path: String? = null,
)
