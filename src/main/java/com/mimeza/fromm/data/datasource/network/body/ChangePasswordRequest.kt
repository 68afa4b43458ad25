/*
 * Request body holding a new password and a regTmpToken string.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
  val newPassword: String,
  val regTmpToken: String,
)
