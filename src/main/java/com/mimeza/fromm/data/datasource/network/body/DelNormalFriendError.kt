/*
 * Maps an error type code to a DelNormalFriendError case: four known codes map to fixed objects,
 * and everything else is kept as text in UnExceptedError.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class DelNormalFriendError {
    /**
     *  서비스의 유저정보를 찾을 수 없음
     */
    data object UserNotFound: DelNormalFriendError()

    /**
     *  해당하는 스타를 찾을 수 없음
     */
    data object StarNotFound: DelNormalFriendError()

    /**
     *  친구(Normal) 관계가 아닌 스타임
     */
    data object NotAFriend: DelNormalFriendError()

    /**
     *  슬롯이 부족함
     */
    data object NotEnoughSlot: DelNormalFriendError()

    data class UnExceptedError(val message: String) : DelNormalFriendError()
    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): DelNormalFriendError {
            // Matching is exact and case-sensitive, so "not_a_friend" falls through to
            // UnExceptedError("not_a_friend"). A null type gives the message "Unknown Error".
            return when(type){
                "USER_NOT_FOUND" -> UserNotFound
                "STAR_NOT_FOUND" -> StarNotFound
                "NOT_A_FRIEND" -> NotAFriend
                "NOT_ENOUGH_SLOT" -> NotEnoughSlot

                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}
