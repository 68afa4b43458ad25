/*
 * Stores the arguments of one of seven composable calls and makes that call when invoked with a
 * composer and an Integer. Each constructor sets $classId to 2, 1, 5 or 4, or to a caller-given
 * index for cases 0, 3 and the default, and spreads its arguments over shared fields whose types
 * change per case. invoke switches on $classId, casts the fields back, and sends one int field,
 * ORed with 1, through androidx.compose.runtime.b_2.E.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;

import com.mimeza.fromm.feature.chat.component.onboarding.MentionOnboardingBottomSheetKt;
import com.mimeza.fromm.feature.fan.profile.component.ProfileComponents;
import com.mimeza.fromm.feature.favorite.screen.FavoriteScreenKt;
import com.mimeza.fromm.feature.favorite.screen.FavoriteState;
import com.mimeza.fromm.feature.mediabox.component.MediaBoxItemsKt;
import com.mimeza.fromm.feature.searcharti.screen.SearchArtiScreenKt;

import app.compose.util2.ComposeUtils;

import java.util.Date;
import java.util.List;

import xa.k;
import xa.n_2;

public final class MessageContentLambda implements n_2 {
    /**
     * In every case except 2 and 4, this field is ORed with 1 and passed through b_2.E. In those
     * two cases $title gets that treatment and this field is passed as a plain int.
     */
    public final int $changed;
    public final Object $icon;
    public final Object $iconUrl;
    public final int $classId;
    public final int $title;
    /**
     * Holds the s_2 modifier in every case except 4, where it carries the xa.a_2 callback.
     */
    public final Object $tooltipModifier;

    /**
     * Case 2 passes changed as a plain int and ORs title with 1. For example, new
     * MessageContentLambda(5, 0, m, "u", c) calls TitledActionRow(m, 5, "u", c, composer,
     * b_2.E(1)).
     */
    public MessageContentLambda(int changed, int title, s_2 modifier, String iconUrl, xa.a_2 icon) {
        this.$classId = 2;
        this.$tooltipModifier = modifier;
        this.$changed = changed;
        this.$iconUrl = iconUrl;
        this.$icon = icon;
        this.$title = title;
    }

    public MessageContentLambda(s_2 modifier, k content, xa.a_2 callback, int changedFlags, int changedFlags2) {
        this.$classId = 1;
        this.$tooltipModifier = modifier;
        this.$iconUrl = content;
        this.$icon = callback;
        this.$changed = changedFlags;
        this.$title = changedFlags2;
    }

    /**
     * Generic form for cases 0, 3 and the default; the Object fields must match the casts of
     * whichever case caseIndex selects. With content "a", value "b", flags 4 and 0 and index 0,
     * invoke calls MediaMessageContent(b_2.E(5), 0, composer, modifier, "a", "b").
     */
    public MessageContentLambda(Object content, s_2 modifier, Object value, int changedFlags, int changedFlags2, int caseIndex) {
        this.$classId = caseIndex;
        this.$iconUrl = content;
        this.$tooltipModifier = modifier;
        this.$icon = value;
        this.$changed = changedFlags;
        this.$title = changedFlags2;
    }

    public MessageContentLambda(String defaultValue, Date startDate, s_2 modifier, int changedFlags, int changedFlags2) {
        this.$classId = 5;
        this.$iconUrl = defaultValue;
        this.$icon = startDate;
        this.$tooltipModifier = modifier;
        this.$changed = changedFlags;
        this.$title = changedFlags2;
    }

    /**
     * Case 4 puts value in $changed, changedFlags in $title and callback in $tooltipModifier.
     */
    public MessageContentLambda(List list, int value, k itemCallback, xa.a_2 callback, int changedFlags) {
        this.$classId = 4;
        this.$iconUrl = list;
        this.$changed = value;
        this.$icon = itemCallback;
        this.$tooltipModifier = callback;
        this.$title = changedFlags;
    }

    // Restarts the composable selected by $classId with the captured arguments.
    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.$classId;
        // p1 is cast to j and p2 is unboxed as an Integer, so an argument of another type throws
        // ClassCastException.
        j $composer = (j) p1;
        ((Integer) p2).intValue();
        switch (caseIndex) {
            case 0:
                int changedFlags = androidx.compose.runtime.b_2.E($changed | 1);
                ChatMessageComposables.MediaMessageContent(changedFlags, $title, $composer, (s_2) $tooltipModifier, (String) $iconUrl, (String) $icon);
                break;
            case 1:
                MentionOnboardingBottomSheetKt.MentionOnboardingBottomSheet((s_2) $tooltipModifier, (k) $iconUrl, (xa.a_2) $icon, $composer, androidx.compose.runtime.b_2.E($changed | 1), $title);
                break;
            case 2:
                s_2 modifier = (s_2) $tooltipModifier;
                int changedFlags2 = androidx.compose.runtime.b_2.E($title | 1);
                ProfileComponents.TitledActionRow(modifier, $changed, (String) $iconUrl, (xa.a_2) $icon, $composer, changedFlags2);
                break;
            case 3:
                FavoriteScreenKt.FavoriteList((FavoriteState) $iconUrl, (s_2) $tooltipModifier, (k) $icon, $composer, androidx.compose.runtime.b_2.E($changed | 1), $title);
                break;
            case 4:
                // In this case $tooltipModifier is cast to xa.a_2, not s_2.
                ComposeUtils.EmoticonGrid((List) $iconUrl, $changed, (k) $icon, (xa.a_2) $tooltipModifier, $composer, androidx.compose.runtime.b_2.E($title | 1));
                break;
            case 5:
                MediaBoxItemsKt.MediaItemDateInfo((String) $iconUrl, (Date) $icon, (s_2) $tooltipModifier, $composer, androidx.compose.runtime.b_2.E($changed | 1), $title);
                break;
            default:
                // Any $classId outside 0 to 5, negatives included, ends up here; $iconUrl must
                // then be a List and $icon a k.
                SearchArtiScreenKt.DefaultListPadding((List) $iconUrl, (s_2) $tooltipModifier, (k) $icon, $composer, androidx.compose.runtime.b_2.E($changed | 1), $title);
                break;
        }
        ka.g_2 result = ka.g_2.a;
        return result;
    }
}
