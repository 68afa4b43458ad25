/*
 * Asks the repository about one pack and copies its two availability flags into an
 * EmoticonPaymentStatus.
 */
package com.mimeza.fromm.domain.fan.usecases.emoticon

import repository.MyEmoticonRepository

class CheckMyEmoticonAutoRenewalUseCase(val repository: MyEmoticonRepository){
    suspend operator fun invoke(param: CheckMyEmoticonAutoRenewalParam): EmoticonPaymentStatus {
        val remote = repository.checkEmoticonAutoRenewal(param.emoticonPackId)
        // The arguments are positional, so FrommPay availability must stay first and auto-renewal
        // second.
        return EmoticonPaymentStatus(
            remote.frommPayAvailable,
            remote.autoRenewalAvailable,
        )
    }
}
