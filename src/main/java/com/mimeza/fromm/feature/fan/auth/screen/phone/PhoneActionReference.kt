/*
 * Turns PhoneViewModel into a plain (PhoneAction) -> Unit callback that forwards each action to
 * action().
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone

class PhoneActionReference(
    private val viewModel: PhoneViewModel
) : Function1<PhoneAction, Unit> {
    override fun invoke(phoneAction: PhoneAction) {
        viewModel.action(phoneAction)
    }
}
