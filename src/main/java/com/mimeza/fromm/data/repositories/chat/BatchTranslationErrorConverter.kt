/*
 * Adapts BatchTranslationError.convert into a function object taking a message and optional
 * parameter map, returning its result unchanged.
 */
package com.mimeza.fromm.data.repositories.chat

import com.mimeza.fromm.data.datasource.network.body.BatchTranslationError

class BatchTranslationErrorConverter : (String, Map<String, Any>?) -> BatchTranslationError? {
    override fun invoke(message: String, params: Map<String, Any>?): BatchTranslationError? {
        return BatchTranslationError.convert(message, params)
    }
}
