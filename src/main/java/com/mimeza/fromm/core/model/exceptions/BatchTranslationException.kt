/*
 * One batch-translation failure case; Exception() leaves its message null.
 */
package com.mimeza.fromm.core.model.exceptions

sealed class BatchTranslationException : Exception() {
    data object InvalidRequest : BatchTranslationException()
}
