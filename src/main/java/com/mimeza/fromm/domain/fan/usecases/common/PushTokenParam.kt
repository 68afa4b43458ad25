package com.mimeza.fromm.domain.fan.usecases.common

import com.mimeza.fromm.core.model.common.Vendor

data class PushTokenParam(
    val token: String,
    val vendor: Vendor = Vendor.JPUSH,
) {
    override fun toString(): String = "Param(token=$token, vendor=$vendor)"
}
