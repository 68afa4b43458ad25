/*
 * Zero-argument click callback that maps a fixed kind to one edit-phone intent, passes it to
 * EditPhoneViewModel.handleIntent and returns Unit. The kind is set at construction and never
 * changes, so each handler instance always sends the same intent.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone;

public final class EditPhoneClickHandler implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    /**
     * View model that receives every intent this handler sends.
     */
    public final EditPhoneViewModel presenter;

    /**
     * Selects the intent; read only in invoke.
     */
    public final int kind;

    public EditPhoneClickHandler(final EditPhoneViewModel presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public kotlin.Unit invoke() {
        // Any kind outside 0 to 4, including negatives, falls to the default and sends
        // the picker's OnBackPressed.
        switch (this.kind) {
            case 0:
                this.presenter.handleIntent(EditPhoneLaunchIntent.Cancel.INSTANCE);
                break;
            // Kind 1 sends the same Cancel intent as kind 0.
            case 1:
                this.presenter.handleIntent(EditPhoneLaunchIntent.Cancel.INSTANCE);
                break;
            case 2:
                this.presenter.handleIntent(EditPhoneLaunchIntent.Submit.INSTANCE);
                break;
            case 3:
                this.presenter.handleIntent(EditPhoneLaunchIntent.OpenCountrySelection.INSTANCE);
                break;
            case 4:
                this.presenter.handleIntent(EditPhoneLaunchIntent.ClearPhone.INSTANCE);
                break;
            default:
                this.presenter.handleIntent(EditPhoneCountryIntent.OnBackPressed.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
