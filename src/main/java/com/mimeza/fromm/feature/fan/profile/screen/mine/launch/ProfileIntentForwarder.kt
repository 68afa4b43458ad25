/*
 * Passes the launch intent to the view model as an action.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal fun ProfileIntentForwarder(
    intent: ProfileLaunchIntent,
    viewModel: MyProfileViewModel,
) {
    viewModel.dispatchAction(intent)
}
