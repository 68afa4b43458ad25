/*
 * Holds the app configuration from the network, with one optional storeMiniProgram entry parsed by
 * a generated Moshi adapter.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigDataModel(
    @param:Json(name = "storeMiniProgram") val storeMiniProgram: StoreMiniProgramDataModel?,
)
