package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone;

/**
 * One callback class for several clicks; kind, fixed at construction, picks the action sent to the
 * view model.
 */
public final class EditPhoneClickHandler implements xa.a_2 {

    public final EditPhoneViewModel presenter;

    public final int kind;

    public EditPhoneClickHandler(final EditPhoneViewModel presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        // Any kind outside 0 to 4, including negatives, falls to the default and sends
        // OnBackPressed.
        switch (this.kind) {
            case 0:
                this.presenter.handleAction(CallbackHolder.INSTANCE);
                break;
            case 1:
                this.presenter.handleAction(CallbackHolder.INSTANCE);
                break;
            case 2:
                this.presenter.handleAction(EditBirthdayAction.INSTANCE);
                break;
            case 3:
                this.presenter.handleAction(AppComponent.INSTANCE);
                break;
            case 4:
                this.presenter.handleAction(OnLaunch.INSTANCE);
                break;
            default:
                this.presenter.handleAction(OnBackPressed.INSTANCE);
                break;
        }
        return ka.g_2.a;
    }
}
