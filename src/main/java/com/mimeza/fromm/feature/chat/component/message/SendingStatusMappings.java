/*
 * Holds a table indexed by SendingChatMessage.Status ordinal that gives 1 for PENDING, 2 for
 * FAILED and 0 for any other status; it is built once when the class loads.
 */
package com.mimeza.fromm.feature.chat.component.message;

import com.mimeza.fromm.core.model.chat.SendingChatMessage;

public abstract class SendingStatusMappings {
    public static final int[] $SwitchMap$com$mimeza$fromm$core$model$chat$SendingChatMessage$Status;

    // Maps status ordinals to switch branch numbers.
    static {
        int[] branches = new int[SendingChatMessage.Status.values().length];
        // Each entry has its own try, so a status constant that is missing at run time leaves its
        // slot at 0 instead of failing the whole table.
        try {
            branches[SendingChatMessage.Status.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            branches[SendingChatMessage.Status.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mimeza$fromm$core$model$chat$SendingChatMessage$Status = branches;
    }
}
