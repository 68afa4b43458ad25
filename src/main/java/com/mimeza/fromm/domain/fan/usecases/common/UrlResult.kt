package com.mimeza.fromm.domain.fan.usecases.common

data class UrlResult(val url: String) {
    override fun toString(): String = "Result(url=$url)"
}
