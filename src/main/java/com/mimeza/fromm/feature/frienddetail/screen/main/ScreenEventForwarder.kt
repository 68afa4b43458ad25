package com.mimeza.fromm.feature.frienddetail.screen.main

/**
 * Every non-zero kind casts the event to MainEffect, so any other event type throws
 * ClassCastException.
 */
class ScreenEventForwarder(
    val viewModel: FriendDetailViewModel,
    val kind: Int
) : (Any?) -> Unit {

    // Kind 0 answers the lifecycle callback, any other kind forwards the received action.
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> viewModel.action(OnLaunch)
            else -> viewModel.action(event as MainEffect)
        }
    }
}
