/*
 * Holds the URL string built by BuildUrlWithUserInfoUseCase.
 */
package com.mimeza.fromm.domain.fan.usecases.user

data class BuildUrlResult(val url: String) {
    override fun toString(): String = "Result(url=$url)"
}
