/*
 * Success event carrying the hashtag list from the repository.
 */
package com.mimeza.fromm.domain.inappweb.usecases

data class SearchHashtagsSuccess(
    val hashtags: List<*>
) : InAppWebEventBase {
    override fun toString(): String = "Success(hashtags=$hashtags)"
}
