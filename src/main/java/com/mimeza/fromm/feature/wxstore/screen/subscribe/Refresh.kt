package com.mimeza.fromm.feature.wxstore.screen.subscribe

/** Reloads the tickets, e.g. after a payment finished. */
object Refresh : SubscribeIntent()
