/*
 * Composable lambda that replays one of two unrelated calls, chosen by the constructor that built
 * it. The Date constructor sets variant 0 and replays ChatMessageComposables.MessageTimeStatus.
 * The Country constructor sets variant 1 and replays ProfileComponents.CountryList. The shared
 * fields carry different meanings in each variant. The callback field is typed as the general
 * kotlin Function so that it can hold either a Function0 or an xa.k.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mimeza.fromm.core.model.chat.SendingChatMessage.Status;
import com.mimeza.fromm.feature.fan.profile.component.ProfileComponents;

import app.model.misc.Country;

import java.util.Date;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageGroupContent2 implements Function2 {

    public final int variant;

    /**
     * Holds a Date in variant 0 and a Country in variant 1.
     */
    public final Object first;

    /**
     * Holds the send status in variant 0 and the list of countries in variant 1.
     */
    public final Object second;

    public final boolean flag;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function callback;

    public final Modifier modifier;

    /**
     * In variant 0 these are the changed flags of the captured call, with bit 0 set by invoke; in
     * variant 1 it is a plain integer argument to CountryList.
     */
    public final int number;

    public MessageGroupContent2(Date date, SendingChatMessage.Status status, boolean flag, Function0 onClick, Function0 onLongClick, Function0 callback, Modifier modifier, int number) {
        this.variant = 0;
        this.first = date;
        this.second = status;
        this.flag = flag;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.callback = callback;
        this.modifier = modifier;
        this.number = number;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Date date = (Date) this.first;
                SendingChatMessage.Status status = (SendingChatMessage.Status) this.second;
                Function0 action = (Function0) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: a stored number of 6 becomes 7 before it goes through b_2.E.
                int compilerHash = androidx.compose.runtime.b_2.E(this.number | 1);
                ChatMessageComposables.MessageTimeStatus(date, status, this.flag, this.onClick, this.onLongClick, action, this.modifier, composer, compilerHash);
                break;
            }
            default: {
                Country country = (Country) this.first;
                List countries = (List) this.second;
                xa.k action = (xa.k) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variant 1 uses the constant 1 here because number is already passed to
                // CountryList as a data argument.
                int compilerHash = androidx.compose.runtime.b_2.E(1);
                ProfileComponents.CountryList(country, countries, this.flag, this.number, this.modifier, this.onClick, this.onLongClick, action, composer, compilerHash);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument order differs from the field order: number and modifier come before the click
     * callbacks.
     */
    public MessageGroupContent2(Country country, List countries, boolean flag, int number, Modifier modifier, Function0 onClick, Function0 onLongClick, xa.k callback, int changed) {
        this.variant = 1;
        this.first = country;
        this.second = countries;
        this.flag = flag;
        this.number = number;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.callback = callback;
    }
}
