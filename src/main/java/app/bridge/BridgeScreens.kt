/*
 * Builds the translation language selector and the nickname screen from shared row and switch
 * pieces. SectionTitle is a full-width, tappable row that can be marked as selected.
 * DefaultLanguageSelectorByte stacks a back bar, a title row with a themed switch, and, only while
 * translation is on, an explanation and a scrollable list of one SectionTitle per language. Its
 * state comes in as parameters, and toggles, selections and back presses go out through callbacks.
 * NickNameScreen binds a view model's state to NicknameContent, and hands dialogs and navigation
 * to its caller.
 */
package app.bridge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.BackTopBar
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameActionInvoker
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameContent
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameScreenLifecycleEffect
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameEffect
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameViewModel
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.OnCreate
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.OnConfirmClick
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.OnTextChange
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.ShowOnUnknownError
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.collectActionEffects
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.collectNavigationEffects
import com.mimeza.fromm.feature.chat.utils.TranslationLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.LocalAppColors as AppColors
import theme.LocalAppTypography as AppTypography
import ui.noRippleClickable

/**
 * A fixed 56.dp high row whose whole area is tappable without a ripple. The showIcon flag drives
 * both the title color and the trailing icon.
 */
@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    title: String,
    showIcon: Boolean,
    onClick: () -> Unit
) {
    // The caller's modifier is applied first. noRippleClickable comes before the horizontal
    // padding, so the tap area also covers the padded edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .noRippleClickable(onClick)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weighted, so the title takes all the width the icon leaves, which keeps the icon at the
        // row's end. Without the icon, the title fills the row.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = if (showIcon) AppColors.current.primary else AppColors.current.textPrimary,
            style = AppTypography.current.body1_Normal,
        )

        // The trailing icon marks the selected row, together with the primary-colored title.
        if (showIcon) {
            // The null contentDescription makes accessibility services skip the icon, so the
            // selection is conveyed only visually here.
            Icon(
                painter = painterResource(2131231143),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.current.primary
            )
        }
    }
}


/**
 * The view model defaults to one provided by Hilt for the current ViewModelStoreOwner. Dialogs and
 * navigation are not handled here but are passed out through showDialog and navigation.
 */
@Composable
internal fun NickNameScreen(
    screenPlace: String?,
    hostChatRoomId: String,
    nicknameViewModel: NicknameViewModel = hiltViewModel(),
    showDialog: (DialogState) -> Unit,
    navigation: (NicknameEffect.Navigation) -> Unit,
) {
    // Read through delegation, so each use below reads the latest value, and a change recomposes
    // the screen.
    val uiState by nicknameViewModel.state.collectAsStateWithLifecycle()
    // Remembered, so one instance survives recomposition. That same instance goes to the create
    // effect and to NicknameContent, tying both to one focus target.
    val focusRequester = remember { FocusRequester() }

    // Both collectors start before OnCreate is handled; a missing chat room id is sent as "".
    ComposableLifecycle(
        onCreate = NicknameScreenLifecycleEffect(nicknameViewModel, navigation, focusRequester, screenPlace ?: "", hostChatRoomId) {
            // Each value the effect hands this lambda has ShowOnUnknownError called on it with the
            // caller's showDialog, so any dialog is shown by the caller.
            it.ShowOnUnknownError(showDialog)
        },
    )

    // Saving needs a non-empty input that differs from the current nickname.
    val isSaveEnabled = uiState.inputTextAndCursor.first.isNotEmpty() && uiState.beforeNickname != uiState.inputTextAndCursor.first

    // The three NicknameActionInvoker references differ only by kind 0, 1 and 2, and unlike the
    // focus requester they are built anew on every recomposition. Text edits bypass them and reach
    // the view model directly as OnTextChange.
    NicknameContent(
        uiState.inputTextAndCursor,
        Modifier.systemBarsPadding(),
        uiState.forbiddenWord,
        isSaveEnabled,
        focusRequester,
        NicknameActionInvoker(nicknameViewModel, 0)::invoke,
        NicknameActionInvoker(nicknameViewModel, 1)::invoke,
        NicknameActionInvoker(nicknameViewModel, 2)::invoke,
        { nicknameViewModel.handleIntent(OnTextChange(it)) },
    )
}


/**
 * A controlled switch: it only shows checked, and a tap only calls onCheckedChange. With the
 * default no-op handler, the switch never changes. Both thumbs use onPrimary, the checked track
 * uses primary, the unchecked track uses divider, and the borders are hidden.
 */
@Composable
fun DefaultToggleBitInfo(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // A non-null thumbContent, even an empty one, makes the Material 3 switch draw its unchecked
    // thumb at the larger size.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        thumbContent = {},
        colors = SwitchDefaults.colors().copy(
            checkedTrackColor = AppColors.current.primary,
            checkedThumbColor = AppColors.current.onPrimary,
            checkedBorderColor = Color.Transparent,
            uncheckedTrackColor = AppColors.current.divider,
            uncheckedThumbColor = AppColors.current.onPrimary,
            uncheckedBorderColor = Color.Transparent,
        ),
    )
}


/**
 * Stateless: the current language and the on/off flag come from the caller, which must also pass
 * the modifier, since it has no default.
 */
@Composable
fun DefaultLanguageSelectorByte(
    currentLanguage: TranslationLanguage,
    isTranslationEnabled: Boolean,
    modifier: Modifier,
    onClickBack: () -> Unit,
    onToggleChanged: (Boolean) -> Unit,
    onSelectLanguage: (TranslationLanguage) -> Unit
) {
    // The background is applied after fillMaxSize, so it covers the whole screen, not only the
    // content's height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.current.background),
    ) {
        // With a null title, the bar carries only the back action.
        BackTopBar(title = null, onBack = onClickBack)

        Spacer(modifier = Modifier.height(24.dp))

        // SpaceBetween keeps the title at the start and the switch at the end, whatever the
        // title's length.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title row's heading, in the heading5_SemiBold style.
            Text(
                text = stringResource(2131952020),
                color = AppColors.current.textTitle,
                style = AppTypography.current.heading5_SemiBold,
            )

            // 번역 기능 ON/OFF 스위치
            DefaultToggleBitInfo(
                checked = isTranslationEnabled,
                onCheckedChange = onToggleChanged
            )
        }

        // The explanation and the language list appear only while translation is on.
        if (isTranslationEnabled) {
            // Full width with 16.dp vertical padding, which separates the explanation from the
            // header row above and the list below.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                text = stringResource(2131952021),
                color = AppColors.current.textSecondary,
                style = AppTypography.current.caption2,
            )

            // Only the language list scrolls. The bar, the header row and the explanation stay
            // fixed above it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
            ) {
                // One row per TranslationLanguage entry, in declaration order. The current
                // language gets the icon and the primary title color.
                for (language in TranslationLanguage.entries) {
                    // Each lambda captures its own loop entry, so a tap reports that row's
                    // language. Tapping the language that is already current still calls
                    // onSelectLanguage.
                    SectionTitle(
                        title = language.displayName,
                        showIcon = currentLanguage == language,
                        onClick = { onSelectLanguage(language) },
                    )
                }
            }
        }
    }
}

