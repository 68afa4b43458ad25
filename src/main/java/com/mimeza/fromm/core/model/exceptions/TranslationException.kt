/*
 * Two translation failure cases, kept outside the AppException hierarchy.
 */
package com.mimeza.fromm.core.model.exceptions

sealed class TranslationException: Exception() {
    data object NotSupportLanguage : TranslationException()
    data object TranslationFail : TranslationException()
}
