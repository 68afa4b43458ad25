/*
 * Body carrying a required list of StarDataModel entries, which may be empty.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.StarDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StarsBody(val stars: List<StarDataModel>)
