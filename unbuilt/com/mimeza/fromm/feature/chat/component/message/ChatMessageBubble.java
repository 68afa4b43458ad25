/*
 * Captures the full argument list of ChatMessageComposables.MessageBubble so that invoke can call
 * it again with a composer. That list covers sender, text, times, ownership, emoticons, link,
 * attachments, edit state, labels, font size, width and four a_2 values. Nothing is computed
 * besides the flag words: invoke forwards every stored value in the order it was stored, followed
 * by the composer and three ints.
 */
package com.mimeza.fromm.feature.chat.component.message;

import com.mimeza.fromm.core.model.apptheme.FontSize;

import java.util.Date;
import java.util.List;

import app.chat.message.EmoticonItem;

import xa.a_2;
import xa.n_2;

public final class ChatMessageBubble implements n_2 {

    /**
     * Fields are final and set once by the constructor, so the object always replays the arguments
     * it was built with.
     */
    public final String senderName;
    public final String text;
    public final String time;
    public final Date sentAt;
    public final boolean isMine;
    public final androidx.compose.ui.s_2 modifier;
    public final EmoticonItem emoticonItem;
    public final boolean hasTail;
    public final String subtitle;
    public final float cornerRadius;
    public final String linkText;
    public final String linkUrl;
    public final EmoticonItem replyEmoticon;
    public final List attachments;
    public final boolean isEdited;
    public final String label;
    public final String footer;
    public final FontSize fontSize;
    public final long width;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final a_2 onSelect;
    public final a_2 onTranslate;
    /**
     * First flag word; invoke sets bit 0 with changed | 1 before passing it through b_2.E, so 4
     * becomes 5.
     */
    public final int changed;
    /**
     * Second flag word; it is passed through b_2.E as is, without setting bit 0.
     */
    public final int changed1;
    /**
     * Handed to MessageBubble unchanged as its last argument.
     */
    public final int defaultFlags;

    public ChatMessageBubble(String senderName, String text, String time, Date sentAt, boolean isMine, androidx.compose.ui.s_2 modifier, EmoticonItem emoticonItem, boolean hasTail, String subtitle, float cornerRadius, String linkText, String linkUrl, EmoticonItem replyEmoticon, List attachments, boolean isEdited, String label, String footer, FontSize fontSize, long width, a_2 onClick, a_2 onLongClick, a_2 onSelect, a_2 onTranslate, int changed, int changed1, int defaultFlags) {
        this.senderName = senderName;
        this.text = text;
        this.time = time;
        this.sentAt = sentAt;
        this.isMine = isMine;
        this.modifier = modifier;
        this.emoticonItem = emoticonItem;
        this.hasTail = hasTail;
        this.subtitle = subtitle;
        this.cornerRadius = cornerRadius;
        this.linkText = linkText;
        this.linkUrl = linkUrl;
        this.replyEmoticon = replyEmoticon;
        this.attachments = attachments;
        this.isEdited = isEdited;
        this.label = label;
        this.footer = footer;
        this.fontSize = fontSize;
        this.width = width;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.onTranslate = onTranslate;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) o;
        ((Integer) o1).getClass();
        int changedA = androidx.compose.runtime.b_2.E(this.changed | 1);
        int changedB = androidx.compose.runtime.b_2.E(this.changed1);
        // The order mirrors the constructor: twenty-three stored values, then composer, changedA,
        // changedB and defaultFlags. A mismatch would silently swap same-typed values such as the
        // String fields.
        ChatMessageComposables.MessageBubble(senderName, text, this.time, sentAt, isMine, modifier, emoticonItem, hasTail, this.subtitle, cornerRadius, linkText, linkUrl, replyEmoticon, attachments, this.isEdited, label, footer, fontSize, width, onClick, onLongClick, onSelect, onTranslate, composerRef, changedA, changedB, defaultFlags);
        return ka.g_2.a;
    }
}
