/*
 * Maps an error type and payload to UnExpectedError for every type; the message comes from
 * errorData["message"] if it is a String, else type, else "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ChangePasswordError {
  data class UnExpectedError(val message: String) : ChangePasswordError()

  companion object {
    fun convert(type: String?, errorData: Map<String, Any>?): ChangePasswordError = when (type) {
      else -> UnExpectedError(errorData?.get("message") as? String ?: type ?: "Unknown Error")
    }
  }
}
