/*
 * Error cases for emoticon details; convert always yields UnExceptedDetailError carrying type, or
 * "Unknown Error" when type is null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class EmoticonDetailError {
  data class UnExceptedDetailError(val message: String) : EmoticonDetailError()

  companion object {
    fun convert(type: String?, errorData: Map<String, Any>): EmoticonDetailError {
        return UnExceptedDetailError(type ?: "Unknown Error")
    }
  }
}
