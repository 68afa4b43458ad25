/*
 * Binds a view model and an integer kind into a no-argument callback that posts one fixed
 * singleton event, so one class can back many click and dismiss handlers. The kind is fixed at
 * construction and read on every invoke. Each call passes exactly one event to
 * InAppBrowserViewModel.sendEvent and returns Unit.
 */
package com.mimeza.fromm.feature.inappweb.browser;

public final class ViewModelDispatch implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 19 select specific events; any other value, including negatives, reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Every invoke calls sendEvent on this same instance, so it must not be null or invoke throws
     * NullPointerException.
     */
    public final InAppBrowserViewModel viewModel;

    public ViewModelDispatch(InAppBrowserViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    // Sends the event selected by kind to the view model.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.sendEvent(OnClickBack.INSTANCE);
                // Each case ends in break, so one call sends exactly one event; without a break,
                // control would fall into the next case and send that event as well.
                break;
            case 1:
                this.viewModel.sendEvent(OnClickClose.INSTANCE);
                break;
            case 2:
                this.viewModel.sendEvent(OnClickRetry.INSTANCE);
                break;
            case 3:
                this.viewModel.sendEvent(OnClickRefresh.INSTANCE);
                break;
            case 4:
                this.viewModel.sendEvent(OnClickAddImage.INSTANCE);
                break;
            case 5:
                this.viewModel.sendEvent(OnClickAddImage.INSTANCE);
                break;
            case 6:
                this.viewModel.sendEvent(OnClickAddVideo.INSTANCE);
                break;
            case 7:
                // For example, new ViewModelDispatch(vm, 7).invoke() sends OnClickSubmit.INSTANCE
                // once.
                this.viewModel.sendEvent(OnClickSubmit.INSTANCE);
                break;
            case 8:
                this.viewModel.sendEvent(OnClickHashtag.INSTANCE);
                break;
            case 9:
                this.viewModel.sendEvent(OnDismissImageViewer.INSTANCE);
                break;
            case 10:
                this.viewModel.sendEvent(OnClickAccessLevel.INSTANCE);
                break;
            case 11:
                this.viewModel.sendEvent(OnClickCamera.INSTANCE);
                break;
            case 12:
                this.viewModel.sendEvent(OnClickGallery.INSTANCE);
                break;
            case 13:
                this.viewModel.sendEvent(OnClickDeleteVideo.INSTANCE);
                break;
            case 14:
                this.viewModel.sendEvent(OnDismissDialog.INSTANCE);
                break;
            case 15:
                this.viewModel.sendEvent(OnConfirmDialog.INSTANCE);
                break;
            case 16:
                this.viewModel.sendEvent(OnClickNotificationSetting.INSTANCE);
                break;
            case 17:
                this.viewModel.sendEvent(OnClickShare.INSTANCE);
                break;
            case 18:
                this.viewModel.sendEvent(OnClickDownload.INSTANCE);
                break;
            case 19:
                this.viewModel.sendEvent(OnClickMore.INSTANCE);
                break;
            // An out-of-range kind such as 20 or -1 sends OnClickHome without any error, so a
            // wrong kind shows up only as unexpected behaviour.
            default:
                this.viewModel.sendEvent(OnClickHome.INSTANCE);
                break;
        }
        // Unit is returned as the Object result Function0 requires.
        return kotlin.Unit.INSTANCE;
    }
}
