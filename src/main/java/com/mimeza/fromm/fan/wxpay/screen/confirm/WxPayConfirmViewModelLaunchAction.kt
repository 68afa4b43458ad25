/*
 * Dispatches one confirm-screen effect on the view model, handling it inline or passing it to the
 * launch and payment handlers.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

internal suspend fun WxPayConfirmViewModel.launchAction(action: ConfirmEffect) {
    when (action) {
        NoOp -> {
            // ShowContent is emitted only while no payment is in progress.
            if (!this.state.value.isPaying) {
                emitEffect(ShowContent)
            }
        }

        is OnLaunch -> handleOnLaunch(action)

        is Pay -> handlePay(action.activity)

        Unknown -> {
            // When this synchronous check is true, an error effect is emitted instead of launching
            // payment.
            if (teenModePref.isEnabledSync()) {
                emitEffect(CommonError("__teen_mode_blocked__"))
            } else {
                emitEffect(LaunchPay.INSTANCE)
            }
        }
    }
}
