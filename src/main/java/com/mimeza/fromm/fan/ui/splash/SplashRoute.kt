package com.mimeza.fromm.fan.ui.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import theme.LocalAppColors

/**
 * The splash screen: the view model comes from the activity's graph, its effects go to
 * [onNavigation], [onLaunch] and, as the first commit's [SplashDialogFactory] dialogs, to [showDialog].
 */
@Composable
fun SplashRoute(
    modifier: Modifier?,
    startRoute: String,
    onNavigation: (SplashEffect.Navigation) -> Unit,
    onLaunch: (SplashEffect.Ready) -> Unit,
    showDialog: (DialogCustomContent) -> Unit,
    viewModel: SplashViewModel = hiltViewModel(),
) {
    LaunchedEffect(viewModel) {
        val dialogs = SplashDialogFactory(showDialog, viewModel, startRoute)
        SplashEffectHandler(viewModel, onNavigation, { launch(start = CoroutineStart.UNDISPATCHED) { dialogs(it) } }, startRoute, onLaunch)(this)
    }
    Box((modifier ?: Modifier).fillMaxSize().background(LocalAppColors.current.background))
}
