// Pieces of FanUseCaseProvider.java that wait for the classes they build; each goes back
// into its place in FanUseCaseProvider.java once those compile.

import androidx.core.view.D_2;

import config.ThemeConfigStore;

import com.mimeza.fromm.domain.chat.usecases.ChatRoomEmoticonUseCase;


    /**
     * Builds a new TranslateMentionMessageUseCase on every call. The inline assignment copies
     * this.appComponent into a local, so the translation, chat-room and chat-service providers are
     * all read from one component instance, in the constructor's argument order.
     */
    public final TranslateMentionMessageUseCase translateMentionMessageUseCase() {
        AppComponent appComponent;
        return new TranslateMentionMessageUseCase(
                (TranslationRepository) (appComponent = this.appComponent).translationRepositoryProvider.get(),
                (ChatRoomRepository) appComponent.chatRoomRepositoryProvider.get(),
                (ChatService) appComponent.chatServiceProvider.get());
    }

    /**
     * Follows the mention builder's pattern without the chat service. Each dependency is fetched
     * with get() at call time, and nothing is kept between calls.
     */
    public final TranslateMessageUseCase translateMessageUseCase() {
        AppComponent appComponent;
        return new TranslateMessageUseCase(
                (TranslationRepository) (appComponent = this.appComponent).translationRepositoryProvider.get(),
                (ChatRoomRepository) appComponent.chatRoomRepositoryProvider.get());
    }

    /**
     * Pairs the arti repository with the in-app billing handler. removeFavoriteArtiUseCase builds
     * its use case from the same two dependencies in the same order.
     */
    public final AddFavoriteArtiUseCase addFavoriteArtiUseCase() {
        AppComponent appComponent;
        return new AddFavoriteArtiUseCase(
                (ArtiRepository) (appComponent = this.appComponent).artiRepositoryProvider.get(),
                (InAppBillingHandler) appComponent.inAppBillingHandlerProvider.get());
    }

    /**
     * Passes three dependencies, with the chat handler cast to the concrete ChatHandlerImpl
     * between the repository and the billing handler. goodbyeNormalFriendUseCase builds from the
     * same set.
     */
    public final AddNormalFriendUseCase addNormalFriendUseCase() {
        AppComponent appComponent;
        return new AddNormalFriendUseCase(
                (ArtiRepository) (appComponent = this.appComponent).artiRepositoryProvider.get(),
                (ChatHandlerImpl) appComponent.chatHandlerProvider.get(),
                (InAppBillingHandler) appComponent.inAppBillingHandlerProvider.get());
    }

    /**
     * Fetches and passes the theme config store first and the app theme repository second.
     */
    public final ApplyArtiThemeUseCase applyArtiThemeUseCase() {
        AppComponent appComponent;
        return new ApplyArtiThemeUseCase(
                (ThemeConfigStore) (appComponent = this.appComponent).themeConfigStoreProvider.get(),
                (AppThemeRepository) appComponent.appThemeRepositoryProvider.get());
    }

    /**
     * The D_2 instance gets only the theme config store.
     */
    public final D_2 themeHelper() {
        return new D_2((ThemeConfigStore) appComponent.themeConfigStoreProvider.get());
    }

    public final ChangeAlarmPreviewedUseCase changeAlarmPreviewedUseCase() {
        return new ChangeAlarmPreviewedUseCase((CommonRepository) appComponent.commonRepositoryProvider.get());
    }

    /**
     * Reads the repository into a local before the store, but the constructor still takes the
     * store first. Keep the argument order when editing the fetch order.
     */
    public final DownloadArtiThemeUseCase downloadArtiThemeUseCase() {
        AppComponent appComponent = this.appComponent;
        AppThemeRepository appThemeRepository = (AppThemeRepository) appComponent.appThemeRepositoryProvider.get();
        ThemeConfigStore themeConfigStore = (ThemeConfigStore) appComponent.themeConfigStoreProvider.get();
        return new DownloadArtiThemeUseCase(themeConfigStore, appThemeRepository);
    }

    public final LoadChatAudioSliderUseCase loadChatAudioSliderUseCase() {
        return new LoadChatAudioSliderUseCase((ChatRoomRepository) appComponent.chatRoomRepositoryProvider.get());
    }

    public final ChatRoomEmoticonUseCase chatRoomEmoticonUseCase() {
        // Passes the constant 3 unchanged on every call; only the chat service comes from the
        // component.
        return new ChatRoomEmoticonUseCase((ChatService) appComponent.chatServiceProvider.get(), 3);
    }

    public final GoodbyeNormalFriendUseCase goodbyeNormalFriendUseCase() {
        AppComponent appComponent;
        return new GoodbyeNormalFriendUseCase(
                (ArtiRepository) (appComponent = this.appComponent).artiRepositoryProvider.get(),
                (ChatHandlerImpl) appComponent.chatHandlerProvider.get(),
                (InAppBillingHandler) appComponent.inAppBillingHandlerProvider.get());
    }

    /**
     * Unlike the other builders, the media proxy manager comes from a provider field on this class
     * rather than from appComponent, so that field must be set before this runs.
     */
    public final MediaProxyModeUseCase mediaProxyModeUseCase() {
        return new MediaProxyModeUseCase((MediaProxyManager) mediaProxyManagerProvider.get(),
                (ChatService) appComponent.chatServiceProvider.get());
    }

    public final RemoveFavoriteArtiUseCase removeFavoriteArtiUseCase() {
        AppComponent appComponent;
        return new RemoveFavoriteArtiUseCase(
                (ArtiRepository) (appComponent = this.appComponent).artiRepositoryProvider.get(),
                (InAppBillingHandler) appComponent.inAppBillingHandlerProvider.get());
    }
