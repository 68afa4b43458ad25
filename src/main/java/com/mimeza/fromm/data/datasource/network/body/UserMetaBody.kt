/*
 * JSON body for Moshi that wraps exactly one non-null user meta data model.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.UserMetaDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMetaBody(
    val userMeta: UserMetaDataModel
)
