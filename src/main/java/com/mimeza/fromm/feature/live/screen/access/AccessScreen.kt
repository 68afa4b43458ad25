package com.mimeza.fromm.feature.live.screen.access

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.live.component.GuideImageView
import com.mimeza.fromm.feature.live.component.HeaderType
import com.mimeza.fromm.feature.live.component.HeaderView
import live.room.model.ChannelSource
import permission.PermissionManager
import theme.LocalAppColors

// The first commit's live access route and screen, in source form. Their composer-form bodies
// wait in unbuilt/app/ui/helpers/PhoneNumberSanitizer.kt (PhoneNumberSanitizer.AccessRoute,
// AccessScreen): the same composables in the same order with the same arguments; its
// AccessEventHandler is AccessLifecycleHandler (the same seven inputs: the entry point the route
// takes as its state, the accent colour as a long), Effects.EventEffect the ComposableLifecycle
// it is the onCreate of, AccessUiState the AccessState (its title the profile image's URL),
// LiveComponents.GuideCard and HeaderBar the built GuideImageView and HeaderView, and the close
// action the view model's click lambda.

/**
 * The access check for [state], the room to create or join: [AccessLifecycleHandler] collects the
 * view model's effects once the screen is created (navigation to [navigation], the permission
 * check to [permissionManager], every effect to [showDialog]) and launches the check.
 */
@Composable
fun AccessRoute(
    viewModel: AccessViewModel = hiltViewModel(),
    state: ChannelSource,
    permissionManager: PermissionManager,
    navigation: (AccessViewState) -> Unit,
    showDialog: (Any?) -> Unit,
) {
    val context = LocalContext.current
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val accent = LocalAppColors.current.accent
    val eventHandler = remember(navigation, showDialog, permissionManager, state, context, accent, viewModel) {
        AccessLifecycleHandler(viewModel, navigation, permissionManager, state, showDialog, context, accent.value.toLong())
    }
    ComposableLifecycle(onCreate = eventHandler)
    // The first commit's back callback captures nothing: back does nothing while the check runs.
    BackHandler {}
    AccessScreen(uiState, Modifier.systemBarsPadding(), remember(viewModel) { PermissionRequestAction(viewModel, 2) as () -> Unit })
}

/**
 * The access screen behind the check's dialogs: the live's image over the access background with
 * the guide of [uiState]'s type; the banned and duplicated guides have a close button.
 */
@Composable
fun AccessScreen(uiState: AccessState, modifier: Modifier, onClose: () -> Unit) {
    Box(
        modifier.fillMaxSize().background(Color.Black, RectangleShape).padding(bottom = 48.dp)
            .paint(painterResource(2131230872), contentScale = ContentScale.Crop)
    ) {
        val message = when (uiState.guideType) {
            AccessState.GuideType.Default -> stringResource(2131951645)
            AccessState.GuideType.Duplicated -> stringResource(2131951644)
            AccessState.GuideType.Banned -> stringResource(2131951643)
        }
        GuideImageView(uiState.profileUrl, message)
        val headerType = when (uiState.guideType) {
            AccessState.GuideType.Default -> HeaderType.Hide
            AccessState.GuideType.Duplicated, AccessState.GuideType.Banned -> HeaderType.Close
        }
        HeaderView(type = headerType, onClickClose = onClose)
    }
}
