/*
 * Captures every argument of one ChatMessageComposables.SendingMessageBubble call so that the call
 * can later run as a two-argument function. The constructor only stores values. invoke casts its
 * first argument to the composer, requires the second to be an Integer, derives two flag words and
 * forwards everything in a single call. No field changes after construction, so each invoke passes
 * the same values.
 */
package com.mimeza.fromm.feature.chat.component.message;

import com.mimeza.fromm.core.model.apptheme.FontSize;
import com.mimeza.fromm.core.model.chat.SendingChatMessage.Status;

import java.util.Date;
import java.util.List;

import app.chat.message.EmoticonItem;

import xa.a_2;
import xa.n_2;

public final class SendingChatMessageBubble implements n_2 {

    public final String senderName;
    public final String text;
    public final Date sentAt;
    public final boolean isMine;
    public final androidx.compose.ui.s_2 modifier;
    public final EmoticonItem emoticonItem;
    /**
     * Boxed, so it may be null; it is passed on as is.
     */
    public final Boolean isRead;
    public final String subtitle;
    public final boolean hasTail;
    public final boolean showSenderName;
    public final String linkText;
    public final EmoticonItem replyEmoticon;
    public final List attachments;
    public final SendingChatMessage.Status status;
    public final FontSize fontSize;
    /**
     * Width and maxWidth are forwarded unchanged, and nothing here compares them.
     */
    public final long width;
    public final long maxWidth;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final a_2 onSelect;
    public final a_2 onTranslate;
    public final a_2 onRetry;
    public final a_2 onCancel;
    /**
     * The three flag words are fixed at construction and read only by invoke.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * Stores each argument as given, with no null checks. The attachments field keeps the caller's
     * list reference, so later changes the caller makes to that list are seen here.
     */
    public SendingChatMessageBubble(String senderName, String text, Date sentAt, boolean isMine, androidx.compose.ui.s_2 modifier, EmoticonItem emoticonItem, Boolean isRead, String subtitle, boolean hasTail, boolean showSenderName, String linkText, EmoticonItem replyEmoticon, List attachments, SendingChatMessage.Status status, FontSize fontSize, long width, long maxWidth, a_2 onClick, a_2 onLongClick, a_2 onSelect, a_2 onTranslate, a_2 onRetry, a_2 onCancel, int changed, int changed1, int defaultFlags) {
        this.senderName = senderName;
        this.text = text;
        this.sentAt = sentAt;
        this.isMine = isMine;
        this.modifier = modifier;
        this.emoticonItem = emoticonItem;
        this.isRead = isRead;
        this.subtitle = subtitle;
        this.hasTail = hasTail;
        this.showSenderName = showSenderName;
        this.linkText = linkText;
        this.replyEmoticon = replyEmoticon;
        this.attachments = attachments;
        this.status = status;
        this.fontSize = fontSize;
        this.width = width;
        this.maxWidth = maxWidth;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.onTranslate = onTranslate;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A first argument that is not a j fails here with ClassCastException before anything is
        // drawn.
        androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) o;
        ((Integer) o1).getClass();
        // Only the first flags word gets its lowest bit set by | 1. changed1 goes through E
        // unchanged, and defaultFlags is passed raw.
        int changedA = androidx.compose.runtime.b_2.E(this.changed | 1);
        // For example, a stored changed of 6 reaches E as 7, while a stored 7 stays 7.
        int changedB = androidx.compose.runtime.b_2.E(this.changed1);
        // The argument order must match SendingMessageBubble's parameters exactly. Width and
        // maxWidth are both long, and six a_2 callbacks sit side by side, so a swap still compiles
        // but breaks sizing or wires the wrong handler.
        ChatMessageComposables.SendingMessageBubble(senderName, text, this.sentAt, isMine, modifier, emoticonItem, isRead, subtitle, this.hasTail, showSenderName, linkText, replyEmoticon, attachments, status, this.fontSize, width, maxWidth, onClick, onLongClick, onSelect, onTranslate, onRetry, onCancel, composerRef, changedA, changedB, defaultFlags);
        // Returns ka.g_2.a after the forwarded call, so callers get no result from the bubble
        // itself.
        return ka.g_2.a;
    }
}
