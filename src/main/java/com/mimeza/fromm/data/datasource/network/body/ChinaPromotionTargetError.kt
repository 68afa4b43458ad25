/*
 * Every error type, whatever errorData holds, becomes UnExceptedError carrying the type or
 * "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ChinaPromotionTargetError {

    data class UnExceptedError(val message: String): ChinaPromotionTargetError()


    companion object {

        fun convert(type: String?, errorData: Map<String, Any>?): ChinaPromotionTargetError {
            return UnExceptedError(type ?: "Unknown Error")
        }

    }
}
