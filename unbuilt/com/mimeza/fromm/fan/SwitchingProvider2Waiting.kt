// Pieces of SwitchingProvider2.kt that wait for the classes they build; each goes back
// into its place in SwitchingProvider2.kt once those compile.

import androidx.compose.ui.text.font.p_2












































































































































































import com.mimeza.fromm.domain.fan.usecases.auth.LoginUseCase

import com.mimeza.fromm.domain.fan.usecases.auth.ResetPasswordUseCase









































































































import com.mimeza.fromm.domain.chat.usecases.UpdateTranslationLanguageUseCase

import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeNormalFriendUseCase




















































































import chat.ChatPreferenceRepository



import com.mimeza.fromm.domain.chat.usecases.GetChatRoomListUseCase







import com.mimeza.fromm.domain.chat.usecases.SyncChatRoomsUseCase


import com.mimeza.fromm.domain.fan.usecases.auth.UpdatePhoneNumberUseCase












































































import clock.Clock

import com.mimeza.fromm.domain.chat.usecases.GetArtiRepliesUseCase

import com.mimeza.fromm.domain.chat.usecases.GetMentionOnboardingStatusUseCase

import com.mimeza.fromm.domain.chat.usecases.GetRepliedMessageUseCase

import com.mimeza.fromm.domain.chat.usecases.GetRepliesUseCase

import com.mimeza.fromm.domain.chat.usecases.LoadImageSliderUseCase

import com.mimeza.fromm.domain.chat.usecases.SearchAndGetMessagesUseCase

import com.mimeza.fromm.domain.chat.usecases.SetChatRoomPinnedUseCase

import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomAlarmUseCase

import com.mimeza.fromm.domain.fan.usecases.subscription.GetBffOnlyArtisUseCase

import com.mimeza.fromm.domain.fan.usecases.subscription.GetTicketDetailInfoUseCase


import com.mimeza.fromm.domain.fan.usecases.subscription.PurchaseTicketUseCase

import com.mimeza.fromm.domain.inappweb.usecases.CreateFeedPostUseCase

import com.mimeza.fromm.domain.inappweb.usecases.DeleteFeedPostUseCase

import com.mimeza.fromm.domain.inappweb.usecases.GetFeedPostUseCase

import com.mimeza.fromm.domain.inappweb.usecases.ReportFeedPostUseCase

import com.mimeza.fromm.domain.inappweb.usecases.UpdateArtiFeedPostUseCase

import com.mimeza.fromm.domain.inappweb.usecases.UpdateFanFeedPostUseCase

import com.mimeza.fromm.domain.live.usecases.CloseLiveUseCase

import com.mimeza.fromm.domain.live.usecases.DeleteLiveMessageUseCase

import com.mimeza.fromm.domain.live.usecases.ExitLiveRoomUseCase

import com.mimeza.fromm.domain.live.usecases.GetLiveViewersUseCase

import com.mimeza.fromm.domain.live.usecases.InitializeBroadcastUseCase

import com.mimeza.fromm.domain.live.usecases.ObserveLiveStreamUseCase

import com.mimeza.fromm.domain.live.usecases.PublishBroadcastUseCase

import com.mimeza.fromm.domain.live.usecases.ReconnectBroadcastUseCase

import com.mimeza.fromm.domain.live.usecases.SendMessageFromGuestUseCase

import com.mimeza.fromm.domain.live.usecases.UpdateLiveManageUseCase

import com.mimeza.fromm.domain.live.usecases.UpdateLiveStateUseCase

import com.mimeza.fromm.feature.chat.component.message.MessageMediaProxyViewModel

import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomViewModel

import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyViewModel

import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomViewModel

import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailViewModel

import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingViewModel



import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileViewModel

import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel


import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastViewModel

import com.mimeza.fromm.feature.live.screen.playback.PlaybackViewModel

import com.mimeza.fromm.feature.live.utils.BroadcastHandler

import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailViewModel

import deeplink.DeepLinkViewModel

import inappweb.InAppWebRepository

import launcher.LauncherViewModel

import web.WebUrlBuilder









            // Returns an assisted factory, not a view model, and hands it this provider itself,
            // whose providerIndex is 8. Callers of this index get that factory object; the Any
            // return type does not show the difference.
            8 -> return ImageSliderAssistedFactory(this)

            /**
             * Builds a BroadcastViewModel from use cases made on the spot. Each use case makes its
             * own provider get() call, so whether two use cases share one repository or handler
             * instance depends on how those providers are scoped, not on this branch.
             */
            11 -> {
                // Reads factory.appComponent once into a local, so every provider lookup in this
                // branch goes through the same component reference.
                val factoryComponent = factory.appComponent
                // Takes LiveRepository, LiveChatRepository and BroadcastHandler in that order; all
                // three differ in type, so the compiler rejects a reordering.
                val initializeBroadcastUseCase = InitializeBroadcastUseCase(
                    factoryComponent.liveRepositoryProvider.get() as LiveRepository,
                    factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository,
                    factoryComponent.broadcastHandlerProvider.get() as BroadcastHandler,
                )
                // Built with 1, matching updateLiveStateUseCase in branch 43; this branch builds
                // no 0 variant.
                val updateLiveStateUseCase = UpdateLiveStateUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository, 1)
                // Takes a freshly constructed Clock() rather than one from a provider. Each build
                // of index 11 gives PublishBroadcastUseCase its own Clock, and
                // ObserveLiveStreamUseCase in branch 43 gets a separate one the same way.
                val publishBroadcastUseCase = PublishBroadcastUseCase(
                    factoryComponent.liveRepositoryProvider.get() as LiveRepository,
                    factoryComponent.broadcastHandlerProvider.get() as BroadcastHandler,
                    Clock(),
                )
                // Built with LiveRepository and then BroadcastHandler, exactly as in branch 43, so
                // the host and playback screens close a live through the same kind of use case.
                val closeLiveUseCase = CloseLiveUseCase(
                    factoryComponent.liveRepositoryProvider.get() as LiveRepository,
                    factoryComponent.broadcastHandlerProvider.get() as BroadcastHandler,
                )
                // This branch uses the host sender, while branch 43 uses
                // SendMessageFromGuestUseCase. Both take only a LiveChatRepository, so swapping
                // one for the other would change behaviour without any other argument changing.
                val sendMessageFromHostUseCase = SendMessageFromHostUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // GetPreviousMessagesUseCase, BanUserUseCase and MuteUserUseCase are also built in
                // branch 43 with the same single LiveChatRepository argument. A constructor change
                // for any of them must be made in both branches.
                val getPreviousMessagesUseCase = GetPreviousMessagesUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // Same single-argument construction as banUserUseCase in branch 43.
                val banUserUseCase = BanUserUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // Same single-argument construction as muteUserUseCase in branch 43.
                val muteUserUseCase = MuteUserUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // FreezeChatUseCase is built only in this branch. PlaybackViewModel in branch 43
                // receives no equivalent.
                val freezeChatUseCase = FreezeChatUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // It is the only use case in this branch that takes a BroadcastHandler and nothing
                // else. Branch 43 builds no reconnect use case.
                val reconnectBroadcastUseCase = ReconnectBroadcastUseCase(factoryComponent.broadcastHandlerProvider.get() as BroadcastHandler)
                // Built here and in branch 43 from one LiveChatRepository. Its position differs
                // between the two view models: twelfth in branch 11 and eighth in branch 43.
                val reportUserUseCase = ReportUserUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // Same single-argument construction as increaseLikedUseCase in branch 43.
                val increaseLikedUseCase = IncreaseLikedUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // Same single-argument construction as updateLiveManageUseCase in branch 43, where
                // it is passed fourteenth instead of thirteenth.
                val updateLiveManageUseCase = UpdateLiveManageUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // Takes LiveRepository before LiveChatRepository, the same order as in branch 43.
                // Because the two parameters differ in type, a reordering would fail to compile.
                val exitLiveRoomUseCase = ExitLiveRoomUseCase(
                    factoryComponent.liveRepositoryProvider.get() as LiveRepository,
                    factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository,
                )
                // Unlike the use cases above, this one comes from a factory helper instead of
                // being built inline from appComponent providers. Its construction is changed in
                // that helper, not in this branch.
                val createLiveRoomUseCase = factory.createCreateLiveRoomUseCase()
                // Also delegated to a factory helper. It is created last, after all the inline use
                // cases, so its provider calls happen after theirs.
                val saveVideoQualityOnboardingShownUseCase = factory.createSaveVideoQualityOnboardingShownUseCase()
                // Sixteen positional arguments in the order the use cases are built above;
                // createLiveRoomUseCase and saveVideoQualityOnboardingShownUseCase, the last two,
                // come from the factory.
                return BroadcastViewModel(
                    initializeBroadcastUseCase, updateLiveStateUseCase, publishBroadcastUseCase, closeLiveUseCase,
                    sendMessageFromHostUseCase, getPreviousMessagesUseCase, banUserUseCase, muteUserUseCase,
                    freezeChatUseCase, reconnectBroadcastUseCase, reportUserUseCase, increaseLikedUseCase,
                    updateLiveManageUseCase, exitLiveRoomUseCase, createLiveRoomUseCase, saveVideoQualityOnboardingShownUseCase,
                )
            }








            // Like index 8, returns an assisted factory built around this provider, whose
            // providerIndex is 34.
            34 -> return MediaBoxAssistedFactory(this)

            /**
             * Builds a MessageMediaProxyViewModel from two inputs: a D_2 built over the
             * ChatMessageRepository provider, and a use case from a factory helper.
             */
            35 -> {
                // Branches 35 and 36 build the same two inputs and differ only in the view model
                // class they return.
                val chatMessageAccessor = D_2(factory.appComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository)
                // Obtained through the factory helper rather than from appComponent directly.
                // Whatever that helper shares or caches between calls carries over to every view
                // model built by this branch.
                val mediaProxyModeUseCase = factory.createMediaProxyModeUseCase()
                // The D_2 value is passed first and the use case second, matching the order in
                // which they are built just above.
                return MessageMediaProxyViewModel(chatMessageAccessor, mediaProxyModeUseCase)
            }



            /**
             * Builds the PlaybackViewModel for a viewer. It draws on the same three providers as
             * branch 11: live repository, live chat repository and broadcast handler.
             */
            43 -> {
                // Caches factory.appComponent in a local for every lookup below, the same pattern
                // as branch 11.
                val factoryComponent = factory.appComponent
                // Takes LiveRepository, LiveChatRepository and a new Clock() in that order. This
                // is the only use case here that receives a Clock.
                val observeLiveStreamUseCase = ObserveLiveStreamUseCase(
                    factoryComponent.liveRepositoryProvider.get() as LiveRepository,
                    factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository,
                    Clock(),
                )
                // Built with 1, the same argument branch 11 uses; branch 43 is the only one that
                // also builds the 0 variant.
                val updateLiveStateUseCase = UpdateLiveStateUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository, 1)
                // Counterpart of sendMessageFromHostUseCase in branch 11, and likewise built from
                // one LiveChatRepository.
                val sendMessageFromGuestUseCase = SendMessageFromGuestUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // DeleteLiveMessageUseCase appears only in this branch.
                val deleteLiveMessageUseCase = DeleteLiveMessageUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // Even this playback branch fetches a BroadcastHandler, because CloseLiveUseCase
                // is built exactly as in branch 11.
                val closeLiveUseCase = CloseLiveUseCase(
                    factoryComponent.liveRepositoryProvider.get() as LiveRepository,
                    factoryComponent.broadcastHandlerProvider.get() as BroadcastHandler,
                )
                // Same construction as in branch 11; here it is the sixth PlaybackViewModel
                // argument.
                val banUserUseCase = BanUserUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // Same class as updateLiveStateUseCase but built with 0 instead of 1. In
                // PlaybackViewModel's fifteen arguments the 1 instance is second and this one is
                // seventh, and a swap would not be caught at compile time.
                val resetLiveStateUseCase = UpdateLiveStateUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository, 0)
                // Eighth argument to PlaybackViewModel; the same class sits in the eleventh slot
                // of BroadcastViewModel.
                val reportUserUseCase = ReportUserUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // Ninth argument to PlaybackViewModel; the same construction appears in branch 11.
                val getPreviousMessagesUseCase = GetPreviousMessagesUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // WaitForUnMuteUseCase is built only in this branch and passed tenth.
                val waitForUnMuteUseCase = WaitForUnMuteUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // Eleventh argument to PlaybackViewModel.
                val increaseLikedUseCase = IncreaseLikedUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // Twelfth argument to PlaybackViewModel.
                val muteUserUseCase = MuteUserUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // Same argument order as exitLiveRoomUseCase in branch 11; here it is passed
                // thirteenth.
                val exitLiveRoomUseCase = ExitLiveRoomUseCase(
                    factoryComponent.liveRepositoryProvider.get() as LiveRepository,
                    factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository,
                )
                // Fourteenth argument to PlaybackViewModel.
                val updateLiveManageUseCase = UpdateLiveManageUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // GetLiveViewersUseCase is built only in this branch and is the last, fifteenth
                // argument.
                val getLiveViewersUseCase = GetLiveViewersUseCase(factoryComponent.liveChatRepositoryProvider.get() as LiveChatRepository)
                // Fifteen positional arguments; the two UpdateLiveStateUseCase values are second
                // and seventh.
                return PlaybackViewModel(
                    observeLiveStreamUseCase, updateLiveStateUseCase, sendMessageFromGuestUseCase, deleteLiveMessageUseCase,
                    closeLiveUseCase, banUserUseCase, resetLiveStateUseCase, reportUserUseCase, getPreviousMessagesUseCase,
                    waitForUnMuteUseCase, increaseLikedUseCase, muteUserUseCase, exitLiveRoomUseCase, updateLiveManageUseCase,
                    getLiveViewersUseCase,
                )
            }




            // LauncherViewModel and DeepLinkViewModel each need only a session store from
            // component.
            56 -> return LauncherViewModel(component.createSessionStore())



            /**
             * Reads from component, not factory.appComponent, like index 56. createSessionStore()
             * runs again on every build of index 59, so sharing a store with index 56 depends only
             * on what that method returns.
             */
            59 -> return DeepLinkViewModel(component.createSessionStore())




import androidx.core.view.D_2
