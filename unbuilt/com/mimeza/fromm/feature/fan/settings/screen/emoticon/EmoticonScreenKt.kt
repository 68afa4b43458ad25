package com.mimeza.fromm.feature.fan.settings.screen.emoticon

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun MyEmoticonScreen(
    navigation: (String) -> Unit,
    showDialog: (String) -> Unit,
    showSnackBar: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MyEmoticonViewModel = hiltViewModel()
) {
    // Read here because a composition local cannot be read inside the effect coroutine; the effect
    // handler keeps this context.
    val context = LocalContext.current
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so side effects are collected once while the screen stays composed and
    // recomposition does not restart it; leaving composition cancels the collection.
    LaunchedEffect(Unit) {
        viewModel.sideEffect.collect(
            myEmoticonEffect(
                viewModel = viewModel,
                navigation = navigation,
                showDialog = showDialog,
                context = context,
                showSnackBar = showSnackBar,
            )
        )
    }

    AutoRenewalPanel(
        myEmoticonPacks = state.myEmoticonPacks,
        isLoading = state.isLoading,
        isShowAutoRenewalInfo = state.isShowAutoRenewalInfo,
        onAutoRenewalClick = viewModel::onAutoRenewalClick,
        onPackSelect = { emoticonPackId -> viewModel.handleAction(OnAutoRenewalClick(emoticonPackId)) },
        modifier = b_2.z(modifier)
    )
}
