package com.mimeza.fromm.feature.chat.screen.arti.reply

import java.util.Date

/** Loads a page of the artist's messages: the newest without [lastDate], else the one before it. */
data class LoadArtiMessages(val lastDate: Date?, val prevDate: Date?) : ReplyAction

/** Loads the replies of the current thread sent before [date]. */
data class LoadReplies(val date: Date) : ReplyAction

/** Loads the newest replies of the current thread again. */
data object RefreshReplies : ReplyAction

/** Sends the input as a reply mentioning the chosen fan message. */
data class SendMentionMessage(val isAnonymous: Boolean) : ReplyAction

/** Reloads the room's emoticon packs from the server. */
data object SyncEmoticons : ReplyInteraction

/** Shows the emoticon picker, or hides it when shown. */
data object ToggleEmoticonPicker : ReplyInteraction

/** Drops the emoticon chosen for the next reply. */
data object ClearSelectedEmoticon : ReplyInteraction

/** The artist message pager's page (ReplyContentArtiPageEffect): that message's thread is shown. */
data class DialogRequest(val page: Int) : ReplyAction

/** The reply list reached its oldest loaded reply (ReplyContentPagingUpEffect): earlier replies load. */
data object DialogRequestClosed : ReplyAction

/** The scroll-to-bottom button: the list goes back to the newest reply. */
data object OnClickScrollToBottom : ReplyAction

/** One-off effects of the reply thread the screen shows (dialogs, snack bars, keyboard). */
data object ShowAuthorizationError : ReplyEffect
data object ShowError : ReplyEffect
data object FinishRefresh : ReplyEffect
data object ShowEmoticonNotOwned : ReplyEffect
data object ShowEmoticonExpired : ReplyEffect
data object ReplySent : ReplyEffect
data object ShowSendRestricted : ReplyEffect
data object ShowSendBanned : ReplyEffect
data object ShowSendLimitExceeded : ReplyEffect
data object ShowMentionedMessageDeleted : ReplyEffect
data object ShowSendFailed : ReplyEffect
/** A deleted reply is told in the thread's snack bar (SnackBarMessageHandler kind 2). */
typealias ReplyDeleted = ArtiReplyDeleted
data object ReplyReported : ReplyEffect
data object CreditInviteCoordinator : ReplyEffect

/** Scrolls and the keyboard (ReplyScreenScrollEffect): the newest reply, the keyboard hidden. */
data object CacheDirectoryImplFlush : ReplyScrollEvent
data object HideKeyboard : ReplyScrollEvent

/** The mention onboarding sheet (ReplyScreenSheetEffect). */
data object ShowMentionOnboarding : ReplyIntent
data object HideMentionOnboarding : ReplyIntent

/** A dialog's buttons (ReplyScreenDialogEffect): leave the thread; only close the dialog. */
data object ChatRoomEventThree : ReplyViewEvent
data object VideoPlayerCallback : ReplyViewEvent
