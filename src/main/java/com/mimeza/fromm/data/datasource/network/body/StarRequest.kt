/*
 * Request body holding one starId; Moshi generates its JSON adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StarRequest(val starId: String)
