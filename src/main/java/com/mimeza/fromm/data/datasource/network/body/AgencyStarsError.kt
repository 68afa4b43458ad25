/*
 * Turns every server error into UnExceptedError with the type text, or "Unknown Error" when the
 * type is null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class AgencyStarsError {

  data class UnExceptedError(
    val message: String
  ) : AgencyStarsError()

  companion object {
    fun convert(type: String?, errorData: Map<String, Any>?): AgencyStarsError {
      return UnExceptedError(type ?: "Unknown Error")
    }
  }
}
