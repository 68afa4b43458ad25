/*
 * Builds the chat room's navigation graph: NavHostContent returns a lambda that, when applied to a
 * NavGraphBuilder, registers one composable destination per route string and gives each
 * destination the shared chat room id, user id, callbacks, controller and link launcher. Nothing
 * is registered until the caller invokes the returned lambda.
 */
package app.chatroom

import android.content.Context
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.analytics.event.ChatMessages
import app.callbacks.MediaScreens
import com.mimeza.fromm.fan.ExternalLinkLauncher

/**
 * The parameters are only captured here, and each route receives just the subset it needs, so a
 * new destination has to take its values from this same parameter list.
 */
internal fun NavHostContent(
   chatRoomId: String,
   userId: String?,
   mediaUploader: ChatMessages,
   onAction: (Any?) -> Unit,
   context: Context,
   onResult: (String) -> Unit,
   navController: NavHostController,
   linkLauncher: ExternalLinkLauncher,
   mediaBoxState: MediaScreens
): (NavGraphBuilder) -> Unit {
   return { it: NavGraphBuilder ->
      it.composable("chatRoom") { navBackStackEntry ->
         ChatRoomRoute(chatRoomId, userId, mediaUploader, onAction, context, onResult, navController, linkLauncher)
      }
      it.composable("reply?messageId={messageId}&baseTime={baseTime}") { navBackStackEntry ->
         ReplyRoute(chatRoomId, userId, onAction, context, onResult, navController, linkLauncher)
      }
      it.composable("main") { navBackStackEntry ->
         ArtiChatRoomMainContent(chatRoomId, userId, onAction, onResult, navController, linkLauncher)
      }
      it.composable("chatRoomName") { navBackStackEntry ->
         ChatRoomNameRoute(userId, chatRoomId, navController, linkLauncher, onAction)
      }
      it.composable("translation") { navBackStackEntry ->
         TranslationRoute(userId, chatRoomId, navController, linkLauncher, onAction)
      }
      // Both the uploadImage and uploadVideo routes declare their URI argument as
      // NavType.StringType, so the navigating caller passes it as a single query string value.
      it.composable("uploadImage?imageUris={imageUris}",
         arguments = listOf(navArgument("imageUris") { type = NavType.StringType }))
      { navBackStackEntry ->
         UploadImageRoute(navController, mediaUploader, linkLauncher, onAction)
      }
      it.composable("uploadVideo?videoUri={videoUri}",
         arguments = listOf(navArgument("videoUri") { type = NavType.StringType }))
      { navBackStackEntry ->
         UploadVideoRoute(navController, mediaUploader)
      }
      // mediaBox returns EnterTransition.None and ExitTransition.None, so it appears and leaves
      // without any animation.
      it.composable("mediaBox",
         enterTransition = {
            EnterTransition.None
         },
         exitTransition = {
            ExitTransition.None
         }
      )
      { navBackStackEntry ->
         MediaBoxRoute(mediaBoxState, userId, chatRoomId, navController, linkLauncher, onAction, onResult)
      }
      it.composable("imageSlider?baseTime={baseTime}") { navBackStackEntry ->
         ImageSliderRoute(mediaBoxState, userId, chatRoomId, linkLauncher, navController, onAction, onResult)
      }
   }
}
