/*
 * Picks one of three settings screens by the route string and gives each a navigation lambda built
 * the same way: its back event pops one entry from navState, its authorization failure restarts
 * the app through appFeature, and any other event is ignored. All three share one dialog callback.
 * TranslationRoute collects the translation view model's state and registers a create-lifecycle
 * handler that forwards unknown errors to the dialog helper. It then passes the current language,
 * the enabled flag and three view-model actions to DefaultLanguageSelectorByte.
 */
package app.chatroom

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mimeza.fromm.R
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.bridge.DefaultLanguageSelectorByte
import app.bridge.NickNameScreen
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.AuthorizationFailedAction
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameEvent
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.NavigateToBack
import com.mimeza.fromm.feature.chat.screen.common.translation.ActionDispatchLambda
import com.mimeza.fromm.feature.chat.screen.common.translation.BackToChatRoom
import com.mimeza.fromm.feature.chat.screen.common.translation.ComposableLifecycleHandler
import com.mimeza.fromm.feature.chat.screen.common.translation.TranslationAuthorizationError
import com.mimeza.fromm.feature.chat.screen.common.translation.TranslationClickAction
import com.mimeza.fromm.feature.chat.screen.common.translation.TranslationComposable
import com.mimeza.fromm.feature.chat.screen.common.translation.TranslationEvent
import com.mimeza.fromm.feature.chat.screen.common.translation.TranslationUnknownError
import com.mimeza.fromm.feature.chat.screen.common.translation.TranslationViewModel
import com.mimeza.fromm.feature.chat.screen.common.translation.handleTranslationUnknownError
import com.mimeza.fromm.feature.chat.screen.common.translation.OnCreate as TranslationOnCreate
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The chat room's text settings: [route] ("nickname", "chatRoomName" or "translation") picks the
 * screen. Each screen's back effect pops [navState]; a lapsed login restarts the app through
 * [appFeature]. The chat screens hand one dialog callback for every dialog, so it takes the
 * screens' DialogState values too.
 */
@Composable
fun TextScreen(
    route: String,
    chatRoomId: String?,
    hostRoomId: String,
    navState: NavHostController,
    appFeature: ExternalLinkLauncher,
    showDialog: (String) -> Unit,
) {
    // The cast changes only the static type, and the same function object becomes every screen's
    // dialog callback.
    @Suppress("UNCHECKED_CAST")
    val dialog = showDialog as (DialogState) -> Unit
    // There is no else branch, so a route string other than these three draws nothing.
    when (route) {
        "nickname" -> NickNameScreen(chatRoomId, hostRoomId, showDialog = dialog, navigation = { effect ->
            if (effect == NicknameEffect.ToAuth) appFeature.resetApplication() else navState.popBackStack()
        })
        "chatRoomName" -> ChatRoomNameRoute(chatRoomId, hostRoomId, navigation = { event ->
            when (event as ChatRoomNameEvent) {
                // popBackStack's Boolean result is not used, so an empty back stack is not
                // reported here.
                NavigateToBack -> navState.popBackStack()
                // A failed authorization restarts the app instead of going back to the room.
                AuthorizationFailedAction -> appFeature.resetApplication()
                else -> Unit
            }
        }, showDialog = { dialog(it as DialogState) })
        // The first commit's lambda draws the page.
        "translation" -> TranslationComposable(chatRoomId, hostRoomId, hiltViewModel<TranslationViewModel>(), { event: TranslationEvent ->
            when (event) {
                // This is the same back and authorization mapping as the two screens above,
                // applied to translation events.
                BackToChatRoom -> navState.popBackStack()
                TranslationAuthorizationError -> appFeature.resetApplication()
                else -> Unit
            }
        }, dialog, 0).invoke(currentComposer, 0)
    }
}

/**
 * The room's translation toggle and language (the page the first commit's TranslationComposable
 * calls, held nowhere: written plainly). Back saves both, then leaves; the unknown-error dialog's
 * confirm leaves without saving.
 */
@Composable
internal fun TranslationRoute(
    chatRoomId: String?,
    hostChatRoomId: String,
    viewModel: TranslationViewModel,
    navigation: (TranslationEvent) -> Unit,
    showDialog: (DialogState) -> Unit,
) {
    // Through the delegate, each read of uiState sees the latest collected state. Collection
    // follows the lifecycle of the composition's owner.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // A null room id reaches the handler as an empty string. The host room id is passed unchanged.
    ComposableLifecycle(
        onCreate = ComposableLifecycleHandler(viewModel, navigation, hostChatRoomId, chatRoomId ?: "") {
            // Unknown errors are handed to the shared helper together with the dialog callback and
            // the view model, not shown directly.
            handleTranslationUnknownError(it, showDialog, viewModel)
        },
    )
    // None of the three actions is remembered, so each recomposition builds new instances. The two
    // dispatch lambdas differ only in the integer passed.
    DefaultLanguageSelectorByte(
        uiState.translationLanguage,
        uiState.translationEnabled,
        Modifier.systemBarsPadding(),
        TranslationClickAction(viewModel, 0)::invoke,
        ActionDispatchLambda(0, viewModel),
        ActionDispatchLambda(1, viewModel),
    )
}
