package com.mimeza.fromm.core.model.common

/** The push service a token belongs to; [value] is the name the server is sent. */
enum class Vendor(val value: String) {
    JPUSH("JPUSH"),
}
