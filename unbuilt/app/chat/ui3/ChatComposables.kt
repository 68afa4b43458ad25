/*
 * Collects Compose screens written directly against the Composer API, plus unrelated helpers for
 * reflection, binary and line-based I/O, edge effects, view tags and dialog specs. Each composable
 * opens a restart group and folds each parameter's change state into a dirty bit set. It skips its
 * body when every slot reports "same" and the composer is skipping; otherwise it emits nodes and
 * remembered callbacks, closes the group and registers an updateScope that calls itself again with
 * bit 0 of changed set. The screen entries resolve a view model, read its state and hand
 * remembered callbacks down to renderMessageList, renderMediaBoxContent or the payment box.
 * readNetworkResponse and writeNetworkResponse share one newline-separated format, and
 * makeAccessible and isAccessible walk the same field, getter and setter members.
 */
package app.chat.ui3

import android.content.Context
import android.os.Build
import android.util.LongSparseArray
import android.view.View
import android.view.translation.ViewTranslationResponse
import android.widget.EdgeEffect

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.platform.L0_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.Q0
import androidx.compose.ui.platform.s0_2
import androidx.core.view.allViews
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

import api.ApiOutlines
import appbar.AppBars
import backnav.BackNavigation
import builtins.BuiltInsProtoExtensions
import builtins.BuiltInsVersion
import chatitem.ActionCallback
import chatitem.MessageActionCallback
import app.chat.message.AudioMessage
import chatmessage.ChatMessage
import app.chat.message.ChatRoomDetail
import app.chat.message.DeletedMessage
import app.chat.message.DeletedMessage2
import chatmessage.EmptyMessage
import chatmessage.FanTextMessage
import app.chat.message.HiddenMessage
import app.chat.message.HiddenMessage2
import chatmessage.ImageMessage
import app.chat.message.InfoMessage
import chatmessage.MentionMessage
import app.chat.message.OutdatedMessage
import chatmessage.PendingMessage
import chatmessage.StoredChatMessage
import chatmessage.TextMessage
import app.chat.message.TimeMarkerMessage
import app.chat.message.UndefinedMessage
import app.chat.message.UndefinedMessage2
import chatmessage.VideoMessage
import chatmodel.ArtiMessage
import chattopbar.TopBarSingletons
import components.BlockPointerInput
import components.IconContent
import dates.DateFormats
import designsystem.DesignLambda
import designsystem.DesignLocals
import designsystem.Typography
import edgeeffect.EdgeEffectApi31
import edgeeffect.EdgeEffectBase
import fragments.BuiltInsPackageFragment
import gestures.GestureModifiers
import keys.PointerKey
import mappers.EntityMappers
import outlines.ComposeOutlines
import palette.Colors
import payment.PaymentComponents
import pooling.ViewState
import preconditions.Preconditions
import qualifiednames.QualifiedName
import reflectapi.MutableReflectProperty
import reflectapi.PropertyGetter
import reflectapi.PropertySetter
import reflectapi.ReflectCallable
import reflectapi.ReflectFunction
import reflectapi.ReflectProperty
import scaling.ScaleFactors
import shapes.RoundedShapes
import shared.SharedHelpers
import storage.CacheStorage
import support.SupportUtils
import textio.LineSink
import textio.LineSource
import themedata.ThemeSelection
import uitext.StringResourceText
import usertype.MessageUserTypes
import viewmodelcompose.ViewModelStoreOwners
import viewmodels.ViewModelUtils

import coil3.network.k
import coil3.network.m_2

import com.mimeza.fromm.common.compose.components.dialog.DialogSpec
import com.mimeza.fromm.common.compose.components.dialog.Dialogs
import com.mimeza.fromm.core.model.chat.ChatMessage.Arti.Text.UserType
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity
import com.mimeza.fromm.data.repositories.chat.message.constants.MessageUserType
import com.mimeza.fromm.fan.wxpay.screen.confirm.PaymentConfirmEventLambda
import com.mimeza.fromm.fan.wxpay.screen.confirm.PaymentConfirmLambda
import com.mimeza.fromm.fan.wxpay.screen.confirm.PaymentConfirmSingletons
import com.mimeza.fromm.fan.wxpay.screen.confirm.PaymentConfirmViewModel
import com.mimeza.fromm.feature.chat.component.ChatTopBars
import com.mimeza.fromm.feature.chat.component.message.BlockMenuItem
import com.mimeza.fromm.feature.chat.component.message.CopyMenuItem
import com.mimeza.fromm.feature.chat.component.message.MessageBubbles
import com.mimeza.fromm.feature.chat.component.message.PlaybackState
import com.mimeza.fromm.feature.chat.component.message.ProfileImages
import com.mimeza.fromm.feature.chat.component.message.ReplyMenuItem
import com.mimeza.fromm.feature.chat.component.message.ReportMenuItem
import com.mimeza.fromm.feature.fan.profile.component.ToggleIconContent
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeActionLambda
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeEventLambda
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeLambda
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeSingletons
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeUiState
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeViewModel
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalLambda
import com.mimeza.fromm.feature.live.component.LiveActionCallback
import com.mimeza.fromm.feature.mediabox.component.MediaBoxComponents
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxActionLambda
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxEventLambda
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxSingletons
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxTab
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxUiState
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxViewModel

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.util.Collections
import java.util.Locale

import kotlin.reflect.jvm.internal.O_2
import kotlin.reflect.jvm.internal.b0_2
import kotlin.reflect.jvm.internal.impl.builtins.l_2
import kotlin.reflect.jvm.internal.impl.descriptors.Q_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import kotlin.reflect.jvm.internal.impl.types.u_2

@Suppress("UNCHECKED_CAST")
object ChatComposables {

    const val MESSAGE_ITEM_STABILITY = 0
    const val THEME_LIST_STABILITY = 0
    const val AVATAR_STABILITY = 0
    const val LIST_ITEM_STABILITY = 0
    const val MEDIA_BOX_STABILITY = 0
    const val TOP_BAR_STABILITY = 0
    const val PAYMENT_CONFIRM_STABILITY = 0

    /**
     * Appends a fixed multi-line hint about waiting for the service connection to message, then
     * forwards the combined text and the untouched vararg args to h_2.l, with this object's class
     * as the first argument.
     */
    @JvmStatic
    fun logServiceNotConnected(message: String, vararg args: Any?) {
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2.l(
            ChatComposables::class.java,
            message + ", but the download service isn't connected yet.\nYou can use FileDownloader#isServiceConnected() to check whether the service has been connected, \nbesides you can use following functions easier to control your code invoke after the service has been connected: \n1. FileDownloader#bindService(Runnable)\n2. FileDownloader#insureServiceBind()\n3. FileDownloader#insureServiceBindAsync()",
            *args
        )
    }

    /**
     * Feeds a pull of deltaDistance at the given displacement into the edge effect and returns how
     * much of the pull it consumed; callers subtract that from the scroll delta.
     */
    @JvmStatic
    fun pullEdgeEffect(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        // From API 31 the platform reports the distance actually consumed. A pull that starts to
        // relax a stretched effect can therefore return less than deltaDistance.
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement)
        }
        // Older releases have no consumed-distance result. The pull is applied and the whole delta
        // is reported as consumed, so a delta of 12f always returns 12f here.
        EdgeEffectBase.onPull(edgeEffect, deltaDistance, displacement)
        return deltaDistance
    }

    /**
     * Reads a length-prefixed array of big-endian ints from the stream and wraps it as a
     * BuiltInsVersion; the stream is left open for the caller to keep reading.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readBinaryVersion(stream: InputStream): BuiltInsVersion {
        val dataInput = DataInputStream(stream)
        // The first int is the count n, followed by n ints. The bytes for 3, 1, 4, 0 give [1, 4,
        // 0]. A count of 0 or below gives an empty range and an empty array, and a stream that
        // ends early makes readInt throw EOFException, which is an IOException.
        val numbers = (1..dataInput.readInt()).map { dataInput.readInt() }.toIntArray()
        return BuiltInsVersion(numbers.copyOf(numbers.size))
    }

    /**
     * Parses the line format that writeNetworkResponse produces. Each read takes one whole line
     * with no length limit, and a number that does not parse throws NumberFormatException.
     */
    @JvmStatic
    fun readNetworkResponse(source: LineSource): m_2 {
        // The first three lines are the status code and the send and receive times in
        // milliseconds, read in the same order writeNetworkResponse writes them.
        val code = source.readLineStrict(Long.MAX_VALUE).toInt()
        val sentRequestAtMillis = source.readLineStrict(Long.MAX_VALUE).toLong()
        val receivedResponseAtMillis = source.readLineStrict(Long.MAX_VALUE).toLong()
        val headers = LinkedHashMap<String, MutableList<String>>()
        // This count is the number of header lines, one per value. A name with two values takes
        // two lines, so "2" followed by "set-cookie:a" and "set-cookie:b" yields one name with the
        // list [a, b].
        val headerCount = source.readLineStrict(Long.MAX_VALUE).toInt()
        for (index in 0 until headerCount) {
            val line = source.readLineStrict(Long.MAX_VALUE)
            // Only the first colon splits the line, so a value that contains colons keeps them; a
            // line with no colon stops the whole parse with IllegalArgumentException.
            val colon = line.indexOf(':')
            if (colon == -1) {
                throw IllegalArgumentException("Unexpected header: $line")
            }
            // Names are trimmed and lowercased with Locale.ROOT, so "Content-Type " and
            // "content-type" fold into one entry no matter which locale the device uses.
            val name = line.substring(0, colon).trim().lowercase(Locale.ROOT)
            // The value is kept exactly as written, leading space included. " text/html" stays "
            // text/html", and writeNetworkResponse writes it back unchanged, so a save and reload
            // round trip is stable.
            val value = line.substring(colon + 1)
            // LinkedHashMap keeps names in first-seen order, and each name's list keeps its values
            // in file order; repeated names append rather than replace.
            var values = headers[name]
            if (values == null) {
                values = ArrayList()
                headers[name] = values
            }
            values.add(value)
        }
        // The two trailing nulls are passed as they stand; nothing read from the source fills
        // them.
        return m_2(code, sentRequestAtMillis, receivedResponseAtMillis, k(kotlin.collections.A.s(headers)), null, null)
    }

    /**
     * Returns true when the type's classifier passes the f_2.b check and its a_2.g result differs
     * from l_2.g. Otherwise it falls back to a type-parameter path.
     */
    @JvmStatic
    fun isInlineClassType(type: u_2): Boolean {
        val classifier = type.t0().a()
        // A missing classifier, a failed f_2.b check, or an a_2.g result equal to l_2.g all route
        // to the type-parameter fallback instead of returning at once.
        if (classifier == null || !kotlin.reflect.jvm.internal.impl.resolve.f_2.b(classifier) ||
            kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.g(
                classifier as kotlin.reflect.jvm.internal.impl.descriptors.f_2
            ) == l_2.g
        ) {
            // Only a classifier that is a Q_2 can still succeed. The method recurses on the type
            // that typeUtil's a_2.h derives from it, so a chain of type parameters is followed
            // until one resolves or fails.
            val typeParameter = type.t0().a() as? Q_2
            if (typeParameter == null ||
                !isInlineClassType(kotlin.reflect.jvm.internal.impl.types.typeUtil.a_2.h(typeParameter))
            ) {
                return false
            }
        }
        // Reached either straight from a passing classifier or from a successful recursion.
        return true
    }

    /**
     * Sets isAccessible on every Java field and method behind a reflected callable, so later reads
     * and calls are not stopped by Java access checks. isAccessible below tests the same members.
     */
    @JvmStatic
    fun makeAccessible(callable: ReflectCallable) {
        // The mutable-property branch is tested before the plain-property branch, so a mutable
        // property also gets its setter opened and not only its field and getter.
        if (callable is MutableReflectProperty) {
            val property = callable as ReflectProperty
            SharedHelpers.javaFieldOf(property)?.isAccessible = true
            SharedHelpers.javaMethodOf(property.getter)?.isAccessible = true
            SharedHelpers.javaMethodOf(callable.setter)?.isAccessible = true
        } else if (callable is ReflectProperty) {
            SharedHelpers.javaFieldOf(callable)?.isAccessible = true
            SharedHelpers.javaMethodOf(callable.getter)?.isAccessible = true
        } else if (callable is PropertyGetter) {
            SharedHelpers.javaFieldOf(callable.property)?.isAccessible = true
            SharedHelpers.javaMethodOf(callable as ReflectFunction)?.isAccessible = true
        } else if (callable is PropertySetter) {
            SharedHelpers.javaFieldOf(callable.property)?.isAccessible = true
            SharedHelpers.javaMethodOf(callable as ReflectFunction)?.isAccessible = true
        } else {
            // Any callable that is neither a property, an accessor nor a function throws
            // UnsupportedOperationException, whose message names the object and its class.
            if (callable !is ReflectFunction) {
                throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
            }
            SharedHelpers.javaMethodOf(callable)?.isAccessible = true
            // For functions, the members reached through b0_2.a are opened as well. The first is
            // opened whenever it is an AccessibleObject; the second only when it is a Constructor.
            // A null at any step is skipped.
            val member = b0_2.a(callable)?.m()?.b()
            (member as? AccessibleObject)?.isAccessible = true
            val defaultMember = b0_2.a(callable)?.d()?.b()
            (defaultMember as? Constructor<*>)?.isAccessible = true
        }
    }

    /**
     * Returns modifier with a solid background added only when the Boolean local read into
     * inInspectionMode is true; otherwise it returns modifier unchanged.
     */
    @JvmStatic
    fun setPreviewBackground(modifier: Modifier, color: Long, composer: Composer, defaults: Int): Modifier {
        // The replace group must be closed by the endReplaceGroup below on every path, so any new
        // early return has to end the group first.
        composer.startReplaceGroup(-643519012)
        // Bit 0 of defaults means the caller left color unset, so q_2.g is used. With defaults 1
        // the color argument is ignored, and with defaults 0 it is used as given.
        val backgroundColor = if ((defaults and 1) != 0) q_2.g else color
        val inInspectionMode = composer.consume(s0_2.a) as Boolean
        val result = modifier.then(
            if (inInspectionMode) androidx.compose.foundation.g_2.f(Modifier, backgroundColor, w_2.a) else Modifier
        )
        composer.endReplaceGroup()
        return result
    }

    /**
     * Maps a stored row to a message model. The user type decides whether it maps at all, and the
     * result of b_2.s is returned as the StoredChatMessage.
     */
    @JvmStatic
    fun toChatMessage(entity: ArtiMessageEntity): StoredChatMessage? {
        val type = MessageUserTypes.fromValue(entity.userType)
        // Rows whose type is FAN or STAR_WELCOME are not mapped and give null; every other value,
        // including one that fromValue maps to some third type, is converted.
        if (type != MessageUserType.FAN && type != MessageUserType.STAR_WELCOME) {
            return kotlin.reflect.jvm.internal.impl.load.java.components.b_2.s(
                ArtiMessage(
                    entity.id,
                    entity.hostChatRoomId,
                    EntityMappers.toDate(entity.createdAt),
                    entity.type,
                    entity.userType,
                    entity.userId,
                    entity.content,
                    entity.code,
                    null,
                    null,
                    entity.deletedAt?.let { EntityMappers.toDate(it) },
                    null,
                    null,
                    null,
                    null,
                    entity.hasNick,
                    entity.runningTime,
                    entity.existReplyAt?.let { EntityMappers.toDate(it) },
                    entity.thumbnail,
                    null,
                    entity.embeddedMentionedMessage?.let { EntityMappers.toMentionedMessage(it) },
                    entity.supportMessageVersion,
                    entity.supportMessageVersionWhenSaved,
                    entity.embeddedEmoticonItem?.let { EntityMappers.toEmoticon(it) }
                )
            )
        }
        // Callers must handle null for the two excluded user types.
        return null
    }

    /**
     * Formats a corner radius packed as two float bit patterns in one Long, x in the high 32 bits
     * and y in the low 32 bits.
     */
    @JvmStatic
    fun formatCornerRadius(packedCorner: Long): String {
        // The shift right by 32 moves the x bits down, and toInt keeps those 32 bits. For
        // 0x4080000040800000 both halves are 0x40800000, which is 4.0f.
        val xBits = (packedCorner shr 32).toInt()
        val x = Float.fromBits(xBits)
        // Masking with 0xffffffff keeps only the low word, which holds the y bits.
        val yBits = (packedCorner and 0xffffffffL).toInt()
        // The equal case prints one number as circular; otherwise both are printed as elliptical.
        // Because NaN never equals NaN, a NaN radius always takes the elliptical form, while 0.0f
        // and -0.0f compare equal and print as circular.
        if (x == Float.fromBits(yBits)) {
            return "CornerRadius.circular(" + SharedHelpers.formatDecimal(Float.fromBits(xBits)) + ")"
        }
        return "CornerRadius.elliptical(" + SharedHelpers.formatDecimal(Float.fromBits(xBits)) + ", " +
            SharedHelpers.formatDecimal(Float.fromBits(yBits)) + ")"
    }

    /**
     * Writes a response in the line format readNetworkResponse parses: three numeric lines, a
     * count line, then one "name:value" line per header value, each ended by byte 10, the newline.
     */
    @JvmStatic
    fun writeNetworkResponse(response: m_2, sink: LineSink) {
        sink.writeDecimalLong(response.a.toLong())
        sink.writeByte(10)
        sink.writeDecimalLong(response.b)
        sink.writeByte(10)
        sink.writeDecimalLong(response.c)
        sink.writeByte(10)
        // Values are cast to List and the keys to String. The writer relies on the header map
        // holding exactly these types, and any other type fails with ClassCastException.
        val entries = response.d.a.entries
        var valueCount = 0
        // The count written is the total number of values, not of names, because the reader reads
        // one line per value. Two names holding 1 and 2 values give a count of 3.
        for (entry in entries) {
            valueCount += (entry.value as List<*>).size
        }
        // The count must be written before any header line, since the reader loops exactly that
        // many times.
        sink.writeDecimalLong(valueCount.toLong())
        sink.writeByte(10)
        // No separator is added after the colon. The value's own leading space, kept by the
        // reader, is what restores "name: value".
        for (entry in entries) {
            for (value in entry.value as List<String>) {
                sink.writeUtf8(entry.key as String)
                sink.writeUtf8(":")
                sink.writeUtf8(value)
                sink.writeByte(10)
            }
        }
    }

    /**
     * Draws one chat row. It picks a bubble by the message's runtime type and wires remembered
     * click callbacks that forward to onAction, each tagged with a fixed code. Empty and pending
     * messages draw nothing, and any other unknown type throws.
     */
    @JvmStatic
    fun renderMessageItem(
        isSelectionMode: Boolean,
        userLevel: ChatUserLevel,
        chatMessage: ChatMessage,
        chatRoomDetail: ChatRoomDetail,
        isBlocked: Boolean,
        playingMessages: Map<*, *>,
        onAction: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // The restart group pairs with endRestartGroup at the end. Every branch below must open
        // and close its own replace groups in matched pairs, or the slot table goes out of step.
        composer.startRestartGroup(1294367208)
        // Each parameter takes a 3-bit slot from bit 1 upward: the lower bit means "same" and the
        // next bit means "changed". isBlocked changing, for example, sets 16384 instead of 8192.
        val dirty = changed or (if (composer.changed(isSelectionMode)) 4 else 2) or
            (if (composer.changed(userLevel)) 32 else 16) or
            (if (composer.changedInstance(chatMessage)) 256 else 128) or
            (if (composer.changedInstance(chatRoomDetail)) 2048 else 1024) or
            (if (composer.changed(isBlocked)) 16384 else 8192) or
            (if (composer.changedInstance(playingMessages)) 131072 else 65536) or
            (if (composer.changedInstance(onAction)) 1048576 else 524288)
        // The mask picks bit 0 and each slot's "same" bit. The value matches only when bit 0 is
        // clear and all seven slots are "same". One changed argument, or the bit 0 that
        // updateScope adds, makes the body run again.
        if ((0x92493 and dirty) == 599186 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Composer.Empty marks a slot that has never been written; every remember block below
            // tests it so the first composition always stores a callback.
            val empty = Composer.Empty
            // Each type branch sits in its own replace group with a distinct key. Switching a row
            // from one type to another replaces the whole group instead of reusing the other
            // branch's remembered callbacks.
            if (chatMessage is AudioMessage) {
                composer.startReplaceGroup(2047123020)
                // Audio rows look up their playback state by messageId. A missing entry gives
                // null, and the bubble is then drawn with no playback state.
                val playbackState = playingMessages[chatMessage.messageId] as PlaybackState?
                val createdAt = chatMessage.createdAt
                val duration = chatMessage.duration
                // Failure is shown only outside selection mode, and only when isFailed is exactly
                // true; a null isFailed counts as not failed.
                val showFailed = chatMessage.isFailed == true && !isSelectionMode
                composer.startReplaceGroup(-349594034)
                // Bits 19 to 21 are onAction's slot. The value 1048576 alone means the caller
                // passed a different onAction, which forces every callback below to be rebuilt.
                val actionFlag = dirty and 0x380000
                // A callback is rebuilt when onAction or the message instance changed. Otherwise
                // the stored one is reused, so bubbles receive the same lambda across
                // recompositions and can skip.
                val replyChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                // rememberedValue reads the next slot of the current group. The remember blocks
                // therefore depend on their order and nesting and must not be moved between
                // groups.
                var onReply = composer.rememberedValue()
                if (replyChanged || onReply === empty) {
                    onReply = MessageActionCallback(onAction, chatMessage, 0)
                    composer.updateRememberedValue(onReply)
                }
                val onReplyClick = onReply as () -> Unit
                composer.endReplaceGroup()
                // Audio rows offer only a reply entry in their menu.
                val menuItems = listOf(ReplyMenuItem(onReplyClick))
                val failed: Boolean = showFailed
                composer.startReplaceGroup(-349587667)
                val nickChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                var onNick = composer.rememberedValue()
                if (nickChanged || onNick === empty) {
                    onNick = MessageActionCallback(onAction, chatMessage, 2)
                    composer.updateRememberedValue(onNick)
                }
                val onNickClick = onNick as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-349584308)
                val playChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                var onPlay = composer.rememberedValue()
                if (playChanged || onPlay === empty) {
                    onPlay = MessageActionCallback(onAction, chatMessage, 10)
                    composer.updateRememberedValue(onPlay)
                }
                val onPlayClick = onPlay as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-349577491)
                val retryChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                var onRetry = composer.rememberedValue()
                if (retryChanged || onRetry === empty) {
                    onRetry = MessageActionCallback(onAction, chatMessage, 17)
                    composer.updateRememberedValue(onRetry)
                }
                val onRetryClick = onRetry as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-349580914)
                val actionChanged = actionFlag == 1048576
                val deleteChanged = composer.changedInstance(chatMessage) or actionChanged
                var onDelete = composer.rememberedValue()
                if (deleteChanged || onDelete === empty) {
                    onDelete = MessageActionCallback(onAction, chatMessage, 18)
                    composer.updateRememberedValue(onDelete)
                }
                val onDeleteClick = onDelete as () -> Unit
                composer.endReplaceGroup()
                // The trailing Int arguments are change and default flags for the bubble's own
                // parameters; they must stay in step with its parameter list.
                MessageBubbles.AudioBubble(
                    null, createdAt, duration, failed, playbackState, menuItems, null, onNickClick, null,
                    null, onPlayClick, onRetryClick, onDeleteClick, composer, 0, 833
                )
                composer.endReplaceGroup()
            } else if (chatMessage is DeletedMessage) {
                // A deleted message shows a fixed label in place of its content, and its
                // long-click callback is keyed only on onAction because it carries no message.
                composer.startReplaceGroup(2048148345)
                val createdAt = chatMessage.createdAt
                val showFailed = chatMessage.isFailed == true && !isSelectionMode
                val label = coil3.network.g_2.L(2131951866, composer)
                val failed: Boolean = showFailed
                composer.startReplaceGroup(-349564371)
                val actionFlag = dirty and 0x380000
                val nickChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                var onNick = composer.rememberedValue()
                if (nickChanged || onNick === empty) {
                    onNick = MessageActionCallback(onAction, chatMessage, 19)
                    composer.updateRememberedValue(onNick)
                }
                val onNickClick = onNick as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-349560939)
                val actionChanged = actionFlag == 1048576
                // With no message captured, this callback is rebuilt only when onAction changes.
                var onLongClick = composer.rememberedValue()
                if (actionChanged || onLongClick === empty) {
                    onLongClick = ActionCallback(onAction, 6)
                    composer.updateRememberedValue(onLongClick)
                }
                val onLongClickAction = onLongClick as () -> Unit
                composer.endReplaceGroup()
                MessageBubbles.SystemTextBubble(
                    null, createdAt, label, failed, 0, null, onNickClick, onLongClickAction, composer, 0, 113
                )
                composer.endReplaceGroup()
            } else if (chatMessage is ImageMessage) {
                // Image rows get a reply menu entry, a nickname callback and an image-click
                // callback, all built from the same message.
                composer.startReplaceGroup(2048643353)
                val imageUrl = chatMessage.imageUrl
                val createdAt = chatMessage.createdAt
                val showFailed = chatMessage.isFailed == true && !isSelectionMode
                composer.startReplaceGroup(-349546930)
                val actionFlag = dirty and 0x380000
                val replyChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                var onReply = composer.rememberedValue()
                if (replyChanged || onReply === empty) {
                    onReply = MessageActionCallback(onAction, chatMessage, 20)
                    composer.updateRememberedValue(onReply)
                }
                val onReplyClick = onReply as () -> Unit
                composer.endReplaceGroup()
                val menuItems = listOf(ReplyMenuItem(onReplyClick))
                val failed: Boolean = showFailed
                composer.startReplaceGroup(-349538771)
                val nickChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                var onNick = composer.rememberedValue()
                if (nickChanged || onNick === empty) {
                    onNick = MessageActionCallback(onAction, chatMessage, 21)
                    composer.updateRememberedValue(onNick)
                }
                val onNickClick = onNick as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-349542227)
                val actionChanged = actionFlag == 1048576
                val imageChanged = composer.changedInstance(chatMessage) or actionChanged
                var onImage = composer.rememberedValue()
                if (imageChanged || onImage === empty) {
                    onImage = MessageActionCallback(onAction, chatMessage, 23)
                    composer.updateRememberedValue(onImage)
                }
                val onImageClick = onImage as () -> Unit
                composer.endReplaceGroup()
                MessageBubbles.ImageBubble(
                    null, imageUrl, createdAt, failed, menuItems, null, onNickClick, null,
                    null, onImageClick, composer, 0, 417
                )
                composer.endReplaceGroup()
            } else if (chatMessage is TextMessage) {
                // Text messages split on the BOT user type. Bot rows take their bubble and text
                // colors from the theme and have no menu; all other text rows get the default
                // colors and a menu.
                composer.startReplaceGroup(2049407658)
                if (chatMessage.userType == UserType.BOT) {
                    composer.startReplaceGroup(2049433791)
                    val colorsLocal = DesignLocals.LocalColors
                    // Both colors come from the same LocalColors read, so a theme change recolors
                    // bot bubbles on the next composition.
                    val bubbleColor = (composer.consume(colorsLocal) as Colors).botBubble
                    val textColor = (composer.consume(colorsLocal) as Colors).textPrimary
                    // displayText receives the label resolved for a fixed resource id, for the
                    // case where the message has no text to show.
                    val text = chatMessage.displayText(coil3.network.g_2.L(2131951913, composer))
                    val createdAt = chatMessage.createdAt
                    val failed: Boolean = chatMessage.isFailed == true && !isSelectionMode
                    composer.startReplaceGroup(-349517523)
                    val actionFlag = dirty and 0x380000
                    val nickChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                    var onNick = composer.rememberedValue()
                    if (nickChanged || onNick === empty) {
                        onNick = MessageActionCallback(onAction, chatMessage, 8)
                        composer.updateRememberedValue(onNick)
                    }
                    val onNickClick = onNick as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-349509003)
                    val actionChanged = actionFlag == 1048576
                    var onLongClick = composer.rememberedValue()
                    if (actionChanged || onLongClick === empty) {
                        onLongClick = ActionCallback(onAction, 2)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val onLongClickAction = onLongClick as () -> Unit
                    composer.endReplaceGroup()
                    MessageBubbles.ArtiTextBubble(
                        null, text, createdAt, null, failed, null, null, null,
                        null, bubbleColor, textColor, onNickClick, null, null, onLongClickAction, composer, 0, 12777
                    )
                    composer.endReplaceGroup()
                } else {
                    // Non-bot text rows pass 0L for both colors, so the bubble falls back to its
                    // own default colors.
                    composer.startReplaceGroup(2050255911)
                    val text = chatMessage.displayText(coil3.network.g_2.L(2131951913, composer))
                    val createdAt = chatMessage.createdAt
                    val failed: Boolean = chatMessage.isFailed == true && !isSelectionMode
                    val emoticon = chatMessage.emoticon
                    composer.startReplaceGroup(-349493443)
                    val actionFlag = dirty and 0x380000
                    // The menu list is built during composition. Its remember blocks therefore
                    // live inside the list builder and keep the same group order as any other
                    // remember.
                    val menuItems = buildList<Any> {
                        composer.startReplaceGroup(-349492668)
                        // A copy entry is added only for non-empty text. Its replace group opens
                        // and closes on both paths, so the slots that follow line up whether copy
                        // appears or not.
                        if (chatMessage.text.length > 0) {
                            composer.startReplaceGroup(696834655)
                            val copyChanged = ((dirty and 0x380000) == 1048576) or composer.changedInstance(chatMessage)
                            var onCopy = composer.rememberedValue()
                            if (copyChanged || onCopy === empty) {
                                onCopy = MessageActionCallback(onAction, chatMessage, 22)
                                composer.updateRememberedValue(onCopy)
                            }
                            val onCopyClick = onCopy as () -> Unit
                            composer.endReplaceGroup()
                            add(CopyMenuItem(onCopyClick))
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(696846417)
                        val replyChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                        var onReply = composer.rememberedValue()
                        if (replyChanged || onReply === empty) {
                            onReply = MessageActionCallback(onAction, chatMessage, 24)
                            composer.updateRememberedValue(onReply)
                        }
                        val onReplyClick = onReply as () -> Unit
                        composer.endReplaceGroup()
                        add(ReplyMenuItem(onReplyClick))
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-349467443)
                    val nickChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                    var onNick = composer.rememberedValue()
                    if (nickChanged || onNick === empty) {
                        onNick = MessageActionCallback(onAction, chatMessage, 25)
                        composer.updateRememberedValue(onNick)
                    }
                    val onNickClick = onNick as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-349458923)
                    val actionChanged = actionFlag == 1048576
                    var onLongClick = composer.rememberedValue()
                    if (actionChanged || onLongClick === empty) {
                        onLongClick = ActionCallback(onAction, 7)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val onLongClickAction = onLongClick as () -> Unit
                    composer.endReplaceGroup()
                    MessageBubbles.ArtiTextBubble(
                        null, text, createdAt, null, failed, emoticon, menuItems,
                        null, null, 0L, 0L, onNickClick, null, null, onLongClickAction, composer, 0, 14217
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else if (chatMessage is MentionMessage) {
                composer.startReplaceGroup(2051881799)
                // Mention rows carry both their own text and the quoted message's meta content,
                // emoticon and translations.
                val text = chatMessage.displayText(coil3.network.g_2.L(2131951913, composer))
                val createdAt = chatMessage.createdAt
                val messageId = chatMessage.messageId
                // The translate button appears only when translation is enabled, the meta has no
                // non-blank translation for the room's language, the meta is neither hidden nor
                // deleted, and its content is non-empty. With translations {en: "hi"} and language
                // en, the button is hidden.
                val translationEnabled = chatRoomDetail.isTranslationEnabled
                val language = chatRoomDetail.translationLanguage
                val meta = chatMessage.meta
                val showTranslate: Boolean
                if (translationEnabled) {
                    val translations = meta.translations
                    val translated: String? = if (translations != null) translations[language] as String? else null
                    showTranslate = translated.isNullOrBlank() && !meta.isHidden && !meta.isDeleted &&
                        meta.content.length > 0
                } else {
                    showTranslate = false
                }
                val showFailed = chatMessage.isFailed == true && !isSelectionMode
                val content = chatMessage.metaInfo.content
                val emoticon = chatMessage.emoticon
                val metaEmoticon = chatMessage.metaInfo.emoticon
                composer.startReplaceGroup(-349427847)
                val actionFlag = dirty and 0x380000
                // Same menu pattern as plain text rows: copy only for non-empty text, reply
                // always, with copy placed before reply.
                val menuItems = buildList<Any> {
                    composer.startReplaceGroup(-349427164)
                    if (chatMessage.text.length > 0) {
                        composer.startReplaceGroup(696899799)
                        val copyChanged = ((dirty and 0x380000) == 1048576) or composer.changedInstance(chatMessage)
                        var onCopy = composer.rememberedValue()
                        if (copyChanged || onCopy === empty) {
                            onCopy = MessageActionCallback(onAction, chatMessage, 26)
                            composer.updateRememberedValue(onCopy)
                        }
                        val onCopyClick = onCopy as () -> Unit
                        composer.endReplaceGroup()
                        add(CopyMenuItem(onCopyClick))
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(696910537)
                    val replyChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                    var onReply = composer.rememberedValue()
                    if (replyChanged || onReply === empty) {
                        onReply = MessageActionCallback(onAction, chatMessage, 27)
                        composer.updateRememberedValue(onReply)
                    }
                    val onReplyClick = onReply as () -> Unit
                    composer.endReplaceGroup()
                    add(ReplyMenuItem(onReplyClick))
                }
                composer.endReplaceGroup()
                // The quoted message's translation is shown only when translation is enabled and
                // an entry exists for the room's language. A stored entry with translation turned
                // off is cleared to null.
                val metaTranslations = chatMessage.metaInfo.translations
                var translation: String? =
                    if (metaTranslations != null) metaTranslations[chatRoomDetail.translationLanguage] as String? else null
                if (translation == null || !chatRoomDetail.isTranslationEnabled) {
                    translation = null
                }
                val isHidden = chatMessage.metaInfo.isHidden
                val isDeleted = chatMessage.metaInfo.isDeleted
                val failed: Boolean = showFailed
                composer.startReplaceGroup(-349392371)
                val nickChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                var onNick = composer.rememberedValue()
                if (nickChanged || onNick === empty) {
                    onNick = MessageActionCallback(onAction, chatMessage, 28)
                    composer.updateRememberedValue(onNick)
                }
                val onNickClick = onNick as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-349388921)
                val translateChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                var onTranslate = composer.rememberedValue()
                if (translateChanged || onTranslate === empty) {
                    onTranslate = MessageActionCallback(onAction, chatMessage, 1)
                    composer.updateRememberedValue(onTranslate)
                }
                val onTranslateClick = onTranslate as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-349385440)
                val mentionChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                var onMention = composer.rememberedValue()
                if (mentionChanged || onMention === empty) {
                    onMention = MessageActionCallback(onAction, chatMessage, 3)
                    composer.updateRememberedValue(onMention)
                }
                val onMentionClick = onMention as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-349377451)
                val actionChanged = actionFlag == 1048576
                var onLongClick = composer.rememberedValue()
                if (actionChanged || onLongClick === empty) {
                    // The long-click callback here is a LiveActionCallback keyed only on onAction,
                    // with code 27.
                    onLongClick = LiveActionCallback(onAction, 27)
                    composer.updateRememberedValue(onLongClick)
                }
                val onLongClickAction = onLongClick as () -> Unit
                composer.endReplaceGroup()
                // The text, content, translate state, hidden and deleted flags and the menu all
                // feed one reply bubble, which shows this message under the quoted one.
                MessageBubbles.ReplyTextBubble(
                    text, content, createdAt, showTranslate, null, emoticon, failed, messageId, isHidden, isDeleted,
                    translation, metaEmoticon, menuItems, null, null, 0L, 0L, onNickClick, null, null,
                    onTranslateClick, onMentionClick, onLongClickAction, composer, 0, 0, 1818704
                )
                composer.endReplaceGroup()
            } else if (chatMessage is VideoMessage) {
                // Video rows mirror image rows: a reply menu entry plus nickname and video-click
                // callbacks.
                composer.startReplaceGroup(2054333310)
                val videoUrl = chatMessage.videoUrl
                val duration = chatMessage.duration
                val createdAt = chatMessage.createdAt
                val showFailed = chatMessage.isFailed == true && !isSelectionMode
                composer.startReplaceGroup(-349361554)
                val actionFlag = dirty and 0x380000
                val replyChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                var onReply = composer.rememberedValue()
                if (replyChanged || onReply === empty) {
                    onReply = MessageActionCallback(onAction, chatMessage, 4)
                    composer.updateRememberedValue(onReply)
                }
                val onReplyClick = onReply as () -> Unit
                composer.endReplaceGroup()
                val menuItems = listOf(ReplyMenuItem(onReplyClick))
                val failed: Boolean = showFailed
                composer.startReplaceGroup(-349353395)
                val nickChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                var onNick = composer.rememberedValue()
                if (nickChanged || onNick === empty) {
                    onNick = MessageActionCallback(onAction, chatMessage, 5)
                    composer.updateRememberedValue(onNick)
                }
                val onNickClick = onNick as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-349356851)
                val videoChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                var onVideo = composer.rememberedValue()
                if (videoChanged || onVideo === empty) {
                    onVideo = MessageActionCallback(onAction, chatMessage, 6)
                    composer.updateRememberedValue(onVideo)
                }
                val onVideoClick = onVideo as () -> Unit
                composer.endReplaceGroup()
                MessageBubbles.VideoBubble(
                    null, videoUrl, duration, createdAt, failed, menuItems, null, onNickClick, onVideoClick,
                    null, null, composer, 0, 1601
                )
                composer.endReplaceGroup()
            } else if (chatMessage is InfoMessage) {
                composer.startReplaceGroup(2055096003)
                // The notice's ordinal picks the label: 0 and 1 each map to a fixed resource id.
                // Any other ordinal closes its empty group and throws
                // NoWhenBranchMatchedException, so a new enum value needs its own branch here.
                val ordinal = chatMessage.notice.ordinal
                val text: String
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        composer.startReplaceGroup(-349346741)
                        composer.endReplaceGroup()
                        // The empty group is ended before the throw so the composer's group stack
                        // stays balanced if the exception is caught higher up.
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceGroup(2055410870)
                    text = coil3.network.g_2.L(2131951934, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2055236154)
                    text = coil3.network.g_2.L(2131951878, composer)
                    composer.endReplaceGroup()
                }
                MessageBubbles.NoticeBubble(0, composer, null, text)
                composer.endReplaceGroup()
            } else if (chatMessage is TimeMarkerMessage) {
                // Time markers show the creation date formatted by DateFormats with the current
                // Context, so the result follows the device locale and settings.
                composer.startReplaceGroup(2055603225)
                MessageBubbles.NoticeBubble(
                    0, composer, null,
                    DateFormats.formatDate(chatMessage.createdAt, composer.consume(LocalContext) as Context)
                )
                composer.endReplaceGroup()
            } else {
                // The remaining types are checked in order: hidden, second deleted type, outdated,
                // fan text, both undefined types and the second hidden type. Only EmptyMessage and
                // PendingMessage may fall through without throwing.
                val isHiddenMessage = chatMessage is HiddenMessage
                val modifier = Modifier
                // Hidden rows pass a plain Modifier with flags 6, where the other system rows pass
                // null and 0.
                if (isHiddenMessage) {
                    composer.startReplaceGroup(2055788822)
                    val message = chatMessage as HiddenMessage
                    val createdAt = message.createdAt
                    val showFailed = message.isFailed == true && !isSelectionMode
                    val label = coil3.network.g_2.L(2131951910, composer)
                    val failed: Boolean = showFailed
                    composer.startReplaceGroup(-349316819)
                    val actionFlag = dirty and 0x380000
                    val nickChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                    var onNick = composer.rememberedValue()
                    if (nickChanged || onNick === empty) {
                        onNick = MessageActionCallback(onAction, chatMessage, 7)
                        composer.updateRememberedValue(onNick)
                    }
                    val onNickClick = onNick as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-349313387)
                    val actionChanged = actionFlag == 1048576
                    var onLongClick = composer.rememberedValue()
                    if (actionChanged || onLongClick === empty) {
                        onLongClick = LiveActionCallback(onAction, 28)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val onLongClickAction = onLongClick as () -> Unit
                    composer.endReplaceGroup()
                    MessageBubbles.SystemTextBubble(
                        modifier, createdAt, label, failed, 0, null, onNickClick, onLongClickAction, composer, 6, 112
                    )
                    composer.endReplaceGroup()
                } else if (chatMessage is DeletedMessage2) {
                    composer.startReplaceGroup(2056313466)
                    val nickname = chatMessage.nickname
                    val createdAt = chatMessage.createdAt
                    val profileImage = ProfileImages.imageOf(chatMessage.profileType)
                    val label = coil3.network.g_2.L(2131951866, composer)
                    val colorsLocal = DesignLocals.LocalColors
                    // Bubble and border both use noticeBackground, so the border blends into the
                    // bubble fill.
                    val bubbleColor = (composer.consume(colorsLocal) as Colors).noticeBackground
                    val borderColor = (composer.consume(colorsLocal) as Colors).noticeBackground
                    val profileImageRes: Int = profileImage
                    composer.startReplaceGroup(-349295595)
                    val actionChanged = (dirty and 0x380000) == 1048576
                    var onLongClick = composer.rememberedValue()
                    if (actionChanged || onLongClick === empty) {
                        onLongClick = LiveActionCallback(onAction, 29)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val onLongClickAction = onLongClick as () -> Unit
                    composer.endReplaceGroup()
                    MessageBubbles.FanNoticeBubble(
                        null, nickname, createdAt, label, 0.0f, null, bubbleColor, borderColor,
                        profileImageRes, 0, null, null, onLongClickAction, composer, 0, 3633
                    )
                    composer.endReplaceGroup()
                } else if (chatMessage is OutdatedMessage) {
                    composer.startReplaceGroup(2056866041)
                    val nickname = chatMessage.nickname
                    val createdAt = chatMessage.createdAt
                    val profileImage = ProfileImages.imageOf(chatMessage.profileType)
                    val label = coil3.network.g_2.L(2131951944, composer)
                    val colorsLocal = DesignLocals.LocalColors
                    val bubbleColor = (composer.consume(colorsLocal) as Colors).noticeBackground
                    val borderColor = (composer.consume(colorsLocal) as Colors).noticeBackground
                    val profileImageRes: Int = profileImage
                    composer.startReplaceGroup(-349277739)
                    val actionChanged = (dirty and 0x380000) == 1048576
                    var onLongClick = composer.rememberedValue()
                    if (actionChanged || onLongClick === empty) {
                        // Outdated rows use the same fan-notice layout as the second deleted type,
                        // with their own label and a long-click code of 0.
                        onLongClick = ActionCallback(onAction, 0)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val onLongClickAction = onLongClick as () -> Unit
                    composer.endReplaceGroup()
                    MessageBubbles.FanNoticeBubble(
                        null, nickname, createdAt, label, 0.0f, null, bubbleColor, borderColor,
                        profileImageRes, 0, null, null, onLongClickAction, composer, 0, 3633
                    )
                    composer.endReplaceGroup()
                } else if (chatMessage is FanTextMessage) {
                    // Fan text rows build the richest menu: copy for non-empty text, block for
                    // ARTI viewers, then reply and report, always in that order.
                    composer.startReplaceGroup(2057476338)
                    var translation: String? = null
                    val text = chatMessage.text
                    val nickname = chatMessage.nickname
                    val createdAt = chatMessage.createdAt
                    val translationEnabled = chatRoomDetail.isTranslationEnabled
                    // isTranslatable takes both the room language and the enabled flag; the bubble
                    // uses the result to decide whether translation can be offered.
                    val translatable = chatMessage.isTranslatable(chatRoomDetail.translationLanguage, translationEnabled)
                    // The extra actions appear only for an ARTI viewer in selection mode. A FAN
                    // viewer in selection mode gets false.
                    val showArtiActions = isSelectionMode && userLevel == ChatUserLevel.ARTI
                    val profileImage = ProfileImages.imageOf(chatMessage.profileType)
                    // The translation text is looked up even when translation is disabled. The
                    // bubble receives the enabled flag separately and decides whether to show the
                    // text.
                    val showTranslation = chatRoomDetail.isTranslationEnabled
                    val language = chatRoomDetail.translationLanguage
                    if (language != null) {
                        val translations = chatMessage.translations
                        if (translations != null) {
                            translation = translations[language] as String?
                        }
                    }
                    val emoticon = chatMessage.emoticon
                    composer.startReplaceGroup(-349236383)
                    val actionFlag = dirty and 0x380000
                    val menuItems = buildList<Any> {
                        composer.startReplaceGroup(-349236310)
                        if (text.length > 0) {
                            composer.startReplaceGroup(697090679)
                            val copyChanged = ((dirty and 0x380000) == 1048576) or composer.changedInstance(chatMessage)
                            var onCopy = composer.rememberedValue()
                            if (copyChanged || onCopy === empty) {
                                onCopy = MessageActionCallback(onAction, chatMessage, 9)
                                composer.updateRememberedValue(onCopy)
                            }
                            val onCopyClick = onCopy as () -> Unit
                            composer.endReplaceGroup()
                            add(CopyMenuItem(onCopyClick))
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-349224078)
                        // The block entry is built only for ARTI viewers and carries isBlocked, so
                        // the same menu slot can show either block or unblock state.
                        if (userLevel == ChatUserLevel.ARTI) {
                            composer.startReplaceGroup(697102866)
                            val blockChanged = ((dirty and 0x380000) == 1048576) or composer.changedInstance(chatMessage)
                            var onBlock = composer.rememberedValue()
                            if (blockChanged || onBlock === empty) {
                                onBlock = MessageActionCallback(onAction, chatMessage, 11)
                                composer.updateRememberedValue(onBlock)
                            }
                            val onBlockClick = onBlock as () -> Unit
                            composer.endReplaceGroup()
                            add(BlockMenuItem(onBlockClick, isBlocked))
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(697115949)
                        val replyChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                        var onReply = composer.rememberedValue()
                        if (replyChanged || onReply === empty) {
                            onReply = MessageActionCallback(onAction, chatMessage, 12)
                            composer.updateRememberedValue(onReply)
                        }
                        val onReplyClick = onReply as () -> Unit
                        composer.endReplaceGroup()
                        add(ReplyMenuItem(onReplyClick))
                        composer.startReplaceGroup(697122637)
                        val reportChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                        var onReport = composer.rememberedValue()
                        if (reportChanged || onReport === empty) {
                            onReport = MessageActionCallback(onAction, chatMessage, 13)
                            composer.updateRememberedValue(onReport)
                        }
                        val onReportClick = onReport as () -> Unit
                        composer.endReplaceGroup()
                        add(ReportMenuItem(onReportClick))
                    }
                    composer.endReplaceGroup()
                    val profileImageRes: Int = profileImage
                    composer.startReplaceGroup(-349246698)
                    val nickChanged = (actionFlag == 1048576) or composer.changedInstance(chatMessage)
                    var onNick = composer.rememberedValue()
                    if (nickChanged || onNick === empty) {
                        onNick = MessageActionCallback(onAction, chatMessage, 14)
                        composer.updateRememberedValue(onNick)
                    }
                    val onNickClick = onNick as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-349242987)
                    val actionChanged = actionFlag == 1048576
                    var onLongClick = composer.rememberedValue()
                    if (actionChanged || onLongClick === empty) {
                        onLongClick = ActionCallback(onAction, 1)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val onLongClickAction = onLongClick as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-349240514)
                    val flagChanged = actionFlag == 1048576
                    // The translate callback follows the same rebuild rule as the others, with the
                    // two conditions written in the opposite order.
                    val translateChanged = composer.changedInstance(chatMessage) or flagChanged
                    var onTranslate = composer.rememberedValue()
                    if (translateChanged || onTranslate === empty) {
                        onTranslate = MessageActionCallback(onAction, chatMessage, 15)
                        composer.updateRememberedValue(onTranslate)
                    }
                    val onTranslateClick = onTranslate as () -> Unit
                    composer.endReplaceGroup()
                    // The long argument list must follow FanTextBubble's parameter order exactly.
                    // The final Int flags encode which of those arguments use defaults.
                    MessageBubbles.FanTextBubble(
                        null, nickname, text, createdAt, translatable, null, 0.0f,
                        profileImageRes, null, emoticon, menuItems, showTranslation, translation, null, 0L, 0L,
                        showArtiActions, onNickClick, null, onLongClickAction, onTranslateClick, composer, 0, 0,
                        319841
                    )
                    composer.endReplaceGroup()
                } else if (chatMessage is UndefinedMessage) {
                    composer.startReplaceGroup(2059913527)
                    val createdAt = chatMessage.createdAt
                    val showFailed = chatMessage.isFailed == true && !isSelectionMode
                    val label = coil3.network.g_2.L(2131951922, composer)
                    val failed: Boolean = showFailed
                    composer.startReplaceGroup(-349183795)
                    val actionFlag = dirty and 0x380000
                    val flagChanged = actionFlag == 1048576
                    val nickChanged = composer.changedInstance(chatMessage) or flagChanged
                    var onNick = composer.rememberedValue()
                    if (nickChanged || onNick === empty) {
                        onNick = MessageActionCallback(onAction, chatMessage, 16)
                        composer.updateRememberedValue(onNick)
                    }
                    val onNickClick = onNick as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-349180363)
                    val actionChanged = actionFlag == 1048576
                    var onLongClick = composer.rememberedValue()
                    if (actionChanged || onLongClick === empty) {
                        onLongClick = ActionCallback(onAction, 3)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val onLongClickAction = onLongClick as () -> Unit
                    composer.endReplaceGroup()
                    MessageBubbles.SystemTextBubble(
                        modifier, createdAt, label, failed, 0, null, onNickClick, onLongClickAction, composer, 6, 112
                    )
                    composer.endReplaceGroup()
                } else if (chatMessage is UndefinedMessage2) {
                    // The second undefined type uses the fan-notice layout but passes 0L for both
                    // colors, so it takes the bubble's defaults instead of noticeBackground.
                    composer.startReplaceGroup(2060434389)
                    val nickname = chatMessage.nickname
                    val createdAt = chatMessage.createdAt
                    val profileImage = ProfileImages.imageOf(chatMessage.profileType)
                    val label = coil3.network.g_2.L(2131951922, composer)
                    val profileImageRes: Int = profileImage
                    composer.startReplaceGroup(-349166475)
                    val actionChanged = (dirty and 0x380000) == 1048576
                    var onLongClick = composer.rememberedValue()
                    if (actionChanged || onLongClick === empty) {
                        onLongClick = ActionCallback(onAction, 4)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val onLongClickAction = onLongClick as () -> Unit
                    composer.endReplaceGroup()
                    MessageBubbles.FanNoticeBubble(
                        null, nickname, createdAt, label, 0.0f, null, 0L, 0L,
                        profileImageRes, 0, null, null, onLongClickAction, composer, 0, 3825
                    )
                    composer.endReplaceGroup()
                } else if (chatMessage is HiddenMessage2) {
                    // The second hidden type is drawn like the second undefined type and differs
                    // only in its label and long-click code.
                    composer.startReplaceGroup(2060865940)
                    val nickname = chatMessage.nickname
                    val createdAt = chatMessage.createdAt
                    val profileImage = ProfileImages.imageOf(chatMessage.profileType)
                    val label = coil3.network.g_2.L(2131951910, composer)
                    val profileImageRes: Int = profileImage
                    composer.startReplaceGroup(-349152523)
                    val actionChanged = (dirty and 0x380000) == 1048576
                    var onLongClick = composer.rememberedValue()
                    if (actionChanged || onLongClick === empty) {
                        onLongClick = ActionCallback(onAction, 5)
                        composer.updateRememberedValue(onLongClick)
                    }
                    val onLongClickAction = onLongClick as () -> Unit
                    composer.endReplaceGroup()
                    MessageBubbles.FanNoticeBubble(
                        null, nickname, createdAt, label, 0.0f, null, 0L, 0L,
                        profileImageRes, 0, null, null, onLongClickAction, composer, 0, 3825
                    )
                    composer.endReplaceGroup()
                } else {
                    // Any type not handled above throws NoWhenBranchMatchedException after closing
                    // its group, so a new message subtype must get a branch before it reaches this
                    // row.
                    if (chatMessage !is EmptyMessage && chatMessage !is PendingMessage) {
                        composer.startReplaceGroup(-349594226)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    // Empty and pending messages compose an empty group and draw nothing.
                    composer.startReplaceGroup(2061311410)
                    composer.endReplaceGroup()
                }
            }
        }
        // A null result means nothing was read that can invalidate this scope. Otherwise the
        // lambda reruns the row with bit 0 set, which fails the skip check and forces the body.
        composer.endRestartGroup()?.updateScope { scopeComposer, _ ->
            renderMessageItem(
                isSelectionMode, userLevel, chatMessage, chatRoomDetail, isBlocked, playingMessages, onAction,
                scopeComposer, changed or 1
            )
        }
    }

    /**
     * Draws a full-screen column with the background color and a tap handler on the outer
     * modifier. It holds a top element wired to onCreate and a lazy list whose items come from
     * ArtiThemeLambda over messages, state and onAction.
     */
    @JvmStatic
    fun renderMessageList(
        messages: List<*>,
        state: ThemeSelection,
        modifier: Modifier,
        onCreate: () -> Unit,
        onAction: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Messages is always compared. State, onCreate and onAction are compared only when the
        // caller's changed flags leave their slot at zero.
        composer.startRestartGroup(-1633987144)
        var dirty = (if (composer.changedInstance(messages)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(state)) 32 else 16)
        }
        // Bit 2 of defaults marks the modifier as not supplied.
        val modifierDefault = defaults and 4
        var resolvedModifier: Modifier
        if (modifierDefault != 0) {
            // A defaulted modifier is marked with both bits 7 and 8, so its slot always counts as
            // "same" and never blocks skipping.
            dirty = dirty or 0x180
            resolvedModifier = modifier
        } else {
            resolvedModifier = modifier
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onCreate)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onAction)) 16384 else 8192)
        }
        // The mask checks bit 0 and the "same" bit of five slots. It matches only when nothing
        // changed and no forced recomposition was requested.
        if ((dirty and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The default is applied only when the body runs. The skip path keeps the caller's
            // value, which updateScope then passes back.
            if (modifierDefault != 0) {
                resolvedModifier = Modifier
            }
            val fillMaxSize = androidx.compose.foundation.layout.V_2.c
            val backgroundModifier = androidx.compose.foundation.g_2.f(
                resolvedModifier.then(fillMaxSize),
                (composer.consume(DesignLocals.LocalColors) as Colors).background,
                w_2.a
            )
            composer.startReplaceGroup(1703221731)
            // This tap callback has no keys. It is created once per position and kept for the
            // lifetime of the composition.
            var onTap = composer.rememberedValue()
            val empty = Composer.Empty
            if (onTap === empty) {
                onTap = DesignLambda(18)
                composer.updateRememberedValue(onTap)
            }
            val onTapAction = onTap as () -> Unit
            composer.endReplaceGroup()
            // noRippleClickable on the column takes taps on the empty background with no visual
            // feedback.
            val columnModifier = GestureModifiers.noRippleClickable(backgroundModifier, onTapAction)
            val measurePolicy = androidx.compose.foundation.layout.q_2.a(
                androidx.compose.foundation.layout.h_2.c,
                androidx.compose.ui.d_2.m, composer, 0
            )
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.a_2.c(composer, columnModifier)
            val factory = androidx.compose.ui.node.g_2.b
            // Node setup order matters. The node is created on first insertion or reused after
            // that, then its measure policy, locals, key hash and modifier are set on it, and
            // children are emitted until endNode closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.b_2.A(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.b_2.A(composer, localMap, androidx.compose.ui.node.g_2.e)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            // The key hash is written only on insertion or when the stored value differs, so an
            // unchanged node costs no update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)
            // onCreate's slot bits are shifted into the first slot of the callee's flags, so it
            // can reuse the change state already computed here.
            coil3.network.g_2.j((dirty shr 6) and 0x70, composer, null, onCreate)
            composer.startReplaceGroup(695006895)
            // The list content is rebuilt when onAction changed or when the messages or state
            // instances differ. Otherwise the same content lambda is reused and the lazy list can
            // skip.
            val itemsChanged = ((dirty and 0xe000) == 16384) or
                (composer.changedInstance(messages) or composer.changedInstance(state))
            var content = composer.rememberedValue()
            if (itemsChanged || content === empty) {
                content = ArtiThemeLambda(messages, state, onAction)
                composer.updateRememberedValue(content)
            }
            val listContent = content as (Any?) -> Unit
            composer.endReplaceGroup()
            androidx.compose.foundation.lazy.a_2.a(
                fillMaxSize, null, null, false, null, null, null, false, null, listContent, composer, 6, 510
            )
            // endNode must match startReusableNode above. A missing or extra call shifts every
            // later node into the wrong parent.
            composer.endNode()
        }
        composer.endRestartGroup()?.updateScope { scopeComposer, _ ->
            renderMessageList(messages, state, resolvedModifier, onCreate, onAction, scopeComposer, changed or 1, defaults)
        }
    }

    /**
     * Draws a 44-unit image with 4-unit rounded corners, loading url or a fixed drawable when url
     * is empty, with a fixed fallback image passed for two image slots.
     */
    @JvmStatic
    fun renderAvatar(url: String, composer: Composer, changed: Int) {
        val fallbackImage: Int = 2131231176
        composer.startRestartGroup(1763067640)
        // The url is compared only when the caller gave no information in bits 1 and 2. The body
        // is skipped when bit 0 is clear and the "same" bit is set.
        if (((if ((changed and 6) == 0) (if (composer.changed(url)) 4 else 2) or changed else changed) and 3) == 2 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            // An empty string selects the fixed drawable id. Any other text, including whitespace,
            // goes to the loader as a URL.
            val avatarModel: Any = if (url.length == 0) 2131230886 else url
            val size = 44f
            androidx.work.z_2.b(
                avatarModel,
                androidx.compose.ui.draw.e_2.b(
                    androidx.compose.foundation.layout.V_2.j(Modifier, size),
                    RoundedShapes.rounded(4)
                ),
                fallbackImage, fallbackImage, null, null, SupportUtils.crop, null, composer, 0, 176
            )
        }
        composer.endRestartGroup()?.updateScope { scopeComposer, _ ->
            renderAvatar(url, scopeComposer, changed or 1)
        }
    }

    /**
     * Lays out one row: avatar, a text that fills the remaining width, and an icon button whose
     * callback and icon depend on isFixed and isCanceled.
     */
    @JvmStatic
    fun renderListItem(
        question: String,
        ratio: String,
        isFixed: Boolean,
        isCanceled: Boolean,
        onClickRegular: () -> Unit,
        onClickCancel: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1747241937)
        // Six parameters occupy slots at bits 1 to 18. The skip check below needs every "same" bit
        // set and bit 0 clear.
        val dirty = changed or (if (composer.changed(question)) 4 else 2) or (if (composer.changed(ratio)) 32 else 16) or
            (if (composer.changed(isFixed)) 256 else 128) or (if (composer.changed(isCanceled)) 2048 else 1024) or
            (if (composer.changedInstance(onClickRegular)) 16384 else 8192) or
            (if (composer.changedInstance(onClickCancel)) 131072 else 65536)
        if ((0x12493 and dirty) == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val start = 24f
            val end = 12f
            val vertical = 16f
            // Padding is 24 at the start, 12 at the end and 16 at top and bottom.
            val rowModifier = androidx.compose.foundation.layout.b_2.w(Modifier, start, vertical, end, vertical)
            val verticalAlignment = androidx.compose.ui.d_2.k
            val measurePolicy = androidx.compose.foundation.layout.S_2.a(
                androidx.compose.foundation.layout.h_2.a, verticalAlignment, composer, 48
            )
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.a_2.c(composer, rowModifier)
            val factory = androidx.compose.ui.node.g_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.b_2.A(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.b_2.A(composer, localMap, androidx.compose.ui.node.g_2.e)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)
            // ratio's slot, bits 4 to 6, is shifted down to bits 1 to 3, so the avatar sees its
            // only parameter's change state.
            renderAvatar(ratio, composer, (dirty shr 3) and 0xe)
            // The text gets 16 units of padding on each side and none vertically, since the row
            // already carries the vertical padding.
            val textPadding = androidx.compose.foundation.layout.b_2.x(Modifier, vertical, 0.0f, vertical, 0.0f, 10)
            // The weight is the constant 1.0, so this guard never throws; it holds the rule that a
            // weight must be above zero.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true makes the text take all width left after the avatar and the
            // button.
            val textModifier = textPadding.then(LayoutWeightElement(1.0f, true))
            val textStyle = (composer.consume(DesignLocals.LocalTypography) as Typography).body2
            // question's change bits pass straight through as the first slot, and the two Int
            // arguments after 2 and false are change and default flags for the text call.
            p0_2.b(
                question, textModifier, (composer.consume(DesignLocals.LocalColors) as Colors).textPrimary, 0L, null,
                null, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle, composer, dirty and 0xe, 3120, 55288
            )
            // The two branches use different group keys, so switching isFixed swaps the whole
            // button subtree instead of reusing it.
            if (isFixed) {
                composer.startReplaceGroup(-1018955196)
                // onClickCancel's slot, bits 16 to 18, is shifted into bits 1 to 3. The icon
                // content is a composable lambda with a fixed key wrapping ToggleIconContent with
                // isCanceled.
                androidx.compose.material3.f_2.d(
                    onClickCancel, null, false, null, null,
                    androidx.compose.runtime.internal.g_2.d(1513764691, ToggleIconContent(isCanceled, 2), composer),
                    composer, ((dirty shr 15) and 0xe) or 0x30000, 30
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1018458142)
                // onClickRegular's slot, bits 13 to 15, is shifted into bits 1 to 3. The icon
                // content is one shared instance, so it never changes between rows.
                androidx.compose.material3.f_2.d(
                    onClickRegular, null, false, null, null, ArtiThemeSingletons.buttonContent, composer,
                    ((dirty shr 12) and 0xe) or 0x30000, 30
                )
                composer.endReplaceGroup()
            }
            composer.endNode()
        }
        composer.endRestartGroup()?.updateScope { scopeComposer, _ ->
            renderListItem(question, ratio, isFixed, isCanceled, onClickRegular, onClickCancel, scopeComposer, changed or 1)
        }
    }

    /**
     * Shows the theme list screen: it resolves an ArtiThemeViewModel, collects its uiState,
     * forwards events to navigation and showDialog, and adds a loading dialog or an error dialog
     * on top as the state requires.
     */
    @JvmStatic
    fun renderSettingsScreen(
        viewModel: ArtiThemeViewModel?,
        navigation: (Any?) -> Unit,
        showDialog: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1251633852)
        // The viewModel slot is always marked "same" with 0x10. Only the other three slots can
        // force the body to run when the composer is skipping.
        val dirty = (if (composer.changed("1.2.5")) 4 else 2) or changed or 0x10 or
            (if (composer.changedInstance(navigation)) 256 else 128) or
            (if (composer.changedInstance(showDialog)) 2048 else 1024)
        val resolvedViewModel: ArtiThemeViewModel?
        if ((dirty and 0x493) == 1170 && composer.skipping) {
            // On a skip the passed view model is kept as is, so updateScope restarts with the same
            // instance.
            composer.skipToGroupEnd()
            resolvedViewModel = viewModel
        } else {
            // startDefaults and endDefaults bracket the default-argument resolution, so a
            // recomposition can reuse the earlier result instead of creating it again.
            composer.startDefaults()
            val dirtyAfter: Int
            val vm: ArtiThemeViewModel
            // With bit 0 set and defaults still valid, the earlier view model is reused. The
            // non-null assertion requires that a forced restart always receives the instance
            // stored from the first pass.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                dirtyAfter = dirty and 0x70.inv()
                vm = viewModel!!
            } else {
                composer.startReplaceableGroup(1890788296)
                // Composing with no ViewModelStoreOwner in scope throws IllegalStateException, so
                // this screen must sit inside an activity, fragment or navigation entry that
                // provides one.
                val owner = ViewModelStoreOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = SupportUtils.createViewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners with a default factory supply their creation extras; other owners use
                // CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val created = ViewModelUtils.getViewModel(ArtiThemeViewModel::class.java, owner, factory, extras, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                vm = created as ArtiThemeViewModel
                // Clearing bits 4 to 6 drops the viewModel slot, so later change checks look only
                // at the real arguments.
                dirtyAfter = dirty and 0x70.inv()
            }
            composer.endDefaults()
            resolvedViewModel = vm
            val uiState = androidx.lifecycle.compose.a_2.c(vm.uiState, composer, 0, 7)
            composer.startReplaceGroup(72190052)
            // The event handler is rebuilt when the view model instance, navigation, showDialog or
            // the first slot changes. Each of those is captured inside the handler.
            val eventsChanged = composer.changedInstance(vm) or ((dirtyAfter and 0x380) == 256) or
                ((dirtyAfter and 0x1c00) == 2048) or ((dirtyAfter and 0xe) == 4)
            var events = composer.rememberedValue()
            val empty = Composer.Empty
            if (eventsChanged || events === empty) {
                events = ArtiThemeLambda(vm, navigation, showDialog)
                composer.updateRememberedValue(events)
            }
            val onEvent = events as (Any?) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(72285958)
            // This callback captures only the view model, so an instance change is its only
            // rebuild trigger.
            val effectChanged = composer.changedInstance(vm)
            var effect = composer.rememberedValue()
            if (effectChanged || effect === empty) {
                effect = ArtiThemeEventLambda(vm, 0)
                composer.updateRememberedValue(effect)
            }
            val onEffect = effect as (Any?) -> Unit
            composer.endReplaceGroup()
            // The events handler and the effect callback are both passed to CollectEvents; the Int
            // flags decide which of its other parameters take defaults.
            ViewModelUtils.CollectEvents(null, onEvent, onEffect, null, null, null, null, composer, 0, 121)
            // The state is read during composition. A new uiState value recomposes this function
            // and redraws the list with the new themes and selection.
            val themes = (uiState.value as ArtiThemeUiState).themes
            val selectedTheme = (uiState.value as ArtiThemeUiState).selectedTheme
            val listModifier = androidx.compose.foundation.layout.b_2.z(Modifier)
            composer.startReplaceGroup(72294506)
            val backChanged = composer.changedInstance(vm)
            var back = composer.rememberedValue()
            if (backChanged || back === empty) {
                back = ArtiThemeActionLambda(vm, 0)
                composer.updateRememberedValue(back)
            }
            val onBack = back as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(72297361)
            val selectChanged = composer.changedInstance(vm)
            var select = composer.rememberedValue()
            if (selectChanged || select === empty) {
                select = ArtiThemeEventLambda(vm, 1)
                composer.updateRememberedValue(select)
            }
            val onSelect = select as (Any?) -> Unit
            composer.endReplaceGroup()
            // Passing 0 for both the changed and defaults flags makes the list compare every
            // argument itself and use listModifier as given.
            renderMessageList(themes, selectedTheme, listModifier, onBack, onSelect, composer, 0, 0)
            composer.startReplaceGroup(72299180)
            // The loading dialog is drawn on top of the list, not in place of it, so the list
            // stays composed while loading.
            if ((uiState.value as ArtiThemeUiState).isLoading) {
                Dialogs.LoadingDialog(0, composer)
            }
            composer.endReplaceGroup()
            // The error dialog's confirm callback is built only while showErrorDialog is true. It
            // is remembered on the view model instance so reopening the dialog reuses it.
            if ((uiState.value as ArtiThemeUiState).showErrorDialog) {
                val message = coil3.network.g_2.L(2131952877, composer)
                composer.startReplaceGroup(72307900)
                val confirmChanged = composer.changedInstance(vm)
                var confirm = composer.rememberedValue()
                if (confirmChanged || confirm === empty) {
                    confirm = ArtiThemeActionLambda(vm, 1)
                    composer.updateRememberedValue(confirm)
                }
                val onConfirm = confirm as () -> Unit
                composer.endReplaceGroup()
                Dialogs.MessageDialog(message, true, null, onConfirm, composer, 48)
            }
        }
        // The restart passes resolvedViewModel, so a forced rerun takes the reuse path instead of
        // looking up a new view model.
        composer.endRestartGroup()?.updateScope { scopeComposer, _ ->
            renderSettingsScreen(resolvedViewModel, navigation, showDialog, scopeComposer, changed or 1)
        }
    }

    /**
     * Returns a scale of 1 on both axes, which leaves content unscaled.
     */
    @JvmStatic
    fun identityScale(): ScaleFactors {
        return ScaleFactors(1.0f, 1.0f)
    }

    /**
     * Draws the media box: a top bar with back navigation, then a tab row and a grid for the
     * selected tab. Clicks on a grid cell go to onClickPhoto or onClickVideo.
     */
    @JvmStatic
    fun renderMediaBoxContent(
        tab: MediaBoxTab,
        photoItems: androidx.paging.compose.b_2,
        videoItems: androidx.paging.compose.b_2,
        modifier: Modifier,
        onBack: () -> Unit,
        onSelectTab: (Any?) -> Unit,
        onClickPhoto: (Any?) -> Unit,
        onClickVideo: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1865393962)
        // The first slot compares a constant true, so once it is stored it always reads as "same".
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.changed(true)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(tab)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // When the caller sets the top bit of a paging slot, identity is compared with
            // changedInstance; otherwise equality is compared with changed. renderMediaBoxScreen
            // sets those bits for both lists.
            dirty = dirty or
                (if (if ((changed and 0x200) == 0) composer.changed(photoItems) else composer.changedInstance(photoItems)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or
                (if (if ((changed and 0x1000) == 0) composer.changed(videoItems) else composer.changedInstance(videoItems)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onBack)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onSelectTab)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClickPhoto)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClickVideo)) 67108864 else 33554432)
        }
        // The mask covers bit 0 and the "same" bits of nine slots. A changed tab, list, modifier
        // or callback runs the body.
        if ((0x2492493 and dirty) == 38347922 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.V_2.c
            val backgroundModifier = androidx.compose.foundation.g_2.f(
                modifier.then(fillMaxSize),
                (composer.consume(DesignLocals.LocalColors) as Colors).background,
                w_2.a
            )
            // Both nested columns reuse the same arrangement and alignment, and the node setters
            // below are shared by both nodes.
            val verticalArrangement = androidx.compose.foundation.layout.h_2.c
            val horizontalAlignment = androidx.compose.ui.d_2.m
            val outerPolicy = androidx.compose.foundation.layout.q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val outerKeyHash = composer.compoundKeyHash
            val outerLocalMap = composer.currentCompositionLocalMap
            val outerMaterialized = androidx.compose.ui.a_2.c(composer, backgroundModifier)
            val factory = androidx.compose.ui.node.g_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.b_2.A(composer, outerPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.b_2.A(composer, outerLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.c
            androidx.compose.runtime.b_2.A(composer, outerMaterialized, setModifier)
            // The back navigation passes onBack, a fixed title and a small start padding to the
            // top bar.
            AppBars.TopBar(
                null, null,
                BackNavigation(
                    true, onBack, MediaBoxSingletons.backTitle,
                    androidx.compose.foundation.layout.b_2.t(Modifier, 8)
                ),
                null, composer, 0, 11
            )
            val innerPolicy = androidx.compose.foundation.layout.q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocalMap = composer.currentCompositionLocalMap
            // The inner column fills the space left under the top bar and holds the tabs and the
            // grid.
            val innerMaterialized = androidx.compose.ui.a_2.c(composer, fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.b_2.A(composer, innerPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.A(composer, innerLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.A(composer, innerMaterialized, setModifier)
            composer.startReplaceGroup(-61495856)
            // tab's slot moves to bits 1 to 3 and onSelectTab's slot moves to bits 4 to 6 of the
            // tab row's flags.
            MediaBoxComponents.MediaBoxTabs(tab, onSelectTab, composer, ((dirty shr 3) and 0xe) or ((dirty shr 15) and 0x70))
            composer.endReplaceGroup()
            // Ordinal 0 draws the photo grid and ordinal 1 draws the video grid. Any other ordinal
            // ends the group and throws, so a new tab needs a branch here.
            val ordinal = tab.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw ComposeOutlines.endGroupAndFail(-61488670, composer, false)
                }
                composer.startReplaceGroup(-1905419803)
                // Each grid's state is remembered inside its own replace group. Switching tabs
                // drops the other tab's group, so returning to a tab starts at the top.
                val gridState = androidx.compose.foundation.lazy.grid.y_2.a(composer)
                // Flags: videoItems' slot, bits 10 to 12, moves to bits 7 to 9, and onClickVideo's
                // slot, bits 25 to 27, moves to bits 10 to 12.
                MediaBoxComponents.MediaGrid(
                    MediaBoxSingletons.videoContent, gridState, videoItems, onClickVideo, composer,
                    0x206 or ((dirty shr 3) and 0x380) or ((dirty shr 15) and 0x1c00)
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1906115257)
                val gridState = androidx.compose.foundation.lazy.grid.y_2.a(composer)
                // Flags: photoItems' slot is already at bits 7 to 9, and onClickPhoto's slot, bits
                // 22 to 24, moves to bits 10 to 12.
                MediaBoxComponents.MediaGrid(
                    MediaBoxSingletons.photoContent, gridState, photoItems, onClickPhoto, composer,
                    0x206 or (dirty and 0x380) or ((dirty shr 12) and 0x1c00)
                )
                composer.endReplaceGroup()
            }
            // The two endNode calls close the inner and then the outer column, matching the two
            // startReusableNode calls.
            composer.endNode()
            composer.endNode()
        }
        composer.endRestartGroup()?.updateScope { scopeComposer, _ ->
            renderMediaBoxContent(
                tab, photoItems, videoItems, modifier, onBack, onSelectTab, onClickPhoto, onClickVideo,
                scopeComposer, changed or 1
            )
        }
    }

    /**
     * Shows the media box screen: it resolves a MediaBoxViewModel, collects its state as paged
     * photo and video lists, wires events to navigation with both room ids, and hands remembered
     * callbacks to renderMediaBoxContent.
     */
    @JvmStatic
    fun renderMediaBoxScreen(
        chatRoomId: String?,
        hostChatRoomId: String,
        navigation: (Any?) -> Unit,
        viewModel: MediaBoxViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1842653719)
        val base = changed or (if (composer.changed(chatRoomId)) 4 else 2)
        val enabled = true
        // The second slot compares the constant true, and the viewModel slot is fixed at "same"
        // with 0x2000, so only the room ids and navigation can break a skip.
        val dirty = base or (if (composer.changed(true)) 32 else 16) or
            (if (composer.changed(hostChatRoomId)) 256 else 128) or
            (if (composer.changedInstance(navigation)) 2048 else 1024) or 0x2000
        val resolvedViewModel: MediaBoxViewModel?
        if ((dirty and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
            resolvedViewModel = viewModel
        } else {
            composer.startDefaults()
            val dirtyAfter: Int
            val vm: MediaBoxViewModel
            // The earlier view model is reused on a forced rerun; the non-null assertion relies on
            // updateScope passing back the instance resolved here.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                // Clearing bits 13 to 15 drops the viewModel slot from the flags used below.
                dirtyAfter = dirty and 0xe000.inv()
                vm = viewModel!!
            } else {
                composer.startReplaceableGroup(1890788296)
                val owner = ViewModelStoreOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = SupportUtils.createViewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val created = ViewModelUtils.getViewModel(MediaBoxViewModel::class.java, owner, factory, extras, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                vm = created as MediaBoxViewModel
                dirtyAfter = dirty and 0xe000.inv()
            }
            composer.endDefaults()
            resolvedViewModel = vm
            // Reading the state here subscribes this function, so any new uiState recomposes it.
            val uiState = androidx.compose.runtime.b_2.m(vm.uiState, composer)
            // Both paged lists are collected from the current state on every pass. A state
            // carrying new flows starts new collections.
            val photoItems = androidx.paging.compose.c_2.a((uiState.value as MediaBoxUiState).photos, composer)
            val videoItems = androidx.paging.compose.c_2.a((uiState.value as MediaBoxUiState).videos, composer)
            composer.startReplaceGroup(564961698)
            // The events handler captures chatRoomId, hostChatRoomId, navigation and the view
            // model, and is rebuilt when any of them changes. The hostChatRoomId test is written
            // as an if that yields the constant true.
            val eventsChanged = ((dirtyAfter and 0xe) == 4) or
                (composer.changedInstance(vm) or ((dirtyAfter and 0x1c00) == 2048)) or
                (if ((dirtyAfter and 0x380) != 256) false else enabled)
            var events = composer.rememberedValue()
            val empty = Composer.Empty
            if (eventsChanged || events === empty) {
                events = MediaBoxEventLambda(vm, navigation, chatRoomId, hostChatRoomId)
                composer.updateRememberedValue(events)
            }
            val onEvent = events as (Any?) -> Unit
            composer.endReplaceGroup()
            // Only the events handler is supplied to CollectEvents; every other parameter is left
            // to its default.
            ViewModelUtils.CollectEvents(null, onEvent, null, null, null, null, null, composer, 0, 125)
            val tab = (uiState.value as MediaBoxUiState).tab
            val contentModifier = androidx.compose.foundation.layout.b_2.z(Modifier)
            composer.startReplaceGroup(564974562)
            // The four remembered callbacks each capture only the view model, so they are rebuilt
            // only when the instance changes.
            val backChanged = composer.changedInstance(vm)
            var back = composer.rememberedValue()
            if (backChanged || back === empty) {
                back = WithdrawalLambda(5, vm)
                composer.updateRememberedValue(back)
            }
            val onBack = back as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(564977485)
            val tabChanged = composer.changedInstance(vm)
            var selectTab = composer.rememberedValue()
            if (tabChanged || selectTab === empty) {
                // Codes 0, 1 and 2 give the tab, photo and video callbacks.
                selectTab = MediaBoxActionLambda(vm, 0)
                composer.updateRememberedValue(selectTab)
            }
            val onSelectTab = selectTab as (Any?) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(564980949)
            val photoChanged = composer.changedInstance(vm)
            var clickPhoto = composer.rememberedValue()
            if (photoChanged || clickPhoto === empty) {
                clickPhoto = MediaBoxActionLambda(vm, 1)
                composer.updateRememberedValue(clickPhoto)
            }
            val onClickPhoto = clickPhoto as (Any?) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(564984661)
            val videoChanged = composer.changedInstance(vm)
            var clickVideo = composer.rememberedValue()
            if (videoChanged || clickVideo === empty) {
                clickVideo = MediaBoxActionLambda(vm, 2)
                composer.updateRememberedValue(clickVideo)
            }
            val onClickVideo = clickVideo as (Any?) -> Unit
            composer.endReplaceGroup()
            // The constant slot moves to bits 1 to 3, and 0x1200 sets the top bits of both paging
            // slots so the content compares the lists by identity.
            renderMediaBoxContent(
                tab, photoItems, videoItems, contentModifier, onBack, onSelectTab, onClickPhoto, onClickVideo,
                composer, ((dirtyAfter shr 3) and 0xe) or 0x1200
            )
        }
        composer.endRestartGroup()?.updateScope { scopeComposer, _ ->
            renderMediaBoxScreen(chatRoomId, hostChatRoomId, navigation, resolvedViewModel, scopeComposer, changed or 1)
        }
    }

    /**
     * Draws the chat top bar with a title from a fixed resource id, a title icon and back and
     * refresh buttons wired to the two callbacks.
     */
    @JvmStatic
    fun renderChatTopBar(
        changed: Int,
        composer: Composer,
        modifier: Modifier,
        onClickBack: () -> Unit,
        onClickRefresh: () -> Unit,
    ) {
        composer.startRestartGroup(422423931)
        val usedModifier: Modifier
        // The first slot is forced to 6, so the modifier never breaks a skip. Only a new
        // onClickBack or onClickRefresh instance, or bit 0, runs the body.
        if (((changed or 6 or (if (composer.changedInstance(onClickBack)) 32 else 16) or
                (if (composer.changedInstance(onClickRefresh)) 256 else 128)) and 0x93) == 146 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
            usedModifier = modifier
        } else {
            val title = coil3.network.g_2.L(2131951941, composer)
            val titleIcon = TopBarSingletons.titleIcon
            // Each button is a composable lambda with its own fixed key. Changing a key makes the
            // composer treat it as a new lambda.
            val backButton = androidx.compose.runtime.internal.g_2.d(-2077720516, IconContent(9, onClickBack), composer)
            val refreshButton = androidx.compose.runtime.internal.g_2.d(560240539, IconContent(10, onClickRefresh), composer)
            val barModifier = Modifier
            // The bar always receives a plain Modifier, and that same value is stored so the
            // restart passes it back.
            ChatTopBars.ChatTopBar(barModifier, title, titleIcon, backButton, refreshButton, composer, 28038, 0)
            usedModifier = barModifier
        }
        composer.endRestartGroup()?.updateScope { scopeComposer, _ ->
            renderChatTopBar(changed or 1, scopeComposer, usedModifier, onClickBack, onClickRefresh)
        }
    }

    /**
     * Shows the payment confirm screen. It resolves a PaymentConfirmViewModel, builds an event
     * handler from the seven payment fields, the Context, navigation and showDialog, and draws a
     * full-screen box with a top bar and the payment content.
     */
    @JvmStatic
    fun renderPaymentConfirmScreen(
        appId: String?,
        partnerId: String?,
        prepayId: String?,
        packageValue: String?,
        nonceStr: String?,
        timeStamp: String?,
        sign: String?,
        viewModel: PaymentConfirmViewModel?,
        navigation: (Any?) -> Unit,
        showDialog: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(644761273)
        // Seven string fields, the viewModel slot fixed at "same" with 0x400000, and the two
        // callbacks fill ten slots up to bit 30.
        val dirty = changed or (if (composer.changed(appId)) 4 else 2) or (if (composer.changed(partnerId)) 32 else 16) or
            (if (composer.changed(prepayId)) 256 else 128) or (if (composer.changed(packageValue)) 2048 else 1024) or
            (if (composer.changed(nonceStr)) 16384 else 8192) or (if (composer.changed(timeStamp)) 131072 else 65536) or
            (if (composer.changed(sign)) 1048576 else 524288) or 0x400000 or
            (if (composer.changedInstance(navigation)) 67108864 else 33554432) or
            (if (composer.changedInstance(showDialog)) 536870912 else 268435456)
        val resolvedViewModel: PaymentConfirmViewModel?
        if ((dirty and 0x12492493) == 306783378 && composer.skipping) {
            composer.skipToGroupEnd()
            resolvedViewModel = viewModel
        } else {
            composer.startDefaults()
            val dirtyAfter: Int
            val vm: PaymentConfirmViewModel
            // Same reuse rule as the other screens; bits 22 to 24, the viewModel slot, are cleared
            // afterward.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                dirtyAfter = dirty and 0x1c00000.inv()
                vm = viewModel!!
            } else {
                composer.startReplaceableGroup(1890788296)
                val owner = ViewModelStoreOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = SupportUtils.createViewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val created = ViewModelUtils.getViewModel(PaymentConfirmViewModel::class.java, owner, factory, extras, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                vm = created as PaymentConfirmViewModel
                dirtyAfter = dirty and 0x1c00000.inv()
            }
            composer.endDefaults()
            resolvedViewModel = vm
            // The state is collected so this function recomposes when it changes, though no field
            // of it is read here.
            androidx.lifecycle.compose.a_2.c(vm.uiState, composer, 0, 7)
            // The Context is captured by the event handler and is part of its rebuild condition.
            val context = composer.consume(LocalContext) as Context
            composer.startReplaceGroup(-896888252)
            // The handler is rebuilt when any of the seven fields, navigation, showDialog, the
            // view model or the Context changes, so events always see the current payment values.
            val eventsChanged = ((dirtyAfter and 0x380000) == 1048576) or
                (((0xe000000 and dirtyAfter) == 67108864) or composer.changedInstance(vm) or
                    composer.changedInstance(context) or ((0x70000000 and dirtyAfter) == 536870912) or
                    ((dirtyAfter and 0xe) == 4) or ((dirtyAfter and 0x70) == 32) or ((dirtyAfter and 0x380) == 256) or
                    ((dirtyAfter and 0x1c00) == 2048) or ((0xe000 and dirtyAfter) == 16384) or
                    ((0x70000 and dirtyAfter) == 131072))
            var events = composer.rememberedValue()
            val empty = Composer.Empty
            if (eventsChanged || events === empty) {
                // The handler is stored before being assigned to events, so the value used matches
                // the stored one.
                val handler = PaymentConfirmEventLambda(
                    vm, navigation, appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign, context,
                    showDialog
                )
                composer.updateRememberedValue(handler)
                events = handler
            }
            val onEvent = events as (Any?) -> Unit
            composer.endReplaceGroup()
            ViewModelUtils.CollectEvents(null, onEvent, null, null, null, null, null, composer, 0, 125)
            composer.startReplaceGroup(-896841602)
            val backChanged = composer.changedInstance(vm)
            var back = composer.rememberedValue()
            if (backChanged || back === empty) {
                back = PaymentConfirmLambda(vm, 0)
                composer.updateRememberedValue(back)
            }
            val onBack = back as () -> Unit
            composer.endReplaceGroup()
            // The remembered back callback goes to b_2.a with false as its first argument.
            androidx.activity.compose.b_2.a(false, onBack, composer, 0, 1)
            // The box fills the screen, padded by the b_2.z modifier, and aligns its children with
            // d_2.a.
            val boxModifier = androidx.compose.foundation.layout.b_2.z(androidx.compose.foundation.layout.V_2.c)
            val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.d_2.a, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.a_2.c(composer, boxModifier)
            val factory = androidx.compose.ui.node.g_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.b_2.A(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.b_2.A(composer, localMap, androidx.compose.ui.node.g_2.e)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)
            // The close callback is remembered inside the box's node, in its own group, and
            // captures only the view model.
            composer.startReplaceGroup(280450193)
            val closeChanged = composer.changedInstance(vm)
            var close = composer.rememberedValue()
            if (closeChanged || close === empty) {
                close = PaymentConfirmLambda(vm, 1)
                composer.updateRememberedValue(close)
            }
            val onClose = close as () -> Unit
            composer.endReplaceGroup()
            val topBarTitle = PaymentConfirmSingletons.topBarTitle
            // The top bar here gets false where the media box passes true, and uses onClose with a
            // fixed title.
            AppBars.TopBar(null, null, BackNavigation(false, onClose, topBarTitle, 9), null, composer, 0, 11)
            // The payment content receives no arguments from this screen apart from its flags.
            PaymentComponents.PaymentContent(0, 1, composer, null)
            composer.endNode()
        }
        // The restart repeats every field and resolvedViewModel, so the rerun takes the reuse
        // path.
        composer.endRestartGroup()?.updateScope { scopeComposer, _ ->
            renderPaymentConfirmScreen(
                appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign, resolvedViewModel, navigation,
                showDialog, scopeComposer, changed or 1
            )
        }
    }

    /**
     * Visits the view and every descendant and disposes the entries stored in each one's view
     * state. Every view visited gets a state created if it had none.
     */
    @JvmStatic
    fun disposeCompositions(view: View) {
        for (child in view.allViews) {
            val disposables = child.getOrCreateViewState().disposables
            // Entries are processed from last to first, so later registrations are released before
            // the ones they may depend on; each entry is cast to Q0 before its handle is called.
            for (index in disposables.lastIndex downTo 0) {
                (disposables[index] as Q0).a.d()
            }
        }
    }

    /**
     * Checks a half-open range [startIndex, endIndex) against size. (0, 0, 0) passes, (2, 5, 4)
     * throws IndexOutOfBoundsException, and (3, 2, 5) throws IllegalArgumentException.
     */
    @JvmStatic
    fun checkStartEnd(startIndex: Int, endIndex: Int, size: Int) {
        // Bounds are checked before order. (-1, -2, 5) therefore reports
        // IndexOutOfBoundsException, not the order error.
        if (startIndex < 0 || endIndex > size) {
            throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
        }
        if (startIndex > endIndex) {
            throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
        }
    }

    /**
     * Same rule as checkStartEnd, with from and to in the messages. endIndex may equal size
     * because the range excludes its end.
     */
    @JvmStatic
    fun checkFromTo(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * Returns a pointer-input modifier whose key and handler are both shared singletons. The key
     * never changes, so the input block is not restarted on recomposition.
     */
    @JvmStatic
    fun createPointerModifier(): Modifier {
        val key = PointerKey.INSTANCE
        val handler = BlockPointerInput.INSTANCE
        return androidx.compose.ui.input.pointer.y_2.b(Modifier, key, handler)
    }

    /**
     * Reads a version header and then a package fragment from the stream, and builds a
     * BuiltInsPackageFragment from it. An incompatible version throws
     * UnsupportedOperationException naming both versions.
     */
    @JvmStatic
    fun createBuiltInsPackageFragment(
        fqName: QualifiedName,
        storageManager: CacheStorage,
        module: kotlin.reflect.jvm.internal.impl.descriptors.x_2,
        stream: InputStream,
    ): BuiltInsPackageFragment {
        // use closes the stream on every path, including parse failures, and the version is
        // returned together with the fragment so the error message can print it.
        val (fragment, version) = stream.use {
            val version = readBinaryVersion(stream)
            val ourVersion = BuiltInsVersion.INSTANCE
            val minor = version.minor
            val ourMinor = ourVersion.minor
            val ourMajor = ourVersion.major
            val major = version.major
            val fragment: ProtoBuf.PackageFragment?
            // Parse only when the stored format is compatible with the supported one.
            if (if (major == 0) ourMajor == 0 && minor == ourMinor else major == ourMajor && minor <= ourMinor) {
                val registry = kotlin.reflect.jvm.internal.impl.protobuf.h_2()
                // Extensions are registered before parsing so extension fields in the stream are
                // read instead of left unknown.
                BuiltInsProtoExtensions.registerAll(registry)
                val parser = ProtoBuf.PackageFragment.b
                val input = kotlin.reflect.jvm.internal.impl.protobuf.f_2(stream)
                val message = parser.a(input, registry) as kotlin.reflect.jvm.internal.impl.protobuf.t_2
                // After parsing, input.a is called with 0. If it throws
                // InvalidProtocolBufferException, the message parsed so far is attached to the
                // exception before it is rethrown.
                try {
                    input.a(0)
                } catch (e: InvalidProtocolBufferException) {
                    e.b(message)
                    throw e
                }
                kotlin.reflect.jvm.internal.impl.protobuf.c_2.b(message)
                fragment = message as ProtoBuf.PackageFragment
            } else {
                // A null fragment marks an unsupported version; the check after the block turns it
                // into the exception.
                fragment = null
            }
            Pair(fragment, version)
        }
        if (fragment == null) {
            throw UnsupportedOperationException(
                "Kotlin built-in definition format version is not supported: expected " + BuiltInsVersion.INSTANCE +
                    ", actual " + version + ". Please update Kotlin"
            )
        }
        return BuiltInsPackageFragment(fqName, storageManager, module, fragment, version)
    }

    /**
     * Hands translated text back to the matching semantics nodes: each response's text is passed
     * to the action stored in its node's configuration. Any missing link for an id skips that id.
     */
    @JvmStatic
    fun applyTranslationResponses(
        manager: androidx.compose.ui.contentcapture.b_2,
        responses: LongSparseArray<ViewTranslationResponse>,
    ) {
        val size = responses.size()
        // keyAt and get walk the sparse array by position and then by key, so each stored id is
        // visited once in key order.
        for (index in 0 until size) {
            val virtualId = responses.keyAt(index)
            val response = responses.get(virtualId)
            if (response != null) {
                val value = ApiOutlines.getTextValue(response)
                if (value != null) {
                    val text = value.text
                    if (text != null) {
                        // The virtual id is narrowed to Int to look up the node. Ids above Int
                        // range wrap and point to a different id.
                        val nodeWithBounds = manager.f().b(virtualId.toInt()) as L0_2?
                        if (nodeWithBounds != null) {
                            val semanticsNode = nodeWithBounds.a
                            if (semanticsNode != null) {
                                val accessibilityAction = androidx.compose.ui.semantics.j.b(
                                    semanticsNode.d,
                                    androidx.compose.ui.semantics.h_2.k
                                ) as androidx.compose.ui.semantics.a_2?
                                if (accessibilityAction != null) {
                                    // The action's callback is cast to a function of the text
                                    // type; a null callback means the node takes no translated
                                    // text.
                                    val onTranslate = accessibilityAction.b as ((androidx.compose.ui.text.g_2) -> Any?)?
                                    if (onTranslate != null) {
                                        // The platform text is converted with toString, so spans
                                        // in the translated value are not kept.
                                        onTranslate.invoke(androidx.compose.ui.text.g_2(text.toString()))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Plain equality of two Longs, true only when the values are identical.
     */
    @JvmStatic
    fun isSameValue(first: Long, other: Long): Boolean {
        return first == other
    }

    /**
     * Builds a dialog spec from four fixed string resources. The dismiss text is passed before the
     * confirm text, matching DialogSpec's order. Only the confirm action is supplied, with the
     * same trailing flag value as the other three builders.
     */
    @JvmStatic
    fun createTertiaryDialog(onClickConfirm: () -> Unit): DialogSpec {
        val title = StringResourceText(2131951789)
        val content = StringResourceText(2131951788)
        val confirmText = StringResourceText(2131951786)
        val dismissText = StringResourceText(2131951787)
        return DialogSpec(title, content, null, dismissText, confirmText, onClickConfirm, null, 68)
    }

    /**
     * Same shape as createTertiaryDialog, with its own four resource ids.
     */
    @JvmStatic
    fun createConfirmDialog(onClickConfirm: () -> Unit): DialogSpec {
        val title = StringResourceText(2131951793)
        val content = StringResourceText(2131951792)
        val confirmText = StringResourceText(2131951790)
        val dismissText = StringResourceText(2131951791)
        return DialogSpec(title, content, null, dismissText, confirmText, onClickConfirm, null, 68)
    }

    /**
     * Reads how far the edge effect is stretched. Before API 31 there is no such value and 0 is
     * returned, so callers treat the effect as not stretched.
     */
    @JvmStatic
    fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect)
        }
        return 0f
    }

    /**
     * Returns the platform's emoji consistency set by reflection, or an empty set when the class
     * or method is missing, the call fails, the result is null, or any element is not an IntArray.
     */
    @JvmStatic
    fun loadEmojiConsistencySet(): Set<*> {
        try {
            // Reflection lets this run on releases without the class; there Class.forName throws
            // and the catch returns the empty set.
            val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                .invoke(null)
                ?: return Collections.EMPTY_SET
            val set = result as Set<*>
            val iterator = set.iterator()
            // One wrong element rejects the whole set, so callers can cast every element to
            // IntArray without further checks.
            while (iterator.hasNext()) {
                if (iterator.next() !is IntArray) {
                    return Collections.EMPTY_SET
                }
            }
            return set
        } catch (th: Throwable) {
            return Collections.EMPTY_SET
        }
    }

    /**
     * Same shape as the other dialog builders, with its own four resource ids.
     */
    @JvmStatic
    fun createSecondaryDialog(onClickConfirm: () -> Unit): DialogSpec {
        val title = StringResourceText(2131951797)
        val content = StringResourceText(2131951796)
        val confirmText = StringResourceText(2131951794)
        val dismissText = StringResourceText(2131951795)
        return DialogSpec(title, content, null, dismissText, confirmText, onClickConfirm, null, 68)
    }

    /**
     * Returns the ViewState stored under a fixed tag on this view, creating and storing one on
     * first use. Later calls get the same instance for as long as the tag is kept.
     */
    @JvmStatic
    fun View.getOrCreateViewState(): ViewState {
        var state = getTag(2131362354) as ViewState?
        if (state == null) {
            state = ViewState()
            setTag(2131362354, state)
        }
        return state
    }

    /**
     * Same shape as the other dialog builders, with its own four resource ids.
     */
    @JvmStatic
    fun createQuaternaryDialog(onClickConfirm: () -> Unit): DialogSpec {
        val title = StringResourceText(2131951801)
        val content = StringResourceText(2131951800)
        val confirmText = StringResourceText(2131951798)
        val dismissText = StringResourceText(2131951799)
        return DialogSpec(title, content, null, dismissText, confirmText, onClickConfirm, null, 68)
    }

    /**
     * Reports whether every existing Java member behind a property is accessible. Members that
     * resolve to null are ignored, so a property with no backing field depends only on its
     * accessors.
     */
    @JvmStatic
    fun isAccessible(property: O_2): Boolean {
        // Mutable properties also check their setter. One inaccessible member of field, getter or
        // setter returns false.
        if (property is MutableReflectProperty) {
            val field: AccessibleObject? = SharedHelpers.javaFieldOf(property)
            if (field != null && !field.isAccessible) {
                return false
            }
            val getter: AccessibleObject? = SharedHelpers.javaMethodOf(property.getter)
            if (getter != null && !getter.isAccessible) {
                return false
            }
            val setter: AccessibleObject? = SharedHelpers.javaMethodOf((property as MutableReflectProperty).setter)
            if (setter != null && !setter.isAccessible) {
                return false
            }
        } else {
            // Read-only properties check only the field and the getter.
            val field: AccessibleObject? = SharedHelpers.javaFieldOf(property)
            if (field != null && !field.isAccessible) {
                return false
            }
            val getter: AccessibleObject? = SharedHelpers.javaMethodOf(property.getter)
            if (getter != null && !getter.isAccessible) {
                return false
            }
        }
        return true
    }

    // True for every byte that is not a UTF-8 continuation byte.
    @JvmStatic
    fun isUtf8LeadByte(byte: Byte): Boolean {
        // Signed bytes -128 to -65 are the continuation range 0x80 to 0xBF. 0xBF is -65 and
        // returns false, while 0xC0 is -64 and 0x41 is 65, and both return true.
        return byte > -65
    }
}
