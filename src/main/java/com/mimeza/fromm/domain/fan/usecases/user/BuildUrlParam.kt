/*
 * Holds the base URL and whether to add a UTM source, while logout is fixed at true for every
 * instance.
 */
package com.mimeza.fromm.domain.fan.usecases.user

data class BuildUrlParam(
    val baseUrl: String,
    val utmSource: Boolean,
) {
    val logout = true

    override fun hashCode(): Int =
        (baseUrl.hashCode() * 31 + logout.hashCode()) * 31 + utmSource.hashCode()

    override fun toString(): String = "Param(baseUrl=$baseUrl, logout=$logout, utmSource=$utmSource)"
}
