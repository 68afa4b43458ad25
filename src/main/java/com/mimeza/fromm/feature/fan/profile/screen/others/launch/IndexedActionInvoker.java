package com.mimeza.fromm.feature.fan.profile.screen.others.launch;

import com.mimeza.fromm.feature.fan.profile.ProfileAction;

// Sends the launch action selected by index to the view model.
public final class IndexedActionInvoker implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final int index;
    public final ArtiProfileViewModel target;

    public IndexedActionInvoker(ArtiProfileViewModel target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Indexes 0 to 12 each pick one click action (the header's eight, the option sheet's four,
        // the add-friend input's close). Any other value, negatives
        // included, falls through to the back click, so a mistyped index fails silently. Mappings
        // are positional, so inserting a case shifts every later index that callers already hold.
        switch (index) {
            case 0 -> target.dispatchAction(ArtiProfileClick.Back.INSTANCE);
            case 1 -> target.dispatchAction(ArtiProfileClick.MainButton.INSTANCE);
            case 2 -> target.dispatchAction(ArtiProfileClick.Favorite.INSTANCE);
            case 3 -> target.dispatchAction(ArtiProfileClick.Copy.INSTANCE);
            case 4 -> target.dispatchAction(ArtiProfileClick.ProfileImage.INSTANCE);
            case 5 -> target.dispatchAction(ArtiProfileClick.BackgroundImage.INSTANCE);
            case 6 -> target.dispatchAction(ArtiProfileClick.BffGuide.INSTANCE);
            case 7 -> target.dispatchAction(new ProfileAction.SetVisibleOptionSheet(true));
            case 8 -> target.dispatchAction(MoreEvent.OnClickReport.INSTANCE);
            case 9 -> target.dispatchAction(MoreEvent.OnClickGoodbye.INSTANCE);
            case 10 -> target.dispatchAction(MoreEvent.OnClickBlock.INSTANCE);
            case 11 -> target.dispatchAction(MoreEvent.OnClickClose.INSTANCE);
            case 12 -> target.dispatchAction(OnClickClose.INSTANCE);
            default -> target.dispatchAction(ArtiProfileClick.Back.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }

}
