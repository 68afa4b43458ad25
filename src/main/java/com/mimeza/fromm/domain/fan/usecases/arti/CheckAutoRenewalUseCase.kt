/*
 * Asks the repository for an arti's payment status and copies both flags, pay and auto-renewal
 * availability, into a PaymentAvailabilityResult.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import repository.ArtiRepository

class CheckAutoRenewalUseCase(
    val artiRepository: ArtiRepository
) {
    suspend operator fun invoke(param: CheckAutoRenewalParam): PaymentAvailabilityResult {
        val status = artiRepository.checkAutoRenewal(param.artiId)
        return PaymentAvailabilityResult(status.frommPayAvailable, status.autoRenewalAvailable)
    }
}
