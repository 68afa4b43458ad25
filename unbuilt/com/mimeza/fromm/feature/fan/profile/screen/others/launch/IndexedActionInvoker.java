package com.mimeza.fromm.feature.fan.profile.screen.others.launch;

// Sends the launch action selected by index to the view model.
public final class IndexedActionInvoker implements xa.a_2 {

    public final int index;
    public final ArtiProfileViewModel target;

    public IndexedActionInvoker(ArtiProfileViewModel target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 15 each pick one click action. Any other value, negatives included, falls
        // through to OnClickBack, so a mistyped index fails silently. Mappings are positional, so
        // inserting a case shifts every later index that callers already hold.
        switch (index) {
            case 0 -> target.handleAction(OnClickClose.INSTANCE);
            case 1 -> target.handleAction(OnClickAddFriend.INSTANCE);
            case 2 -> target.handleAction(OnClickSubscribe.INSTANCE);
            case 3 -> target.handleAction(OnClickCancelAutoRenewal.INSTANCE);
            case 4 -> target.handleAction(OnClickConfirm.INSTANCE);
            case 5 -> target.handleAction(OnClickDismissDialog.INSTANCE);
            case 6 -> target.handleAction(OnClickRetry.INSTANCE);
            case 7 -> target.handleAction(OnClickTerms.INSTANCE);
            case 8 -> target.handleAction(OnClickPrivacyPolicy.INSTANCE);
            case 9 -> target.handleAction(OnClickRefundPolicy.INSTANCE);
            case 10 -> target.handleAction(OnClickPurchase.INSTANCE);
            case 11 -> target.handleAction(OnClickRestorePurchase.INSTANCE);
            case 12 -> target.handleAction(OnClickProfileImage.INSTANCE);
            case 13 -> target.handleAction(OnClickMore.INSTANCE);
            case 14 -> target.handleAction(OnClickReport.INSTANCE);
            case 15 -> target.handleAction(OnClickBlock.INSTANCE);
            default -> target.handleAction(OnClickBack.INSTANCE);
        }
        return ka.g_2.a;
    }

}
