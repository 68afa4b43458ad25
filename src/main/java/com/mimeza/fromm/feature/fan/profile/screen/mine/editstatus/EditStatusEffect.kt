package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

import com.mimeza.fromm.core.architecture.mvi.MviMarker

/**
 * Effects of the status-message edit screen: [Navigation] ones leave it, the others show a dialog.
 */
interface EditStatusEffect : MviMarker {
    interface Navigation : EditStatusEffect
}
