package com.mimeza.fromm.feature.teenmode.screen.password

/** The PIN was set, or checked and teen mode switched; the flow ends. */
data object PasswordFlowFinished : PasswordEffect.Navigation
