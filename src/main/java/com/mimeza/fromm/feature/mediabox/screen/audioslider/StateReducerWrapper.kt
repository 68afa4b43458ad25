/*
 * Wraps another MviTransform and casts the incoming state to one of six concrete state types
 * before delegating to it. Because transform is final, subclasses keep this dispatch.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderState
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordState
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailState
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainState
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.WxStoreVipDiscountState

abstract class StateReducerWrapper(val reducer: MviTransform, val caseIndex: Int) : MviTransform {

    // Delegates to the wrapped reducer with the state type chosen by caseIndex.
    final override fun transform(stateIn: MviIntent): MviIntent {
        val caseIndex = this.caseIndex
        // Indices 0 to 4 map to fixed types, and any other index, such as 7 or -1, falls to
        // WxStoreVipDiscountState. A state of the wrong type, such as an AudioSliderState with
        // index 3, throws ClassCastException.
        return when (caseIndex) {
            0 -> reducer.transform(stateIn as AudioSliderState)
            1 -> reducer.transform(stateIn as ImageSliderState)
            2 -> reducer.transform(stateIn as PasswordState)
            3 -> reducer.transform(stateIn as TicketDetailState)
            4 -> reducer.transform(stateIn as TicketMainState)
            else -> reducer.transform(stateIn as WxStoreVipDiscountState)
        }
    }
}
