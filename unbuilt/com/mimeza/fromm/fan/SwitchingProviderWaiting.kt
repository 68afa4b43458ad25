// Pieces of SwitchingProvider.kt that wait for the classes they build; each goes back
// into its place in SwitchingProvider.kt once those compile.





















































































































































































































































import androidx.core.view.D_2

import asset.AssetTokenLoader

import app.routes.ChatContext



import com.mimeza.fromm.data.repositories.inappweb.ChannelFeedRepositoryImpl

import com.mimeza.fromm.data.repositories.media.UploadRepositoryImpl

import com.mimeza.fromm.fan.push.PushMessageDelegator

import com.mimeza.fromm.feature.chat.handler.EmoticonDownloadHandler


import com.mimeza.fromm.feature.live.utils.BroadcastHandler



import app.holder.FanSettingsHolder

import home.HomeFeatureImpl

import app.callbacks.MediaScreens

import app.chatroom.ChatNavigator

import navholder.NavigationHolder

import navigation.NavigationEntry


import navigation.ProfileLauncher


import route.RouteHolder


import app.nav2.SnackbarScreenHost

import app.ui5.TicketLauncher





    44 -> PushMessageDelegator((component.notificationHelperProvider.get() as NotificationHelper), CheckBestFriendReloadUseCase((component.chatRoomRepositoryProvider.get() as ChatRoomRepositoryImpl)), CheckLoginUseCase((component.authRepositoryProvider.get() as AuthRepositoryImpl)), (component.externalLinkLauncherProvider.get() as ExternalLinkLauncher), FanSettingsHolder(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.createSessionStore()), component.createChatUseCase())

    45 -> {
      val notificationHelper = NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), (component.appThemeHandlerProvider.get() as AppThemeHandlerImpl))
      notificationHelper.commonRepositoryHolder = CommonRepositoryHolder((component.commonRepositoryProvider.get() as CommonRepositoryImpl))
      notificationHelper
    }



    54 -> HomeFeatureImpl()


    56 -> ChatNavigator()

    57 -> ProfileLauncher()

    58 -> NavigationEntry()

    59 -> MediaScreens()

    60 -> ProfileLauncher()





    75 -> RouteHolder()


    77 -> ChatContext()

    78 -> NavigationHolder()

    80 -> BroadcastHandler()

    84 -> UploadRepositoryImpl((component.appApiServiceProvider.get() as AppApiService))

    87 -> EmoticonDownloadHandler(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

    88 -> VideoCompressor(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), D_2(15, false))



    97 -> AssetTokenLoader(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))
