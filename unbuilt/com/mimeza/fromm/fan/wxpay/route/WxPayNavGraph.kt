package com.mimeza.fromm.fan.wxpay.route

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * An instance is itself a (NavGraphBuilder) -> Unit, so it can be passed wherever a graph builder
 * lambda is expected.
 */
class WxPayNavGraph(
    val navController: NavController,
    val onNavigate: (RouteItem) -> Unit,
    val onFinished: () -> Unit
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        // Every argument has an empty default, so a bare "confirm" route still resolves. Values
        // must be URI-encoded, or an "&" inside a name would split the query.
        builder.composable(
            route = "confirm?goodsId={goodsId}&optionId={optionId}&artistName={artistName}&planName={planName}&priceText={priceText}&periodText={periodText}&benefits={benefits}",
            arguments = listOf(
                navArgument("goodsId") { type = NavType.StringType; defaultValue = "" },
                navArgument("optionId") { type = NavType.StringType; defaultValue = "" },
                navArgument("artistName") { type = NavType.StringType; defaultValue = "" },
                navArgument("planName") { type = NavType.StringType; defaultValue = "" },
                navArgument("priceText") { type = NavType.StringType; defaultValue = "" },
                navArgument("periodText") { type = NavType.StringType; defaultValue = "" },
                navArgument("benefits") { type = NavType.StringType; defaultValue = "" }
            ),
            enterTransition = EnterTransitionRef,
            exitTransition = ExitTransitionRef
        ) {
            WxPayConfirmScreen(navController = navController, onNavigate = onNavigate)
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
        ) {
            // Only the result screen receives onFinished, so the flow can complete only from here.
            WxPayResultScreen(navController = navController, onFinished = onFinished)
        }
    }

}
