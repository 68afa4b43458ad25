package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import kotlin.Pair;

/**
 * Maps one emoticon code string to a Pair of two values.
 */
public interface EmoticonCodeParser {
    Pair parseEmoticonCode(String emoticonCode);
}
