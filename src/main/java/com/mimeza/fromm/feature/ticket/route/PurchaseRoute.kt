package com.mimeza.fromm.feature.ticket.route

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import home.HomeFeature

/** The ticket screens of TicketActivity, starting at the ticket list ("main"). */
@Composable
fun PurchaseRoute(
    purchaseFeature: ExternalLinkLauncher,
    fanHomeFeature: HomeFeature,
    termsOfUseUrl: String,
    showDialog: (DialogState) -> Unit,
) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "main", contentAlignment = Alignment.TopStart) {
        ticketNavGraph(navController, showDialog, purchaseFeature, termsOfUseUrl, fanHomeFeature)
    }
}
