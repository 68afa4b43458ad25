package com.mimeza.fromm.domain.fan.usecases.common

import java.util.UUID
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import repositories.CommonRepository

class RegisterPushTokenUseCase(
    private val commonRepository: CommonRepository,
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(param: PushTokenParam) {
        var deviceUuid = (authRepository as com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl).preferenceDataSource.getDeviceUuid()

        // Generate and store a device id when none is stored yet
        if (deviceUuid.isBlank()) {
            deviceUuid = UUID.randomUUID().toString()
            (authRepository as com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl).preferenceDataSource.setDeviceUuid(deviceUuid)
        }

        (commonRepository as com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl).updatePushToken(
            pushToken = param.token,
            deviceId = deviceUuid,
            vendor = param.vendor.value,
        )

        (commonRepository as com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl).sessionPreferences.setPushToken(param.token)
    }
}
