/*
 * Wraps a deferred action as a no-argument function: the integer kind picks a branch of invoke,
 * which casts the two stored values to the types that branch needs and runs it. Kind 0 drives an
 * HTTP/2 reader until input ends, then closes the connection with error codes that match how
 * reading stopped. Kinds 1 to 5 hand a list item, chat-room click, store URL, product or goods id
 * to a callback or view model, while kind 6 and the last branch build and return a value from the
 * stored objects.
 */
package app.task

import com.mimeza.fromm.common.compose.components.list.ComponentListItem
import com.mimeza.fromm.data.repositories.chat.ChatTaskDispatcher
import com.mimeza.fromm.feature.fan.home.screen.home.ClickChatRoomAction
import com.mimeza.fromm.feature.wxstore.screen.artidetail.ArtiDetailViewModel
import com.mimeza.fromm.feature.wxstore.screen.artidetail.ClickProductAction

import friends.NormalFriendEntry
import app.chat.message.ChatRoom
import merch.MerchGoods
import app.model2.MerchProduct

import java.io.IOException
import java.util.Collections

import kotlin.reflect.jvm.internal.impl.types.G_2
import kotlin.reflect.jvm.internal.impl.types.K_2
import kotlin.reflect.jvm.internal.impl.types.V_2

import okhttp3.internal.http2.ErrorCode

class ChainDispatcher : Function0<Any?> {

    /**
     * Chooses the branch in invoke: 0 to 6 each have their own branch, and any other value runs
     * the last one.
     */
    val kind: Int
    val second: Any
    val first: Any

    constructor(kind2: Int, first2: Any, second2: Any) {
        this.kind = kind2
        this.second = second2
        this.first = first2
    }

    /**
     * Stores the two values crossed over, so first2 lands in second and second2 lands in first.
     */
    constructor(kind2: Int, first2: Any, second2: Any, unused: Boolean) {
        this.kind = kind2
        this.first = second2
        this.second = first2
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val connection = this.first as Http2Connection
                val reader = this.second as Http2Reader
                // These defaults survive only if something other than an IOException leaves the
                // try block, so the finally still closes the connection, with INTERNAL_ERROR.
                var connectionErrorCode = ErrorCode.INTERNAL_ERROR
                var streamErrorCode = ErrorCode.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    // The first read passes true along with this object; a false result becomes an
                    // IOException, and the catch maps that to PROTOCOL_ERROR.
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Reads frames until the peer has nothing more to send.
                    while (reader.nextFrame(false, this)) {
                    }
                    // Reached only when reading ends normally: the connection closes with NO_ERROR
                    // and its streams with CANCEL.
                    connectionErrorCode = ErrorCode.NO_ERROR
                    streamErrorCode = ErrorCode.CANCEL
                } catch (e: IOException) {
                    errorException = e
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR
                } finally {
                    // Runs on every exit path, so the connection is always closed before the
                    // reader is passed to the call below.
                    connection.close(connectionErrorCode, streamErrorCode, errorException)
                    ub.c_2.b(reader)
                }
                return Unit
            }
            1 -> {
                val taskBtn = this.first as ComponentListItem
                (this.second as Function1<ComponentListItem, Unit>).invoke(taskBtn)
            }
            2 -> {
                val event = this.first as ChatRoom
                val action = this.second as Function1<Any?, Unit>
                action(ClickChatRoomAction(event.roomId, event.hostChatRoomId))
            }
            3 -> {
                val profile = this.first as NormalFriendEntry
                (this.second as Function1<Any?, Unit>)(profile.profile.storeUrl)
            }
            4 -> {
                val product = this.first as MerchProduct
                val viewModel = this.second as ArtiDetailViewModel
                viewModel.onAction(ClickProductAction(product))
            }
            5 -> {
                val goods = this.first as MerchGoods
                (this.second as Function1<Any?, Unit>)(goods.goodsId)
            }
            6 -> {
                val attributes: G_2 = G_2.c
                // Unlike kinds 1 to 5, this branch returns its result directly, built from the
                // first value's p() with an empty argument list and false.
                val constructor: K_2 = (this.first as kotlin.reflect.jvm.internal.impl.descriptors.impl.g_2).p()
                val arguments = Collections.EMPTY_LIST
                val scopeFactory = ChatTaskDispatcher(1, this)
                val storageManager: eb.b_2 = eb.i_2.e
                return kotlin.reflect.jvm.internal.impl.types.v_2.d(
                    arguments,
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.j(storageManager, scopeFactory),
                    attributes,
                    constructor,
                    false
                )
            }
            else -> {
                val substituted = kb.d_2<Any?>()
                val parameters = (this.first as kotlin.reflect.jvm.internal.impl.descriptors.impl.t_2).i()
                        as Collection<kotlin.reflect.jvm.internal.impl.descriptors.t_2>
                // Adds one entry per parameter, each from b_4 with the second value, so an empty
                // parameter collection yields an empty result.
                for (parameter in parameters) {
                    substituted.add(parameter.b_4(this.second as V_2))
                }
                return substituted
            }
        }
        return Unit
    }
}
