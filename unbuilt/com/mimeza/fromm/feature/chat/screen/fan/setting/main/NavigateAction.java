/*
 * Turns a stored int into one call of the stored onAction callback with a prebuilt intent object.
 * The indices select singletons from this package and from the auth email, password, phone and
 * verify-email packages and the profile launch package. Only case 9 and the default build a new
 * object per call. Every other case passes a shared INSTANCE, so repeated calls with those indices
 * hand over the very same object. The result is ka.g_2.a on every path.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main;

import com.mimeza.fromm.feature.fan.auth.screen.email.EmailBackClick;
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailNextClick;
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordBackClick;
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordNextClick;
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordVisibilityToggle;
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneBackClick;
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneNextClick;
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneNumberChange;
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneResendClick;
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneVerifyClick;
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailBackClick;
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailResendClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.FaqClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.FollowersClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.FollowingClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.InquiryClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.LicenseClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.LogoutCancel;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.LogoutClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.LogoutConfirm;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.NoticeClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.PrivacyPolicyClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ProfileBackClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ProfileEditClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ProfileImageClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.SettingsClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.TermsClick;
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.WithdrawClick;

// Passes a fixed intent, chosen by index, to the given action callback
public final class NavigateAction implements xa.a_2 {
    /**
     * Selector fixed at construction. Values 0 to 28 pick a named intent; anything else reaches
     * the default branch.
     */
    public final int index;
    /**
     * Receives exactly one intent per invoke.
     */
    public final xa.k onAction;

    public NavigateAction(xa.k onAction, int index) {
        this.index = index;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // The mapping is purely positional. Inserting or renumbering a case changes what an index
        // already in use produces. For example, 15 yields SettingsClick.INSTANCE, while 29 and -1
        // both fall to the default.
        switch (index) {
            // Index 0 is the only intent from this package.
            case 0:
                onAction.invoke(NavigateBack.INSTANCE);
                break;
            // Indices 1 and 2 come from the auth email screen package.
            case 1:
                onAction.invoke(EmailBackClick.INSTANCE);
                break;
            case 2:
                onAction.invoke(EmailNextClick.INSTANCE);
                break;
            // Indices 3 to 5 come from the password screen package.
            case 3:
                onAction.invoke(PasswordBackClick.INSTANCE);
                break;
            case 4:
                onAction.invoke(PasswordNextClick.INSTANCE);
                break;
            case 5:
                onAction.invoke(PasswordVisibilityToggle.INSTANCE);
                break;
            // Indices 6 to 10 come from the phone screen package, including the one intent here
            // that carries data.
            case 6:
                onAction.invoke(PhoneBackClick.INSTANCE);
                break;
            case 7:
                onAction.invoke(PhoneNextClick.INSTANCE);
                break;
            case 8:
                onAction.invoke(PhoneResendClick.INSTANCE);
                break;
            case 9:
                // A fresh PhoneNumberChange is built on each call around a new value made from 7,
                // 0L and null, so no instance is shared between calls.
                PhoneNumberChange numberChange = new PhoneNumberChange(new androidx.compose.ui.text.input.x_2(7, 0L, null));
                onAction.invoke(numberChange);
                break;
            case 10:
                onAction.invoke(PhoneVerifyClick.INSTANCE);
                break;
            // Indices 11 and 12 are the verify-email intents.
            case 11:
                onAction.invoke(VerifyEmailBackClick.INSTANCE);
                break;
            case 12:
                onAction.invoke(VerifyEmailResendClick.INSTANCE);
                break;
            // Indices 13 through 28 all come from the profile launch package.
            case 13:
                onAction.invoke(ProfileBackClick.INSTANCE);
                break;
            case 14:
                onAction.invoke(ProfileEditClick.INSTANCE);
                break;
            case 15:
                onAction.invoke(SettingsClick.INSTANCE);
                break;
            case 16:
                onAction.invoke(ProfileImageClick.INSTANCE);
                break;
            case 17:
                onAction.invoke(FollowingClick.INSTANCE);
                break;
            case 18:
                onAction.invoke(FollowersClick.INSTANCE);
                break;
            case 19:
                onAction.invoke(NoticeClick.INSTANCE);
                break;
            case 20:
                onAction.invoke(FaqClick.INSTANCE);
                break;
            case 21:
                onAction.invoke(InquiryClick.INSTANCE);
                break;
            case 22:
                onAction.invoke(TermsClick.INSTANCE);
                break;
            case 23:
                onAction.invoke(PrivacyPolicyClick.INSTANCE);
                break;
            case 24:
                onAction.invoke(LicenseClick.INSTANCE);
                break;
            // The logout intents sit next to each other at 25, 26 and 27; WithdrawClick follows at
            // 28.
            case 25:
                onAction.invoke(LogoutClick.INSTANCE);
                break;
            case 26:
                onAction.invoke(LogoutConfirm.INSTANCE);
                break;
            case 27:
                onAction.invoke(LogoutCancel.INSTANCE);
                break;
            case 28:
                onAction.invoke(WithdrawClick.INSTANCE);
                break;
            // Out-of-range indices, negative ones included, send a newly created
            // DialogUnknownErrorContent rather than throwing.
            default:
                onAction.invoke(new com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent());
                break;
        }
        // The same value is returned whichever branch ran.
        return ka.g_2.a;
    }
}
