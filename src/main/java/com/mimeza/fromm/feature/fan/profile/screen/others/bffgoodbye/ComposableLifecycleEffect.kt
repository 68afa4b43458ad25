/*
 * Starts the goodbye screen when invoked with a CoroutineScope. It first sends OnLaunched with
 * launchId to the view model, then starts two coroutines on Dispatchers.Main.immediate that each
 * collect viewModel.effects. The first passes only Navigation effects to navigationHandler. The
 * second passes effects through GoodbyeEffectCollector to BestFriendGoodbyeUnknownErrorHandler,
 * which shows the dialog via showDialog.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import com.mimeza.fromm.common.compose.components.dialog.DialogState
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ComposableLifecycleEffect(private val viewModel: BestFriendGoodbyeViewModel,
    private val launchId: String,
    private val navigationHandler: (Navigation) -> Unit,
    private val showDialog: (DialogState) -> Unit) : (CoroutineScope) -> Unit {
	override fun invoke(it: CoroutineScope) {
		viewModel.action(
                                    OnLaunched(launchId)
                                )

                                // Main.immediate runs the collector at once when already on the
                                // main thread, instead of queuing it behind other main-thread
                                // work.
                                it.launch(
                                    context = Dispatchers.Main.immediate,
                                    block = {
                                        BestFriendGoodbyeEffectCollection(
                                        viewModel.effects,
                                        BestFriendGoodbyeNavigationRef(
                                            arity = 2,
                                            receiver = (navigationHandler),
                                            owner = Intrinsics.Kotlin::class.java,
                                            name = "suspendConversion0",
                                            signature = "BestFriendGoodbyeScreen\u0024lambda${'$'}2\u0024lambda${'$'}1\u0024suspendConversion0(Lkotlin/jvm/functions/Function1;Lcom/mimeza/fromm/feature/fan/profile/screen/others/bffgoodbye/BestFriendGoodbyeEffect\u0024Navigation;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                            flags = 0
                                        )).run()
                                    })


                                // A separate coroutine is needed because each collect suspends
                                // until the flow ends, so a second collection in the same
                                // coroutine would never start.
                                it.launch(
                                    context = Dispatchers.Main.immediate,
                                    block = {
                                        (BestFriendGoodbyeDelegatedEffectCollection(
                                        effects = viewModel.effects,
                                        block = BestFriendGoodbyeUnknownErrorHandler(showDialog)
                                    )).run()
                                    }
                                )
	}
}
