package com.mimeza.fromm.feature.fan.settings.screen.global

/** The page's back button (the first commit's page sends it; the view model answers with GlobalSettingBack). */
data object OnClickBack : GlobalSettingAction

/** Done and reset (sent by the first commit's GlobalSettingClickListener, kinds 1 and 2; the page sends neither and the view model ignores them). */
data object OnClickDone : GlobalSettingAction

data object OnClickReset : GlobalSettingAction
