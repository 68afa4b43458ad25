/*
 * Launch-screen reducer object whose INSTANCE passes a chatroom StateReducer built with 27, plus
 * the kind 17, to the wxpay ScreenStateReducer superclass. Equality, name and hash depend only on
 * the type.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ChangeToEditProfile extends ScreenStateReducer {

    public static final ChangeToEditProfile INSTANCE = new ChangeToEditProfile(new StateReducer(27), 17);

    public ChangeToEditProfile(MviTransform transform, int kind) {
        super(transform, kind);
    }

    @Override
    public String toString() {
        return "ChangeToEditProfile";
    }

    @Override
    public boolean equals(Object o) {
        // Any ChangeToEditProfile equals any other, whatever arguments built it.
        return (this == o) || (o instanceof ChangeToEditProfile);
    }

    @Override
    public int hashCode() {
        return 68104874;
    }
}
