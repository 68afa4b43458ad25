package com.mimeza.fromm.domain.fan.usecases.common

data class CountriesResult(val countries: List<Any>) {
    override fun toString(): String = "Result(countries=$countries)"
}
