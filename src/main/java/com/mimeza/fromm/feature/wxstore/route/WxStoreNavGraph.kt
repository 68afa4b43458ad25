/*
 * Registers the store's four destinations on a NavGraphBuilder. Each route reads its path or query
 * arguments, shows its screen and turns the screen's effects into one of three things: a navigate
 * call, a dialog through showDialog, or a call to leave. Ids and names are put into routes with
 * Uri.encode, so spaces, '/' or '&' in them don't break the path or the query.
 */
package com.mimeza.fromm.feature.wxstore.route

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.wxstore.screen.artidetail.GoodsDetailAction
import com.mimeza.fromm.feature.wxstore.screen.artidetail.LoadFailedEffect
import com.mimeza.fromm.feature.wxstore.screen.artidetail.WxStoreArtiDetailScreen
import com.mimeza.fromm.feature.wxstore.screen.artist.ToPlanList
import com.mimeza.fromm.feature.wxstore.screen.artist.WxStoreArtistScreen
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.ToVipDiscount
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.WxStoreGoodsDetailScreen
import com.mimeza.fromm.feature.inappweb.InAppWebFeature
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.OpenAgreement
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.ShowPaymentSelection
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.WxStoreVipDiscountScreen

/**
 * The store's pages: artist list, an arti's plan list, goods detail and the VIP discount page. A
 * chosen payment is handed to [pendingPayment] and the agreement opens in the in-app browser; any other effect leaves the page, and leaving the
 * first page, or a discount page a deep link opened ([artiId] set), closes the store.
 */
fun NavGraphBuilder.wxStoreNavGraph(
    navController: NavHostController,
    showDialog: (DialogState) -> Unit,
    artiId: String?,
    pendingPayment: MutableState<ShowPaymentSelection?>,
    inAppWebFeature: InAppWebFeature,
) {
    // A local helper that every route shares; it works on the same navController as the graph.
    fun leave(activity: Activity, closeStore: Boolean = false) {
        // If closeStore is true, the popBackStack call is skipped and the activity finishes at
        // once. Otherwise the activity finishes only when the pop removes nothing, so the host is
        // never left without a page.
        if (closeStore || !navController.popBackStack()) activity.finish()
    }
    // The entry page, which takes no arguments.
    composable("wxstore/artist") {
        // This cast assumes that the nav host's context is the Activity itself.
        val activity = LocalContext.current as Activity
        // For example, a spaceId of "a b" navigates to "wxstore/artidetail/a%20b". Every effect
        // other than ToPlanList leaves the page.
        WxStoreArtistScreen(onNavigation = { effect ->
            if (effect is ToPlanList) navController.navigate("wxstore/artidetail/" + Uri.encode(effect.spaceId)) else leave(activity)
        })
    }
    // spaceId is a path segment, so this route only matches when a spaceId is present.
    composable("wxstore/artidetail/{spaceId}") { entry ->
        val activity = LocalContext.current as Activity
        // A LoadFailedEffect is not a GoodsDetailAction, so it first leaves the page and then
        // shows the unknown-error dialog.
        WxStoreArtiDetailScreen(spaceId = entry.arguments?.getString("spaceId") ?: "", onNavigation = { effect ->
            if (effect is GoodsDetailAction) navController.navigate("wxstore/goodsdetail/" + Uri.encode(effect.spaceId)) else leave(activity)
            if (effect == LoadFailedEffect) showDialog(DialogUnknownErrorContent())
        })
    }
    // The goods detail, reached from an arti's plan list by spaceId.
    composable("wxstore/goodsdetail/{spaceId}") { entry ->
        val activity = LocalContext.current as Activity
        // The screen gets showDialog directly, and its navigation callback also receives the
        // arti's name.
        WxStoreGoodsDetailScreen(
            spaceId = entry.arguments?.getString("spaceId") ?: "",
            showDialog = showDialog,
            onNavigation = { effect, artiName ->
                if (effect is ToVipDiscount) {
                    // starId is sent empty. Names are encoded, so a passName of "Gold & Silver" is
                    // sent as "Gold%20%26%20Silver".
                    navController.navigate(
                        "wxstore/vipdiscount?passId=" + Uri.encode(effect.passId) + "&passName=" + Uri.encode(effect.passName) +
                            "&starId=&artistName=" + Uri.encode(artiName),
                    )
                } else {
                    // Every effect other than ToVipDiscount leaves the page.
                    leave(activity)
                }
            },
        )
    }
    // Every query argument defaults to "", so a route that leaves some of them out still matches
    // and reads empty strings for them.
    composable(
        "wxstore/vipdiscount?passId={passId}&passName={passName}&starId={starId}&artistName={artistName}",
        arguments = listOf("passId", "passName", "starId", "artistName").map { name -> navArgument(name) { defaultValue = "" } },
    ) { entry ->
        val activity = LocalContext.current as Activity
        // If the entry has no arguments, each read below falls back to "".
        val args = entry.arguments
        // The passName argument is handed to the screen as planName. A leave from this page closes
        // the whole store whenever artiId is non-null.
        WxStoreVipDiscountScreen(
            passId = args?.getString("passId") ?: "",
            starId = args?.getString("starId") ?: "",
            artistName = args?.getString("artistName") ?: "",
            planName = args?.getString("passName") ?: "",
            // The agreement page opens in the in-app browser, which reports no agreement back.
            checked = false,
            navigation = { effect ->
                when (effect) {
                    is ShowPaymentSelection -> pendingPayment.value = effect
                    is OpenAgreement -> inAppWebFeature.open(activity, effect.url)
                    else -> leave(activity, closeStore = artiId != null)
                }
            },
            showDialog = showDialog,
        )
    }
}
