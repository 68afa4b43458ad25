/*
 * Carries the pack id; toString labels it Param instead of the class name.
 */
package com.mimeza.fromm.domain.fan.usecases.emoticon

data class ActivateMyEmoticonAutoRenewalParam(val emoticonPackId: String) {
    override fun toString(): String = "Param(emoticonPackId=$emoticonPackId)"
}
