package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import theme.ColorPair
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import friends.ArtiSummary
import friends.NotFriend
import app.model2.AutoRenewal
import app.model2.PurchaseTicket
import app.model2.SubscriptionChange

class ContentReducer(val url: String, val source: ArtiSummary, val info: PurchaseTicket?, val level: Int, val active: Boolean, val config: ColorPair, val visible: Boolean) : MviTransform {
    override fun transform(k: MviIntent): MviIntent {
        val state = k as ArtiProfileState
        val a = url
        // Both positions equal the text length, so for a URL "abc" they are 3 and 3.
        val length = a.length
        val length1 = a.length
        // Anything other than a NotFriend is replaced by ArtiSummary.DEFAULT in the nickname
        // input.
        val b: NotFriend? = source as? NotFriend
        // A null ticket leaves change null, which makes the flag false. The flag is true for
        // AutoRenewal, or for a SubscriptionChange whose ticket status is at most level,
        // since && binds before ||.
        val change = info?.status
        return state.copy(
            friend = source,
            fromChat = active,
            nicknameInput = NicknameInput(
                a,
                "",
                length,
                length1,
                b ?: ArtiSummary.DEFAULT,
                change == AutoRenewal || change is SubscriptionChange && change.ticket.status <= level
            ),
            completeAddFriend = false,
            config = config,
            visible = visible
        )
    }

}
