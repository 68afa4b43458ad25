/*
 * Errors for favorite-star calls. convert always returns UnExceptedError with type as its message,
 * or "Unknown Error" when type is null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class FavoriteStarsError{
    data class UnExceptedError(val message:String): FavoriteStarsError()
    companion object{
        fun convert(type:String?, errorData:Map<String, Any?>):FavoriteStarsError{
            return UnExceptedError(type?:"Unknown Error")
        }
    }
}
