/*
 * Creates view models for a ViewModelProvider in one of three ways, chosen by the kind field, with
 * arg holding that way's input. Kind 0 builds a FanViewModelComponent from a FanSettingsHolder and
 * maps class names to instance providers. It then resolves the requested class by its name,
 * checking it against an assisted-factory lookup and a creation callback taken from the extras.
 * Kind 1 ignores the requested class and returns a ComponentViewModel wired to a fresh
 * FeatureComponent and the extras. Any other kind scans an array of ViewModelInitializer for the
 * requested class, and every branch casts its result to T unchecked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import com.google.common.collect.ImmutableMap
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanViewModelComponent
import com.mimeza.fromm.fan.FeatureComponent
import app.holder.FanSettingsHolder
import provider.InstanceProvider
import retained.AppEntryPoint
import retained.ComponentViewModel
import retained.ExtrasHolder
import java.io.Closeable
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.p_2

/**
 * The factory keeps no state besides the two constructor values, so each create call builds a new
 * view model and, for kinds 0 and 1, new components.
 */
class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Selects the branch in create: 0, 1, or any other value for the initializer scan.
     */
    val kind: Int
    /**
     * Its type depends on kind: FanSettingsHolder for 0, Context for 1, and an Array of
     * ViewModelInitializer otherwise; a mismatched pair fails with ClassCastException only when
     * create runs, not at construction.
     */
    val arg: Any

    /**
     * Accepts any kind with any arg unchecked; for example, kind 3 with a Context reaches the else
     * branch of create and fails the array cast there.
     */
    constructor(kind: Int, arg: Any) {
        this.kind = kind
        this.arg = arg
    }

    /**
     * Fixes kind at 2, so create always takes the initializer-scan branch with this array.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) {
        this.kind = 2
        this.arg = initializers
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (this.kind) {
            0 -> {
                // Its close is bound to the view model further down, so it runs when that view
                // model is cleared.
                val closeOnClear = ViewModelCloser()
                val holder = this.arg as FanSettingsHolder
                // The returned handle is not kept, but createSavedStateHandle throws if the extras
                // lack the saved-state registry owner, view model store owner or view model key,
                // before any component is built.
                extras.createSavedStateHandle()
                // A new component is created on every call from the holder's app and feature
                // components.
                val component = FanViewModelComponent(holder.appComponent, holder.featureComponent)
                // The result must be a FanViewModelComponent, since every provider below is read
                // from it as a property.
                val viewModelComponent = kotlin.reflect.jvm.internal.impl.builtins.d_2.e(
                    ViewModelMapEntryPoint::class.java,
                    component
                ) as FanViewModelComponent
                // Providers of the @HiltViewModel classes, keyed by class name
                val viewModelMap = ImmutableMap.builderWithExpectedSize<String, InstanceProvider<*>>(69)
                // Sixty-nine entries follow, matching the expected size given to the builder; each
                // key must equal the Java binary name that Class.getName returns, and a duplicate
                // key makes build throw IllegalArgumentException.
                viewModelMap.put("com.mimeza.fromm.feature.live.screen.access.F", viewModelComponent.liveAccessProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.settings.screen.alarm.l", viewModelComponent.settingsAlarmProvider)
                viewModelMap.put("com.mimeza.fromm.fan.alipay.b", viewModelComponent.alipayProvider)
                viewModelMap.put("com.mimeza.fromm.feature.chat.screen.arti.chatroom.H2", viewModelComponent.artiChatRoomProvider)
                viewModelMap.put("com.mimeza.fromm.feature.chat.screen.arti.setting.main.O", viewModelComponent.artiChatSettingProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.profile.screen.others.launch.w0", viewModelComponent.othersProfileProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.settings.screen.artitheme.G", viewModelComponent.artiThemeProvider)
                viewModelMap.put("com.mimeza.fromm.feature.mediabox.screen.audioslider.b0", viewModelComponent.audioSliderProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye.o", viewModelComponent.bffGoodbyeProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.B", viewModelComponent.bffInfoProvider)
                viewModelMap.put("com.mimeza.fromm.feature.live.screen.broadcast.c1", viewModelComponent.liveBroadcastProvider)
                viewModelMap.put("com.mimeza.fromm.feature.chat.screen.fan.setting.background.w", viewModelComponent.chatBackgroundProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.settings.screen.fontsize.j", viewModelComponent.fontSizeProvider)
                viewModelMap.put("com.mimeza.fromm.feature.chat.screen.common.chatroomname.t", viewModelComponent.chatRoomNameProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.settings.screen.displayoptions.p", viewModelComponent.displayOptionsProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.q", viewModelComponent.editBirthdayProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry.o", viewModelComponent.editCountryProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.o", viewModelComponent.editGenderProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.r", viewModelComponent.editNickProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.v", viewModelComponent.editPhoneProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.o", viewModelComponent.editStatusProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.auth.screen.email.z", viewModelComponent.authEmailProvider)
                viewModelMap.put("com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.C", viewModelComponent.emoticonDetailProvider)
                viewModelMap.put("com.mimeza.fromm.feature.chat.screen.fan.chatroom.a2", viewModelComponent.fanChatRoomProvider)
                viewModelMap.put("com.mimeza.fromm.feature.chat.screen.fan.setting.main.p0", viewModelComponent.fanChatSettingProvider)
                viewModelMap.put("com.mimeza.fromm.feature.favorite.screen.B", viewModelComponent.favoriteProvider)
                viewModelMap.put("com.mimeza.fromm.feature.frienddetail.screen.main.G", viewModelComponent.friendDetailProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.settings.screen.global.s", viewModelComponent.globalSettingsProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.home.screen.home.x0", viewModelComponent.homeProvider)
                viewModelMap.put("com.mimeza.fromm.feature.mediabox.screen.imageslider.X", viewModelComponent.imageSliderProvider)
                viewModelMap.put("com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel", viewModelComponent.inAppBrowserProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.auth.screen.intro.n", viewModelComponent.authIntroProvider)
                viewModelMap.put("com.mimeza.fromm.feature.mediabox.screen.box.r", viewModelComponent.mediaBoxProvider)
                viewModelMap.put("com.mimeza.fromm.feature.chat.component.message.A", viewModelComponent.chatMessageProvider)
                viewModelMap.put("com.mimeza.fromm.feature.mediabox.screen.imageslider.Y", viewModelComponent.secondImageSliderProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.settings.screen.emoticon.v", viewModelComponent.emoticonSettingsProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.profile.screen.mine.launch.o0", viewModelComponent.myProfileProvider)
                viewModelMap.put("com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.q", viewModelComponent.chatNicknameProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.auth.screen.password.A", viewModelComponent.authPasswordProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.auth.screen.phone.q", viewModelComponent.authPhoneProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.home.screen.phone.v", viewModelComponent.homePhoneProvider)
                viewModelMap.put("com.mimeza.fromm.feature.live.screen.playback.i1", viewModelComponent.livePlaybackProvider)
                viewModelMap.put("com.mimeza.fromm.feature.chat.screen.arti.reply.K0", viewModelComponent.artiReplyProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.settings.screen.screenmode.j", viewModelComponent.screenModeProvider)
                viewModelMap.put("com.mimeza.fromm.feature.searcharti.screen.r", viewModelComponent.searchArtiProvider)
                viewModelMap.put("com.mimeza.fromm.feature.frienddetail.screen.goodbye.v", viewModelComponent.friendGoodbyeProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.settings.screen.terms.q", viewModelComponent.settingsTermsProvider)
                viewModelMap.put("com.mimeza.fromm.feature.live.screen.setup.J", viewModelComponent.liveSetupProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.settings.screen.main.X", viewModelComponent.settingsMainProvider)
                viewModelMap.put("com.mimeza.fromm.fan.ui.splash.S", viewModelComponent.splashProvider)
                viewModelMap.put("com.mimeza.fromm.feature.wxstore.screen.subscribe.i", viewModelComponent.wxStoreSubscribeProvider)
                viewModelMap.put("com.mimeza.fromm.feature.teenmode.screen.main.r", viewModelComponent.teenModeProvider)
                viewModelMap.put("com.mimeza.fromm.feature.teenmode.screen.password.x", viewModelComponent.teenModePasswordProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.auth.screen.terms.r", viewModelComponent.authTermsProvider)
                viewModelMap.put("c8.e", viewModelComponent.auxiliaryViewModelProvider)
                viewModelMap.put("com.mimeza.fromm.feature.ticket.screen.detail.V", viewModelComponent.ticketDetailProvider)
                viewModelMap.put("com.mimeza.fromm.feature.ticket.screen.main.z", viewModelComponent.ticketMainProvider)
                viewModelMap.put("d8.b", viewModelComponent.secondAuxiliaryViewModelProvider)
                viewModelMap.put("com.mimeza.fromm.feature.chat.screen.common.translation.r", viewModelComponent.translationProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.auth.screen.verifyemail.F", viewModelComponent.verifyEmailProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.settings.screen.version.o", viewModelComponent.versionProvider)
                viewModelMap.put("com.mimeza.fromm.feature.inappweb.web.k", viewModelComponent.inAppWebProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.auth.screen.welcome.g", viewModelComponent.welcomeProvider)
                viewModelMap.put("com.mimeza.fromm.feature.fan.settings.screen.withdrawal.v", viewModelComponent.withdrawalProvider)
                viewModelMap.put("com.mimeza.fromm.fan.wxpay.screen.confirm.y", viewModelComponent.wxPayConfirmProvider)
                viewModelMap.put("com.mimeza.fromm.feature.wxstore.screen.artidetail.o", viewModelComponent.wxStoreArtiDetailProvider)
                viewModelMap.put("com.mimeza.fromm.feature.wxstore.screen.artist.q", viewModelComponent.wxStoreArtistProvider)
                viewModelMap.put("com.mimeza.fromm.feature.wxstore.screen.goodsdetail.v", viewModelComponent.wxStoreGoodsDetailProvider)
                viewModelMap.put("com.mimeza.fromm.feature.wxstore.screen.vipdiscount.A", viewModelComponent.wxStoreVipDiscountProvider)
                // Lookup is by the exact name string, so a class whose name is not among the keys
                // yields null here and later the missing-binding error.
                val provider = viewModelMap.build()[modelClass.name]
                // The callback is optional; together with the two lookups, its presence decides
                // which of the checks below applies.
                val creationCallback = extras[ViewModelExtrasKeys.CREATION_CALLBACK] as ((Any) -> Any?)?
                kotlin.reflect.jvm.internal.impl.builtins.d_2.e(
                    ViewModelMapEntryPoint::class.java,
                    component
                ) as FanViewModelComponent
                // No assisted factories are registered
                val assistedFactory = ImmutableMap.of<Any, Any>()[modelClass]
                val viewModel: ViewModel
                // Exactly one of provider and assisted factory must be found, and the callback
                // must be present only when the assisted factory is; for example, no factory, no
                // callback and a found provider reach provider.get.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    // The provider builds the instance; the cast fails with ClassCastException if
                    // a key maps to a provider of something other than a ViewModel.
                    viewModel = provider.get() as ViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory and returns the view model built
                    // from it.
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // addCloseable registers this so the ViewModel closes it when cleared, or at once
                // if the view model is already cleared.
                val closeable = Closeable { closeOnClear.close() }
                viewModel.addCloseable(closeable)
                // Unchecked cast: a key mapped to the wrong provider returns an object that fails
                // only where the caller uses it as T.
                return viewModel as T
            }
            1 -> {
                // The holder carries this call's extras into the ComponentViewModel.
                val extrasHolder = ExtrasHolder()
                extrasHolder.extras = extras
                // arg must be a Context here; the AppComponent obtained through AppEntryPoint
                // supplies the app-level component for a fresh FeatureComponent.
                val appComponent = (p_2.i(this.arg as Context, AppEntryPoint::class.java) as AppComponent).appComponent
                val featureComponent = FeatureComponent(appComponent)
                // modelClass is never consulted, so a request for any other class still receives a
                // ComponentViewModel and the unchecked cast defers the failure to the caller.
                return ComponentViewModel(featureComponent, extrasHolder) as T
            }
            else -> {
                val modelKClass = modelClass.kotlin
                // The scan runs over a copy, so the stored array is not touched, and entries are
                // matched by KClass equality with the requested class.
                val initializers = (this.arg as Array<ViewModelInitializer<*>>).copyOf()
                // First initializer registered for the requested class
                var match: ViewModelInitializer<*>? = null
                // For example, with initializers for A, B and a second A, asking for A returns the
                // first A initializer's result, and the second is never used.
                for (initializer in initializers) {
                    if (initializer.clazz == modelKClass) {
                        match = initializer
                        break
                    }
                }
                // This is null when no initializer matched, which leads to the exception below.
                val viewModel: ViewModel? = match?.initializer?.invoke(extras)
                if (viewModel == null) {
                    // The message names the class by its qualifiedName, which is null for local or
                    // anonymous classes and then prints as null.
                    throw IllegalArgumentException(("No initializer set for given class " + modelKClass.qualifiedName).toString())
                }
                return viewModel as T
            }
        }
    }
}
