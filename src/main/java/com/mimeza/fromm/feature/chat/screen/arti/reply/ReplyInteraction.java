/*
 * Empty ReplyAction subtype that adds no members.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

public interface ReplyInteraction extends ReplyAction {
}
