package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ThemeDataModel
import com.squareup.moshi.JsonClass

/**
 * 아티스트 테마
 *
 * @param theme 테마
 */
@JsonClass(generateAdapter = true)
data class ArtiThemeBody(
    val theme: ThemeDataModel
)
