/*
 * Adapts ReportUserError.convert into a function value and returns its result as untyped Any?.
 */
package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.data.datasource.network.body.ReportUserError

internal class ReportUserResult : (String, Map<String, Any>?) -> Any? {
    override fun invoke(reason: String, responseError: Map<String, Any>?): Any? {
        return ReportUserError.convert(reason, responseError)
    }
}
