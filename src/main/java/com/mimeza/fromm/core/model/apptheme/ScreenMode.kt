package com.mimeza.fromm.core.model.apptheme

/**
 * Light, dark or following the system; value is the stored text ("system" until one is saved).
 */
enum class ScreenMode(val value: String) {
    SYSTEM("system"), LIGHT("light"), DARK("dark")
}
