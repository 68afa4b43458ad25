/*
 * Three availability answers, each a single object compared by identity.
 */
package com.mimeza.fromm.domain.fan.usecases.common

// CheckAvailabilityUseCase's answers besides ServiceCheck.
data object ForceUpdate : CommonUseCaseBase()
data object LatestVersionUpdate : CommonUseCaseBase()
data object Available : CommonUseCaseBase()
