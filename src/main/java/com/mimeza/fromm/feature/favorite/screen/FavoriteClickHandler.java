/*
 * Forwards a stored NotFriend to a one-argument action when invoked, then returns Unit. With type
 * 0 the action receives item.getArti().getId(); with any other type it receives the whole item, so
 * the same class can back both id-based and item-based callbacks.
 */
package com.mimeza.fromm.feature.favorite.screen;

import friends.NotFriend;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FavoriteClickHandler implements Function0 {
    public final Function1 action;
    public final NotFriend item;
    public final int type;

    public FavoriteClickHandler(Function1 action, NotFriend item, int type) {
        this.type = type;
        this.action = action;
        this.item = item;
    }

   @Override
    public Object invoke() {
        switch (this.type) {
            case 0:
                this.action.invoke(this.item.getArti().getId());
                break;
            default:
                this.action.invoke(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
