/*
 * Dispatches the given launch intent directly to the profile view model.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal fun SecondProfileIntentForwarder(
    intent: ProfileLaunchIntent,
    viewModel: MyProfileViewModel,
) {
    viewModel.dispatchAction(intent)
}
