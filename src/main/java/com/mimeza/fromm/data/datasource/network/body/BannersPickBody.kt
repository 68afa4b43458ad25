/*
 * Wraps an optional banner model that Moshi reads from and writes to JSON.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.BannerDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannersPickBody(val banner: BannerDataModel?)
