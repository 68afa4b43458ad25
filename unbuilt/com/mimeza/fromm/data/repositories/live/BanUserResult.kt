package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.data.datasource.network.body.BanUserError

/**
 * Function-typed so it can be passed as a converter; delegates to BanUserError.convert.
 */
internal class BanUserResult : (String, Map<*, *>) -> Any? {
    override fun invoke(reason: String, responseError: Map<*, *>): Any? {
        return BanUserError.convert(reason, responseError)
    }
}
