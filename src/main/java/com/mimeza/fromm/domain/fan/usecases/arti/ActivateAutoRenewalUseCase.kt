/*
 * Passes the param's arti id straight to the repository to switch on auto-renewal.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import repository.ArtiRepository

class ActivateAutoRenewalUseCase(private val artiRepository: ArtiRepository) {

    suspend operator fun invoke(param: ActivateAutoRenewalParam) {
        artiRepository.activateAutoRenewal(param.artiId)
    }
}
