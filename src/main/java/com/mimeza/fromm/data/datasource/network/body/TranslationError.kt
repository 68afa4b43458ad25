/*
 * Maps a translation error type string to a TranslationError: the two known codes give singleton
 * objects, and any other type, or a null one, becomes UnExceptedError carrying that type or a
 * fallback text.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class TranslationError {
  data object NotSupportTranslation : TranslationError()
  data object TranslationFail: TranslationError()
  data class UnExceptedError(val message: String): TranslationError()

  companion object {
    fun convert(type: String?, errorData: Map<String, Any?>?): TranslationError {
      return when (type) {
        "NOT_SUPPORT_TRANSLATION" -> {
          NotSupportTranslation
        }
        "TRANSLATION_FAIL" -> {
          TranslationFail
        }
        else -> {
          UnExceptedError(message = type ?: "Unknown Error")
        }
      }
    }
  }
}
