/*
 * Records in session preferences that the battery guide was shown, which keeps it hidden
 * afterwards for JP profiles.
 */
package com.mimeza.fromm.domain.fan.usecases.home

import repositories.CommonRepository
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl

class SetBatteryGuideShownUseCase(val commonRepository: CommonRepository) {
    suspend operator fun invoke() {
        (commonRepository as CommonRepositoryImpl).sessionPreferences.setBatteryGuideShown(true)
    }
}
