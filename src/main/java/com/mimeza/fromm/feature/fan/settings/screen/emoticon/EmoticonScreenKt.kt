/*
 * Shows the emoticon packs held in view model state as a scrolling list of tappable titles and
 * sends each tap to the view model as an auto-renewal click. MyEmoticonScreen collects the state,
 * starts a one-time effect handler that receives the navigation, dialog and snackbar callbacks,
 * and passes the state into the stateless AutoRenewalPanel, which reports the tapped pack id back
 * through onPackSelect.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.domain.model.fan.EmoticonPackItem
import theme.LocalAppColors

@Composable
fun MyEmoticonScreen(
    navigation: (OpenEmoticonStore) -> Unit,
    showDialog: (DialogState) -> Unit,
    showSnackBar: (FrommSnackBarData) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MyEmoticonViewModel = hiltViewModel()
) {
    // Read during composition, because the effect handler below needs a Context and cannot read
    // composition locals itself.
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so the list does not update while
    // the screen is stopped.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves; it is not restarted on recomposition, so it keeps the callbacks captured the
    // first time.
    LaunchedEffect(Unit) {
        with(
            EmoticonScreenEffects(
                myEmoticonViewModel = viewModel,
                navigation = navigation,
                showDialog = showDialog,
                context = context,
                showSnackBar = showSnackBar,
            )
        ) { invoke() }
    }

    // Taps are wrapped as OnAutoRenewalClick with the pack id and handled by the view model; the
    // panel holds no state of its own.
    AutoRenewalPanel(
        myEmoticonPacks = state.myEmoticonPacks,
        isLoading = state.isLoading,
        isShowAutoRenewalInfo = state.isShowAutoRenewalInfo,
        onPackSelect = { emoticonPackId: String -> viewModel.handleIntent(OnAutoRenewalClick(emoticonPackId)) },
        modifier = modifier
    )
}

/** The fan's packs, one row each: a tap turns on the pack's auto renewal, or offers its store page. No note text for [isShowAutoRenewalInfo] stands in the resources. */
@Composable
internal fun AutoRenewalPanel(
    myEmoticonPacks: List<EmoticonPackItem>?,
    isLoading: Boolean,
    isShowAutoRenewalInfo: Boolean,
    onPackSelect: (String) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // A null or empty list renders no rows; because clickable is applied before padding, each
        // row's click area includes its 20 dp horizontal and 16 dp vertical padding.
        myEmoticonPacks?.forEach { pack ->
            Text(
                text = pack.emoticonPack.titleName,
                color = LocalAppColors.current.textPrimary,
                modifier = Modifier.fillMaxWidth().clickable { onPackSelect(pack.emoticonPack.id) }.padding(20.dp, 16.dp),
            )
        }
    }
    // The loading indicator is added alongside the rows rather than in their place, so the rows
    // stay composed while loading.
    if (isLoading) FullScreenLoading()
}
