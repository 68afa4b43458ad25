package com.mimeza.fromm.core.environment

/** Which service region the app runs against. */
enum class RegionType {
    CHINA, GLOBAL
}
