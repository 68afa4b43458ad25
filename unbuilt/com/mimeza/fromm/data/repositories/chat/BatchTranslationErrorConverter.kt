package com.mimeza.fromm.data.repositories.chat

import com.mimeza.fromm.data.datasource.network.body.BatchTranslationError

/**
 * Passes BatchTranslationError.convert's result through unchanged, null included.
 */
class BatchTranslationErrorConverter : (String, Map<*, *>) -> BatchTranslationError? {
    override fun invoke(message: String, params: Map<*, *>): BatchTranslationError? {
        return BatchTranslationError.convert(message, params)
    }
}
