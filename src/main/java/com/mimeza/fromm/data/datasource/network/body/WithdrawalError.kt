/*
 * Turns an account withdrawal error type string into one of two known cases, or into a catch-all
 * that holds the raw text.
 */
package com.mimeza.fromm.data.datasource.network.body

/**
 * 회원 탈퇴 오류 타입
 */
sealed class WithdrawalError{
    data object UserNotFound : WithdrawalError() //USER_NOT_FOUND

    data object ActivePurchasesExist : WithdrawalError() //ACTIVE_PURCHASES_EXIST

    data class UnExpectedError(val message: String) : WithdrawalError()

    companion object {
        /**
         * The match is exact and errorData is ignored. Null becomes "Unknown Error", and any other
         * unknown type is passed through as the message.
         */
        fun convert(type: String?, errorData: Map<String, Any>?): WithdrawalError {
            return when (type) {
                "USER_NOT_FOUND" -> UserNotFound
                "ACTIVE_PURCHASES_EXIST" -> ActivePurchasesExist
                else -> UnExpectedError(message = type ?: "Unknown Error")
            }
        }
    }
}
