/*
 * Builds a URL from the base URL by appending logout and the fan's email as query parameters, plus
 * utm_source when requested.
 */
package com.mimeza.fromm.domain.fan.usecases.user

import android.net.Uri
import repositories.FanRepository

class BuildUrlWithUserInfoUseCase(
    private val fanRepository: FanRepository,
) {
    suspend operator fun invoke(param: BuildUrlParam): BuildUrlResult {
        val profile = fanRepository.getFanProfile(false)
        // The base URL is trimmed so that surrounding whitespace does not end up in the parsed
        // URI.
        val builder = Uri.parse(param.baseUrl.trim()).buildUpon()
            .appendQueryParameter("logout", param.logout.toString())
            .appendQueryParameter("email", profile.email)
        if (param.utmSource) {
            builder.appendQueryParameter("utm_source", "aos")
        }
        return BuildUrlResult(builder.build().toString())
    }
}
