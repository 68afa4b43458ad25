/*
 * Maps an error type code, which may be null, to a DelFavoriteStarError case.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class DelFavoriteStarError {
    /**
     *  스타를 찾을 수 없음
     */
    data object StarNotFound: DelFavoriteStarError()

    /**
     *  베스트 프랜드가 아닌 스타
     */
    data object NotAFavorite: DelFavoriteStarError()


    data class UnExceptedError(val message: String) : DelFavoriteStarError()
    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): DelFavoriteStarError {
            // Only the two exact codes map to the singletons; any other code becomes
            // UnExceptedError with that code as its message, and null becomes
            // UnExceptedError("Unknown Error").
            return when(type){
                "STAR_NOT_FOUND" -> StarNotFound
                "NOT_A_FAVORITE"-> NotAFavorite
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}
