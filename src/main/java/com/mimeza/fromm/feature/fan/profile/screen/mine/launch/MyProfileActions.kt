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

/** The choices of a profile image's sheet. */
internal sealed interface MyProfileAction : ProfileLaunchIntent {
    data object SelectProfileImage : MyProfileAction
    data object DeleteProfileImage : MyProfileAction
    data object SelectBackgroundImage : MyProfileAction
    data object DeleteBackgroundImage : MyProfileAction
}

/** Drop the newly chosen background, or profile image, of the edit. */
internal data object ResetBackground : ProfileLaunchIntent
internal data object ResetProfileImage : ProfileLaunchIntent

/** Opens the sheet of the background image, or of the profile image. */
internal data class ShowBottomSheet(val background: Boolean) : EditProfileEffect

/** Leaving an edit that holds newly chosen images asks first whether to reset them. */
internal data object ShowUpdateEffect : EditBackgroundEffect
