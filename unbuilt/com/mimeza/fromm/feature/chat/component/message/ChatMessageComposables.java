/*
 * Builds four a_2 values once, at class load, each from a MessagePreviewLambda preview instance
 * with its own fixed int key and false. Only the first, third and fourth are kept in public static
 * fields.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.internal.a_2;

public abstract class ChatMessageComposables {
    public static final a_2 firstPreview;
    public static final a_2 thirdPreview;
    public static final a_2 fourthPreview;

    static {
        MessagePreviewLambda first = MessagePreviewLambda.firstPreview;
        firstPreview = new a_2(first, -1726445054, false);
        MessagePreviewLambda second = MessagePreviewLambda.secondPreview;
        new a_2(second, -1739122486, false);
        MessagePreviewLambda third = MessagePreviewLambda.thirdPreview;
        thirdPreview = new a_2(third, -1736516659, false);
        MessagePreviewLambda fourth = MessagePreviewLambda.fourthPreview;
        fourthPreview = new a_2(fourth, -1383860145, false);
    }
}
