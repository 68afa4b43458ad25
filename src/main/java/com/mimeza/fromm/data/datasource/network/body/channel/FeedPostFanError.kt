/*
 * Turns an error type string and optional error data map into one case of a sealed error
 * hierarchy, so callers can handle each outcome exhaustively.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

sealed interface FeedPostFanError{
    data object TooManyCreatePost : FeedPostFanError
    data object InvalidFeedBoardId : FeedPostFanError
    data class ForbiddenContent(val words:List<String>) : FeedPostFanError
    data class UnExceptedError(val message:String) : FeedPostFanError

    companion object{
        fun convert(type:String?,errorData:Map<String,Any?>?) : FeedPostFanError{
            // A null or unrecognised type becomes UnExceptedError holding that string, or "Unknown
            // Error" when null; for FORBIDDEN_WORD, a missing map, missing key or non-list value
            // yields an empty word list.
            return when (type){
                "INVALID_FEED_BOARD_ID" -> InvalidFeedBoardId
                "TOO_MANY_CREATE_POST" -> TooManyCreatePost
                "FORBIDDEN_WORD" -> ForbiddenContent(errorData?.get("forbiddenWords") as? List<String> ?: emptyList())
                else-> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}
