/*
 * Builds the ticket feature's three routes: the ticket list, a benefit web page and the
 * purchase-complete page. The list hands its work to TicketMainContentLambda with two callbacks.
 * One wraps an error message in a CommonError dialog and passes it to showDialog. The other turns
 * a ToTicketDetailAction into a navigation to "detail?ticketId=…", with the id URI-encoded so that
 * an '&' or '?' in it can't break the query. The benefit route shows one fixed page, and the
 * success route reads its texts from the current back-stack entry.
 */
package com.mimeza.fromm.feature.ticket.route

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.model2.Ticket
import app.text.PlainText
import app.ui.bar.BackTopBar
import app.ui4.PurchaseCompleteScreen
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.CommonError
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.ticket.screen.main.OnClickProductTicket
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainContentLambda
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainLifecycleEffect
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainViewModel
import com.mimeza.fromm.feature.ticket.screen.main.ToTicketDetailAction
import home.HomeFeature
import theme.LocalAppColors
import theme.LocalAppTypography

// The ticket benefit page that TicketBenefitRoute shows.
private const val BENEFIT_PAGE_URL = "https://pages.example/purchase"

/** The ticket list: the first commit's page, through its recompose lambda; a ticket's detail opens on top. */
@Composable
fun TicketMainRoute(
    navController: NavHostController,
    showDialog: (DialogState) -> Unit,
    viewModel: TicketMainViewModel = hiltViewModel(),
) = TicketMainContentLambda(viewModel, { message: Any? -> showDialog(CommonError(PlainText(message as String))) }, { effect: Any? ->
    if (effect is ToTicketDetailAction) navController.navigate("detail?ticketId=" + Uri.encode(effect.ticket.id))
    // The effect lambda returns Unit whatever the effect, so every effect other than
    // ToTicketDetailAction is dropped here.
    Unit
}, 0).invoke(currentComposer, 0)

/** The ticket benefit page, in a web view under a back bar. */
@Composable
fun TicketBenefitRoute(onBack: () -> Unit) {
    // systemBarsPadding keeps the bar and the page clear of the status and navigation bars, and
    // the theme background fills the whole column behind them.
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        // The bar comes first in the column, so the web view below it only gets the height that is
        // left over.
        BackTopBar(title = null, onBack = onBack)
        // The factory runs once, when the view is first created, so the page is loaded once and
        // not on every recomposition.
        AndroidView(
            factory = { context -> WebView(context).apply { loadUrl(BENEFIT_PAGE_URL) } },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Shown after a purchase: the first commit's PurchaseCompleteScreen with the ticket's name and price
 * from the route's arguments; its countdown or its button opens home.
 */
@Composable
fun TicketSuccessRoute(homeFeature: HomeFeature, navController: NavHostController) {
    // The arguments are read during composition; with no back-stack entry or a missing key, both
    // texts become empty strings.
    val arguments = navController.currentBackStackEntry?.arguments
    // onTimeout goes home through homeFeature with this navController, leaving the ticket routes
    // behind.
    PurchaseCompleteScreen(
        itemName = arguments?.getString("name") ?: "",
        priceText = arguments?.getString("price") ?: "",
        onTimeout = { homeFeature.navigate(navController) },
    )
}
