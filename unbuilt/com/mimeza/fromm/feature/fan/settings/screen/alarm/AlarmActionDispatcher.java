/*
 * Zero-argument function object that maps its fixed index to one action singleton and passes that
 * action to callback.invoke. Because index is final, a given instance sends the same action on
 * every call. Indexes 0 to 28 pick singletons from several packages; any other value sends the
 * friend-detail OnClickHide.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm;

// Sends the settings action selected by index to the callback.
public final class AlarmActionDispatcher implements xa.a_2 {

    public final int index;
    /**
     * Receives exactly one action per invoke; the dispatcher ignores whatever callback.invoke
     * returns.
     */
    public final xa.k callback;

    /**
     * Takes callback before index and does no range check, so an out-of-range index only shows up
     * later as the default branch.
     */
    public AlarmActionDispatcher(xa.k callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Mappings are positional, so renumbering to fill a removed case changes the action behind
        // every later index callers hold. Index 21 sends the same OnClickClose that
        // IndexedActionInvoker sends at 12, so the two tables number shared actions differently.
        switch (index) {
            case 0 -> callback.invoke(OnClickPlusCloseAlarmTimeSetting.INSTANCE);
            // Indexes 1 to 4 come from displayoptions, alternating a toggle with a click.
            case 1 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.displayoptions.OnTeenModeSettingToggle.INSTANCE);
            case 2 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.displayoptions.OnClickTeenModeSetting.INSTANCE);
            case 3 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.displayoptions.OnFontSizeSettingToggle.INSTANCE);
            case 4 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.displayoptions.OnClickFontSizeSetting.INSTANCE);
            // Index 5 is the only fontsize entry; indexes 6 to 12 come from main.
            case 5 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.fontsize.OnScreenModeSettingToggle.INSTANCE);
            case 6 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.main.OnMockCallSettingToggle.INSTANCE);
            case 7 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.main.OnClickManageSubscriptionAddress.INSTANCE);
            case 8 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.main.OnClickSubscriptionCancellation.INSTANCE);
            case 9 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.main.OnClickDeleteCookie.INSTANCE);
            case 10 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.main.OnClickFeedbackDispatcher.INSTANCE);
            case 11 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.main.OnClickReplayTutorial.INSTANCE);
            case 12 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.main.OnClickTeenMode.INSTANCE);
            // Indexes 13 to 15 come from terms, and 16 and 17 from version.
            case 13 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.terms.OnClickCommonSettings.INSTANCE);
            case 14 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.terms.OnClickTermsOfUse.INSTANCE);
            case 15 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.terms.OnClickPrivacyPolicy.INSTANCE);
            case 16 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.version.OnClickOpenSourceLicenses.INSTANCE);
            case 17 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.version.OnClickCompanyInformation.INSTANCE);
            // This withdrawal OnClickConfirm is a different class from the goodbye OnClickConfirm
            // at 24, though both share a simple name.
            case 18 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.withdrawal.OnClickConfirm.INSTANCE);
            case 19 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.withdrawal.OnClickHide.INSTANCE);
            case 20 -> callback.invoke(com.mimeza.fromm.feature.fan.settings.screen.withdrawal.OnClickHideAll.INSTANCE);
            case 21 -> callback.invoke(com.mimeza.fromm.feature.fan.profile.screen.others.launch.OnClickClose.INSTANCE);
            case 22 -> callback.invoke(com.mimeza.fromm.feature.favorite.screen.OnClickEdit.INSTANCE);
            // Indexes 23 and 24 come from goodbye, and 25 to 28 from the friend-detail main
            // package.
            case 23 -> callback.invoke(com.mimeza.fromm.feature.frienddetail.screen.goodbye.OnClickCancel.INSTANCE);
            case 24 -> callback.invoke(com.mimeza.fromm.feature.frienddetail.screen.goodbye.OnClickConfirm.INSTANCE);
            case 25 -> callback.invoke(com.mimeza.fromm.feature.frienddetail.screen.main.OnClickSettings.INSTANCE);
            case 26 -> callback.invoke(com.mimeza.fromm.feature.frienddetail.screen.main.OnClickFavorites.INSTANCE);
            case 27 -> callback.invoke(com.mimeza.fromm.feature.frienddetail.screen.main.OnClickSendSticker.INSTANCE);
            case 28 -> callback.invoke(com.mimeza.fromm.feature.frienddetail.screen.main.OnClickSendGift.INSTANCE);
            // Any index outside 0 to 28, negatives included, lands here. For example, 29 and -1
            // both send this OnClickHide, so a wrong index sends an action silently instead of
            // failing.
            default -> callback.invoke(com.mimeza.fromm.feature.frienddetail.screen.main.OnClickHide.INSTANCE);
        }
        // Every branch returns this same value, so the result never shows which action was sent.
        return ka.g_2.a;
    }

}
