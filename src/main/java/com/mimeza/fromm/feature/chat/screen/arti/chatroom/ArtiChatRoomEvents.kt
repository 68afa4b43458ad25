package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.core.architecture.mvi.MviMarker

/** The list goes to its start, the newest message (the list is reversed). */
data object ScrollToStart : ChatRoomIntent

/** The room's settings open. */
data object ToChatSetting : ChatRoomNavigation

/** The room closes. */
data object ExitChatRoom : ChatRoomNavigation


/** The recorder stops. */
data object StopRecording : ChatRoomIntent

/** The microphone permission is asked for. */
data object RequestRecordPermission : ChatRoomIntent

/** The playing voice message pauses. */
data object PauseAudio : ChatRoomIntent

/** The paused voice message plays on. */
data object ResumeAudio : ChatRoomIntent

/** The voice message stops. */
data object StopAudio : ChatRoomIntent

/** The keyboard hides and the input lets its focus go. */
data object HideKeyboard : ChatRoomIntent

/** The input takes the focus and the keyboard shows. */
data object ShowKeyboard : ChatRoomIntent

/** The sheets of the room (handleChatRoomEffect): the recorder, the mention and the emoticon onboarding. */
data object ShowRecordSheet : ChatRoomEffect

data object HideRecordSheet : ChatRoomEffect

data object ShowMentionOnboarding : ChatRoomEffect

data object HideMentionOnboarding : ChatRoomEffect

data object ShowEmoticonOnboarding : ChatRoomEffect

data object HideEmoticonOnboarding : ChatRoomEffect

/** The room's other effects: a snack bar (SnackBarMessageHandler) or a live reply while the list shows the newest. */
sealed interface ArtiChatRoomEffect : MviMarker {
    sealed interface SnackBar : ArtiChatRoomEffect

    data object NewLiveMessage : ArtiChatRoomEffect
}

/** The room's snack bars. */
sealed interface ArtiChatRoomSnackBar : ArtiChatRoomEffect.SnackBar

data object ArtiChatRoomCopied : ArtiChatRoomSnackBar

data object ArtiChatRoomSaved : ArtiChatRoomSnackBar

data object ArtiChatRoomSaveFailed : ArtiChatRoomSnackBar

data object ArtiChatRoomReported : ArtiChatRoomSnackBar

data object ArtiChatRoomReportFailed : ArtiChatRoomSnackBar

data object ArtiChatRoomDeleted : ArtiChatRoomSnackBar

data object ArtiChatRoomUnknownError : ArtiChatRoomSnackBar

data object ArtiChatRoomNetworkError : ArtiChatRoomSnackBar

/** The recorder's errors are listened for (SnackBarMessageHandler's kind 0). */
data object ObserveRecordingError : ChatRoomAction

/** Sent by ChatRoomEventHandler's other kinds; this room's view model takes none of them but ErrorOccurred. */
data object ShowMenuAction : ChatRoomAction

data object LoadNoticeAction : ChatRoomAction

data object LifecycleAction : ChatRoomAction

data object SendReadyAction : ChatRoomAction

data object ErrorOccurred : ChatRoomAction

/** Sent at the room's start when it was opened from a notification; the room is entered as from anywhere else. */
data object AutoJoin : ChatRoomAction

/** The room's dialogs (showChatRoomDialog), one each. */
sealed interface ToastState : MviMarker

data object AlertNotice : ToastState

data object Richnotice : ToastState

data object BrowserIntent : ToastState

data object ChatAction : ToastState

data object ShareNotice : ToastState

data object Unlockparty : ToastState

data object ToBFFStore : ToastState

data object ToEmoticonDetail : ToastState

data object Unknown : ToastState

/** The answers of the link and chat-action dialogs, and the emoticon dialog's confirm. */
data object OnBuiltInBrowserLinkOpenClicked : ChatRoomEvent, ChatRoomAction

data object OnBuiltInBrowserLinkCancelClicked : ChatRoomEvent, ChatRoomAction

data object OnChatActionProceedClicked : ChatRoomEvent, ChatRoomAction

data object OnChatActionCancelClicked : ChatRoomEvent, ChatRoomAction

data object OnGoToEmoticonDetailClicked : ChatRoomEvent, ChatRoomAction

/** The list is back at its start, the newest message (PagingUpEffect): the room holds its newest page, as nothing searches it. */
data object ScrollTopAction : ChatRoomAction

/** The list came near its end, the oldest message held (PagingDownEffect): the page before it is loaded. */
data object PlayAudioAction : ChatRoomAction
