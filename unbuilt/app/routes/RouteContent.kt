/*
 * Composable route bodies that read string arguments from a back stack entry, default any missing
 * one to an empty string, and pass them to screen composables together with navigation callbacks.
 * The functions share no state; each works only on the controllers, features and entries handed to
 * it. Back and continue actions either leave teen mode, rebuild the main graph, or hand off to a
 * feature's own navigate call. The last function picks a row composable from the runtime type of a
 * paged chat item.
 */
package app.routes

import androidx.compose.runtime.Composable
import androidx.paging.compose.b_2
import app.analytics.event.ChatMessages
import app.chat.message.AudioMessage
import app.chat.message.ChatMessage3
import app.chat.message.ImageMessage2
import app.chat.message.VideoMessage2
import app.navigation3.NavBackStackEntry
import app.navigation3.NavController
import com.google.crypto.tink.shaded.protobuf.Utf8Processor
import com.mimeza.fromm.fan.wxpay.screen.result.WxPayResultScreen
import com.mimeza.fromm.feature.mediabox.component.DurationItemView
import com.mimeza.fromm.feature.mediabox.component.IconTextButton
import com.mimeza.fromm.feature.mediabox.component.MediaItemFooter
import com.mimeza.fromm.feature.teenmode.TeenModeActivity
import home.HomeFeature
import purchase.PurchaseSuccessScreen
import topbar.TopBarContent

object RouteContent {

    @Composable
    fun teenModeGate(
        applicationNavController: NavController,
        teenModeActivity: TeenModeActivity
    ) {
        TopBarContent(
            null,
            onBackClick = {
                applicationNavController.exitTeenMode(teenModeActivity)
            }
        )
    }

    @Composable
    fun wxPayResultGate(
        applicationNavController: NavController,
        backStackEntry: NavBackStackEntry,
        onSubmitFeedbackClick: () -> Unit
    ) {
        // A null arguments bundle is allowed: all four screen texts then fall back to empty
        // strings.
        val bundle = backStackEntry.arguments
        WxPayResultScreen(
            artistName = bundle?.getString("artistName") ?: "",
            planName = bundle?.getString("planName") ?: "",
            priceText = bundle?.getString("priceText") ?: "",
            periodText = bundle?.getString("periodText") ?: "",
            onBackToHomeClick = {
                applicationNavController.navigate(MainRoute.MainGraph) {
                    // With inclusive set, the home tab entry itself is popped as well as
                    // everything above it, before the main graph is pushed.
                    popUpTo(NavGraphBuilder.homeTab.route) {
                        inclusive = true
                    }
                }
            },
            onSubmitFeedbackClick = onSubmitFeedbackClick
        )
    }

    @Composable
    fun purchaseSuccessGate(
        featureNavController: NavController,
        homeFeature: HomeFeature,
        backStackEntry: NavBackStackEntry
    ) {
        // Both values default to empty strings when the entry has no arguments or lacks the key.
        val name = backStackEntry.arguments?.getString("name") ?: ""
        val price = backStackEntry.arguments?.getString("price") ?: ""

        PurchaseSuccessScreen(name, price, null) {
            homeFeature.navigate(featureNavController)
        }
    }

    @Composable
    fun videoPlayerSectionGate(
        featureNavController: NavController,
        chatMessages: ChatMessages,
        backStackEntry: NavBackStackEntry
    ) {
        val videoUri = backStackEntry.arguments?.getString("videoUri") ?: ""
        // The same videoUri read above is reused for the full-screen route, so an empty uri is
        // forwarded unchanged.
        Utf8Processor.l(
            videoUri,
            null,
            {
                chatMessages.navigate(featureNavController)
            },
            {
                featureNavController.navigate(MainRoute.FullVideoPlayerScreen(videoUri)) {
                    // Single-top plus popping the current entry inclusively makes the full player
                    // take this entry's place instead of stacking above it.
                    launchSingleTop = true
                    popUpTo(featureNavController.currentBackStackEntry.id) { inclusive = true }
                }
            }
        )
    }

    @Composable
    fun durationItemViewGate(
        items: b_2<ChatMessage3>,
        onItemClick: (ChatMessage3) -> Unit,
        index: Int
    ) {
        // Only image, video and audio messages produce a row; any other subtype, or a null item,
        // renders nothing.
        when (val item = items.b(index)) {
            is ImageMessage2 -> {
                IconTextButton(item.thumbnailImage) {
                    onItemClick(item)
                }
            }

            is VideoMessage2 -> {
                DurationItemView(item.thumbnailImage, item.runningTime) {
                    onItemClick(item)
                }
            }

            is AudioMessage -> {
                // Audio rows also show the creation time, which image and video rows do not
                // receive.
                MediaItemFooter(item.audioUrl, item.runningTime, item.createdAt) {
                    onItemClick(item)
                }
            }

            else -> Unit
        }
    }

}
