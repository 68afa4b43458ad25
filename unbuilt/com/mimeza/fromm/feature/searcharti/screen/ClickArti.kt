package com.mimeza.fromm.feature.searcharti.screen

import friends.StarProfile

/**
 * ComposableLifecycleHandler routes this to onLog through its filterIsInstance collector.
 */
data class ClickArti(val arti: StarProfile): SearchArtiEffect()
