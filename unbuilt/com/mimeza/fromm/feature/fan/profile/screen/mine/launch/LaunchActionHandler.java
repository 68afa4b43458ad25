/*
 * Zero-argument callback implementing xa.a_2. It sends one fixed action object, chosen by the kind
 * set at construction, to MyProfileViewModel.dispatchAction. The same handler therefore always
 * dispatches the same action, and each call returns ka.g_2.a.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch;

public final class LaunchActionHandler implements xa.a_2 {

    public final MyProfileViewModel presenter;

    /**
     * 0 to 3 pick a specific action; any other value picks the default.
     */
    public final int kind;

    public LaunchActionHandler(final MyProfileViewModel presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.presenter.dispatchAction(DialogRequestInfo.INSTANCE);
                break;
            case 1:
                this.presenter.dispatchAction(DialogRequestClosed.INSTANCE);
                break;
            case 2:
                this.presenter.dispatchAction(ChatLocals.INSTANCE);
                break;
            case 3:
                this.presenter.dispatchAction(ResultListener.INSTANCE);
                break;
            // Kinds outside 0 to 3, negatives included, dispatch WxPayParams.
            default:
                this.presenter.dispatchAction(WxPayParams.INSTANCE);
                break;
        }
        return ka.g_2.a;
    }
}
