/*
 * Passes the pack id from its param straight to the repository to switch on auto-renewal,
 * returning nothing.
 */
package com.mimeza.fromm.domain.fan.usecases.emoticon

import repository.MyEmoticonRepository

class ActivateMyEmoticonAutoRenewalUseCase(val repository: MyEmoticonRepository){
    suspend operator fun invoke(param: ActivateMyEmoticonAutoRenewalParam) {
        repository.activateEmoticonAutoRenewal(param.emoticonPackId)
    }
}
