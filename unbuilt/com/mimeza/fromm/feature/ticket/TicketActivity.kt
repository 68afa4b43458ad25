package com.mimeza.fromm.feature.ticket

import androidx.compose.runtime.Composable
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import dagger.hilt.android.AndroidEntryPoint
import home.HomeFeature
import javax.inject.Inject
import purchase.PurchaseRoute
import urls.FanState

/**
 * Hilt injects these fields during onCreate; reading any of them before then throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class TicketActivity : BaseActivity() {
    @Inject lateinit var appFeature: ExternalLinkLauncher

    @Inject lateinit var fanHomeFeature: HomeFeature

    @Inject lateinit var urlManager: FanState

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState,
    ) {
        // Built on every composition, so the link follows whatever base URL urlManager returns
        // then; base B gives B/terms/paid.
        val termsUrl = "${urlManager.getBaseUrl()}/terms/paid"
        PurchaseRoute(
            purchaseFeature = appFeature,
            fanHomeFeature = fanHomeFeature,
            termsOfUseUrl = termsUrl,
            showDialog = { dialogController.show(it) },
        )
    }
}
