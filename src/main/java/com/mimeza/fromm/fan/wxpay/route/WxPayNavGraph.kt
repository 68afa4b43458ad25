package com.mimeza.fromm.fan.wxpay.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.nav.routes.NavEffectHandler2
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.wxpay.screen.confirm.ConfirmIntent
import com.mimeza.fromm.fan.wxpay.screen.confirm.OnLaunch
import com.mimeza.fromm.fan.wxpay.screen.confirm.WxPayConfirmScreen
import com.mimeza.fromm.fan.wxpay.screen.result.WxPayResultScreen

/**
 * An instance is itself a (NavGraphBuilder) -> Unit, so it can be passed wherever a graph builder
 * lambda is expected. The confirm route is the start destination, so its arguments default to the
 * values the activity was started with.
 */
class WxPayNavGraph(
    val navController: NavController,
    val start: OnLaunch,
    val onNavigate: (ConfirmIntent) -> Unit,
    val showDialog: (DialogState) -> Unit,
    val onFinished: () -> Unit
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        // Values must be URI-encoded, or an "&" inside a name would split the query.
        builder.composable(
            route = CONFIRM_ROUTE,
            arguments = listOf(
                navArgument("goodsId") { type = NavType.StringType; defaultValue = start.goodsId },
                navArgument("optionId") { type = NavType.StringType; defaultValue = start.optionId },
                navArgument("artistName") { type = NavType.StringType; defaultValue = start.artistName },
                navArgument("planName") { type = NavType.StringType; defaultValue = start.planName },
                navArgument("priceText") { type = NavType.StringType; defaultValue = start.priceText },
                navArgument("periodText") { type = NavType.StringType; defaultValue = start.periodText },
                navArgument("benefits") { type = NavType.StringType; defaultValue = start.benefits }
            ),
            enterTransition = EnterTransitionRef,
            exitTransition = ExitTransitionRef
        ) { entry ->
            val args = entry.arguments
            WxPayConfirmScreen(
                goodsId = args?.getString("goodsId") ?: "",
                optionId = args?.getString("optionId") ?: "",
                artistName = args?.getString("artistName") ?: "",
                planName = args?.getString("planName") ?: "",
                priceText = args?.getString("priceText") ?: "",
                periodText = args?.getString("periodText") ?: "",
                benefits = args?.getString("benefits") ?: "",
                navigate = onNavigate,
                showDialog = showDialog,
            )
        }

        // Only the four display fields are carried here, with no goodsId, optionId or benefits. No
        // transitions are set, so navigation defaults apply.
        builder.composable(
            route = "result?artistName={artistName}&planName={planName}&priceText={priceText}&periodText={periodText}",
            arguments = listOf(
                navArgument("artistName") { type = NavType.StringType; defaultValue = "" },
                navArgument("planName") { type = NavType.StringType; defaultValue = "" },
                navArgument("priceText") { type = NavType.StringType; defaultValue = "" },
                navArgument("periodText") { type = NavType.StringType; defaultValue = "" }
            )
        ) { entry ->
            val args = entry.arguments
            // Only the result screen receives onFinished, so the flow can complete only from here.
            WxPayResultScreen(
                artistName = args?.getString("artistName") ?: "",
                planName = args?.getString("planName") ?: "",
                priceText = args?.getString("priceText") ?: "",
                periodText = args?.getString("periodText") ?: "",
                onFinished = onFinished,
            )
        }
    }

    companion object {
        const val CONFIRM_ROUTE =
            "confirm?goodsId={goodsId}&optionId={optionId}&artistName={artistName}&planName={planName}&priceText={priceText}&periodText={periodText}&benefits={benefits}"
    }
}

/**
 * The WeChat Pay flow: the confirm screen launches the payment and, once WeChat took the request,
 * is replaced by the result screen; back or close while no payment runs closes it. Errors go to
 * onDismiss as dialogs.
 */
@Composable
fun WxPayConfirmNavigation(
    goodsId: String,
    optionId: String,
    artistName: String,
    planName: String,
    priceText: String,
    periodText: String,
    benefitsText: String,
    onDismiss: (DialogState) -> Unit,
    onFinished: () -> Unit,
) {
    val navController = rememberNavController()
    val graph = remember(navController) {
        WxPayNavGraph(
            navController = navController,
            start = OnLaunch(goodsId, optionId, artistName, planName, priceText, periodText, benefitsText),
            // The first commit's handler of the confirm page's navigation (NavEffectHandler2 kind 8).
            onNavigate = NavEffectHandler2(navController, 8),
            showDialog = onDismiss,
            onFinished = onFinished,
        )
    }
    NavHost(navController = navController, startDestination = WxPayNavGraph.CONFIRM_ROUTE, builder = graph)
}
