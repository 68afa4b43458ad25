package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.data.datasource.network.body.ReportUserError

/**
 * Function-typed converter that passes reason and error map to ReportUserError.convert.
 */
internal class ReportUserResult : (String, Map<*, *>) -> Any? {
    override fun invoke(reason: String, responseError: Map<*, *>): Any? {
        return ReportUserError.convert(reason, responseError)
    }
}
