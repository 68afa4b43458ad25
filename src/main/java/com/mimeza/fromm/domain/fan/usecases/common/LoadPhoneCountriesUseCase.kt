package com.mimeza.fromm.domain.fan.usecases.common

import repositories.CommonRepository

class LoadPhoneCountriesUseCase(private val commonRepository: CommonRepository) {
    suspend operator fun invoke(): CountriesResult {
        val countries = (commonRepository as com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl).getCountries2()
        return CountriesResult(countries)
    }
}
