/*
 * Wraps TranslationError.convert in a function object; the message and optional parameter map are
 * passed through and its result returned.
 */
package com.mimeza.fromm.data.repositories.chat

import com.mimeza.fromm.data.datasource.network.body.TranslationError

class TranslationErrorConverter : (String, Map<String, Any?>?) -> TranslationError? {
    override fun invoke(message: String, params: Map<String, Any?>?): TranslationError? {
        return TranslationError.convert(message, params)
    }
}
