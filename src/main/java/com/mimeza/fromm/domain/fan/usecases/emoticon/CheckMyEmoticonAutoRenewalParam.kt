/*
 * Holds the pack id for the auto-renewal check; toString prints it labelled Param.
 */
package com.mimeza.fromm.domain.fan.usecases.emoticon

data class CheckMyEmoticonAutoRenewalParam(val emoticonPackId: String) {
    override fun toString(): String = "Param(emoticonPackId=$emoticonPackId)"
}
