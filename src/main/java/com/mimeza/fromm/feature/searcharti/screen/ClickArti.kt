/*
 * Effect carrying a clicked Arti, which ComposableLifecycleHandler passes to onLog.
 */
package com.mimeza.fromm.feature.searcharti.screen

import friends.Arti

data class ClickArti(val arti: Arti): SearchArtiEffect()
