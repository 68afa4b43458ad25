/*
 * Packs many unrelated zero-argument callbacks into one class. Kind picks the branch, and first
 * and second carry that branch's inputs, which are cast to the types the branch expects. Most
 * branches pass a value to a stored lambda and return Unit. Kind 4 returns a list, and kind 13
 * returns the result of its regex call. A kind that does not match its arguments fails only when
 * the callback is invoked.
 */
package com.mimeza.fromm.feature.live.screen.playback

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.N0_2
import androidx.compose.ui.focus.m_2
import com.mimeza.fromm.fan.FanNavigator
import com.mimeza.fromm.feature.chat.utils.TranslationLanguage
import com.mimeza.fromm.feature.fan.auth.screen.terms.OnClickTermsCheckAll
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.mimeza.fromm.feature.fan.settings.SettingsActivity
import com.mimeza.fromm.feature.inappweb.InAppWebNavigator
import com.mimeza.fromm.feature.ticket.screen.main.OnClickProductTicket
import com.mimeza.fromm.feature.wxstore.route.WxStoreNavigator
import kotlin.reflect.jvm.internal.impl.builtins.jvm.n_2
import kotlin.text.Regex
import app.chat.message.AudioMessage
import app.chat.message.ImageMessage2
import app.chat.message.VideoMessage2
import option.Option
import friends.BestFriendEntry
import friends.StarProfile
import app.model2.Ticket

class PlaybackCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?) : () -> Any? {

    /**
     * This constructor fixes kind 11, with the stack as first and the option as second.
     */
    constructor(stack: h2.m_2, option: h2.j, saveState: Boolean) : this(11, stack, option)

    /**
     * The order is swapped here: focusManager becomes first and onClearSearch becomes second,
     * which matches the casts in branch 12.
     */
    constructor(onClearSearch: () -> Unit, focusManager: m_2) : this(12, focusManager, onClearSearch)

    /**
     * Any kind outside 0 to 19 falls to the else branch, which treats first as an option-selection
     * lambda.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
        val viewModel = first as PlaybackViewModel
        @Suppress("UNCHECKED_CAST")
        val onRetry = second as () -> Unit
        // The view model action is launched before the retry callback runs.
        viewModel.launchAction(EffectCollectorTwo)
        onRetry()
        Unit
        }
        1 -> {
        @Suppress("UNCHECKED_CAST")
        val onMessagePressed = first as (Long) -> Unit
        // Branches 1 to 3 differ only in the message type cast. Each passes createdAt.time to the
        // same kind of handler.
        onMessagePressed((second as ImageMessage2).createdAt.time)
        Unit
        }
        2 -> {
        @Suppress("UNCHECKED_CAST")
        val onMessagePressed = first as (Long) -> Unit
        onMessagePressed((second as VideoMessage2).createdAt.time)
        Unit
        }
        3 -> {
        @Suppress("UNCHECKED_CAST")
        val onMessagePressed = first as (Long) -> Unit
        onMessagePressed((second as AudioMessage).createdAt.time)
        Unit
        }
        4 -> {
        @Suppress("UNCHECKED_CAST")
        val formFilterSet = first as List<StarProfile>
        val query = second as String
        // An empty query returns the list unchanged. Otherwise the query is lowercased, so "AbC"
        // is matched as "abc".
        if (query.isNotEmpty()) {
        formFilterSet.filter { it.matchesSearch(query.lowercase()) }
        } else {
        formFilterSet
        }
        }
        5 -> {
        @Suppress("UNCHECKED_CAST")
        val onFormStarProfile = first as (StarProfile) -> Unit
        onFormStarProfile(second as StarProfile)
        Unit
        }
        6 -> {
        @Suppress("UNCHECKED_CAST")
        val onProductTicketClicked = first as (OnClickProductTicket) -> Unit
        // The ticket is wrapped in an OnClickProductTicket event before it is forwarded.
        onProductTicketClicked(OnClickProductTicket(second as Ticket))
        Unit
        }
        7 -> {
        @Suppress("UNCHECKED_CAST")
        val onTranslationLanguageSelected = first as (TranslationLanguage) -> Unit
        onTranslationLanguageSelected(second as TranslationLanguage)
        Unit
        }
        // Kind 8 does nothing and returns Unit.
        8 -> Unit
        9 -> {
        val navController = first as h2.z_2
        val messageEvents = second as m7.l_2
        navController.d()
        messageEvents.b(h2.l_2(18), false)
        Unit
        }
        10 -> {
        val navController = first as h2.z_2
        val videoUri = second as String
        // If either call in the chain returns null, the videoUri is not written, but d() still
        // runs.
        navController.b()?.a()?.b(videoUri, "videoUri")
        navController.d()
        Unit
        }
        11 -> {
        val stack = first as h2.m_2
        val option = second as h2.j
        // Drops the given entry and everything above it.
        synchronized(stack.a) {
        // takeWhile keeps only the elements before the option. For example, [A, B, C] with B
        // becomes [A], and an option not in the list keeps the whole list. The read and the
        // write-back happen under one lock.
        stack.b.l(null, (stack.b.value as Iterable<*>).takeWhile { element -> element != option })
        }
        Unit
        }
        12 -> {
        @Suppress("UNCHECKED_CAST")
        val onClearSearch = second as () -> Unit
        val focusManager = first as m_2
        // The search is cleared before the focus manager call.
        onClearSearch()
        focusManager.b()
        Unit
        }
        13 -> {
        (first as Regex).b(second as CharSequence)
        }
        14 -> {
        @Suppress("UNCHECKED_CAST")
        val onClickTermsCheckAll = first as (OnClickTermsCheckAll) -> Unit
        @Suppress("UNCHECKED_CAST")
        val t_allChecked = second as N0_2<Boolean>
        // The event carries the inverse of the current value, so true sends
        // OnClickTermsCheckAll(false).
        onClickTermsCheckAll(OnClickTermsCheckAll(!t_allChecked.value))
        Unit
        }
        15 -> {
        @Suppress("UNCHECKED_CAST")
        val onEntryClick = first as (BestFriendEntry) -> Unit
        onEntryClick(second as BestFriendEntry)
        Unit
        }
        16 -> {
        (first as WxStoreNavigator).open(second as FanHomeActivity, null, null)
        Unit
        }
        17 -> {
        (first as FanNavigator).navigate(second as FanHomeActivity)
        Unit
        }
        18 -> {
        val activity = second as FanHomeActivity
        // Settings is opened with an explicit intent started from the host FanHomeActivity.
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
        n_2.b(activity, 2130772018)
        Unit
        }
        // Opens a fixed web page through the in-app web navigator with the given Context.
        19 -> {
        (first as InAppWebNavigator).open(second as Context, "https://weibo.com/u/1000000000")
        Unit
        }
        else -> {
        @Suppress("UNCHECKED_CAST")
        val onOptionSelected = first as (Any?) -> Unit
        // The handler receives the option's value, not the Option itself.
        onOptionSelected((second as Option).value)
        Unit
        }
    }
}
