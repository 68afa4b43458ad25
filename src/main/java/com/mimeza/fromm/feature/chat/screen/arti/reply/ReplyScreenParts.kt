package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.typography.ThemeLocals
import com.mimeza.fromm.feature.live.component.noticeText
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonPanelAnimation
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The pieces ReplyScreen (ReplyScreenKt.kt) calls that the first commit holds nowhere, written plainly
 * under the names and parameters it calls them by.
 */

/**
 * ReplyScreen's start: one collector a kind of effect, through the first commit's filters and
 * bodies (ReplyScreenScrollEffect, ReplyScreenSheetEffect, ReplyScreenDialogEffect; a
 * ReplyViewEvent leaves the thread; a snack bar goes to showSnackBar), then Initialize for the
 * thread's message.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ReplyEffectHandler(
    val viewModel: ReplyViewModel,
    val navigation: (Any) -> Unit,
    val showSnackBar: (Any) -> Unit,
    val hostChatRoomId: String,
    val artiMessageId: String?,
    val replyNickname: String?,
    val replyMessageCreatedAt: Date?,
    val showDialog: (Any) -> Unit,
    val listState: LazyListState,
    val pagerState: PagerState,
    val keyboardController: SoftwareKeyboardController?,
    val density: Density,
    val isImeVisible: Boolean,
    val clipboard: Clipboard,
    val focusRequester: FocusRequester,
    val uiState: State<ReplyState>,
    val listHeight: MutableIntState,
    val sheetState: SheetState,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // On the main thread; the collectors start before Initialize can emit effects.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(TranslateReplyFlowFilter {
                ReplyScreenScrollEffect(it, listState, pagerState, clipboard, keyboardController, density, isImeVisible, focusRequester, { uiState.value }, { listHeight.intValue })
            })
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(ReplyStateFlowFilter { ReplyScreenSheetEffect(it, sheetState) })
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(ReportReplyFlowFilter { navigation(it) })
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(ReplyEventFlowFilter { effect ->
                if (effect is ArtiReplySnackBar) showSnackBar(effect)
                else if (effect == ShowEmoticonNotOwned || effect == ShowEmoticonExpired) viewModel.reduceState { it.copy(isLimitDialogVisible = true) }
                else ReplyScreenDialogEffect(effect, viewModel, showDialog)
            })
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.handleIntent(Initialize(hostChatRoomId, hostChatRoomId, artiMessageId.orEmpty(), replyMessageCreatedAt ?: Date()))
        }
    }
}

/**
 * What ReplyScreen's body reports, handed to the view model: its own actions as they are (a row's
 * room actions have none here), and (kind 1) the onboarding sheet's page.
 */
class ViewModelEventForwarder(val viewModel: ReplyViewModel, val kind: Int) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when {
            event is ReplyAction -> viewModel.handleIntent(event)
            kind == 1 && event is Int -> viewModel.handleIntent(ReplyMentionOnboardingPageChanged(event))
        }
    }
}

/** Kind 0 closes the emoticon limit dialog; kind 1 closes the mention onboarding sheet. */
class ViewModelAction(val viewModel: ReplyViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.reduceState { it.copy(isLimitDialogVisible = false) }
        else viewModel.launchInViewModelScope { viewModel.emitEffect(HideMentionOnboarding) }
    }
}

/** The input bar's send: the emoticon panel closes. */
class PanelStateAction(val panelState: EmoticonPanelAnimation, val kind: Int) : () -> Unit {
    override fun invoke() = panelState.collapse()
}

/** One reply of the thread, drawn through the first commit's item body (ReplyItemContent.kt). */
@Composable
fun LazyItemScope.ReplyItemContent(
    item: Any,
    userLevel: ChatUserLevel,
    canReply: Boolean,
    nickname: String?,
    isMentionable: Boolean,
    onItemClick: (Any) -> Unit,
) {
    ReplyItemContent(items = listOf(item), userLevel, canReply, nickname.orEmpty(), isMentionable, onItemClick)(this, 0)
}

/** The list's end: room for the artist's message above the replies, none in reply mode. */
@Composable
fun ReplyListFooter(enabled: Boolean) {
    ReplyContentLambda(enabled, 0)
}

/**
 * The first commit's ReplyContentLambda in source form: the reply list's bodies by [kind] (0 the
 * footer's room, 1 the empty thread's label, 2 the deleted reply's label, else a notice), [flag]
 * switching their spacing, color or text.
 */
@Composable
fun ReplyContentLambda(flag: Boolean, kind: Int) {
    when (kind) {
        0 -> Spacer(Modifier.height(if (flag) 0.dp else 124.dp))
        1 -> {
            val colors = ThemeLocals.LocalColors.current
            val style = ThemeLocals.LocalTypography.current.button1.copy(color = if (flag) colors.textPrimary else colors.textDisabled)
            Text(stringResource(2131952711), Modifier.fillMaxWidth(), style = style)
        }
        2 -> Text(
            stringResource(2131952733), Modifier.wrapContentWidth(), if (flag) Color.White else Color.White.copy(alpha = 0.32f),
            textAlign = TextAlign.Center, style = ThemeLocals.LocalTypography.current.button2,
        )
        else -> noticeText(stringResource(if (flag) 2131951780 else 2131951781))
    }
}
