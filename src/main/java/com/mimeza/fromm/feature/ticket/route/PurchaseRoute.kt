package com.mimeza.fromm.feature.ticket.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.util.AppHelpers
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import home.HomeFeature

/** The ticket screens of TicketActivity: the first commit's AppHelpers.TicketRoute, which starts at the ticket list. */
@Composable
fun PurchaseRoute(
    purchaseFeature: ExternalLinkLauncher,
    fanHomeFeature: HomeFeature,
    termsOfUseUrl: String,
    showDialog: (DialogState) -> Unit,
) = AppHelpers.TicketRoute(purchaseFeature, fanHomeFeature, termsOfUseUrl, showDialog)

/** The graph builder TicketRoute remembers: the ticket destinations of [ticketNavGraph]. */
class TicketNavGraph(
    private val navController: NavHostController,
    private val showDialog: (DialogState) -> Unit,
    private val appFeature: ExternalLinkLauncher,
    private val paidServiceTermUrl: String,
    private val homeFeature: HomeFeature,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) =
        builder.ticketNavGraph(navController, showDialog, appFeature, paidServiceTermUrl, homeFeature)
}
