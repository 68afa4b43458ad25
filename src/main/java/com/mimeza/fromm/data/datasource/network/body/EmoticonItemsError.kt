/*
 * Error cases for emoticon items; convert returns UnExceptedError with type as its message,
 * falling back to "Unknown Error" on null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class EmoticonItemsError {
  data class UnExceptedError(
    val message: String,
  ) : EmoticonItemsError()

  companion object {
    fun convert(
      type: String?,
      errorData: Map<String, Any>,
    ): EmoticonItemsError =
      UnExceptedError(
        message = type ?: "Unknown Error",
      )
  }
}
