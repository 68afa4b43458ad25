package com.mimeza.fromm.feature.fan.auth.screen.email

/**
 * One-shot events for the UI. EmailEffectCollector passes only these through.
 */
sealed interface EmailEffect
