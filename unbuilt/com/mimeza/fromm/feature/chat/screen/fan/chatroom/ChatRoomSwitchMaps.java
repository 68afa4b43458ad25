/*
 * Builds a static int table, filled once when the class loads, that maps positions 0, 1 and 2 of
 * Host.Relationship to case numbers 1, 2 and 3 for a switch. Any other position keeps Java's
 * default 0, which matches no case.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import app.chat.message.ChatRoomDetail;
import app.chat.message.Host;

/**
 * Ordinal lookup tables for switches over {@link Host.Relationship} and {@link ChatRoomDetail.Notice}.
 */
public abstract class ChatRoomSwitchMaps {
    /**
     * Sized by Host.Relationship.values().length, so its length follows the enum's constant count.
     */
    public static final int[] $SwitchMap$com$mimeza$fromm$core$model$chat$Host$Relationship;

    static {
        int[] relationshipOrdinals = new int[Host.Relationship.values().length];
        // Each write sits in a try that catches NoSuchFieldError, so a constant missing at run
        // time skips that write rather than failing class loading.
        try {
            relationshipOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Host.Relationship relationship = Host.Relationship.NORMAL_FRIEND;
            relationshipOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Host.Relationship relationship = Host.Relationship.NORMAL_FRIEND;
            relationshipOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] noticeOrdinals = new int[ChatRoomDetail.Notice.values().length];
        try {
            noticeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ChatRoomDetail.Notice notice = ChatRoomDetail.Notice.EXPIRED;
            noticeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mimeza$fromm$core$model$chat$Host$Relationship = relationshipOrdinals;
    }
}
