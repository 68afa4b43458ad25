package com.mimeza.fromm.feature.fan.settings.screen.main

// Settings main actions the view model handles besides OnClickTeenMode and OnLaunchWithVersion.
data object OnClickAlarm : MainSettingAction
data object OnClickGlobalSetting : MainSettingAction
data object OnClickAutoPayment : MainSettingAction
data object OnClickProfile : MainSettingAction
data object OnClickFavorites : MainSettingAction
data object OnClickDisplayOptions : MainSettingAction
data object OnClickWithdrawal : MainSettingAction
data object OnClickEmoticon : MainSettingAction
data object OnClickUserLevel : MainSettingAction
data object OnClickUpdate : MainSettingAction
data object OnClickVersion : MainSettingAction
data object OnClickGoodbye : MainSettingAction
data object OnClickBottomSheet : MainSettingAction
data object OnClickLogout : MainSettingAction
data object OnClickSubscription : MainSettingAction
data object OnClickRestorePurchase : MainSettingAction
data object OnClickBack : MainSettingAction
// Sent by the first commit's main page rows (SettingsMainContent). This version has no feedback page, address or
// launcher and no tutorial to replay: the view model takes the last two and does nothing.
data object OnClickSubscriptionCancellation : MainSettingAction
data object OnClickDeleteCookie : MainSettingAction
data object OnClickFeedbackDispatcher : MainSettingAction
data object OnClickReplayTutorial : MainSettingAction

// Navigation events.
data object GoToProfile : MainSettingEvent
data object GoToFavorites : MainSettingEvent
data object GoToDisplayOptions : MainSettingEvent
data object GoToMyEmoticon : MainSettingEvent
data object GoToUserLevel : MainSettingEvent
data object GoToStore : MainSettingEvent
data object GoToGoodbye : MainSettingEvent
data object GoToAuth : MainSettingEvent
data object GoToTeenMode : MainSettingEvent
data object GoBack : MainSettingEvent
data object GoToSubscriptionCancellation : MainSettingEvent

// Dialog effects.
data object ShowUnknownError : MainSettingEffect
data object CancelledResult : MainSettingEffect
data object AlreadySubscribedResult : MainSettingEffect
data object BottomSheetRequest : MainSettingEffect
