// A piece of app/chatroom/ChatScreens.kt (object ChatScreens) that waits: the chat room graph it builds,
// NavHostContent, still waits in unbuilt/app/chatroom/. It goes back into the object once that compiles.
package app.chatroom

object ChatScreensWaiting {
    @Composable
    fun ChatRoomScreen(
        uploadMediaManager: ChatMessages,
        hostChatRoomId: String,
        chatRoomId: String?,
        appFeature: ExternalLinkLauncher,
        mediaBoxFeature: MediaScreens,
        showDialog: (Any?) -> Unit,
        showSnackBar: (String) -> Unit,
    ) {
        val navController = rememberNavController()
        val context = LocalContext.current

        NavHost(
            navController = navController,
            startDestination = "chatRoom",
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            builder = remember(
                chatRoomId, hostChatRoomId, uploadMediaManager, showDialog, context, showSnackBar,
                navController, appFeature, mediaBoxFeature
            ) {
                NavHostContent(
                    hostChatRoomId, chatRoomId, uploadMediaManager, showDialog, context, showSnackBar,
                    navController, appFeature, mediaBoxFeature
                )
            },
        )
    }
}
