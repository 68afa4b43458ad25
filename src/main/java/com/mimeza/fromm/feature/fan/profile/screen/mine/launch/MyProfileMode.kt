package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import coil.compose.AsyncImage
import com.mimeza.fromm.common.compose.components.dialog.CommonError
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.core.platform.media.ImageItem
import com.mimeza.fromm.core.platform.media.MediaPicker
import com.mimeza.fromm.feature.fan.profile.R
import app.text.PlainText
import theme.LocalAppColors

sealed class MyProfileMode

@Composable
fun MyProfileScreen(
    viewModel: MyProfileViewModel,
    mediaPicker: MediaPicker,
    enabled: Boolean,
    navigation: (LaunchScreenEffect) -> Unit,
    showDialog: (DialogState) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    BackHandler { viewModel.dispatchAction(OnBackPressed(false, false)) }

    // Routes the view model's effects and hands picked images back to it; the first launch loads
    // the profile.
    LaunchedEffect(viewModel) {
        mediaPicker.onCancel = { item, from ->
            if (item is ImageItem) viewModel.dispatchAction(OnPickedImage(item.uri, item.filePath, item.width, item.height, from))
        }
        if (viewModel.state.value.mode == MyProfileState.initialState.mode) viewModel.dispatchAction(OnLaunch(enabled))
        withContext(Dispatchers.Main.immediate) { viewModel.effects.collect { effect ->
            when (effect) {
                is LaunchScreenEffect -> navigation(effect)
                is ShowMediaPicker -> MediaPickerHandler(effect, mediaPicker, showDialog)
                is ShowCommonError -> showDialog(CommonError(PlainText(effect.message)))
                NotifyCommonError -> showDialog(DialogUnknownErrorContent())
            }
        } }
    }

    val colors = LocalAppColors.current
    // Scrolls, so that the lower rows (country, phone) are reached on a small screen.
    Column(Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState())) {
        val mode = state.mode
        AppTopBar(
            title = (mode as? Profile)?.profile?.nick,
            navigationButton = TopBarButton(onClick = { viewModel.dispatchAction(OnBackPressed(false, false)) }, icon = {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.size(24.dp))
            }),
            actionButton = TopBarButton(
                onClick = { viewModel.dispatchAction(if (mode is Edit) MyProfileClick.Save else MyProfileClick.Edit) },
                icon = {
                    if (mode is Edit) Text(stringResource(R.string.comm_save), color = colors.textPrimary)
                    else Icon(Icons.Filled.Edit, contentDescription = null, modifier = Modifier.size(24.dp))
                },
            ),
        )
        val backgroundUrl = if (mode is Edit) mode.resolvedBackgroundUrl else (mode as Profile).profile.backgroundUrl
        val profileUrl = if (mode is Edit) mode.resolvedProfileUrl else (mode as Profile).profile.displayImageUrl
        Box(Modifier.fillMaxWidth().height(220.dp)) {
            AsyncImage(
                model = backgroundUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize().clickable { viewModel.dispatchAction(MyProfileClick.BackgroundImage) },
            )
            AsyncImage(
                model = profileUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp).size(96.dp).clip(CircleShape)
                    .background(colors.outline)
                    .clickable { viewModel.dispatchAction(MyProfileClick.ProfileImage) },
            )
        }
        when (mode) {
            is Profile -> {
                ProfileRow(mode.profile.nick, null)
                ProfileRow(mode.profile.statusMessage, null)
            }
            is Edit -> {
                // Each row opens its edit screen with the value shown.
                ProfileRow(mode.resolvedNick) { viewModel.dispatchAction(MyProfileClick.Nick) }
                ProfileRow(mode.resolvedStatusMessage) { viewModel.dispatchAction(MyProfileClick.Status) }
                ProfileRow(mode.resolvedBirthday) { viewModel.dispatchAction(MyProfileClick.Birthday) }
                ProfileRow(mode.resolvedGender.name) { viewModel.dispatchAction(MyProfileClick.Gender) }
                ProfileRow(mode.resolvedCountryCode) { viewModel.dispatchAction(MyProfileClick.Country) }
                ProfileRow("${mode.resolvedPhoneCountryCodeNumber} ${mode.resolvedPhoneNumber}") {
                    viewModel.dispatchAction(MyProfileClick.Phone)
                }
            }
        }
    }

    if (state.showLoadingSpinner) FullScreenLoading()
}

@Composable
private fun ProfileRow(text: String, onClick: (() -> Unit)?) {
    val modifier = Modifier.fillMaxWidth()
    Text(
        text = text,
        color = LocalAppColors.current.textPrimary,
        modifier = (if (onClick != null) modifier.clickable(onClick = onClick) else modifier).padding(horizontal = 20.dp, vertical = 14.dp),
    )
}
