/*
 * Maps each navigation effect to one string resource, resolves it with the given context, and
 * shows it as a single snackbar message.
 */
package com.mimeza.fromm.feature.inappweb.browser

import android.content.Context
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.feature.inappweb.R

/**
 * Shows navigation snackbars
 */
private fun showNavigationSnackBar(
    effect: NavigationEffect,
    context: Context,
    showSnackBar: (FrommSnackBarData) -> Unit,
) {
    val messageResId = when (effect) {
        MultiShareEvent -> R.string.function_comingsoon
        PostReactionEvent -> R.string.merch_sold_out
        PostBookmarkEvent -> R.string.sold_out_backstage
        LinkClickEvent -> R.string.contacts_no_nearby_contacts
        // This resource, function_coming_soon, is a different one from MultiShareEvent's
        // function_comingsoon.
        MemberProfileClickEvent -> R.string.function_coming_soon
        UnknownErrorEvent -> R.string.exception_msg_default
    }
    showSnackBar(FrommSnackBarData(message = context.getString(messageResId)))
}
