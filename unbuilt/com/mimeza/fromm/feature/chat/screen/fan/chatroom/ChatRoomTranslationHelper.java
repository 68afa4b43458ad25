package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import chatmodel.ChatMessageItem;
import app.chat.message.MentionMessage2;
import app.chat.message.MentionedMessage;
import app.chat.message.TextMessage2;
import app.chat.message.TranslatedMessage;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that merge TranslatedMessage results into chat messages. The base reducer
 * receives null and 0.
 */
public abstract class ChatRoomTranslationHelper extends ScreenStateReducer {
    protected ChatRoomTranslationHelper() {
        super(null, 0);
    }

    /**
     * Text for which mb.f_2.S returns true is treated as absent. If both texts are absent, the
     * same instance comes back. Otherwise only the part with new text is replaced. Example:
     * translatedText "Hi" with languageCode "en" and blank additional text builds a map from
     * ("en", "Hi") for the main message. The mentioned message keeps its current translations.
     */
    public static final MentionMessage2 applyTranslation(TranslatedMessage translatedMessage, MentionMessage2 mentionMessage2) {
        String translatedText = translatedMessage.translatedText;
        String targetLanguage = translatedMessage.languageCode;
        Map additionalMap = null;
        if (mb.f_2.S(translatedText)) {
            translatedText = null;
        }
        Map translatedMap;
        if (translatedText != null) {
            translatedMap = java.util.Collections.singletonMap(targetLanguage, translatedText);
        } else {
            translatedMap = null;
        }
        String additionalText = translatedMessage.additionalTranslatedText;
        // The additional text goes only to the mentioned message, never to the main text.
        if (additionalText != null) {
            if (mb.f_2.S(additionalText)) {
                additionalText = null;
            }
            if (additionalText != null) {
                additionalMap = java.util.Collections.singletonMap(targetLanguage, additionalText);
            }
        }
        if (translatedMap == null && additionalMap == null) {
            return mentionMessage2;
        }
        Map text = translatedMap == null ? mentionMessage2.translated : translatedMap;
        MentionedMessage mentionedMessage = mentionMessage2.mentionedMessage;
        return MentionMessage2.withTranslations(mentionMessage2, text, MentionedMessage.withTranslated(mentionedMessage, additionalMap == null ? mentionedMessage.translated : additionalMap), 639);
    }

    /**
     * Returns a new list with the same order and size as messages. Items whose id has no entry in
     * translations are added unchanged.
     */
    public static final ArrayList applyTranslations(LinkedHashMap translations, List messages) {
        Iterable iterable = (Iterable) messages;
        ArrayList result = new ArrayList<>(kotlin.collections.t_2.E(iterable, 10));
        for (ChatMessageItem item : (Iterable<ChatMessageItem>) iterable) {
            TranslatedMessage translatedMessage = (TranslatedMessage) translations.get(item.getId());
            if (translatedMessage != null) {
                String targetLanguage = translatedMessage.languageCode;
                String translatedText = translatedMessage.translatedText;
                Map additionalMap = null;
                if (mb.f_2.S(translatedText)) {
                    translatedText = null;
                }
                Map translatedMap;
                if (translatedText != null) {
                    translatedMap = java.util.Collections.singletonMap(targetLanguage, translatedText);
                } else {
                    translatedMap = null;
                }
                // Text messages take only the main translation and ignore
                // additionalTranslatedText.
                if (item instanceof TextMessage2) {
                    TextMessage2 textMessage = (TextMessage2) item;
                    item = textMessage;
                    if (translatedMap != null) {
                        item = TextMessage2.withTranslated(textMessage, translatedMap);
                    }
                } else if (item instanceof MentionMessage2) {
                    String additionalText = translatedMessage.additionalTranslatedText;
                    if (additionalText != null) {
                        if (mb.f_2.S(additionalText)) {
                            additionalText = null;
                        }
                        if (additionalText != null) {
                            additionalMap = java.util.Collections.singletonMap(targetLanguage, additionalText);
                        }
                    }
                    if (translatedMap == null && additionalMap == null) {
                        item = (MentionMessage2) item;
                    } else {
                        MentionMessage2 mentionMessage = (MentionMessage2) item;
                        if (translatedMap == null) {
                            translatedMap = mentionMessage.translated;
                        }
                        MentionedMessage mentionedMessage = mentionMessage.mentionedMessage;
                        if (additionalMap == null) {
                            additionalMap = mentionedMessage.translated;
                        }
                        item = MentionMessage2.withTranslations(mentionMessage, translatedMap, MentionedMessage.withTranslated(mentionedMessage, additionalMap), 639);
                    }
                }
            }
            // Message types other than text and mention are added unchanged, even when a
            // translation entry exists.
            result.add(item);
        }
        return result;
    }
}
