package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

/** Opens the screen; editMode starts it in edit mode and makes leaving edit mode close it. */
internal data class OnLaunch(val editMode: Boolean) : ProfileLaunchIntent

/** Clicks on the profile screen. */
internal sealed interface MyProfileClick : ProfileLaunchIntent {
    data object Edit : MyProfileClick
    data object Save : MyProfileClick
    data object ProfileImage : MyProfileClick
    data object BackgroundImage : MyProfileClick
    data object Nick : MyProfileClick
    data object Status : MyProfileClick
    data object Birthday : MyProfileClick
    data object Gender : MyProfileClick
    data object Country : MyProfileClick
    data object Phone : MyProfileClick
}

/** Closes the profile screen. */
internal data object Finish : LaunchScreenEffect

/** The session is no longer valid: the app starts over. */
internal data object ForceToLogout : LaunchScreenEffect

/** A failure with no message of its own. */
internal data object NotifyCommonError : EditBackgroundEffect
