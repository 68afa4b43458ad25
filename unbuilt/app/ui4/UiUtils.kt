/*
 * Collects stateless helpers and Compose screens behind one companion object, so each can be
 * called as a static method. The non-UI helpers are independent: they check media3 metadata
 * buffers, map star network models to profiles, set clickability and tint on TextInputLayout
 * icons, merge TTML styles, fit a least-squares polynomial of degree at most 2, read a 33-bit
 * timestamp from a packet, pick DASH representations, feed pointer samples to a VelocityTracker,
 * and build Kotlin reflection descriptors and class headers. The composables form small trees.
 * MessageHistoryItem draws MessageThumbnail and MessageContent, and MessageContent can fall back
 * to InfoLabel. SelectedArtiListScreen stacks TicketNoticeHeader, GradientFade and
 * AgreementConfirmSection. GlobalSettingScreen and PurchaseCompleteScreen pass their view model's
 * state and callbacks down to a content composable.
 */
package app.ui4

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.o_2
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Metadata
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.UriUtil
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.dash.manifest.Period
import androidx.media3.exoplayer.dash.manifest.RangedUri
import androidx.media3.exoplayer.dash.manifest.Representation
import androidx.media3.extractor.metadata.MetadataInputBuffer
import androidx.media3.extractor.text.ttml.TtmlStyle
import androidx.navigation.NavArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.work.z_2
import app.fan.nav.FanNavGraphBuilder
import app.feature.profile.FanProfileFeature
import app.searchnav.SearchArtiLauncher
import app.feature.ticket.TicketFeature
import app.ticket.grid.ArtiGridContent
import app.ticket.purchase.PurchaseCompleteViewModel
import theme.LocalAppColors
import theme.LocalAppTypography
import app.typography.SimpleAction
import app.ui.bar.AppTopBar
import app.ui.bar.BackTopBar
import app.ui.bar.TopBarButton
import app.ui.button.PrimaryButton
import app.ui.effect.AppSwitch
import app.ui.effect.ScreenEventEffect
import app.ui.image.ImageConstants
import app.ui.modifier.CircleCheckbox
import app.ui.modifier.noRippleClickable
import app.ui.state.CheckStateToggle
import app.util.InfoRow
import app.util.Preconditions
import app.util.formatDate
import app.util.formatDateTime
import app.util.formatTime
import chat.arti.ArtiMessage
import app.chat.message.AudioMessage
import app.chat.message.DeletedMessage
import chat.arti.ImageMessage
import chat.arti.InfoMessage
import chat.arti.MentionMessage
import chat.arti.SystemMessage
import chat.arti.TextMessage
import chat.arti.VideoMessage
import chat.message.Emoticon
import chat.message.MentionedMessage
import chat.message.UnifiedMessageData
import coil3.network.g_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.mimeza.fromm.common.compose.effect.CountdownEffect
import com.mimeza.fromm.core.model.chat.ChatMessage.Arti.Text.UserType
import com.mimeza.fromm.data.datasource.network.model.StarDataModel
import com.mimeza.fromm.fan.FanAppState
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonItemImage
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.IndexStateUpdater
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.EmoticonScreenLambda
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingContentLambda
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingLifecycle
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingViewModel
import com.mimeza.fromm.feature.ticket.component.CloseButtonComposables
import com.mimeza.fromm.feature.ticket.component.GradientBrushDrawer
import friends.StarProfile
import geometry.Bounds
import kotlin.reflect.jvm.internal.components.ReflectClassStructure
import kotlin.reflect.jvm.internal.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.BitEncoding
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import org.json.JSONObject
import reflect.header.HeaderArgumentVisitor
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale

abstract class UiUtils {
    /**
     * Entry point for metadata decoding: checks the input buffer's layout, then hands the same
     * buffer to the subclass overload and returns its result unchanged, including null.
     */
    fun decode(inputBuffer: MetadataInputBuffer): Metadata? {
        // A MetadataInputBuffer whose data is null fails here with a NullPointerException, before
        // any check or subclass code runs.
        val buffer = inputBuffer.data!!
        // media3's checkArgument throws IllegalArgumentException when the condition is false.
        // Requiring position 0, a backing array and array offset 0 means index i of buffer.array()
        // is byte i of the buffer, so the overload can index the array directly.
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decode(inputBuffer, buffer)
    }

    /**
     * Called only from the decode above, with the buffer it has already checked. Implementations
     * receive inputBuffer.data itself as the second argument and may return null.
     */
    abstract fun decode(inputBuffer: MetadataInputBuffer, buffer: ByteBuffer): Metadata?

    companion object {
        const val ZERO_A = 0
        const val ZERO_B = 0
        const val ZERO_C = 0
        const val ZERO_D = 0
        const val ZERO_E = 0
        const val ZERO_F = 0
        const val ZERO_G = 0

        // Copies a StarDataModel into the positional StarProfile constructor. The display-name
        // slot takes nameOverseas.value, then nick, then adminName, so nameOverseas null and nick
        // "A" gives "A", while both null gives adminName. Every other nullable string becomes "",
        // a missing serviceStartAt becomes Date(0L), groups shrink to their ids, and flag is
        // passed through untouched.
        @JvmStatic
        fun toStarModel(raw: StarDataModel, flag: Boolean?): StarProfile =
            StarProfile(
                raw.id,
                raw.adminName,
                raw.nameOverseas?.value ?: raw.nick ?: raw.adminName,
                raw.nick ?: "",
                raw.profileUrl ?: "",
                raw.profileUrlThumbnail ?: "",
                raw.backgroundUrl ?: "",
                raw.defaultBackgroundUrl ?: "",
                raw.representativeProfileUrl ?: "",
                raw.storeUrl ?: "",
                raw.statusMessage ?: "",
                raw.group.map { it.id },
                raw.keywords,
                raw.serviceStartAt ?: Date(0L),
                raw.addBestFriendOnly,
                raw.nameOverseas?.toMap(),
                flag,
            )

        // Maps the list in its original order into an ArrayList presized to raw.size. Every
        // element gets a null flag, so callers that need the flag must call toStarModel
        // themselves.
        @JvmStatic
        fun toStarModels(raw: List<StarDataModel>): ArrayList<StarProfile> =
            ArrayList<StarProfile>(raw.size).apply { raw.forEach { add(toStarModel(it, null)) } }

        // Derives the icon button's interaction flags from which listeners exist. With only a
        // long-click listener, the button is focusable, long-clickable and important for
        // accessibility, but neither clickable nor pressable. With no listeners at all, every flag
        // is false and accessibility is set to NO.
        @JvmStatic
        fun updateClickableState(
            endIconView: CheckableImageButton,
            endIconOnLongClickListener: View.OnLongClickListener?,
        ) {
            val hasClick = endIconView.hasOnClickListeners()
            val hasLongClick = endIconOnLongClickListener != null
            val isClickable = hasClick || hasLongClick
            // Focus and accessibility follow either listener, while clickable and pressable follow
            // only the click listener, so a long-press-only icon is still reachable by keyboard
            // and screen readers.
            endIconView.isFocusable = isClickable
            endIconView.isClickable = hasClick
            endIconView.isPressable = hasClick
            endIconView.isLongClickable = hasLongClick
            endIconView.importantForAccessibility =
                if (isClickable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        // Applies a tint and an optional tint mode to the icon's drawable. A stateful colour list
        // is reduced to the single colour matching the combined state of this layout and the icon,
        // while a non-stateful or null list is applied as is. A null drawable leaves the icon
        // untouched.
        @JvmStatic
        fun TextInputLayout.applyIconTintMode(
            iconView: CheckableImageButton,
            iconColor: ColorStateList?,
            iconTintMode: PorterDuff.Mode?,
        ) {
            var dr: Drawable? = iconView.drawable
            if (dr != null) {
                // mutate() gives this drawable its own state, so the tint set below does not
                // spread to other drawables loaded from the same resource.
                dr = dr.mutate()
                if (iconColor != null && iconColor.isStateful) {
                    val layoutState = drawableState
                    val buttonState = iconView.drawableState
                    // Builds one state array with the layout's states first and the button's
                    // after. For example, layout [focused] and button [checked] become [focused,
                    // checked], and the colour is resolved against both, falling back to the
                    // default colour.
                    val states = layoutState.copyOf(layoutState.size + buttonState.size)
                    System.arraycopy(buttonState, 0, states, layoutState.size, buttonState.size)
                    val newColor = iconColor.getColorForState(states, iconColor.defaultColor)
                    dr.setTintList(ColorStateList.valueOf(newColor))
                } else {
                    dr.setTintList(iconColor)
                }
                if (iconTintMode != null) {
                    dr.setTintMode(iconTintMode)
                }
            }
            // Resets the image only when mutate() returned a different instance; otherwise the
            // view already holds the tinted drawable.
            if (iconView.drawable != dr) {
                iconView.setImageDrawable(dr)
            }
        }

        // Re-resolves a stateful end-icon colour against the combined state of the layout and the
        // icon, and installs a mutated drawable tinted with that one colour. If the drawable is
        // null or the colour list is null or not stateful, nothing changes, so a plain colour must
        // be applied elsewhere.
        @JvmStatic
        fun TextInputLayout.tintEndIcon(
            endIconView: CheckableImageButton,
            endIconColor: ColorStateList?,
        ) {
            val dr = endIconView.drawable
            // The drawable is read once into dr above, and the condition checks the view's current
            // drawable, which at this point is the same object.
            if (endIconView.drawable != null && endIconColor != null && endIconColor.isStateful) {
                val layoutState = drawableState
                val buttonState = endIconView.drawableState
                val states = layoutState.copyOf(layoutState.size + buttonState.size)
                System.arraycopy(buttonState, 0, states, layoutState.size, buttonState.size)
                val newColor = endIconColor.getColorForState(states, endIconColor.defaultColor)
                val newDr = dr.mutate()
                newDr.setTintList(ColorStateList.valueOf(newColor))
                endIconView.setImageDrawable(newDr)
            }
        }

        // Resolves the style for a TTML element from its inline style and its referenced global
        // style ids. Ids are chained in array order. An id missing from globalStyles yields a null
        // lookup, which is passed to chain or returned as is. A non-null style is modified in
        // place and returned.
        @JvmStatic
        fun resolveStyle(
            style: TtmlStyle?,
            styleIds: Array<String>?,
            globalStyles: Map<String, TtmlStyle>,
        ): TtmlStyle? {
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                // With no inline style and exactly one id, the global TtmlStyle object itself is
                // returned, not a copy, so callers changing it change the shared global entry.
                if (styleIds.size == 1) {
                    return globalStyles[styleIds[0]]
                }
                // Several ids with no inline style build a fresh TtmlStyle, so no global style is
                // modified. An empty id array matches neither branch and falls through to return
                // null.
                if (styleIds.size > 1) {
                    val chainedStyle = TtmlStyle()
                    for (styleId in styleIds) {
                        chainedStyle.chain(globalStyles[styleId])
                    }
                    return chainedStyle
                }
            } else {
                // When an inline style exists, the global styles referenced by the ids are chained
                // into it, in array order.
                if (styleIds != null && styleIds.size == 1) {
                    style.chain(globalStyles[styleIds[0]])
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (styleId in styleIds) {
                        style.chain(globalStyles[styleId])
                    }
                }
            }
            // Reached when the inline style is null with an empty id array, or when the inline
            // style is non-null with null, empty or several ids.
            return style
        }

        // Copies the non-null scopes into a SmartList in list order, skipping the shared
        // MemberScope.Empty instance as well as nulls, so callers get only scopes that can hold
        // members.
        @JvmStatic
        fun ArrayList<MemberScope?>.filterNotNullMembers(): SmartList<MemberScope> {
            val result = SmartList<MemberScope>()
            for (scope in this) {
                if (scope != null && scope != MemberScope.Empty) {
                    result.add(scope)
                }
            }
            return result
        }

        // Returns the argument names that are neither nullable nor have a default value, keeping
        // only those accepted by predicate. Every map value must be non-null, because the filter
        // dereferences it with !!.
        @JvmStatic
        fun Map<String, NavArgument?>.filterMapKeys(predicate: (String) -> Boolean): List<String> =
            this
                .filterValues { argument -> !argument!!.isNullable && !argument.isDefaultValuePresent }
                .keys
                .filter { key -> predicate(key) }

        // Splits a 64-bit packed item.v into one 32-bit half. For Vertical it takes the low 32
        // bits, otherwise the high 32 bits. For example, v = 0x0000000A_00000014 gives 20 for
        // Vertical and 10 for Horizontal.
        @JvmStatic
        fun mainAxisSize(item: o_2, orientation: Orientation): Int =
            (if (orientation == Orientation.Vertical) item.v and 0xffffffffL else item.v shr 32).toInt()

        // Sums a[i]*b[i] over the indices of a only, so b must be at least as long as a. Extra
        // elements of b are ignored, and an empty a gives 0.
        @JvmStatic
        fun dot(
            a: FloatArray,
            b: FloatArray,
        ): Float {
            var s = 0f
            for (i in a.indices) s += a[i] * b[i]
            return s
        }

        // Least-squares polynomial fit of degree min(numDataPoints-1, 2), written into
        // coefficients[0..degree] as the constant, linear and quadratic terms. It builds the power
        // matrix, orthonormalises its rows by Gram-Schmidt to get a QR factorisation, then solves
        // R·c = Qᵀ·y from the top term down. For example, x=(0,1) and y=(1,3) give degree 1 and
        // coefficients 1 and 2, i.e. y = 1 + 2x.
        @JvmStatic
        fun fitPolynomial(
            xData: FloatArray,
            yData: FloatArray,
            numDataPoints: Int,
            coefficients: FloatArray,
        ) {
            // Zero points are reported through Preconditions. Otherwise 1 point fits a constant, 2
            // points a line, and 3 or more points a quadratic. coefficients needs at least
            // degree+1 slots, and xData and yData need at least numDataPoints entries.
            if (numDataPoints == 0) {
                Preconditions.throwIllegalArgumentException("At least one point must be provided")
            }

            // 데이터 포인트 수에 따라 사용 가능한 최대 다항식 차수 결정 (최대 2차)
            val effectiveDegree = if (2 >= numDataPoints) numDataPoints - 1 else 2

            // 설계 행렬 X 생성
            val k = effectiveDegree + 1
            // Row j holds x_i raised to the power j for each point, built by repeated
            // multiplication, so row 0 is all ones and row 2 is x squared.
            val x = Array(k) { FloatArray(numDataPoints) }
            for (i in 0 until numDataPoints) {
                x[0][i] = 1f
                for (j in 1 until k) {
                    x[j][i] = x[j - 1][i] * xData[i]
                }
            }

            val basisVectors = Array(k) { FloatArray(numDataPoints) }
            val projections = Array(k) { FloatArray(k) }

            // 정규 직교 기저 구하기
            for (i in 0 until k) {
                val basisVectorI = basisVectors[i]
                // Each basis vector starts as a copy of its power row, because the projections
                // below need the original rows in x intact.
                System.arraycopy(x[i], 0, basisVectorI, 0, numDataPoints)
                for (j in 0 until i) {
                    val basisVectorJ = basisVectors[j]
                    // Removes the component along every earlier unit vector. The dot product is
                    // taken against the partly reduced vector, which is the modified Gram-Schmidt
                    // form.
                    val dotProduct = dot(basisVectorI, basisVectorJ)
                    for (idx in 0 until numDataPoints) {
                        basisVectorI[idx] -= basisVectorJ[idx] * dotProduct
                    }
                }
                // A row that depends on earlier rows, such as x squared when all x are 0 or 1,
                // reduces to nearly zero. The norm is then floored, and the vector stays close to
                // zero after scaling.
                var norm = kotlin.math.sqrt(dot(basisVectorI, basisVectorI))
                if (norm < 1e-6f) {
                    norm = 1e-6f // 0으로 나누는 것을 방지하기 위해
                }
                val inverseNorm = 1.0f / norm
                for (idx in 0 until numDataPoints) {
                    basisVectorI[idx] *= inverseNorm
                }
                val projectionI = projections[i]
                for (j in 0 until k) {
                    // Fills row i of the upper-triangular R: zero left of the diagonal and qᵢ·xⱼ
                    // from the diagonal on. Back substitution then reads only the entries with j ≥
                    // i.
                    projectionI[j] = if (j < i) 0f else dot(basisVectorI, x[j])
                }
            }

            // 후진 대입으로 계수 계산
            for (i in effectiveDegree downTo 0) {
                // yData와 각 직교 기저 간의 내적 계산
                var sum = dot(basisVectors[i], yData)
                val projectionI = projections[i]
                // Subtracts the terms of higher-order coefficients that are already solved, then
                // divides by the diagonal entry of R.
                for (j in effectiveDegree downTo i + 1) {
                    sum -= projectionI[j] * coefficients[j]
                }
                coefficients[i] = sum / projectionI[i]
            }
        }

        // Returns -9223372036854775807L when the packet carries no timestamp
        @JvmStatic
        fun readTimestamp(
            data: ParsableByteArray,
            offset: Int,
            payloadType: Int,
        ): Long {
            // Positions data at offset, checks a 4-byte header, and returns a 33-bit value built
            // from an optional extension block. Any failed check returns the sentinel described
            // above. The read position of data is left past the bytes consumed, so callers must
            // not rely on it afterwards.
            data.setPosition(offset)
            if (data.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            // Fewer than 5 bytes from offset ends the read before readInt, which needs 4 of them.
            val header = data.readInt()
            // A set 0x800000 bit rejects the packet.
            if ((header and 0x800000) != 0) {
                return -9223372036854775807L
            }
            // Bits 8 to 20 form a 13-bit field that must equal payloadType exactly, or no
            // timestamp is returned.
            if ((header and 0x1fff00) shr 8 != payloadType) {
                return -9223372036854775807L
            }
            // The short-circuit order matters. Only when flag 0x20 is set are the length byte and
            // the flags byte consumed. The length must be at least 7, at least 7 bytes must
            // remain, and the flags byte must have 0x10 set before the six timestamp bytes are
            // read.
            if ((header and 0x20) != 0 &&
                data.readUnsignedByte() >= 7 &&
                data.bytesLeft() >= 7 &&
                (data.readUnsignedByte() and 0x10) == 0x10
            ) {
                val b = ByteArray(6)
                data.readBytes(b, 0, 6)
                // Joins 8+8+8+8+1 bits into 33 bits. The sixth byte is read but does not
                // contribute. For example, bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3.
                return ((b[0].toLong() and 0xFF) shl 25) or
                    ((b[1].toLong() and 0xFF) shl 17) or
                    ((b[2].toLong() and 0xFF) shl 9) or
                    ((b[3].toLong() and 0xFF) shl 1) or
                    ((b[4].toLong() and 0xFF) shr 7)
            }
            return -9223372036854775807L
        }

        // Returns the first representation of the first adaptation set whose type equals type.
        // Only that first matching set is checked. If it has no representations, the result is
        // null even when a later set of the same type has some.
        @JvmStatic
        fun findGroupItem(
            period: Period,
            type: Int,
        ): Representation? {
            val adaptationSets = period.adaptationSets
            var index = -1
            for (i in 0 until adaptationSets.size) {
                if (adaptationSets[i].type == type) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                val representations = period.adaptationSets[index].representations
                if (!representations.isEmpty()) {
                    return representations[0]
                }
            }
            return null
        }

        // Builds a DataSpec for one ranged request of a DASH representation. The URI comes from
        // resolving the range's reference against baseUrl, and position and length come straight
        // from requestUri. A null representation cacheKey is replaced by the reference resolved
        // against the representation's first base URL, so that list must not be empty in that
        // case.
        @JvmStatic
        fun buildDataSpec(
            representation: Representation,
            baseUrl: String,
            requestUri: RangedUri,
            flags: Int,
            httpRequestHeaders: Map<String, String>,
        ): DataSpec {
            val uri = UriUtil.resolveToUri(baseUrl, requestUri.referenceUri)
            val position = requestUri.start
            val length = requestUri.length
            val cacheKey =
                representation.cacheKey
                    ?: UriUtil.resolveToUri(representation.baseUrls[0].url, requestUri.referenceUri).toString()
            Assertions.checkStateNotNull(uri, "The uri must be set.")
            // Passes no request body and keeps the caller's headers and flags. The constant 1 is
            // the HTTP method argument of media3's DataSpec constructor.
            return DataSpec(uri, 1, null, httpRequestHeaders, position, length, cacheKey, flags)
        }

        // Feeds one pointer change into the tracker. A press starts a new gesture by clearing old
        // samples. Every non-release event adds its historical samples and then its current
        // position. A release that comes more than 40 ms after the previous event drops all
        // samples.
        @JvmStatic
        fun VelocityTracker.addPointerInputChange(event: PointerInputChange) {
            val isDown = event.changedToDownIgnoreConsumed()
            val uptimeMillis = event.uptimeMillis
            if (isDown) {
                resetTracking()
            }
            // On release, the up position itself is never added, so the velocity comes only from
            // move samples.
            if (!event.changedToUpIgnoreConsumed()) {
                val historical = event.historical
                for (i in historical.indices) {
                    val change = historical[i]
                    addPosition(change.uptimeMillis, change.originalEventPosition)
                }
                addPosition(uptimeMillis, event.originalEventPosition)
            }
            // For example, a previous event at 1000 ms and release at 1050 ms (50 > 40) clears the
            // tracker, while a release at 1030 ms keeps the samples. The timestamp is updated on
            // every call, including downs and ups.
            if (event.changedToUpIgnoreConsumed() && uptimeMillis - lastMoveEventTimeStamp > 40L) {
                resetTracking()
            }
            lastMoveEventTimeStamp = uptimeMillis
        }

        // Unions two collections into insertion-ordered, duplicate-free form. An empty b returns a
        // unchanged, even when a is null. A null a returns b itself without de-duplicating it.
        @JvmStatic
        fun <T> mergeCollections(
            a: Collection<T>?,
            b: Collection<T>,
        ): Collection<T>? {
            if (b.isEmpty()) {
                return a
            }
            if (a == null) {
                return b
            }
            // Ownership rule: a LinkedHashSet passed as a is modified in place and returned, so
            // the caller's set grows.
            if (a is LinkedHashSet<T>) {
                a.addAll(b)
                return a
            }
            // Any other a is copied first, so a list a=[1,2,2] with b=[2,3] yields a new set
            // {1,2,3} and leaves a untouched.
            val result = LinkedHashSet(a)
            result.addAll(b)
            return result
        }

        // Includes all four edges. With left=0 and right=10, x=10 counts as inside, and the result
        // is false whenever left > right or top > bottom.
        @JvmStatic
        fun containsPoint(
            r: Bounds,
            x: Float,
            y: Float,
        ): Boolean {
            val left = r.left
            val right = r.right
            val top = r.top
            val bottom = r.bottom
            return x <= right && left <= x && y <= bottom && top <= y
        }

        // Maps an integer to an ImageView.ScaleType. 4, negative values and anything above 6 all
        // fall into the else branch and give CENTER.
        @JvmStatic
        fun toScaleType(value: Int): ImageView.ScaleType =
            when (value) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }

        // Builds the abstract public invoke member for a function class descriptor. Leading
        // in-variance type parameters become value parameters, the last type parameter becomes the
        // return type, and the class itself becomes the dispatch receiver. For Function2<in P1, in
        // P2, out R> this gives invoke(p1: P1, p2: P2): R. A class with no type parameters fails
        // at last().
        @JvmStatic
        fun createInvokeDescriptor(
            functionClass: FunctionClassDescriptor,
            isSuspend: Boolean,
        ): FunctionInvokeDescriptor {
            val typeParameters = functionClass.declaredTypeParameters
            val result =
                FunctionInvokeDescriptor(functionClass, null, CallableMemberDescriptor.Kind.DECLARATION, isSuspend)
            val thisAsReceiverParameter = functionClass.thisAsReceiverParameter
            val valueParameters = ArrayList<ValueParameterDescriptor>()
            // takeWhile stops at the first parameter that is not in-variance, so parameters after
            // it never become arguments, and each index is the position among the kept ones.
            for ((index, typeParameter) in typeParameters.takeWhile { it.variance == Variance.IN_VARIANCE }.withIndex()) {
                val typeParameterName = typeParameter.name.asString()
                // T and E get the fixed names instance and receiver; any other name is lowercased
                // with Locale.ROOT so the result does not depend on the device locale.
                val name =
                    when (typeParameterName) {
                        "T" -> "instance"
                        "E" -> "receiver"
                        else -> typeParameterName.lowercase(Locale.ROOT)
                    }
                valueParameters.add(
                    ValueParameterDescriptorImpl(
                        result,
                        null,
                        index,
                        Annotations.EMPTY,
                        Name.identifier(name),
                        typeParameter.defaultType,
                        false,
                        false,
                        false,
                        null,
                        SourceElement.NO_SOURCE,
                    ),
                )
            }
            // No extension receiver, no context receivers and no type parameters of its own:
            // invoke reuses the class's type parameters through the parameter and return types.
            result.initialize(
                null,
                thisAsReceiverParameter,
                emptyList(),
                emptyList(),
                valueParameters,
                typeParameters.last().defaultType,
                Modality.ABSTRACT,
                DescriptorVisibilities.PUBLIC,
            )
            // Marks the names above as generated by this code rather than read from source.
            result.setHasSynthesizedParameterNames(true)
            return result
        }

        // Reads the Kotlin header annotations of a compiled class into a KotlinClassHeader. It
        // returns null when no header kind or metadata version is found, or when a compatible
        // CLASS, FILE_FACADE or MULTIFILE_CLASS_PART header has no data. Only declared annotations
        // are scanned, in the order reflection returns them.
        @JvmStatic
        fun createReflectKotlinClass(klass: Class<*>): ReflectKotlinClass? {
            val headerReader = ReadKotlinClassHeaderAnnotationVisitor()
            for (annotation in klass.declaredAnnotations) {
                val annotationType = annotation.annotationClass.java
                val classId = annotationType.classId
                val fqName = classId.asSingleFqName()
                // Metadata and serialized IR annotations always get a visitor. An older-style
                // header annotation is used only while those are not ignored and no kind has been
                // set, so the first one found decides the kind.
                val visitor =
                    if (fqName == JvmAnnotationNames.METADATA_FQ_NAME) {
                        HeaderArgumentVisitor(headerReader, 0)
                    } else if (fqName == JvmAnnotationNames.SERIALIZED_IR_FQ_NAME) {
                        HeaderArgumentVisitor(headerReader, 1)
                    } else if (!ReadKotlinClassHeaderAnnotationVisitor.IGNORE_OLD_STYLE_ANNOTATIONS &&
                        headerReader.headerKind == null
                    ) {
                        val kind = ReadKotlinClassHeaderAnnotationVisitor.HEADER_KINDS[classId]
                        if (kind != null) {
                            headerReader.headerKind = kind
                            HeaderArgumentVisitor(headerReader, 2)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                if (visitor != null) {
                    ReflectClassStructure.processAnnotation(visitor, annotation, annotationType)
                }
            }

            // Both the header kind and the version array must have been filled in by the
            // annotation visitors; otherwise the class is not treated as a Kotlin class.
            val metadataVersionArray = headerReader.metadataVersionArray
            if (headerReader.headerKind == null || metadataVersionArray == null) {
                return null
            }
            // Bit 8 of the extra int marks strict metadata version semantics
            val metadataVersion = JvmMetadataVersion(metadataVersionArray, (headerReader.extraInt and 8) != 0)
            if (!metadataVersion.isCompatible(JvmMetadataVersion.INSTANCE)) {
                // An incompatible version keeps the class but moves its data to incompatibleData
                // and clears data, so readers of the data field do not get it.
                headerReader.incompatibleData = headerReader.data
                headerReader.data = null
            } else {
                val kind = headerReader.headerKind
                if ((kind == KotlinClassHeader.Kind.CLASS ||
                        kind == KotlinClassHeader.Kind.FILE_FACADE ||
                        kind == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) &&
                    headerReader.data == null
                ) {
                    return null
                }
            }
            // Serialized IR is stored as strings and turned back into bytes with
            // BitEncoding.decodeBytes; it stays null when absent.
            val serializedIr = headerReader.serializedIrFields?.let { BitEncoding.decodeBytes(it) }
            val header =
                KotlinClassHeader(
                    headerReader.headerKind,
                    metadataVersion,
                    headerReader.data,
                    headerReader.incompatibleData,
                    headerReader.strings,
                    headerReader.extraString,
                    headerReader.extraInt,
                    serializedIr,
                )
            return ReflectKotlinClass(klass, header)
        }

        // One 106 dp history row: the thumbnail on the left, then the message summary, then a
        // footer with date, divider, time and weekday. isSelected switches the background and
        // footer colours.
        @Composable
        @JvmStatic
        fun MessageHistoryItem(
            modifier: Modifier,
            message: ArtiMessage,
            isSelected: Boolean,
        ) {
            Row(
                modifier =
                    modifier
                        .height(106.dp)
                        .background(
                            if (isSelected) {
                                LocalAppColors.current.highlightBackground
                            } else {
                                LocalAppColors.current.subtleBackground
                            },
                            RoundedCornerShape(12.dp),
                        ).padding(horizontal = 20.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MessageThumbnail(message)
                Column {
                    MessageContent(message)
                    // The weighted spacer pushes the date footer to the bottom of the fixed-height
                    // row, and its 8 dp minimum keeps a gap even when the content is tall.
                    Spacer(Modifier.weight(1f).heightIn(min = 8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = formatDate(message.createdAt),
                            color = if (isSelected) LocalAppColors.current.highlightText else LocalAppColors.current.subText,
                            style = LocalAppTypography.current.caption2,
                        )
                        VerticalDivider(
                            modifier = Modifier.height(10.dp).padding(horizontal = 8.dp),
                            color = if (isSelected) LocalAppColors.current.primaryText else LocalAppColors.current.divider,
                        )
                        val timeText = formatTime(message.createdAt)
                        val date = message.createdAt
                        val language = Locale.getDefault().language
                        // Korean devices get the Korean "E" weekday pattern, and every other
                        // language gets the US "EEE" pattern, which gives an abbreviation such as
                        // Mon. Any formatting failure becomes "", which leaves a trailing space
                        // after the time.
                        val weekday =
                            runCatching {
                                (
                                    if (language == "ko") {
                                        SimpleDateFormat("E", Locale.KOREAN)
                                    } else {
                                        SimpleDateFormat("EEE", Locale.US)
                                    }
                                ).format(date)
                            }.getOrElse { "" }
                        Text(
                            text = timeText + " " + weekday,
                            color = if (isSelected) LocalAppColors.current.highlightText else LocalAppColors.current.subText,
                            style = LocalAppTypography.current.caption2,
                        )
                    }
                }
            }
        }

        // Picks the summary for a message type. Audio, image and video show a fixed label in
        // secondaryText, at most two lines with ellipsis. Info and system messages use InfoLabel
        // with their own label. Types not listed draw nothing.
        @Composable
        @JvmStatic
        fun MessageContent(message: ArtiMessage) {
            when (message) {
                is DeletedMessage -> {
                    // Same icon, sizes and style as InfoLabel, written inline with its own string.
                    Row {
                        Icon(
                            painter = painterResource(2131231179),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = LocalAppColors.current.subText,
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = g_2.L(2131951867),
                            color = LocalAppColors.current.subText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = LocalAppTypography.current.body2,
                        )
                    }
                }

                is InfoMessage -> InfoLabel(g_2.L(2131951910))

                is AudioMessage ->
                    Text(
                        text = g_2.L(2131952738),
                        color = LocalAppColors.current.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = LocalAppTypography.current.body2,
                    )

                is ImageMessage ->
                    Text(
                        text = g_2.L(2131952739),
                        color = LocalAppColors.current.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = LocalAppTypography.current.body2,
                    )

                is VideoMessage ->
                    Text(
                        text = g_2.L(2131952740),
                        color = LocalAppColors.current.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = LocalAppTypography.current.body2,
                    )

                is TextMessage -> {
                    // Bot text uses primaryText for the main colour and subtleBackground for the
                    // emphasis colour, while other senders use secondaryText for both. The styles
                    // and colours are passed to g_2.h with the string produced by displayContent.
                    val isBot = message.userType == UserType.BOT
                    val text = message.displayContent(g_2.L(2131951913), g_2.L(2131951865))
                    val textStyle = LocalAppTypography.current.body2
                    val textColor =
                        if (isBot) LocalAppColors.current.primaryText else LocalAppColors.current.secondaryText
                    val emphasisStyle = LocalAppTypography.current.body2
                    val emphasisColor =
                        if (isBot) LocalAppColors.current.subtleBackground else LocalAppColors.current.secondaryText
                    g_2.h(text, null, textStyle, textColor, emphasisStyle, emphasisColor, null, 2, 2)
                }

                is MentionMessage -> {
                    // Draws a quoted-message row above the reply itself. The quote shows the icon
                    // when the mentioned message is deleted or reported, and deleted wins over
                    // reported when choosing the label.
                    val mentioned = message.mentioned
                    val isReported = mentioned.isReported
                    val isDeleted = mentioned.isDeleted
                    val showIcon = isDeleted || isReported
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (showIcon) {
                                Icon(
                                    painter = painterResource(2131231179),
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp),
                                    tint = LocalAppColors.current.subText,
                                )
                                Spacer(Modifier.width(4.dp))
                            }
                            val mentionedText =
                                if (isDeleted) {
                                    g_2.L(2131951866)
                                } else if (isReported) {
                                    g_2.L(2131951944)
                                } else {
                                    val nick = g_2.L(2131951865)
                                    var content = mentioned.content
                                    // The nick string is prefixed only when the message has a nick
                                    // and the string is non-empty, and trim() removes the edge
                                    // spaces. For example, nick "X" and content "hi" give "X hi".
                                    if (mentioned.hasNick && nick.isNotEmpty()) {
                                        content = (nick + " " + content).trim()
                                    }
                                    content
                                }
                            Text(
                                text = mentionedText,
                                color =
                                    if (showIcon) {
                                        LocalAppColors.current.subText
                                    } else {
                                        LocalAppColors.current.tertiaryText
                                    },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = LocalAppTypography.current.caption1,
                            )
                        }
                        Spacer(Modifier.height(4.dp))
                        // The reply row uses displayContent with the same two strings as the text
                        // branch, clipped to two lines.
                        Row {
                            Icon(
                                painter = painterResource(2131231185),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = LocalAppColors.current.secondaryText,
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = message.displayContent(g_2.L(2131951913), g_2.L(2131951865)),
                                color = LocalAppColors.current.secondaryText,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = LocalAppTypography.current.body2,
                            )
                        }
                    }
                }

                is SystemMessage -> InfoLabel(g_2.L(2131951922))

                else -> Unit
            }
        }

        // Draws the 74 dp left thumbnail of a history row, with a 16 dp end padding and 4 dp
        // rounded corners. Types without a branch, and text or mention messages without an
        // emoticon, draw nothing, so the content starts at the row's edge.
        @Composable
        @JvmStatic
        fun MessageThumbnail(message: ArtiMessage) {
            when (message) {
                is AudioMessage -> {
                    // Audio has no image, so a placeholder-coloured box with a centred icon stands
                    // in.
                    Box(
                        modifier =
                            Modifier
                                .padding(end = 16.dp)
                                .size(74.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(LocalAppColors.current.placeholderBackground),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(2131231196),
                            contentDescription = null,
                            modifier = Modifier.size(30.dp),
                            tint = LocalAppColors.current.subtleBackground,
                        )
                    }
                }

                is ImageMessage -> {
                    val thumbnailModifier =
                        Modifier.padding(end = 16.dp).size(74.dp).clip(RoundedCornerShape(4.dp))
                    z_2.b(message.imageUrl, thumbnailModifier, null, null, null, null, ImageConstants.CONTENT_DESCRIPTION)
                }

                is VideoMessage -> {
                    val thumbnailModifier =
                        Modifier.padding(end = 16.dp).size(74.dp).clip(RoundedCornerShape(4.dp))
                    // In a Box, later children draw on top, so the dim spacer covers the loaded
                    // video thumbnail.
                    Box(modifier = thumbnailModifier) {
                        z_2.b(
                            message.thumbnailUrl,
                            Modifier.fillMaxSize(),
                            null,
                            null,
                            null,
                            null,
                            ImageConstants.CONTENT_DESCRIPTION,
                        )
                        Spacer(Modifier.fillMaxSize().background(LocalAppColors.current.dimOverlay))
                    }
                }

                is TextMessage -> {
                    if (message.hasEmoticon) {
                        val thumbnailModifier =
                            Modifier.padding(end = 16.dp).size(74.dp).clip(RoundedCornerShape(4.dp))
                        // Reached only when hasEmoticon is true, and the code relies on emoticon
                        // being non-null then; otherwise !! throws.
                        val emoticon = message.emoticon!!
                        EmoticonItemImage(emoticon.imageUrl, modifier = thumbnailModifier)
                    }
                }

                is MentionMessage -> {
                    if (message.hasEmoticon) {
                        val thumbnailModifier =
                            Modifier.padding(end = 16.dp).size(74.dp).clip(RoundedCornerShape(4.dp))
                        val emoticon = message.emoticon!!
                        EmoticonItemImage(emoticon.imageUrl, modifier = thumbnailModifier)
                    }
                }

                else -> Unit
            }
        }

        // A bordered row with a checkbox, and a confirm button below that stays disabled until the
        // box is checked. The checked state is held with remember, so it resets to false when this
        // section leaves the composition.
        @Composable
        @JvmStatic
        fun AgreementConfirmSection(
            modifier: Modifier = Modifier,
            onClickConfirm: () -> Unit,
        ) {
            val checkedState = remember { mutableStateOf(false) }
            Box(modifier = modifier.padding(start = 24.dp, end = 24.dp, bottom = 34.dp)) {
                Column(
                    modifier = V_2.o(Modifier.fillMaxWidth()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Remembered once, so the same toggle, built on checkedState, serves as the
                    // click handler across recompositions.
                    val toggle = remember { CheckStateToggle(checkedState, 13) }
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(8.dp))
                                .noRippleClickable(toggle)
                                .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = g_2.L(2131952888),
                            modifier = Modifier.weight(1f),
                            color = LocalAppColors.current.bodyText,
                            style = LocalAppTypography.current.body1,
                        )
                        // The checkbox and the button both read checkedState, so a change in one
                        // recomposes both.
                        CircleCheckbox(checked = checkedState.value)
                    }
                    Spacer(Modifier.height(24.dp))
                    PrimaryButton(
                        text = g_2.L(2131951825),
                        enabled = checkedState.value,
                        onClick = onClickConfirm,
                    )
                }
            }
        }

        // Title and description text on the background colour, with fixed 24 dp horizontal and 8
        // dp vertical padding.
        @Composable
        @JvmStatic
        fun TicketNoticeHeader(modifier: Modifier = Modifier) {
            Column(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .background(LocalAppColors.current.background)
                        .padding(horizontal = 24.dp, vertical = 8.dp),
            ) {
                Text(
                    text = g_2.L(2131952899),
                    color = LocalAppColors.current.titleText,
                    style = LocalAppTypography.current.title2,
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    text = g_2.L(2131952898),
                    color = LocalAppColors.current.highlightText,
                    style = LocalAppTypography.current.body2,
                )
            }
        }

        // Full-screen column: a top bar with a close action, the notice header, a scrollable grid
        // of the chosen artis, and the agreement section. onClickConfirm runs only after the
        // checkbox has been ticked.
        @Composable
        @JvmStatic
        fun SelectedArtiListScreen(
            artis: List<StarProfile>,
            modifier: Modifier = Modifier,
            onClickConfirm: () -> Unit,
            onClickClose: () -> Unit,
        ) {
            Column(modifier = modifier.fillMaxSize()) {
                AppTopBar(actionButton = TopBarButton(onClick = onClickClose, icon = CloseButtonComposables.closeIcon))
                TicketNoticeHeader()
                // weight(1f) gives the grid box all the height left between the header and the
                // agreement section.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .background(LocalAppColors.current.background),
                ) {
                    GradientFade(LocalAppColors.current.background)
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(104.dp),
                        modifier = Modifier.padding(horizontal = 24.dp),
                        contentPadding = PaddingValues(top = 24.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        content = remember(artis) { ArtiGridContent(artis, 4) },
                    )
                    // The second fade is aligned to the bottom and drawn reversed; the first keeps
                    // the Box's default top-start alignment.
                    GradientFade(
                        LocalAppColors.current.background,
                        Modifier.align(Alignment.BottomCenter),
                        true,
                    )
                }
                AgreementConfirmSection(onClickConfirm = onClickConfirm)
            }
        }

        // Clips the image to a circle and passes the same drawable resource id as both of z_2.b's
        // drawable arguments. The extra Box adds no layout of its own.
        @Composable
        @JvmStatic
        fun CircleProfileImage(
            imageUrl: String,
            modifier: Modifier,
            contentDescription: String?,
        ) {
            val placeholder = 2131231200
            Box {
                z_2.b(imageUrl, modifier.clip(CircleShape), placeholder, placeholder, null, null, contentDescription)
            }
        }

        // Hosts the fan app's navigation graph starting at the "main" route. The graph builder is
        // remembered with every input as a key, so passing new lambda instances rebuilds it, and
        // callers should keep their callbacks stable.
        @Composable
        @JvmStatic
        fun FanNavHost(
            fanAppState: FanAppState?,
            ticketFeature: TicketFeature,
            searchArtiFeature: SearchArtiLauncher,
            fanProfileFeature: FanProfileFeature,
            openPlayStoreSubscription: () -> Unit,
            showDialog: (Any?) -> Unit,
        ) {
            val navController = rememberNavController()
            val graphBuilder =
                remember(
                    openPlayStoreSubscription,
                    fanAppState,
                    navController,
                    fanProfileFeature,
                    searchArtiFeature,
                    ticketFeature,
                    showDialog,
                ) {
                    FanNavGraphBuilder(
                        fanAppState,
                        navController,
                        openPlayStoreSubscription,
                        fanProfileFeature,
                        searchArtiFeature,
                        ticketFeature,
                        showDialog,
                        0,
                    )
                }
            NavHost(navController = navController, startDestination = "main", builder = graphBuilder)
        }

        // Settings page with a back bar and one labelled switch. The switch only reports changes
        // through onCheckedChange and always shows isChecked.
        @Composable
        @JvmStatic
        fun GlobalSettingContent(
            isChecked: Boolean,
            onBack: () -> Unit,
            onCheckedChange: (Boolean) -> Unit,
        ) {
            Column(
                modifier =
                    b_2
                        .z(Modifier)
                        .fillMaxSize()
                        .background(LocalAppColors.current.background)
                        .noRippleClickable(remember { SimpleAction(18) }),
            ) {
                BackTopBar(g_2.L(2131952787), onBack)
                Row(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = g_2.L(2131952044),
                        color = LocalAppColors.current.primaryText,
                        style = LocalAppTypography.current.subtitle1,
                    )
                    // The weighted spacer pushes the switch to the trailing edge of the row.
                    Spacer(Modifier.weight(1f))
                    AppSwitch(isChecked, onCheckedChange = onCheckedChange)
                }
            }
        }

        // Connects GlobalSettingViewModel to GlobalSettingContent. Its state is collected in a
        // lifecycle-aware way, and one-time screen events go to a GlobalSettingLifecycle handler
        // built from the view model and callbacks.
        @Composable
        @JvmStatic
        fun GlobalSettingScreen(
            viewModel: GlobalSettingViewModel,
            isInitialSetup: Boolean,
            onNavigate: (Any?) -> Unit,
            onResult: (Any?) -> Unit,
        ) {
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            // Remembered with every input as a key, so the event handler is rebuilt when
            // isInitialSetup or either callback changes.
            ScreenEventEffect(
                onEvent =
                    remember(viewModel, onResult, onNavigate, isInitialSetup) {
                        GlobalSettingLifecycle(viewModel, onResult, isInitialSetup, onNavigate)
                    },
            )
            // Both callbacks are remembered per view model, so GlobalSettingContent receives the
            // same lambda instances across recompositions.
            GlobalSettingContent(
                isChecked = uiState.value.isEnabled,
                onBack = remember(viewModel) { GlobalSettingContentLambda(viewModel, 0) },
                onCheckedChange = remember(viewModel) { EmoticonScreenLambda(2, viewModel) },
            )
        }

        // A 24 dp full-width strip painted by GradientBrushDrawer. The drawer is remembered for
        // each reverse and colour pair, so it is recreated only when one of them changes.
        @Composable
        @JvmStatic
        fun GradientFade(
            color: Color,
            modifier: Modifier = Modifier,
            reverse: Boolean = false,
        ) {
            Spacer(
                modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .drawBehind(remember(reverse, color) { GradientBrushDrawer(reverse, color) }),
            )
        }

        // An 18 dp icon followed by subText text of at most two lines with ellipsis.
        // MessageContent uses it for info and system messages.
        @Composable
        @JvmStatic
        fun InfoLabel(
            text: String,
            modifier: Modifier = Modifier,
        ) {
            Row(modifier = modifier) {
                Icon(
                    painter = painterResource(2131231179),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = LocalAppColors.current.subText,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = text,
                    color = LocalAppColors.current.subText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalAppTypography.current.body2,
                )
            }
        }

        @Composable
        @JvmStatic
        fun PurchaseCompleteContent(
            itemName: String,
            priceText: String,
            modifier: Modifier,
            onTimeout: () -> Unit,
        ) {
            // Seconds left before onTimeout fires
            val remainingSeconds = remember { mutableIntStateOf(3) }
            // CountdownEffect receives the current count, onTimeout, and an updater wrapping the
            // same remainingSeconds state that the label below reads.
            CountdownEffect(
                remainingSeconds.intValue,
                onTimeout,
                remember { IndexStateUpdater(remainingSeconds, 2) },
            )
            Column(
                modifier = modifier.fillMaxWidth().background(LocalAppColors.current.background),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(96.dp))
                Image(
                    painter = painterResource(2131231149),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = g_2.L(2131952933),
                    color = LocalAppColors.current.primaryText,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.title1,
                )
                Spacer(Modifier.height(72.dp))
                InfoRow(g_2.L(2131952906), itemName)
                // Date() is evaluated on every recomposition, and each countdown tick recomposes
                // this column, so the displayed time is refreshed with each tick.
                InfoRow(g_2.L(2131952911), formatDateTime(Date(), LocalContext.current))
                // String.format without a locale uses the device's default locale, with the
                // resource string as the pattern and priceText as its argument.
                InfoRow(g_2.L(2131952907), String.format(g_2.L(2131952691), priceText))
                InfoRow(g_2.L(2131952912), g_2.L(2131952913))
                Spacer(Modifier.heightIn(min = 24.dp).weight(1f))
                Text(
                    text = g_2.M(2131952889, remainingSeconds.intValue),
                    color = LocalAppColors.current.subtleBackground,
                    style = LocalAppTypography.current.label1,
                )
                // The button calls the same onTimeout as the countdown, so confirming early and
                // waiting out the timer end the same way.
                PrimaryButton(
                    text = g_2.L(2131951825),
                    modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 34.dp),
                    enabled = true,
                    onClick = onTimeout,
                )
            }
        }

        // Entry point for the purchase-complete page. The view model defaults to one from Hilt,
        // and the system back button is redirected.
        @Composable
        @JvmStatic
        fun PurchaseCompleteScreen(
            itemName: String,
            priceText: String,
            viewModel: PurchaseCompleteViewModel = hiltViewModel(),
            onTimeout: () -> Unit,
        ) {
            androidx.lifecycle.compose.a_2.a(null, remember(viewModel) { EmoticonScreenLambda(17, viewModel) })
            // BackHandler intercepts system back presses while this screen is composed and runs
            // the remembered SimpleAction instead of the default back behaviour.
            BackHandler(onBack = remember { SimpleAction(18) })
            PurchaseCompleteContent(itemName, priceText, b_2.z(Modifier), onTimeout)
        }
    }
}
