/*
 * Builds screen view models on demand: get() switches on providerIndex and, for each index it
 * knows, resolves repositories, handlers and services through provider get() calls with a cast,
 * wraps them in use case objects and passes everything positionally to one view model constructor.
 * Values come from two places: component directly, and factory, which hands prebuilt use cases
 * and, through factory.appComponent, most repositories. No state is kept between calls, and each
 * get() constructs anew the view model and every use case it builds inline. An index without a
 * branch ends in AssertionError, and a provider yielding the wrong type ends in ClassCastException
 * at its cast.
 */
package com.mimeza.fromm.fan

import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyViewModel
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMentionMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.GetMentionOnboardingStateUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.GetTicketDetailInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.PurchaseTicketUseCase
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailViewModel
import com.mimeza.fromm.domain.fan.usecases.subscription.GetBFFOnlyArtisUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.SavePurchaseTermsAgreedUseCase
import com.mimeza.fromm.domain.fan.usecases.common.ChangeAlarmPreviewedUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.LoadArtiThemeSceneUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyArtiThemeUseCase
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetRepliesUseCase
import com.mimeza.fromm.domain.chat.usecases.GetRepliedArtiMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.GetTranslatableArtiMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.SearchAndGetMessagesUseCase
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomViewModel

import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailViewModel
import com.mimeza.fromm.domain.chat.usecases.CancelDownloadEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonUseCase
import com.mimeza.fromm.feature.chat.handler.EmoticonDownloadHandler
import com.mimeza.fromm.domain.chat.usecases.GetMentionOnboardingStatusUseCase
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomViewModel
import chat.ChatMediaRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.DeleteMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeUseCase
import com.mimeza.fromm.domain.chat.usecases.ObserveChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.SaveUnreadMessageCountUseCase
import app.chat.TranslationRepository
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingViewModel
import com.mimeza.fromm.domain.chat.usecases.SetInAppVideoPlayerUseCase
import com.mimeza.fromm.domain.chat.usecases.SetMediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.SubmitFeedbackUseCase
import com.mimeza.fromm.fan.ExternalLinkLauncher


import com.mimeza.fromm.domain.chat.usecases.LoadChatImageSliderUseCase
import com.mimeza.fromm.domain.chat.usecases.LoadChatAudioSliderUseCase
import url.UrlManager
import com.mimeza.fromm.domain.fan.usecases.arti.RemoveFavoriteArtiUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.LoadArtiProfileUseCase
import push.FlarelaneService
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import com.mimeza.fromm.domain.fan.usecases.arti.AddNormalFriendUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.AddFavoriteArtiUseCase
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileViewModel
import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeNormalFriendUseCase
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel

import storage.StorageRepositoryImpl
import repositories.ChannelRepository
import com.mimeza.fromm.domain.inappweb.usecases.CreateFanFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.CreateArtiFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.UpdateArtiFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.UpdateFanFeedPostUseCase
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.EditPhoneViewModel
import com.mimeza.fromm.feature.fan.auth.screen.terms.TermsViewModel
import com.mimeza.fromm.domain.fan.usecases.subscription.GetSubscriptionUseCase
import javax.inject.Provider
import com.mimeza.fromm.domain.chat.usecases.GetFriendsAndChatRoomsUseCase
import com.mimeza.fromm.domain.chat.usecases.SyncFriendsAndChatRoomsUseCase
import com.mimeza.fromm.domain.fan.usecases.chatroom.GetChatRoomPromotionUrlUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.UpdateGoodbyeFriendsUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomTranslationSettingsUseCase
import com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye.BestFriendGoodbyeViewModel
import android.util.Patterns
import com.mimeza.fromm.domain.fan.usecases.auth.PerformLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.PerformResetPasswordUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import storage.StorageRepository
import upload.UploadMediaUseCase
import chat.ChatMediaRepository
import com.mimeza.fromm.domain.chat.usecases.CheckChatRoomNoticeVisibleUseCase
import com.mimeza.fromm.domain.chat.usecases.ClearChatRoomMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomNoticeUseCase
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.GetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.GetUnreadCountUseCase
import com.mimeza.fromm.domain.chat.usecases.LoadMessagePageUseCase
import com.mimeza.fromm.domain.chat.usecases.SetChatRoomMutedUseCase
import com.mimeza.fromm.domain.chat.usecases.SetChatRoomPushEnabledUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomOrderUseCase
import com.mimeza.fromm.domain.chat.usecases.UploadChatMediaUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.LoadSelectGoodbyeSceneUseCase
import com.mimeza.fromm.domain.fan.usecases.chatroom.ChatRoomListPreferenceUseCase
import com.mimeza.fromm.domain.fan.usecases.home.CheckAppLaunchMarketingUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.LoadMerchArtisUseCase
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingViewModel
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameViewModel
import com.mimeza.fromm.feature.chat.screen.common.translation.TranslationViewModel
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ChatBackgroundViewModel
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameViewModel
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailViewModel
import com.mimeza.fromm.feature.fan.auth.screen.intro.IntroViewModel
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordViewModel
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailViewModel
import com.mimeza.fromm.feature.fan.home.screen.home.HomeViewModel
import com.mimeza.fromm.feature.fan.home.screen.phone.HomePhoneViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.EditBirthdayViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.EditGenderViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.BestFriendInfoViewModel
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeViewModel
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.SelectGoodbyeViewModel
import com.mimeza.fromm.feature.frienddetail.screen.main.FriendDetailViewModel
import com.mimeza.fromm.feature.live.screen.setup.SetUpViewModel
import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderViewModel
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxViewModel
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderViewModel
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainViewModel
import com.mimeza.fromm.feature.wxstore.screen.artidetail.WxStoreArtiDetailViewModel
import com.mimeza.fromm.feature.wxstore.screen.artist.WxStoreArtistViewModel
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.WxStoreGoodsDetailViewModel
import com.mimeza.fromm.feature.wxstore.screen.subscribe.SubscriptionManageViewModel
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.WxStoreVipDiscountViewModel
import repositories.FanRepository
import handler.AppThemeHandler
import app.chat.ChatService
import app.analytics.EventLogger
import app.chat.ChatMessageRepository
import repository.ChatRoomRepository
import app.chat.EmoticonRepository
import com.mimeza.fromm.core.platform.media.ImageCompressor
import com.mimeza.fromm.core.platform.media.VideoCompressor
import com.mimeza.fromm.data.datasource.datastore.TeenModePreferenceDataSource
import com.mimeza.fromm.data.repositories.inappweb.TokenStorageHolder as TokenRepository
import com.mimeza.fromm.domain.chat.usecases.ApplyChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.BatchTranslateMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.ExitChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonItemsUseCase
import com.mimeza.fromm.domain.chat.usecases.HideMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.RemoveChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.ReportMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.RestoreEntireMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.RestoreRecentMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.SaveOnboardingShownUseCase
import com.mimeza.fromm.domain.chat.usecases.SendArtiMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.SendFanMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.SetChatRoomNoticeExpiryTimeUseCase
import com.mimeza.fromm.domain.chat.usecases.SetIsBatchTranslationInfoShownUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateBatchTranslateMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomShowOnlyMyMentionUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateLastJoinedAtUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateUsersMetaUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyFontSizeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyScreenModeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetAppThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetDisplayOptionsUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetScreenModeUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.CheckSettingForbiddenWordsUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.LoadBestFriendUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.LoadFavoriteArtiSceneUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.LoadSearchArtiSceneUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.UpdateFavoriteArtiUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.AutoLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.ClearLocalDataUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.PerformSignUpUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SendEmailVerificationCodeUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SetupAppStartUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyEmailVerificationCodeUseCase
import com.mimeza.fromm.domain.fan.usecases.chatroom.SetHideExpiredChatRoomsUseCase
import com.mimeza.fromm.domain.fan.usecases.common.ApplyAppContextUseCase
import com.mimeza.fromm.domain.fan.usecases.common.CheckAvailabilityUseCase
import com.mimeza.fromm.domain.fan.usecases.common.GetSavedLanguageUseCase
import com.mimeza.fromm.domain.fan.usecases.common.LoadPhoneCountriesUseCase
import com.mimeza.fromm.domain.fan.usecases.common.SetChinaOptimizationUseCase
import com.mimeza.fromm.domain.fan.usecases.common.UpdateSkippedVersionUseCase
import com.mimeza.fromm.domain.fan.usecases.emoticon.ActivateMyEmoticonAutoRenewalUseCase
import com.mimeza.fromm.domain.fan.usecases.emoticon.CheckMyEmoticonAutoRenewalUseCase
import com.mimeza.fromm.domain.fan.usecases.emoticon.GetMyEmoticonPacksUseCase
import com.mimeza.fromm.domain.fan.usecases.home.SetBatteryGuideShownUseCase
import com.mimeza.fromm.domain.fan.usecases.home.SetMarketingAdExpiryTimeUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.CheckIfPurchaseTermsAgreedUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.GetFriendAndPurchaseTicketUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.GetPurchasableTicketUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.GetPurchaseTicketUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.GetTicketListUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.RestorePurchaseUseCase
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlWithUserInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.user.GetUserSettingsUseCase
import com.mimeza.fromm.domain.fan.usecases.user.UpdateUserProfileUseCase
import com.mimeza.fromm.domain.fan.usecases.user.WithdrawalUseCase
import com.mimeza.fromm.domain.inappweb.usecases.SearchHashtagsUseCase
import com.mimeza.fromm.domain.live.usecases.BanUserUseCase
import com.mimeza.fromm.domain.live.usecases.CheckCreateLiveRoomUseCase
import com.mimeza.fromm.domain.live.usecases.FreezeChatUseCase
import com.mimeza.fromm.domain.live.usecases.GetPreviousMessagesUseCase
import com.mimeza.fromm.domain.live.usecases.IncreaseLikedUseCase
import com.mimeza.fromm.domain.live.usecases.MuteUserUseCase
import com.mimeza.fromm.domain.live.usecases.ReportUserUseCase
import com.mimeza.fromm.domain.live.usecases.SendMessageFromHostUseCase
import com.mimeza.fromm.domain.live.usecases.WaitForUnMuteUseCase
import com.mimeza.fromm.domain.live.usecases.CloseLiveUseCase
import com.mimeza.fromm.domain.live.usecases.ExitLiveRoomUseCase
import com.mimeza.fromm.domain.live.usecases.JoinLiveUseCase
import com.mimeza.fromm.domain.live.usecases.ObserveLiveStreamUseCase
import com.mimeza.fromm.domain.live.usecases.SendMessageFromGuestUseCase
import com.mimeza.fromm.domain.live.usecases.UpdateLiveManageUseCase
import com.mimeza.fromm.domain.live.usecases.UpdateLiveStateUseCase
import com.mimeza.fromm.feature.live.screen.playback.PlaybackViewModel
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastViewModel
import com.mimeza.fromm.domain.live.usecases.InitializeBroadcastUseCase
import com.mimeza.fromm.domain.live.usecases.PublishBroadcastUseCase
import com.mimeza.fromm.domain.live.usecases.ReconnectBroadcastUseCase
import com.mimeza.fromm.domain.live.usecases.SaveVideoQualityOnboardingShownUseCase
import live.room.model.VideoQualityPresets
import com.mimeza.fromm.feature.live.utils.BroadcastHandler
import crypto.AesCipher
import com.mimeza.fromm.fan.alipay.AliPayViewModel
import com.mimeza.fromm.fan.handler.AppContextHandler
import com.mimeza.fromm.fan.handler.ChatBackgroundImageHandler
import com.mimeza.fromm.fan.handler.JPushHandler
import com.mimeza.fromm.fan.handler.SocialLoginHandler
import com.mimeza.fromm.fan.handler.MqttServiceController
import com.mimeza.fromm.fan.ui.splash.SplashViewModel
import com.mimeza.fromm.fan.wxpay.screen.confirm.WxPayConfirmViewModel
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneViewModel
import com.mimeza.fromm.feature.fan.auth.screen.welcome.WelcomeViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry.EditCountryViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusViewModel
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmViewModel
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsViewModel
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.MyEmoticonViewModel
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.ChatFontSizeViewModel
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingViewModel
import com.mimeza.fromm.feature.fan.settings.screen.main.SettingsMainViewModel
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.ScreenModeViewModel
import com.mimeza.fromm.feature.fan.settings.screen.terms.ServiceTermsViewModel
import com.mimeza.fromm.feature.fan.settings.screen.version.VersionViewModel
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalViewModel
import com.mimeza.fromm.feature.favorite.screen.FavoriteViewModel
import com.mimeza.fromm.feature.inappweb.web.WebViewState
import com.mimeza.fromm.feature.inappweb.web.WebViewViewModel
import com.mimeza.fromm.feature.live.screen.access.AccessViewModel
import com.mimeza.fromm.feature.mediabox.screen.imageslider.MediaProxyViewModel
import com.mimeza.fromm.feature.searcharti.screen.SearchArtiViewModel
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainViewModel
import com.mimeza.fromm.feature.teenmode.screen.password.TeenModePasswordViewModel
import billing.InAppBillingHandler
import app.errors.ErrorLogger
import favorite.FavoriteStateHolder
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository
import com.mimeza.fromm.domain.live.repositories.LiveRepository
import region.RegionConfigProvider
import repository.AppThemeRepository
import repository.ArtiRepository
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import repositories.CommonRepository
import repository.MyEmoticonRepository as FanEmoticonRepository
import repositories.SubscriptionRepository
import system.DeviceInfoProvider
import update.AppUpdateManager

/**
 * Builds the view model or assisted factory registered under [providerIndex].
 */
class SwitchingProvider2(
    @JvmField val component: AppComponent,
    @JvmField val factory: FanUseCaseProvider,
    @JvmField val providerIndex: Int,
    ) : Provider<Any> {
    /**
     * Returns Any, as Provider<Any> requires, so the caller must cast the result to the view model
     * it expects for this index. Each branch leaves get() through its own return, and within a
     * branch the statements run top to bottom, which fixes the order of the provider get() calls
     * and of the constructors they feed.
     */
    override fun get(): Any {
        // Indices are not contiguous: 8, 34, 35, 56 and 59 have no branch, and neither does any
        // value below 0 or above 70. All of those reach else, which throws AssertionError with the
        // index as its detail. A new index needs its own branch here, because nothing else in this
        // class maps an index to a type.
        return when (providerIndex) {

            // AccessViewModel gets two checks from factory, one for creating a live room and one
            // for joining one. Its session store comes from component.createSessionStore(), which
            // is called again on every get(), so each build receives whatever that call returns
            // rather than a field kept in this class.
            0 -> return AccessViewModel(factory.checkCreateLiveRoomUseCase(), factory.checkJoinLiveRoomUseCase(), component.createSessionStore())

            // The SubscriptionRepository comes from component, not factory.appComponent as in the
            // subscription branches further down.
            1 -> {
                // Builds AlarmViewModel over a single use case. The FanRepository is read from
                // factory.appComponent and cast on the spot, so a provider of another type throws
                // ClassCastException before the view model exists.
                return AlarmViewModel(ChangeAlarmPreviewedUseCase(factory.appComponent.fanRepositoryProvider.get() as FanRepository))
            }

            // This view model takes the SubscriptionRepository itself with no use case around it,
            // so any repository call it makes goes straight to that object.
            2 -> return AliPayViewModel(component.subscriptionRepositoryProvider.get() as SubscriptionRepository)













            // Assembles ArtiChatRoomViewModel from 29 positional arguments: the 22 built as
            // locals, then seven more created inline, three of them taken from factory. The locals
            // chatRoomRepository and chatMessageRepository feed most use cases built after them,
            // while the use cases built before them call the providers themselves.
            3 -> {
                // Every repository in this branch is read from this one captured
                // factory.appComponent, while the compressors and logger further down come from
                // component; keep each value on its source when moving lines.
                val factoryComponent = factory.appComponent
                // ObserveChatRoomUseCase takes the ChatService alone, and
                // UpdateLastJoinedAtUseCase below is the only other use case in this branch that
                // uses ChatService.
                val observeChatRoomUseCase = ObserveChatRoomUseCase(factoryComponent.chatServiceProvider.get() as ChatService)
                // The room detail use case comes ready-made from factory, as it does under indices
                // 4, 14, 24, 25, 39, 44 and 60. Any change to how it is built is therefore made in
                // factory, not here.
                val getChatRoomUseCase = factory.getChatRoomDetailUseCase()
                // GetRepliesUseCase and HideMessageUseCase are built before the shared locals
                // exist, so each one calls the message repository provider itself. Whether that
                // yields the same object as chatMessageRepository depends on the provider's scope,
                // not on this code.
                val getRepliesUseCase = GetRepliesUseCase(factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository)
                val hideMessageUseCase = HideMessageUseCase(factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository)
                // From here on the two repositories are held in locals and passed to the
                // room-level use cases. A use case moved above this point has to resolve its
                // repository through the provider again.
                val chatRoomRepository = factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository
                val chatMessageRepository = factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository
                // The message repository goes first and the room repository second.
                // GetTranslatableArtiMessagesUseCase, SearchAndGetMessagesUseCase,
                // ExitChatRoomUseCase, RestoreEntireMessagesUseCase and LoadMessagePageUseCase
                // keep the same order.
                val getMessagesUseCase = GetMessagesUseCase(chatMessageRepository, chatRoomRepository)
                // Reads both of its dependencies through fresh provider calls instead of through
                // the locals above, pairing the room repository with ChatService.
                val updateLastJoinedAtUseCase = UpdateLastJoinedAtUseCase(
                    factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository,
                    factoryComponent.chatServiceProvider.get() as ChatService,
                )
                // SendArtiMessageUseCase takes the message repository and the emoticon repository,
                // both read from providers. Under index 44, ReplyViewModel builds the same use
                // case from its locals.
                val sendArtiMessageUseCase = SendArtiMessageUseCase(
                    factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository,
                    factoryComponent.emoticonRepositoryProvider.get() as EmoticonRepository,
                )
                // A StorageRepositoryImpl is constructed right here over AppApiService, so each
                // get() for this index makes a new storage repository. The trailing 1 matches the
                // profile screen under index 38, while InAppBrowserViewModel under 31 passes 0 to
                // the same constructor.
                val uploadMediaUseCase = UploadMediaUseCase(StorageRepositoryImpl(factoryComponent.appApiServiceProvider.get() as AppApiService), 1)
                // From here most use cases reuse the two locals. ReportMessageUseCase and
                // GetEmoticonItemsUseCase are the exceptions: they call their providers, and no
                // emoticon repository local exists in this branch.
                val getRepliedArtiMessagesUseCase = GetRepliedArtiMessagesUseCase(chatMessageRepository)
                val deleteMessageUseCase = DeleteMessageUseCase(chatMessageRepository)
                val saveUnreadMessageCountUseCase = SaveUnreadMessageCountUseCase(chatRoomRepository)
                val getTranslatableArtiMessagesUseCase = GetTranslatableArtiMessagesUseCase(chatMessageRepository, chatRoomRepository)
                val searchAndGetMessagesUseCase = SearchAndGetMessagesUseCase(chatMessageRepository, chatRoomRepository)
                val reportMessageUseCase = ReportMessageUseCase(factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository)
                val exitChatRoomUseCase = ExitChatRoomUseCase(chatMessageRepository, chatRoomRepository)
                // GetChatThemeUseCase, SetInAppVideoPlayerUseCase and SubmitFeedbackUseCase each
                // take only the room repository local.
                val getChatThemeUseCase = GetChatThemeUseCase(chatRoomRepository)
                val getEmoticonItemsUseCase = GetEmoticonItemsUseCase(factoryComponent.emoticonRepositoryProvider.get() as EmoticonRepository)
                val setInAppVideoPlayerUseCase = SetInAppVideoPlayerUseCase(chatRoomRepository)
                val submitFeedbackUseCase = SubmitFeedbackUseCase(chatRoomRepository)
                // The compressors and the event logger are cast to their service types here. A
                // provider of another type throws ClassCastException at this point, after every
                // use case above has already been constructed.
                val imageCompressor = component.imageCompressorProvider.get() as ImageCompressor
                val videoCompressor = component.videoCompressorProvider.get() as VideoCompressor
                val eventLogger = component.eventLoggerProvider.get() as EventLogger
                // 22 positional arguments: imageCompressor is twentieth, videoCompressor
                // twenty-first and eventLogger last; then what the room's first-commit pieces use.
                return ArtiChatRoomViewModel(
                    observeChatRoomUseCase, getChatRoomUseCase, getRepliesUseCase, hideMessageUseCase, getMessagesUseCase,
                    updateLastJoinedAtUseCase, sendArtiMessageUseCase, uploadMediaUseCase, getRepliedArtiMessagesUseCase,
                    deleteMessageUseCase, saveUnreadMessageCountUseCase, getTranslatableArtiMessagesUseCase,
                    searchAndGetMessagesUseCase, reportMessageUseCase, exitChatRoomUseCase, getChatThemeUseCase,
                    getEmoticonItemsUseCase, setInAppVideoPlayerUseCase, submitFeedbackUseCase, imageCompressor,
                    videoCompressor, eventLogger,
                    ChatRoomEmoticonUseCase(chatRoomRepository, factoryComponent.emoticonRepositoryProvider.get() as EmoticonRepository),
                    SaveOnboardingShownUseCase(chatRoomRepository),
                    factory.enterChatRoomUseCase(),
                    factory.getLiveReplyMessagesUseCase(),
                    TranslateMessageUseCase(factoryComponent.translationRepositoryProvider.get() as TranslationRepository, chatMessageRepository),
                    TranslateMentionMessageUseCase(factoryComponent.translationRepositoryProvider.get() as TranslationRepository, chatMessageRepository,
                        chatRoomRepository),
                    factory.translateSendingMentionMessageUseCase(),
                )
            }

            // ArtiChatSettingViewModel gets four arguments: factory's update and detail use cases
            // for the room, then two restore use cases over the message and room repositories. The
            // update use case is requested before factoryComponent is read, so
            // factory.updateChatRoomDetailUseCase() runs before
            // factory.getChatRoomDetailUseCase().
            4 -> {
                val updateChatRoomNameUseCase = factory.updateChatRoomDetailUseCase()
                val factoryComponent = factory.appComponent
                val getChatRoomUseCase = factory.getChatRoomDetailUseCase()
                val chatRoomRepository = factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository
                val chatMessageRepository = factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository
                // The first commit's view model restores the room's history instead.
                val entireMessageUseCase = RestoreEntireMessagesUseCase(chatMessageRepository, chatRoomRepository)
                // Unlike the entire-history restore, the recent restore needs only the message
                // repository.
                val fetchRecentMessageUseCase = RestoreRecentMessagesUseCase(chatMessageRepository)
                return ArtiChatSettingViewModel(updateChatRoomNameUseCase, getChatRoomUseCase, entireMessageUseCase, fetchRecentMessageUseCase)
            }

            // ArtiProfileViewModel takes ten arguments. They are a profile loader over six
            // repositories, four friend and favorite use cases over one ArtiRepository, a URL
            // builder over the FanRepository, and four values from component. The ArtiRepository
            // and FanRepository locals are each resolved once and shared by every use case that
            // needs them.
            5 -> {
                val factoryComponent = factory.appComponent
                val artiRepository = factoryComponent.artiRepositoryProvider.get() as ArtiRepository
                val fanRepository = factoryComponent.fanRepositoryProvider.get() as FanRepository
                // Cast to ChatHandlerImpl, the same class SplashViewModel's handler is cast to
                // under index 51. The friend add and goodbye use cases both receive this one
                // object.
                val chatHandler = factoryComponent.chatHandlerProvider.get() as ChatHandlerImpl
                // Read from ixvotorServiceProvider and cast. All four friend and favorite use
                // cases below take this object as their last argument.
                val flarelaneService = factoryComponent.ixvotorServiceProvider.get() as FlarelaneService
                // The loader's six repositories go in a fixed order: arti, fan, common,
                // subscription, app theme and channel. The arti and fan repositories reuse the
                // locals, and the other four are read here.
                val loadArtiProfileUseCase = LoadArtiProfileUseCase(
                    artiRepository,
                    fanRepository,
                    factoryComponent.commonRepositoryProvider.get() as CommonRepository,
                    factoryComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                    factoryComponent.appThemeRepositoryProvider.get() as AppThemeRepository,
                    factoryComponent.channelRepositoryProvider.get() as ChannelRepository,
                )
                // Tracker, URL manager, region config and teen-mode data source come from
                // component, the use cases from factory.appComponent.
                return ArtiProfileViewModel(
                    loadArtiProfileUseCase,
                    AddNormalFriendUseCase(artiRepository, chatHandler, flarelaneService),
                    GoodbyeNormalFriendUseCase(artiRepository, chatHandler, flarelaneService),
                    AddFavoriteArtiUseCase(artiRepository, flarelaneService),
                    RemoveFavoriteArtiUseCase(artiRepository, flarelaneService),
                    BuildUrlWithUserInfoUseCase(fanRepository),
                    component.createSessionStore(),
                    component.urlManagerProvider.get() as UrlManager,
                    component.regionConfigProviderProvider.get() as RegionConfigProvider,
                    component.teenModePreferenceDataSourceProvider.get() as TeenModePreferenceDataSource,
                )
            }

            // ArtiThemeViewModel receives seven arguments. appThemeHandler goes in twice: inside
            // the apply and download use cases, and again as the fourth argument. The view model
            // and those use cases therefore act on one handler object.
            6 -> {
                val factoryComponent = factory.appComponent
                // The theme use cases share one repository and one handler read here.
                val appThemeRepository = factoryComponent.appThemeRepositoryProvider.get() as AppThemeRepository
                val appThemeHandler = factoryComponent.appThemeHandlerProvider.get() as AppThemeHandler
                // The local named getArtiThemesUseCase holds a LoadArtiThemeSceneUseCase, which is
                // built over the theme, arti and subscription repositories.
                val getArtiThemesUseCase = LoadArtiThemeSceneUseCase(
                    appThemeRepository,
                    factoryComponent.artiRepositoryProvider.get() as ArtiRepository,
                    factoryComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                )
                // Apply and download both take the handler first and the repository second, the
                // same order ApplyScreenModeUseCase uses under indices 45 and 51.
                val applyArtiThemeUseCase = ApplyArtiThemeUseCase(appThemeHandler, appThemeRepository)
                val downloadArtiThemeUseCase = DownloadArtiThemeUseCase(appThemeHandler, appThemeRepository)
                val buildUrlWithUserInfoUseCase = BuildUrlWithUserInfoUseCase(factoryComponent.fanRepositoryProvider.get() as FanRepository)
                // The session store and the error logger come from component; everything else in
                // this branch comes from factory.appComponent.
                val sessionStore = component.createSessionStore()
                val errorLogger = component.errorLoggerProvider.get() as ErrorLogger
                return ArtiThemeViewModel(
                    getArtiThemesUseCase, applyArtiThemeUseCase, downloadArtiThemeUseCase, appThemeHandler,
                    buildUrlWithUserInfoUseCase, sessionStore, errorLogger,
                )
            }

            // AudioSliderViewModel is built from one loader use case. The loader holds the message
            // repository's provider instead of a resolved repository, plus a resolved room
            // repository. ImageSliderViewModel under 30 is built the same way.
            7 -> {
                val factoryComponent = factory.appComponent
                // An unchecked cast: type arguments are erased on the JVM, so this line cannot
                // fail on the element type. A mismatch would only show when the loader calls get()
                // and uses the result. The repository itself is not resolved here at all.
                val chatMessageAccessor = factoryComponent.chatMessageRepositoryProvider as Provider<ChatMessageRepository>
                return AudioSliderViewModel(LoadChatAudioSliderUseCase(chatMessageAccessor, factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository))
            }

            // BestFriendGoodbyeViewModel pairs a loader built here over ArtiRepository with a
            // goodbye use case taken from factory.
            9 -> {
                val loadBestFriendUseCase = LoadBestFriendUseCase(factory.appComponent.artiRepositoryProvider.get() as ArtiRepository)
                val goodbyeBestFriendUseCase = factory.goodbyeBestFriendUseCase()
                return BestFriendGoodbyeViewModel(loadBestFriendUseCase, goodbyeBestFriendUseCase)
            }

            // BestFriendInfoViewModel gets the same kind of loader as the goodbye screen. Its
            // second argument is factory.activateAutoRenewalUseCase() and its third is
            // factory.checkAutoRenewalUseCase().
            10 -> {
                val loadBestFriendUseCase = LoadBestFriendUseCase(factory.appComponent.artiRepositoryProvider.get() as ArtiRepository)
                val getBestFriendBenefitsUseCase = factory.activateAutoRenewalUseCase()
                val getBestFriendHistoryUseCase = factory.checkAutoRenewalUseCase()
                return BestFriendInfoViewModel(loadBestFriendUseCase, getBestFriendBenefitsUseCase, getBestFriendHistoryUseCase)
            }



            // BroadcastViewModel takes sixteen use cases built over three objects resolved once
            // for the branch: the live repository, the live chat repository and the broadcast
            // handler. factory supplies only the fifteenth, the video setting use case.
            11 -> {
                val liveRepository = factory.appComponent.liveRepositoryProvider.get() as LiveRepository
                val liveChat = factory.appComponent.liveChatRepositoryProvider.get() as LiveChatRepository
                val broadcastHandler = factory.appComponent.broadcastHandlerProvider.get() as BroadcastHandler
                // Once the constructor returns, apply assigns VideoQualityPresets to
                // streamProfileProvider, so the constructor and any init block still see the
                // property's earlier value. The DeleteMessageUseCase here is the live one, written
                // with its full package because the simple name is imported from the chat package.
                // AesCipher is passed to PublishBroadcastUseCase as a single object value, not
                // constructed.
                return BroadcastViewModel(
                    InitializeBroadcastUseCase(liveRepository, liveChat, broadcastHandler), ObserveLiveStreamUseCase(liveChat),
                    PublishBroadcastUseCase(liveRepository, broadcastHandler, AesCipher), CloseLiveUseCase(liveRepository, broadcastHandler),
                    SendMessageFromHostUseCase(liveChat), ReportUserUseCase(liveChat), com.mimeza.fromm.domain.live.usecases.DeleteMessageUseCase(liveChat),
                    BanUserUseCase(liveChat), FreezeChatUseCase(liveChat), ReconnectBroadcastUseCase(broadcastHandler), GetPreviousMessagesUseCase(liveChat),
                    MuteUserUseCase(liveChat), UpdateLiveStateUseCase(liveChat), ExitLiveRoomUseCase(liveRepository, liveChat),
                    factory.getVideoSettingUseCase(), SaveVideoQualityOnboardingShownUseCase(liveRepository),
                ).apply { streamProfileProvider = VideoQualityPresets }
            }

            // ChatBackgroundViewModel takes a proxy-mode reader plus the apply and remove
            // background use cases. Apply and remove each take the background image handler first
            // and the room repository second, and each reads them through its own provider calls.
            12 -> {
                val factoryComponent = factory.appComponent
                val mediaProxyModeUseCase = MediaProxyModeUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val applyChatRoomBackgroundImageUseCase = ApplyChatRoomBackgroundImageUseCase(
                    factoryComponent.backgroundImageHandlerProvider.get() as ChatBackgroundImageHandler,
                    factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository,
                )
                val removeChatRoomBackgroundImageUseCase = RemoveChatRoomBackgroundImageUseCase(
                    factoryComponent.backgroundImageHandlerProvider.get() as ChatBackgroundImageHandler,
                    factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository,
                )
                return ChatBackgroundViewModel(mediaProxyModeUseCase, applyChatRoomBackgroundImageUseCase, removeChatRoomBackgroundImageUseCase)
            }




















            // ChatFontSizeViewModel here and DisplayOptionsViewModel under 15 each take one use
            // case over the AppThemeRepository from factory.appComponent.
            13 -> return ChatFontSizeViewModel(ApplyFontSizeUseCase(factory.appComponent.appThemeRepositoryProvider.get() as AppThemeRepository))

            // Takes the same two factory use cases, detail then update, as NicknameViewModel under
            // 39. ArtiChatSettingViewModel under 4 receives them in the reverse order as its first
            // two arguments.
            14 -> return ChatRoomNameViewModel(factory.getChatRoomDetailUseCase(), factory.updateChatRoomDetailUseCase())


            15 -> return DisplayOptionsViewModel(GetDisplayOptionsUseCase(factory.appComponent.appThemeRepositoryProvider.get() as AppThemeRepository))

            // EditBirthdayViewModel and EditCountryViewModel take no arguments, so nothing is
            // resolved for these indices.
            16 -> return EditBirthdayViewModel()
            17 -> return EditCountryViewModel()
            // Branches 19 and 21 each build their own CheckSettingForbiddenWordsUseCase over the
            // FanRepository.

            18 -> return EditGenderViewModel()
            19 -> return EditNickViewModel(CheckSettingForbiddenWordsUseCase(factory.appComponent.fanRepositoryProvider.get() as FanRepository))

            // EditPhoneViewModel receives only the country list loader over CommonRepository. The
            // phone screens under 41 and 42 add a marketing-info updater next to the same loader.
            20 -> return EditPhoneViewModel(LoadPhoneCountriesUseCase(factory.appComponent.commonRepositoryProvider.get() as CommonRepository))




            21 -> return EditStatusViewModel(CheckSettingForbiddenWordsUseCase(factory.appComponent.fanRepositoryProvider.get() as FanRepository))

            // EmailViewModel gets four values in this order: the event logger, an email-format
            // predicate, factory.preLoadDataWhenAuthorizedUseCase() and the AuthRepository from
            // component.
            22 -> {
                val eventLogger = component.eventLoggerProvider.get() as EventLogger
                // Resolved only for the provider call; the value itself is not used.
                factory.appComponent.authRepositoryProvider.get() as AuthRepository
                // The predicate calls matches(), which requires the whole CharSequence to fit
                // Patterns.EMAIL_ADDRESS. A well-formed address followed by a space returns false,
                // because nothing trims the text here. The lambda captures nothing from this
                // provider.
                val emailValidator = { text: CharSequence -> Patterns.EMAIL_ADDRESS.matcher(text).matches() }
                // Indices 22, 40 and 61 all pass factory.preLoadDataWhenAuthorizedUseCase() under
                // the name checkEmailUseCase. SplashViewModel under 51 gets
                // factory.createCheckEmailUseCase() instead.
                val checkEmailUseCase = factory.preLoadDataWhenAuthorizedUseCase()
                // The AuthRepository passed to EmailViewModel comes from component, not from
                // factory.appComponent, which is the source of the value resolved above.
                val authRepository = component.authRepositoryProvider.get() as AuthRepository
                return EmailViewModel(eventLogger, emailValidator, checkEmailUseCase, authRepository)
            }




            // FanChatRoomViewModel: 34 positional arguments. Providers: chatRoomRepository 37,
            // chatMessageRepository 42, chatService 21, emoticonRepository 83, translationRepository 85,
            // backgroundImageHandler 92, appApiService 6, eventLogger 89, errorLogger 25, deviceInfoProvider 99.
            23 -> {
                // EmoticonDetailViewModel takes six arguments. One EmoticonRepository and one
                // EmoticonDownloadHandler are resolved for the branch and shared by the four use
                // cases.
                val factoryComponent = factory.appComponent
                val emoticonRepository = factoryComponent.emoticonRepositoryProvider.get() as EmoticonRepository
                val chatRoomRepository = factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository
                // The download and cancel use cases are handed this same handler object, so within
                // one view model both work on a single handler.
                val emoticonDownloadHandler = factoryComponent.emoticonDownloadHandlerProvider.get() as EmoticonDownloadHandler
                return EmoticonDetailViewModel(
                    GetEmoticonDetailUseCase(emoticonRepository),
                    ChatRoomEmoticonUseCase(chatRoomRepository, emoticonRepository),
                    DownloadEmoticonUseCase(emoticonDownloadHandler, emoticonRepository),
                    CancelDownloadEmoticonUseCase(emoticonDownloadHandler),
                    component.urlManagerProvider.get() as url.UrlManager,
                    component.eventLoggerProvider.get() as EventLogger,
                )
            }

            // FanChatRoomViewModel receives 38 arguments in all: 33 held in locals, then five
            // built or fetched inline. Unlike the room under index 3, no repository is kept in a
            // local here; every use case resolves its repositories through its own provider calls.
            // Whether those calls return one object or several is decided by the providers'
            // scopes.
            24 -> {
                val factoryComponent = factory.appComponent
                val observeChatRoomUseCase = ObserveChatRoomUseCase(factoryComponent.chatServiceProvider.get() as ChatService)
                val checkChatRoomNoticeVisibleUseCase = CheckChatRoomNoticeVisibleUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                // Three MediaProxyModeUseCase objects are made in this branch: this one,
                // messageMediaProxyModeUseCase and mediaProxyModeUseCase. They go in at positions
                // 3, 26 and 32. All three share one type, so the compiler accepts them in any
                // order.
                val chatRoomMediaProxyModeUseCase = MediaProxyModeUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val removeChatRoomBackgroundImageUseCase = RemoveChatRoomBackgroundImageUseCase(
                    factoryComponent.backgroundImageHandlerProvider.get() as ChatBackgroundImageHandler,
                    factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository,
                )
                val sendFanMessageUseCase = SendFanMessageUseCase(
                    factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository,
                    factoryComponent.emoticonRepositoryProvider.get() as EmoticonRepository,
                )
                val getMessagesUseCase = GetMessagesUseCase(
                    factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository,
                    factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository,
                )
                val getChatRoomUseCase = factory.getChatRoomDetailUseCase()
                val updateLastJoinedAtUseCase = UpdateLastJoinedAtUseCase(
                    factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository,
                    factoryComponent.chatServiceProvider.get() as ChatService,
                )
                val setChatRoomNoticeExpiryTimeUseCase = SetChatRoomNoticeExpiryTimeUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val restoreRecentMessagesUseCase = RestoreRecentMessagesUseCase(factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository)
                val restoreEntireMessagesUseCase = RestoreEntireMessagesUseCase(
                    factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository,
                    factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository,
                )
                // The translation repository is used in this branch only by the batch translation
                // use case.
                val batchTranslateMessagesUseCase = BatchTranslateMessagesUseCase(factoryComponent.translationRepositoryProvider.get() as TranslationRepository)
                val getMentionOnboardingStatusUseCase = GetMentionOnboardingStatusUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val updateBatchTranslateMessagesUseCase = UpdateBatchTranslateMessagesUseCase(factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository)
                val loadMessagePageUseCase = LoadMessagePageUseCase(
                    factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository,
                    factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository,
                )
                // No provider hands a ChatMediaRepository; it is built over the API service.
                val uploadChatMediaUseCase = UploadChatMediaUseCase(ChatMediaRepositoryImpl(factoryComponent.appApiServiceProvider.get() as AppApiService))
                val saveOnboardingShownUseCase = SaveOnboardingShownUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val saveUnreadMessageCountUseCase = SaveUnreadMessageCountUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val exitChatRoomUseCase = ExitChatRoomUseCase(
                    factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository,
                    factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository,
                )
                // Written with its full package because it is GetChatRoomPromotionChinaUrlUseCase
                // from the chat use cases, not the imported GetChatRoomPromotionUrlUseCase that
                // HomeViewModel receives under index 29.
                val getChatRoomPromotionUrlUseCase = com.mimeza.fromm.domain.chat.usecases.GetChatRoomPromotionChinaUrlUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val getChatThemeUseCase = GetChatThemeUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val getEmoticonItemsUseCase = GetEmoticonItemsUseCase(factoryComponent.emoticonRepositoryProvider.get() as EmoticonRepository)
                val setInAppVideoPlayerUseCase = SetInAppVideoPlayerUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val submitFeedbackUseCase = SubmitFeedbackUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val hideMessageUseCase = HideMessageUseCase(factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository)
                val messageMediaProxyModeUseCase = MediaProxyModeUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val setIsBatchTranslationInfoShownUseCase = SetIsBatchTranslationInfoShownUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val getChatRoomNoticeUseCase = GetChatRoomNoticeUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                // The two loggers and the device info are the only values in this branch read from
                // component; the rest come from factory.appComponent or factory.
                val eventLogger = component.eventLoggerProvider.get() as EventLogger
                val errorLogger = component.errorLoggerProvider.get() as ErrorLogger
                // The view model's D_2 argument is the repository's provider itself (as HomeViewModel's fan repository in branch 29).
                val chatMessageAccessor = factoryComponent.chatMessageRepositoryProvider as Provider<ChatMessageRepository>
                val mediaProxyModeUseCase = MediaProxyModeUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val deviceInfoProvider = component.deviceInfoProviderProvider.get() as DeviceInfoProvider
                // The last two arguments come from factory.enterChatRoomUseCase() and
                // factoryComponent.createChatUseCase(). HomeViewModel under 29 receives
                // createChatUseCase() from the same source.
                return FanChatRoomViewModel(
                    observeChatRoomUseCase, checkChatRoomNoticeVisibleUseCase, chatRoomMediaProxyModeUseCase,
                    removeChatRoomBackgroundImageUseCase, sendFanMessageUseCase, getMessagesUseCase, getChatRoomUseCase,
                    updateLastJoinedAtUseCase, setChatRoomNoticeExpiryTimeUseCase, restoreRecentMessagesUseCase,
                    restoreEntireMessagesUseCase, batchTranslateMessagesUseCase, getMentionOnboardingStatusUseCase,
                    updateBatchTranslateMessagesUseCase, loadMessagePageUseCase, uploadChatMediaUseCase,
                    saveOnboardingShownUseCase, saveUnreadMessageCountUseCase, exitChatRoomUseCase,
                    getChatRoomPromotionUrlUseCase, getChatThemeUseCase, getEmoticonItemsUseCase, setInAppVideoPlayerUseCase,
                    submitFeedbackUseCase, hideMessageUseCase, messageMediaProxyModeUseCase,
                    setIsBatchTranslationInfoShownUseCase, getChatRoomNoticeUseCase, eventLogger, errorLogger,
                    chatMessageAccessor, mediaProxyModeUseCase, deviceInfoProvider,
                    ChatRoomEmoticonUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository, factoryComponent.emoticonRepositoryProvider.get() as EmoticonRepository),
                    DownloadEmoticonUseCase(factoryComponent.emoticonDownloadHandlerProvider.get() as EmoticonDownloadHandler, factoryComponent.emoticonRepositoryProvider.get() as EmoticonRepository),
                    // The room's search (FanChatRoomViewModel.6.kt's searchUseCase).
                    SearchAndGetMessagesUseCase(factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository, factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository),
                    // The room's entry and its sync after a friend was added (FanChatRoomViewModel's entry pieces).
                    factory.enterChatRoomUseCase(),
                    factoryComponent.createChatUseCase(),
                )
            }

            // FanChatSettingViewModel shares one message repository local and one room repository
            // local across every use case built here. It also gets the room detail and update use
            // cases from factory.
            25 -> {
                val factoryComponent = factory.appComponent
                val chatMessageRepository = factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository
                val chatRoomRepository = factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository
                // Twelve positional arguments; the two MediaProxyModeUseCase values are eighth
                // (the mode read) and tenth (the source of the in-app player setting).
                return FanChatSettingViewModel(
                    RestoreEntireMessagesUseCase(chatMessageRepository, chatRoomRepository),
                    RestoreRecentMessagesUseCase(chatMessageRepository),
                    factory.updateChatRoomDetailUseCase(),
                    UpdateChatRoomShowOnlyMyMentionUseCase(chatRoomRepository),
                    factory.getChatRoomDetailUseCase(),
                    ExitChatRoomUseCase(chatMessageRepository, chatRoomRepository),
                    SubmitFeedbackUseCase(chatRoomRepository),
                    MediaProxyModeUseCase(chatRoomRepository),
                    SetMediaProxyModeUseCase(chatRoomRepository),
                    MediaProxyModeUseCase(chatRoomRepository),
                    SetInAppVideoPlayerUseCase(chatRoomRepository),
                    component.externalLinkLauncherProvider.get() as ExternalLinkLauncher,
                )
            }

            // FavoriteViewModel's loader and updater each resolve ArtiRepository through their own
            // provider call. FavoriteStateHolder comes from component, and HomeViewModel under 29
            // reads one from the same provider.
            26 -> {
                val loadFavoriteArtiSceneUseCase = LoadFavoriteArtiSceneUseCase(factory.appComponent.artiRepositoryProvider.get() as ArtiRepository)
                val updateFavoriteArtiUseCase = UpdateFavoriteArtiUseCase(factory.appComponent.artiRepositoryProvider.get() as ArtiRepository)
                val favoriteStateHolder = component.favoriteStateHolderProvider.get() as FavoriteStateHolder
                return FavoriteViewModel(loadFavoriteArtiSceneUseCase, updateFavoriteArtiUseCase, favoriteStateHolder)
            }














            // FriendDetailViewModel gets a use case over the arti and subscription repositories
            // plus a session store from component.
            27 -> {
                val factoryComponent = factory.appComponent
                val getFriendAndPurchaseTicketUseCase = GetFriendAndPurchaseTicketUseCase(
                    factoryComponent.artiRepositoryProvider.get() as ArtiRepository,
                    factoryComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                )
                val sessionStore = component.createSessionStore()
                return FriendDetailViewModel(getFriendAndPurchaseTicketUseCase, sessionStore)
            }
            // GlobalSettingViewModel takes a single setter built over CommonRepository.
            28 -> return GlobalSettingViewModel(SetChinaOptimizationUseCase(factory.appComponent.commonRepositoryProvider.get() as CommonRepository))

            // HomeViewModel takes 23 arguments. Most are use cases over the common, fan, arti,
            // room, message and theme repositories. The session store, favorite state, region
            // config and URL manager come from component near the end. No repository is held in a
            // local; each use case makes its own provider calls.
            29 -> {
                val factoryComponent = factory.appComponent
                // The FanRepository reaches the view model wrapped in D_2, as in branch 38.
                val userDataAccessor = factoryComponent.fanRepositoryProvider as Provider<FanRepository>
                val buildUrlWithUserInfoUseCase = BuildUrlWithUserInfoUseCase(factoryComponent.fanRepositoryProvider.get() as FanRepository)
                // Two ChatRoomListPreferenceUseCase objects are built: this one with 2 and a later
                // one with 0. They go third and seventeenth. Because they share a type, exchanging
                // them still compiles but hands each position the other's number.
                val chatRoomListPreferenceUseCase = ChatRoomListPreferenceUseCase(factoryComponent.commonRepositoryProvider.get() as CommonRepository, 2)
                val setBatteryGuideShownUseCase = SetBatteryGuideShownUseCase(factoryComponent.commonRepositoryProvider.get() as CommonRepository)
                // The local named updatePhoneNumberUseCase holds an UpdateMarketingInfoUseCase,
                // the same class PhoneViewModel and HomePhoneViewModel receive under 41 and 42.
                val updatePhoneNumberUseCase = UpdateMarketingInfoUseCase(factoryComponent.fanRepositoryProvider.get() as FanRepository)
                val setMarketingAdExpiryTimeUseCase = SetMarketingAdExpiryTimeUseCase(factoryComponent.commonRepositoryProvider.get() as CommonRepository)
                // CheckAppLaunchMarketingUseCase has the widest set of inputs in this branch:
                // three repositories, the region config and the AppContextHandler, all from
                // factory.appComponent.
                val checkAppLaunchMarketingUseCase = CheckAppLaunchMarketingUseCase(
                    factoryComponent.commonRepositoryProvider.get() as CommonRepository,
                    factoryComponent.fanRepositoryProvider.get() as FanRepository,
                    factoryComponent.artiRepositoryProvider.get() as ArtiRepository,
                    factoryComponent.regionConfigProviderProvider.get() as RegionConfigProvider,
                    factoryComponent.appContextHandlerProvider.get() as AppContextHandler,
                )
                val getChatRoomListUseCase = GetFriendsAndChatRoomsUseCase(
                    factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository,
                )
                // SyncFriendsAndChatRoomsUseCase takes the room repository before the message
                // repository, the reverse of GetMessagesUseCase and the other two-repository chat
                // use cases. It adds ChatService and the region config after them.
                val syncChatRoomsUseCase = SyncFriendsAndChatRoomsUseCase(
                    factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository,
                    factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository,
                    factoryComponent.chatServiceProvider.get() as ChatService,
                    factoryComponent.regionConfigProviderProvider.get() as RegionConfigProvider,
                )
                // GetUnreadCountUseCase and the promotion URL use case read the room repository
                // from component. The other room use cases in this branch read it from
                // factory.appComponent.
                val getUnreadCountUseCase = GetUnreadCountUseCase(component.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val getTicketListUseCase = GetTicketListUseCase(factoryComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository)
                val applyAppContextUseCase = ApplyAppContextUseCase(
                    factoryComponent.appThemeRepositoryProvider.get() as AppThemeRepository,
                )
                val exitChatRoomUseCase = ExitChatRoomUseCase(factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository, factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val getChatRoomPromotionUrlUseCase = GetChatRoomPromotionUrlUseCase(component.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                val updateChatRoomOrderUseCase = UpdateChatRoomOrderUseCase(
                    factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository,
                )
                // GetAppThemeUseCase gets its own session store from
                // factoryComponent.createSessionStore(). That is a separate call from the
                // component.createSessionStore() whose result becomes the nineteenth argument.
                val getAppThemeUseCase = GetAppThemeUseCase(
                    factoryComponent.appThemeRepositoryProvider.get() as AppThemeRepository,
                    factoryComponent.createSessionStore(),
                    factoryComponent.appThemeHandlerProvider.get() as AppThemeHandler,
                )
                val defaultChatRoomListPreferenceUseCase = ChatRoomListPreferenceUseCase(factoryComponent.commonRepositoryProvider.get() as CommonRepository, 0)
                val setHideExpiredChatRoomsUseCase = SetHideExpiredChatRoomsUseCase(factoryComponent.commonRepositoryProvider.get() as CommonRepository)
                val sessionStore = component.createSessionStore()
                val favoriteStateHolder = component.favoriteStateHolderProvider.get() as FavoriteStateHolder
                val regionConfigProvider = component.regionConfigProviderProvider.get() as RegionConfigProvider
                // createChatUseCase() is called on factoryComponent, and the URL manager, passed
                // last, is read from component.
                return HomeViewModel(
                    userDataAccessor, buildUrlWithUserInfoUseCase, chatRoomListPreferenceUseCase, setBatteryGuideShownUseCase,
                    updatePhoneNumberUseCase, setMarketingAdExpiryTimeUseCase, checkAppLaunchMarketingUseCase,
                    getChatRoomListUseCase, syncChatRoomsUseCase, getUnreadCountUseCase, getTicketListUseCase,
                    applyAppContextUseCase, exitChatRoomUseCase, getChatRoomPromotionUrlUseCase, updateChatRoomOrderUseCase,
                    getAppThemeUseCase, defaultChatRoomListPreferenceUseCase, setHideExpiredChatRoomsUseCase, sessionStore,
                    favoriteStateHolder, regionConfigProvider, factoryComponent.createChatUseCase(),
                    component.urlManagerProvider.get() as UrlManager,
                )
            }

            // ImageSliderViewModel mirrors the audio slider under index 7: its loader holds the
            // message repository's provider and a resolved room repository.
            30 -> {
                val factoryComponent = factory.appComponent
                val chatMessageAccessor = factoryComponent.chatMessageRepositoryProvider as Provider<ChatMessageRepository>
                return ImageSliderViewModel(LoadChatImageSliderUseCase(chatMessageAccessor, factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository))
            }

            // InAppBrowserViewModel gets a video compressor from component, an upload use case,
            // five post and hashtag use cases over one repository, and a session store.
            31 -> {
                val videoCompressor = component.videoCompressorProvider.get() as VideoCompressor
                val factoryComponent = factory.appComponent
                // Here UploadMediaUseCase gets 0 as its second argument, where the chat room under
                // 3 and the profile under 38 pass 1. Keep each number with the screen it belongs
                // to when copying this construction.
                val uploadMediaUseCase = UploadMediaUseCase(StorageRepositoryImpl(factoryComponent.appApiServiceProvider.get() as AppApiService), 0)
                // The post use cases share the in-app web repository (provider 95).
                val channelRepository = factoryComponent.inAppWebRepositoryProvider.get() as ChannelRepository
                // The five post and hashtag use cases are of different classes, each over the same
                // ChannelRepository read from inAppWebRepositoryProvider. CreateFanFeedPostUseCase
                // is passed last, after the hashtag search.
                return InAppBrowserViewModel(
                    videoCompressor,
                    uploadMediaUseCase,
                    CreateArtiFeedPostUseCase(channelRepository),
                    UpdateArtiFeedPostUseCase(channelRepository),
                    UpdateFanFeedPostUseCase(channelRepository),
                    SearchHashtagsUseCase(channelRepository),
                    CreateFanFeedPostUseCase(channelRepository),
                    component.createSessionStore(),
                )
            }










            // IntroViewModel takes a local-data clearer built over the AuthRepository and the
            // handler from jPushHandlerProvider, exactly as SettingsMainViewModel's under index
            // 50. It also takes the event logger, MqttServiceController and region config from
            // component.
            32 -> {
                val factoryComponent = factory.appComponent
                val clearLocalDataUseCase = ClearLocalDataUseCase(
                    factoryComponent.authRepositoryProvider.get() as AuthRepository,
                    factoryComponent.jPushHandlerProvider.get() as JPushHandler,
                )
                val eventLogger = component.eventLoggerProvider.get() as EventLogger
                val mqttServiceController = component.mqttServiceControllerProvider.get() as MqttServiceController
                val regionConfigProvider = component.regionConfigProviderProvider.get() as RegionConfigProvider
                return IntroViewModel(clearLocalDataUseCase, eventLogger, mqttServiceController, regionConfigProvider)
            }




















            // MediaBoxViewModel gets only the message repository's provider, through the same
            // unchecked cast as the sliders, so nothing is resolved until the view model calls
            // get().
            33 -> return MediaBoxViewModel(factory.appComponent.chatMessageRepositoryProvider as Provider<ChatMessageRepository>)

            // MediaProxyViewModel pairs the message repository's provider with a proxy-mode reader
            // over a resolved room repository.
            36 -> {
                val factoryComponent = factory.appComponent
                val chatMessageAccessor = factoryComponent.chatMessageRepositoryProvider as Provider<ChatMessageRepository>
                val mediaProxyModeUseCase = MediaProxyModeUseCase(factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                return MediaProxyViewModel(chatMessageAccessor, mediaProxyModeUseCase)
            }

            // MyEmoticonViewModel's three use cases each resolve the repository imported as
            // FanEmoticonRepository, an alias for MyEmoticonRepository, through their own provider
            // call.
            37 -> {
                val factoryComponent = factory.appComponent
                val getMyEmoticonPacksUseCase = GetMyEmoticonPacksUseCase(factoryComponent.fanEmoticonRepositoryProvider.get() as FanEmoticonRepository)
                val checkMyEmoticonAutoRenewalUseCase = CheckMyEmoticonAutoRenewalUseCase(factoryComponent.fanEmoticonRepositoryProvider.get() as FanEmoticonRepository)
                val activateMyEmoticonAutoRenewalUseCase = ActivateMyEmoticonAutoRenewalUseCase(factoryComponent.fanEmoticonRepositoryProvider.get() as FanEmoticonRepository)
                return MyEmoticonViewModel(getMyEmoticonPacksUseCase, checkMyEmoticonAutoRenewalUseCase, activateMyEmoticonAutoRenewalUseCase)
            }



            // MyProfileViewModel receives the FanRepository local twice, once directly and once
            // inside UpdateUserProfileUseCase. It also gets an upload use case and an image
            // compressor from component.
            38 -> {
                val factoryComponent = factory.appComponent
                val fanRepository = factoryComponent.fanRepositoryProvider.get() as FanRepository
                // Profile pictures go to the app's own store (kind 1).
                val uploadMediaUseCase = UploadMediaUseCase(StorageRepositoryImpl(factoryComponent.appApiServiceProvider.get() as AppApiService), 1)
                val imageCompressor = component.imageCompressorProvider.get() as ImageCompressor
                return MyProfileViewModel(fanRepository, uploadMediaUseCase, UpdateUserProfileUseCase(fanRepository), imageCompressor)
            }

            // NicknameViewModel takes the same pair as ChatRoomNameViewModel under 14: detail
            // first, update second.
            39 -> return NicknameViewModel(factory.getChatRoomDetailUseCase(), factory.updateChatRoomDetailUseCase())



            // PasswordViewModel takes seven arguments in this order. First come the event logger,
            // the login use case and factory.preLoadDataWhenAuthorizedUseCase(). Then come the
            // reset password and sign-up use cases over the AuthRepository, then the sixth value,
            // then a marketing-info updater over the FanRepository.
            40 -> {
                val eventLogger = component.eventLoggerProvider.get() as EventLogger
                val factoryComponent = factory.appComponent
                val loginUseCase = PerformLoginUseCase(factoryComponent.authRepositoryProvider.get() as AuthRepository)
                val checkEmailUseCase = factory.preLoadDataWhenAuthorizedUseCase()
                val resetPasswordUseCase = PerformResetPasswordUseCase(factoryComponent.authRepositoryProvider.get() as AuthRepository)
                val performSignUpUseCase = PerformSignUpUseCase(factoryComponent.authRepositoryProvider.get() as AuthRepository)
                // The local named deviceInfoProvider holds the ErrorLogger from component's
                // errorLoggerProvider, and that is what the view model receives sixth.
                val deviceInfoProvider = component.errorLoggerProvider.get() as ErrorLogger
                return PasswordViewModel(eventLogger, loginUseCase, checkEmailUseCase, resetPasswordUseCase, performSignUpUseCase, deviceInfoProvider,
                    UpdateMarketingInfoUseCase(factoryComponent.fanRepositoryProvider.get() as FanRepository))
            }

            // PhoneViewModel here and HomePhoneViewModel under 42 are built from identical use
            // case pairs: the country loader first and the marketing-info updater second.
            41 -> {
                val loadPhoneCountriesUseCase = LoadPhoneCountriesUseCase(factory.appComponent.commonRepositoryProvider.get() as CommonRepository)
                val updatePhoneNumberUseCase = UpdateMarketingInfoUseCase(factory.appComponent.fanRepositoryProvider.get() as FanRepository)
                return PhoneViewModel(loadPhoneCountriesUseCase, updatePhoneNumberUseCase)
            }

            42 -> {
                val loadPhoneCountriesUseCase = LoadPhoneCountriesUseCase(factory.appComponent.commonRepositoryProvider.get() as CommonRepository)
                val updatePhoneNumberUseCase = UpdateMarketingInfoUseCase(factory.appComponent.fanRepositoryProvider.get() as FanRepository)
                return HomePhoneViewModel(loadPhoneCountriesUseCase, updatePhoneNumberUseCase)
            }

            // PlaybackViewModel takes fifteen arguments. The single observeLiveStream object goes
            // in second and seventh, so both parameters observe through the same use case
            // instance.
            43 -> {
                val liveRepository = factory.appComponent.liveRepositoryProvider.get() as LiveRepository
                val liveChat = factory.appComponent.liveChatRepositoryProvider.get() as LiveChatRepository
                val observeLiveStream = ObserveLiveStreamUseCase(liveChat)
                // CloseLiveUseCase needs the broadcast handler here too, resolved inline.
                // JoinLiveUseCase takes AesCipher as PublishBroadcastUseCase does under 11, and
                // DeleteMessageUseCase is again the live one, named by its full package.
                return PlaybackViewModel(
                    JoinLiveUseCase(liveRepository, liveChat, AesCipher), observeLiveStream, SendMessageFromGuestUseCase(liveChat),
                    IncreaseLikedUseCase(liveChat), CloseLiveUseCase(liveRepository, factory.appComponent.broadcastHandlerProvider.get() as BroadcastHandler),
                    com.mimeza.fromm.domain.live.usecases.DeleteMessageUseCase(liveChat), observeLiveStream, GetPreviousMessagesUseCase(liveChat), ReportUserUseCase(liveChat),
                    WaitForUnMuteUseCase(liveChat), MuteUserUseCase(liveChat), BanUserUseCase(liveChat), ExitLiveRoomUseCase(liveRepository, liveChat),
                    UpdateLiveStateUseCase(liveChat), UpdateLiveManageUseCase(liveChat),
                )
            }













            // ReplyViewModel takes thirteen arguments built over three repository locals, a
            // translation repository and a download handler, with the event logger from component
            // last.
            44 -> {
                val getChatRoomUseCase = factory.getChatRoomDetailUseCase()
                val factoryComponent = factory.appComponent
                val chatRoomRepository = factoryComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository
                val chatMessageRepository = factoryComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository
                val emoticonRepository = factoryComponent.emoticonRepositoryProvider.get() as EmoticonRepository
                // The DeleteMessageUseCase here is the imported chat one over the message
                // repository, not the live one used under 11 and 43.
                return ReplyViewModel(
                    getChatRoomUseCase,
                    GetMentionOnboardingStateUseCase(chatRoomRepository),
                    SaveOnboardingShownUseCase(chatRoomRepository),
                    GetRepliedArtiMessagesUseCase(chatMessageRepository),
                    GetRepliesUseCase(chatMessageRepository),
                    TranslateMessageUseCase(factoryComponent.translationRepositoryProvider.get() as TranslationRepository, chatMessageRepository),
                    DeleteMessageUseCase(chatMessageRepository),
                    ReportMessageUseCase(chatMessageRepository),
                    SendArtiMessageUseCase(chatMessageRepository, emoticonRepository),
                    ChatRoomEmoticonUseCase(chatRoomRepository, emoticonRepository),
                    GetEmoticonItemsUseCase(emoticonRepository),
                    DownloadEmoticonUseCase(factoryComponent.emoticonDownloadHandlerProvider.get() as EmoticonDownloadHandler, emoticonRepository),
                    component.eventLoggerProvider.get() as EventLogger,
                )
            }

            // ScreenModeViewModel gets an apply use case over the handler and repository, and a
            // getter over the repository alone.
            45 -> {
                val factoryComponent = factory.appComponent
                // AppThemeHandler first, AppThemeRepository second, as in branch 51.
                val applyScreenModeUseCase = ApplyScreenModeUseCase(
                    factoryComponent.appThemeHandlerProvider.get() as AppThemeHandler,
                    factoryComponent.appThemeRepositoryProvider.get() as AppThemeRepository,
                )
                // Reads factory.appComponent directly instead of through the local above; both read
                // the same field.
                val getScreenModeUseCase = GetScreenModeUseCase(factory.appComponent.appThemeRepositoryProvider.get() as AppThemeRepository)
                return ScreenModeViewModel(applyScreenModeUseCase, getScreenModeUseCase)
            }
            // SearchArtiViewModel takes one loader built over ArtiRepository.
            46 -> return SearchArtiViewModel(LoadSearchArtiSceneUseCase(factory.appComponent.artiRepositoryProvider.get() as ArtiRepository))

            // The first argument to SelectGoodbyeViewModel is an UpdateGoodbyeFriendsUseCase over
            // ArtiRepository, held in the local named loadSelectGoodbyeSceneUseCase. The second is
            // a LoadSelectGoodbyeSceneUseCase over the arti and subscription repositories, held in
            // goodbyeNormalFriendUseCase.
            47 -> {
                val loadSelectGoodbyeSceneUseCase = UpdateGoodbyeFriendsUseCase(factory.appComponent.artiRepositoryProvider.get() as ArtiRepository)
                val factoryComponent = factory.appComponent
                val goodbyeNormalFriendUseCase = LoadSelectGoodbyeSceneUseCase(
                    factoryComponent.artiRepositoryProvider.get() as ArtiRepository,
                    factoryComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                )
                return SelectGoodbyeViewModel(loadSelectGoodbyeSceneUseCase, goodbyeNormalFriendUseCase)
            }


            // ServiceTermsViewModel takes nothing.
            48 -> return ServiceTermsViewModel()




            // SetUpViewModel gets a live room creator built over LiveRepository.
            49 -> return SetUpViewModel(CreateLiveRoomUseCase(factory.appComponent.liveRepositoryProvider.get() as LiveRepository))

            // SettingsMainViewModel gets three use cases: a settings reader over the common and
            // fan repositories, and a purchase restorer over the subscription repository and
            // InAppBillingHandler. The third is the same kind of local-data clearer IntroViewModel
            // receives.
            50 -> {
                val factoryComponent = factory.appComponent
                val getUserSettingsUseCase = GetUserSettingsUseCase(
                    factoryComponent.commonRepositoryProvider.get() as CommonRepository,
                    factoryComponent.fanRepositoryProvider.get() as FanRepository,
                )
                val restorePurchaseUseCase = RestorePurchaseUseCase(
                    factoryComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                    factoryComponent.inAppBillingHandlerProvider.get() as InAppBillingHandler,
                )
                val clearLocalDataUseCase = ClearLocalDataUseCase(
                    factoryComponent.authRepositoryProvider.get() as AuthRepository,
                    factoryComponent.jPushHandlerProvider.get() as JPushHandler,
                )
                return SettingsMainViewModel(getUserSettingsUseCase, restorePurchaseUseCase, clearLocalDataUseCase)
            }

            // SplashViewModel takes sixteen arguments, and it mixes component and
            // factory.appComponent in ways other branches do not. Its ChatHandlerImpl comes from
            // component, where ArtiProfileViewModel under 5 reads factory.appComponent. Its
            // ErrorLogger comes from factory.appComponent, where branches 6, 24 and 40 read
            // component.
            51 -> {
                val factoryComponent = factory.appComponent
                val autoLoginUseCase = AutoLoginUseCase(
                    factoryComponent.authRepositoryProvider.get() as AuthRepository,
                    factoryComponent.socialLoginHandlerProvider.get() as SocialLoginHandler,
                    factoryComponent.regionConfigProviderProvider.get() as RegionConfigProvider,
                )
                // This is the only branch that uses factory.createCheckEmailUseCase().
                val checkEmailUseCase = factory.createCheckEmailUseCase()
                // SetupAppStartUseCase and GetAppThemeUseCase below each call
                // factoryComponent.createSessionStore() themselves, so each receives the result of
                // a separate call.
                val setupAppStartUseCase = SetupAppStartUseCase(
                    factoryComponent.authRepositoryProvider.get() as AuthRepository,
                    factoryComponent.commonRepositoryProvider.get() as CommonRepository,
                    factoryComponent.createSessionStore(),
                    factoryComponent.regionConfigProviderProvider.get() as RegionConfigProvider,
                )
                val getAppThemeUseCase = GetAppThemeUseCase(
                    factoryComponent.appThemeRepositoryProvider.get() as AppThemeRepository,
                    factoryComponent.createSessionStore(),
                    factoryComponent.appThemeHandlerProvider.get() as AppThemeHandler,
                )
                // CheckAvailabilityUseCase is built over the common repository and the region
                // config.
                val checkAvailabilityUseCase = CheckAvailabilityUseCase(
                    factoryComponent.commonRepositoryProvider.get() as CommonRepository,
                    factoryComponent.regionConfigProviderProvider.get() as RegionConfigProvider,
                )
                // createInitAppThemeUseCase() is called on component, while
                // createApplyThemeUseCase() for the fourteenth argument is called on
                // factoryComponent.
                val initAppThemeUseCase = component.createInitAppThemeUseCase()
                val applyScreenModeUseCase = ApplyScreenModeUseCase(
                    factoryComponent.appThemeHandlerProvider.get() as AppThemeHandler,
                    factoryComponent.appThemeRepositoryProvider.get() as AppThemeRepository,
                )
                val getSavedLanguageUseCase = GetSavedLanguageUseCase(factoryComponent.appThemeRepositoryProvider.get() as AppThemeRepository)
                val updateSkippedVersionUseCase = UpdateSkippedVersionUseCase(factoryComponent.commonRepositoryProvider.get() as CommonRepository)
                // The device info, the AuthRepository and the update manager are read from
                // component, after all use cases in this branch have been constructed.
                val deviceInfoProvider = component.deviceInfoProviderProvider.get() as DeviceInfoProvider
                val authRepository = component.authRepositoryProvider.get() as AuthRepository
                val appUpdateManager = component.appUpdateManagerProvider.get() as AppUpdateManager
                // Sixteen positional arguments; the two theme use cases, getAppThemeUseCase and
                // applyScreenModeUseCase, are fourth and seventh.
                return SplashViewModel(
                    autoLoginUseCase, checkEmailUseCase, setupAppStartUseCase, getAppThemeUseCase, checkAvailabilityUseCase,
                    initAppThemeUseCase, applyScreenModeUseCase, getSavedLanguageUseCase, updateSkippedVersionUseCase,
                    deviceInfoProvider, authRepository, appUpdateManager, component.chatHandlerProvider.get() as ChatHandlerImpl,
                    factoryComponent.createApplyThemeUseCase(),
                    ApplyAppContextUseCase(factoryComponent.appThemeRepositoryProvider.get() as AppThemeRepository),
                    factoryComponent.errorLoggerProvider.get() as ErrorLogger,
                )
            }


            // SubscriptionManageViewModel gets one GetSubscriptionUseCase, the same class the
            // store screens under 67, 69 and 70 use.
            52 -> return SubscriptionManageViewModel(GetSubscriptionUseCase(factory.appComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository))
            // The two teen mode screens both take the TeenModePreferenceDataSource straight from
            // component, with no use case in between.
            53 -> return TeenModeMainViewModel(component.teenModePreferenceDataSourceProvider.get() as TeenModePreferenceDataSource)
            54 -> return TeenModePasswordViewModel(component.teenModePreferenceDataSourceProvider.get() as TeenModePreferenceDataSource)

            // TermsViewModel takes the event logger and the URL manager, both from component.
            55 -> {
                val eventLogger = component.eventLoggerProvider.get() as EventLogger
                return TermsViewModel(eventLogger, component.urlManagerProvider.get() as url.UrlManager)
            }











            // TicketDetailViewModel takes six arguments, in an order that differs from the order
            // the locals are built. They are the terms check, GetBFFOnlyArtisUseCase, the purchase
            // use case, the terms save, the detail info use case and then a session store.
            57 -> {
                val factoryComponent = factory.appComponent
                val getTicketDetailInfoUseCase = GetTicketDetailInfoUseCase(
                    factoryComponent.artiRepositoryProvider.get() as ArtiRepository,
                    factoryComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                    factoryComponent.inAppBillingHandlerProvider.get() as InAppBillingHandler,
                )
                val getBffOnlyArtisUseCase = GetBFFOnlyArtisUseCase(factoryComponent.artiRepositoryProvider.get() as ArtiRepository)
                // PurchaseTicketUseCase takes the billing handler first, while
                // GetTicketDetailInfoUseCase above takes it last.
                val purchaseTicketUseCase = PurchaseTicketUseCase(
                    factoryComponent.inAppBillingHandlerProvider.get() as InAppBillingHandler,
                    factoryComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                    factoryComponent.fanRepositoryProvider.get() as FanRepository,
                )
                val checkIfPurchaseTermsAgreedUseCase = CheckIfPurchaseTermsAgreedUseCase(factoryComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository)
                val savePurchaseTermsAgreedUseCase = SavePurchaseTermsAgreedUseCase(factoryComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository)
                return TicketDetailViewModel(
                    checkIfPurchaseTermsAgreedUseCase, getBffOnlyArtisUseCase, purchaseTicketUseCase,
                    savePurchaseTermsAgreedUseCase, getTicketDetailInfoUseCase, component.createSessionStore(),
                )
            }

            // TicketMainViewModel gets the purchased-ticket and purchasable-ticket use cases plus
            // a session store. The purchasable one also needs the InAppBillingHandler.
            58 -> {
                val factoryComponent = factory.appComponent
                val getPurchaseTicketUseCase = GetPurchaseTicketUseCase(factoryComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository)
                val getPurchasableTicketUseCase = GetPurchasableTicketUseCase(
                    factoryComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                    factoryComponent.inAppBillingHandlerProvider.get() as InAppBillingHandler,
                )
                return TicketMainViewModel(getPurchaseTicketUseCase, getPurchasableTicketUseCase, component.createSessionStore())
            }

            // TranslationViewModel gets factory's room detail use case and a translation settings
            // updater over the room repository.
            60 -> {
                val getChatRoomUseCase = factory.getChatRoomDetailUseCase()
                val updateTranslationLanguageUseCase = UpdateChatRoomTranslationSettingsUseCase(factory.appComponent.chatRoomRepositoryProvider.get() as ChatRoomRepository)
                return TranslationViewModel(getChatRoomUseCase, updateTranslationLanguageUseCase)
            }







            // VerifyEmailViewModel takes, in order, the event logger,
            // factory.preLoadDataWhenAuthorizedUseCase(), the send and verify code use cases, and
            // an AuthRepository.
            61 -> {
                val eventLogger = component.eventLoggerProvider.get() as EventLogger
                val checkEmailUseCase = factory.preLoadDataWhenAuthorizedUseCase()
                val factoryComponent = factory.appComponent
                val sendEmailVerificationCodeUseCase = SendEmailVerificationCodeUseCase(factoryComponent.authRepositoryProvider.get() as AuthRepository)
                val verifyEmailVerificationCodeUseCase = VerifyEmailVerificationCodeUseCase(factoryComponent.authRepositoryProvider.get() as AuthRepository)
                val authRepository = component.authRepositoryProvider.get() as AuthRepository
                // The AuthRepository passed last comes from component, while the two verification
                // use cases read factory.appComponent.
                return VerifyEmailViewModel(eventLogger, checkEmailUseCase, sendEmailVerificationCodeUseCase, verifyEmailVerificationCodeUseCase, authRepository)
            }







            // VersionViewModel here and WelcomeViewModel under 64 take no arguments.
            62 -> return VersionViewModel()
            // WebViewViewModel gets a WebViewState built from constants, so every build starts
            // from the same state whatever the two providers resolved above return.
            63 -> {
                val factoryComponent = factory.appComponent
                // Both are resolved for the provider calls; the initial state does not use them.
                factoryComponent.tokenRepositoryProvider.get() as TokenRepository
                factoryComponent.regionConfigProviderProvider.get() as RegionConfigProvider
                val webViewState = WebViewState(false, false, "", emptyList())
                return WebViewViewModel(webViewState)
            }
            64 -> return WelcomeViewModel()
            // WithdrawalViewModel gets one use case over the fan and auth repositories, fan first.
            65 -> {
                val factoryComponent = factory.appComponent
                val withdrawalUseCase = WithdrawalUseCase(
                    factoryComponent.fanRepositoryProvider.get() as FanRepository,
                    factoryComponent.authRepositoryProvider.get() as AuthRepository,
                )
                return WithdrawalViewModel(withdrawalUseCase)
            }
            // This view model takes the subscription repository and the teen mode data source
            // directly, both from component, with no use case around either.
            66 -> {
                val subscriptionRepository = component.subscriptionRepositoryProvider.get() as SubscriptionRepository
                val teenModePreferenceDataSource = component.teenModePreferenceDataSourceProvider.get() as TeenModePreferenceDataSource
                return WxPayConfirmViewModel(subscriptionRepository, teenModePreferenceDataSource)
            }

            // Two GetSubscriptionUseCase objects of one class are built over the subscription
            // repository. The view model tells them apart only by position, so swapping them still
            // compiles.
            67 -> {
                val loadWxStoreItemsUseCase = GetSubscriptionUseCase(factory.appComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository)
                val loadArtiDetailItemsUseCase = GetSubscriptionUseCase(factory.appComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository)
                return WxStoreArtiDetailViewModel(loadWxStoreItemsUseCase, loadArtiDetailItemsUseCase)
            }





            // WxStoreArtistViewModel gets a merch loader built over the subscription repository.
            68 -> return WxStoreArtistViewModel(LoadMerchArtisUseCase(factory.appComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository))

            69 -> return WxStoreGoodsDetailViewModel(GetSubscriptionUseCase(factory.appComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository))

            // As under index 67, two GetSubscriptionUseCase objects are told apart only by
            // position. The FanRepository passed third is resolved after both of them.
            70 -> {
                val loadVipDiscountItemsUseCase = GetSubscriptionUseCase(factory.appComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository)
                val loadVipItemsUseCase = GetSubscriptionUseCase(factory.appComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository)
                // The FanRepository comes from component, while both use cases above read
                // factory.appComponent.
                val userRepository = component.fanRepositoryProvider.get() as FanRepository
                return WxStoreVipDiscountViewModel(loadVipDiscountItemsUseCase, loadVipItemsUseCase, userRepository)
            }








            else -> throw AssertionError(providerIndex)
        }
    }
}
