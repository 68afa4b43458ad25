/*
 * Turns any mute-user failure into its single case, carrying the type string or "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class MuteUserError {

    data class UnExceptedError(val message: String): MuteUserError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): MuteUserError =
            UnExceptedError(type ?: "Unknown Error")

    }

}
