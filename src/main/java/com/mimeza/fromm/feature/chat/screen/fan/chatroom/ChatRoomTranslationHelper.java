/*
 * Merges TranslatedMessage results into chat messages. Each non-blank translated text becomes a
 * one-entry map from the language code to that text. applyTranslation handles a single
 * MentionMessage2, and applyTranslations walks a list, finding each message's result by id. Both
 * follow the same rule: a missing or blank part keeps the message's current translations, and the
 * replacements come from the withTranslated and withTranslations helpers.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import app.chat.message.ChatMessage3;
import app.chat.message.MentionMessage2;
import app.chat.message.MentionedMessage;
import app.chat.message.TextMessage2;
import app.chat.message.TranslatedMessage;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ChatRoomTranslationHelper extends ScreenStateReducer {
    protected ChatRoomTranslationHelper() {
        super(null, 0);
    }

    /**
     * Blank text is treated as absent. If both texts are absent, the
     * same instance comes back. Otherwise only the part with new text is replaced. Example:
     * translatedText "Hi" with languageCode "en" and blank additional text builds a map from
     * ("en", "Hi") for the main message. The mentioned message keeps its current translations.
     */
    public static final MentionMessage2 applyTranslation(TranslatedMessage translatedMessage, MentionMessage2 mentionMessage2) {
        String translatedText = translatedMessage.getTranslatedText();
        String targetLanguage = translatedMessage.getLanguageCode();
        Map additionalMap = null;
        // isBlank also treats whitespace-only text as missing, so "  " yields no map for the main
        // text.
        if (kotlin.text.StringsKt.isBlank(translatedText)) {
            translatedText = null;
        }
        Map translatedMap;
        if (translatedText != null) {
            // Only the target language goes into this map. The message's other existing entries
            // are not merged into it before it is passed on.
            translatedMap = java.util.Collections.singletonMap(targetLanguage, translatedText);
        } else {
            translatedMap = null;
        }
        // May be null, so it is checked before the blank test. When present, this text goes to the
        // mentioned message, not the main one.
        String additionalText = translatedMessage.getAdditionalTranslatedText();
        if (additionalText != null) {
            if (kotlin.text.StringsKt.isBlank(additionalText)) {
                additionalText = null;
            }
            if (additionalText != null) {
                additionalMap = java.util.Collections.singletonMap(targetLanguage, additionalText);
            }
        }
        if (translatedMap == null && additionalMap == null) {
            return mentionMessage2;
        }
        Map text = translatedMap == null ? mentionMessage2.getTranslated() : translatedMap;
        MentionedMessage mentionedMessage = mentionMessage2.getMentionedMessage();
        // The mentioned message is rebuilt with either the new additional map or its own current
        // map. The constant 639 is passed unchanged, the same as in applyTranslations.
        return MentionMessage2.withTranslations(mentionMessage2, text, MentionedMessage.withTranslated(mentionedMessage, additionalMap == null ? mentionedMessage.getTranslated() : additionalMap), 639);
    }

    /**
     * Builds a new list of the same size and order as messages. Each item whose id has a result is
     * replaced; every other item is added as it is. Example: [A(id 1, TextMessage2), B(id 2)] with
     * {1 → ("fr", "Bonjour")} gives [A with {fr=Bonjour}, B].
     */
    public static final ArrayList applyTranslations(LinkedHashMap translations, List messages) {
        Iterable iterable = (Iterable) messages;
        // collectionSizeOrDefault presizes the list to the input size, or to 10 when messages is
        // not a Collection.
        ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ChatMessage3 item : (Iterable<ChatMessage3>) iterable) {
            // Messages with no entry, or with a null value, in translations skip the update and
            // are added unchanged.
            TranslatedMessage translatedMessage = (TranslatedMessage) translations.get(item.getMessageId());
            if (translatedMessage != null) {
                String targetLanguage = translatedMessage.getLanguageCode();
                String translatedText = translatedMessage.getTranslatedText();
                Map additionalMap = null;
                // Same blank rule as applyTranslation: whitespace-only text counts as no
                // translation.
                if (kotlin.text.StringsKt.isBlank(translatedText)) {
                    translatedText = null;
                }
                Map translatedMap;
                if (translatedText != null) {
                    translatedMap = java.util.Collections.singletonMap(targetLanguage, translatedText);
                } else {
                    translatedMap = null;
                }
                // Only TextMessage2 and MentionMessage2 are updated. Other ChatMessage3 types pass
                // through even when a result exists, and a TextMessage2 ignores the additional
                // text.
                if (item instanceof TextMessage2) {
                    TextMessage2 textMessage = (TextMessage2) item;
                    item = textMessage;
                    if (translatedMap != null) {
                        item = TextMessage2.withTranslated(textMessage, translatedMap);
                    }
                } else if (item instanceof MentionMessage2) {
                    // Inline copy of the additional-text handling in applyTranslation: a non-blank
                    // value becomes the mentioned message's map.
                    String additionalText = translatedMessage.getAdditionalTranslatedText();
                    if (additionalText != null) {
                        if (kotlin.text.StringsKt.isBlank(additionalText)) {
                            additionalText = null;
                        }
                        if (additionalText != null) {
                            additionalMap = java.util.Collections.singletonMap(targetLanguage, additionalText);
                        }
                    }
                    // If neither part is new, the message is kept as it is.
                    if (translatedMap == null && additionalMap == null) {
                        item = (MentionMessage2) item;
                    } else {
                        MentionMessage2 mentionMessage = (MentionMessage2) item;
                        // Missing parts are filled from the current translations, so only the part
                        // that changed is replaced.
                        if (translatedMap == null) {
                            translatedMap = mentionMessage.getTranslated();
                        }
                        MentionedMessage mentionedMessage = mentionMessage.getMentionedMessage();
                        if (additionalMap == null) {
                            additionalMap = mentionedMessage.getTranslated();
                        }
                        item = MentionMessage2.withTranslations(mentionMessage, translatedMap, MentionedMessage.withTranslated(mentionedMessage, additionalMap), 639);
                    }
                }
            }
            // Every input item is added exactly once, so result indices line up with the indices
            // in messages.
            result.add(item);
        }
        return result;
    }
}
