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

/** One-off effects of the reply thread the screen shows (dialogs, snack bars, keyboard). */
data object ShowAuthorizationError : ReplyEffect
data object ShowError : ReplyEffect
data object ShowMentionOnboarding : ReplyEffect
data object FinishRefresh : ReplyEffect
data object ShowEmoticonNotOwned : ReplyEffect
data object ShowEmoticonExpired : ReplyEffect
data object HideKeyboard : ReplyEffect
data object ReplySent : ReplyEffect
data object ShowSendRestricted : ReplyEffect
data object ShowSendBanned : ReplyEffect
data object ShowSendLimitExceeded : ReplyEffect
data object ShowMentionedMessageDeleted : ReplyEffect
data object ShowSendFailed : ReplyEffect
data object ReplyDeleted : ReplyEffect
data object ReplyReported : ReplyEffect
data object HideMentionOnboarding : ReplyEffect
