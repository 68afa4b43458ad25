/*
 * Maps a server error type string to an AgencyStarError. "STAR_NOT_FOUND" becomes StarNotFound,
 * and anything else becomes UnExceptedError carrying the type, or "Unknown Error" when the type is
 * null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class AgencyStarError {
  data object StarNotFound : AgencyStarError()

  data class UnExceptedError(
    val message: String
  ) : AgencyStarError()

  companion object {
    fun convert(type: String?, errorData: Map<String, Any>?): AgencyStarError {
      return when (type) {
        "STAR_NOT_FOUND" -> StarNotFound
        else -> UnExceptedError(type ?: "Unknown Error")
      }
    }
  }
}
