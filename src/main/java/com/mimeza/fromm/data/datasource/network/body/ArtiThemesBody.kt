/*
 * A Moshi-generated adapter decodes a JSON object with a required themes list into this wrapper.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ThemeDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtiThemesBody(
    val themes: List<ThemeDataModel>,
)
