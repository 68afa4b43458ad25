package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.CheckForbiddenWordsError

/**
 * Wraps CheckForbiddenWordsError's companion as a (String, Map<String, Any?>?) -> Any? function value.
 */
internal class CheckForbiddenWordsErrorConverter(private val receiver: CheckForbiddenWordsError.Companion) :
    (String, Map<String, Any?>?) -> Any? {
    override fun invoke(text: String, map: Map<String, Any?>?): Any? {
        return receiver.convert(text, map)
    }
}
