/*
 * Holds one arti id for turning auto-renewal on, which toString prints.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

data class ActivateAutoRenewalParam(val artiId: String) {
    override fun toString(): String = "Param(artiId=$artiId)"
}
