package com.mimeza.fromm.feature.fan.settings.screen.global

/** The page's back button (the first commit's page sends it; the view model answers with GlobalSettingBack). */
data object OnClickBack : GlobalSettingAction
