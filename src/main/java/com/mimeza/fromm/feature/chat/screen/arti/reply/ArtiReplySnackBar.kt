/*
 * Declares the reply thread's snack bar effects as a sealed set of data objects;
 * ReplyEffectHandler sends any of them to showSnackBar, and a `when` over them needs no else
 * branch.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

/** The reply thread's snack bars (SnackBarMessageHandler's kind 2). */
sealed interface ArtiReplySnackBar : ReplyEffect

data object ArtiReplyCopied : ArtiReplySnackBar

data object ArtiReplySaved : ArtiReplySnackBar

data object ArtiReplySaveFailed : ArtiReplySnackBar

data object ArtiReplyDeleteFailed : ArtiReplySnackBar

data object ArtiReplyEdited : ArtiReplySnackBar

data object ArtiReplyDeleted : ArtiReplySnackBar

data object ArtiReplyNetworkError : ArtiReplySnackBar

data object ArtiReplyUnknownError : ArtiReplySnackBar
