/*
 * Saves the alarm-previewed flag taken from the parameter through the fan repository
 * implementation's preference data source.
 */
package com.mimeza.fromm.domain.fan.usecases.common

import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import repositories.FanRepository

class ChangeAlarmPreviewedUseCase(
    private val fanRepository: FanRepository,
) {
    suspend operator fun invoke(param: AlarmPreviewedParam) =
        (fanRepository as FanRepositoryImpl).preferenceDataSource.saveIsPreviewed(param.isAlarmPreviewed)
}
