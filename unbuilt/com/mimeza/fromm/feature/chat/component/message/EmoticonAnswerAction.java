/*
 * Guards an action on whether an emoticon is animated: invoking it runs onAction only when
 * data.isAnimated is false, and returns Unit either way. Every kind gives the same result. Kind 0
 * returns early for animated items, while the other kinds fall through to the shared return.
 */
package com.mimeza.fromm.feature.chat.component.message;

import app.chat.message.EmoticonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmoticonAnswerAction implements Function0 {

    public final int kind;
    public final EmoticonItem data;
    public final Function0 onAction;

    public EmoticonAnswerAction(EmoticonItem data, Function0 onAction, int kind) {
        this.kind = kind;
        this.data = data;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // For example, with data.isAnimated true, kind 0 and kind 2 both return Unit without
        // calling onAction; with false, each calls it once.
        switch (this.kind) {
            case 0:
                if (data.isAnimated) {
                    return Unit.INSTANCE;
                }
                onAction.invoke();
                break;
            case 1:
                if (!data.isAnimated) {
                    onAction.invoke();
                    break;
                }
                break;
            case 2:
                if (!data.isAnimated) {
                    onAction.invoke();
                    break;
                }
                break;
            default:
                if (!data.isAnimated) {
                    onAction.invoke();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
