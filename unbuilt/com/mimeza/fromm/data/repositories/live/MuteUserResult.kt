package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.data.datasource.network.body.MuteUserError

/**
 * Function-typed converter that passes reason and error map to MuteUserError.convert.
 */
internal class MuteUserResult : (String, Map<*, *>) -> Any? {
    override fun invoke(reason: String, responseError: Map<*, *>): Any? {
        return MuteUserError.convert(reason, responseError)
    }
}
