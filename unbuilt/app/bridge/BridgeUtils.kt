/*
 * Standalone helpers grouped by kind: integer codes to and from the WorkManager enums, byte
 * encodings of content-URI triggers and network requests, a coroutine-to-ListenableFuture bridge,
 * navigation argument typing, RxJava error routing, ViewModel lookup, text-layout ellipsis padding
 * and a few Compose screens. Each byte encoder has a reader in this file that must consume fields
 * in the order it writes them: serializeTriggers pairs with deserializeTriggers, and
 * serializeNetworkRequest with deserializeContentInfo. The int mappers likewise pair up, so a
 * stored code round-trips to the same enum. ArtistSelectScreen passes its view model's artists to
 * Artists, which filters them and renders each through ArtistItem.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.text.Layout
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.utils.NetworkRequestCompat
import app.ui.bar.TopBarButton
import app.dialog.DialogState
import app.feature.ApiFeature
import app.feature.FeatureHolder
import app.feature.SupportedFeature
import app.header.BackNavigationBar
import app.loading.LoadingIndicator
import app.mapper.toTicketModel
import app.media.ImageAndVideo
import app.media.ImageOnly
import app.media.VideoOnly
import app.media.VisualMediaType
import app.model2.AutoRenewal
import app.model2.MerchArti
import app.model2.NoRenewal
import app.model2.PurchaseTicket
import app.model2.SubscriptionChange
import app.modifier.noRippleClickable
import app.modifier.singleClickable
import app.navigation.Argument
import app.navigation.ArgumentBuilder
import app.navigation.ArgumentType
import app.navigation.NamedArgument
import app.navigation.ParcelableArrayType
import app.navigation.ParcelableType
import app.navigation.SerializableArrayType
import app.navigation.SerializableType
import app.resources.DrawableManager
import app.rx.Scheduler
import app.rxutil.ObjectHelper
import palette.AppColors
import app.typography.AppTypography
import app.ui.bar.AppTopBar
import com.google.common.util.concurrent.ListenableFuture
import com.mimeza.fromm.data.datasource.network.model.PurchaseTicketDataModel
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameContent
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameViewModel
import com.mimeza.fromm.feature.chat.utils.TranslationLanguage
import com.mimeza.fromm.feature.wxstore.screen.artist.ArtistViewModel
import coil3.compose.AsyncImage
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.internal.util.ExceptionHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

const val ZERO_CODE_A = 0
const val ZERO_CODE_B = 0
const val ZERO_CODE_C = 0
const val ZERO_CODE_D = 0
const val ZERO_CODE_E = 0
const val ZERO_CODE_F = 0

/**
 * Reads back the codes written by networkTypeToInt, for example 2 gives UNMETERED. Any code
 * outside 0 to 5 throws IllegalArgumentException.
 */
fun intToNetworkType(value: Int): NetworkType = when (value) {
    0 -> NetworkType.NOT_REQUIRED
    1 -> NetworkType.CONNECTED
    2 -> NetworkType.UNMETERED
    3 -> NetworkType.NOT_ROAMING
    4 -> NetworkType.METERED
    5 -> {
        // Code 5 is only accepted on API 30 (R) and later. On older devices it fails with the same
        // message as an unknown code, mirroring the writer, which refuses to emit 5 there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            NetworkType.TEMPORARILY_UNMETERED
        } else {
            throw IllegalArgumentException("Could not convert $value to NetworkType")
        }
    }
    else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
}

/**
 * Only 0 and 1 are valid codes; any other value throws instead of falling back to a default
 * policy.
 */
fun intToOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy = when (value) {
    0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
    1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
    else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
}

/**
 * Uses the same numbering as workInfoStateToInt, so a stored state round-trips unchanged: FAILED
 * is written as 3 and 3 reads back as FAILED.
 */
fun intToWorkInfoState(value: Int): WorkInfo.State = when (value) {
    0 -> WorkInfo.State.ENQUEUED
    1 -> WorkInfo.State.RUNNING
    2 -> WorkInfo.State.SUCCEEDED
    3 -> WorkInfo.State.FAILED
    4 -> WorkInfo.State.BLOCKED
    5 -> WorkInfo.State.CANCELLED
    else -> throw IllegalArgumentException("Could not convert $value to State")
}

/**
 * Looks up features by exact, case-sensitive name. An unknown name throws RuntimeException rather
 * than returning false, so callers can tell "no such feature" apart from "not supported".
 */
fun isFeatureSupported(featureName: String): Boolean {
    // Initializes the feature holder before the feature set is read
    FeatureHolder.firstFeature
    val features: Collection<SupportedFeature> = Collections.unmodifiableSet(ApiFeature.values)
    // The cast assumes every element of the set is an ApiFeature; any other SupportedFeature in it
    // would raise ClassCastException here.
    val matched = features.filter { (it as ApiFeature).name == featureName }.toSet()
    if (matched.isEmpty()) {
        throw RuntimeException("Unknown feature $featureName")
    }
    // True as soon as one matching feature is supported, either by the platform or by the
    // provider.
    return matched.any { (it as ApiFeature).isSupportedByPlatform() || it.isSupportedByProvider() }
}

/**
 * Runs block in a fresh CoroutineScope built on the receiver context and returns a future that
 * completes with the block's result. A coroutine cancellation cancels the future, any other
 * throwable fails it, and cancelling the future cancels the job.
 */
infix fun <T> CoroutineContext.launchFuture(block: suspend CoroutineScope.() -> T): ListenableFuture<T> {
    val ctx = this
    return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<T> ->
        val job = CoroutineScope(ctx).launch(start = CoroutineStart.DEFAULT) {
            try {
                completer.set(block())
            } catch (cancellation: CancellationException) {
                completer.setCancelled()
            } catch (throwable: Throwable) {
                completer.setException(throwable)
            }
        }
        // The direct executor runs job.cancel() on whichever thread cancels the future, so the
        // coroutine is told to stop without waiting for another dispatcher.
        completer.addCancellationListener(Runnable { job.cancel() }, Executor { it.run() })
    }
}

/**
 * Builds a NamedArgument named by the receiver string. An explicitly set type wins. Otherwise the
 * type comes from the default value's runtime class: the four primitive array classes map to their
 * array types, and everything else, including null, an Int or a String default, becomes
 * StringType. For example, a default of intArrayOf(1, 2) gives IntArrayType, while a default of 5
 * gives StringType.
 */
infix fun String.pairTo(builder: ArgumentBuilder.() -> Unit): NamedArgument {
    val argumentBuilder = ArgumentBuilder()
    // The builder lambda runs against a fresh ArgumentBuilder, so the options reflect only what
    // this call sets.
    argumentBuilder.builder()
    val options = argumentBuilder.options
    var type: ArgumentType<*>? = options.type
    if (type == null) {
        val defaultValue: Any? = options.defaultValue
        type = when (defaultValue) {
            is IntArray -> ArgumentType.IntArrayType
            is LongArray -> ArgumentType.LongArrayType
            is FloatArray -> ArgumentType.FloatArrayType
            is BooleanArray -> ArgumentType.BoolArrayType
            else -> ArgumentType.StringType
        }
        if (type == null) {
            type = if (defaultValue is Array<*> && defaultValue.isArrayOf<String>()) {
                ArgumentType.StringArrayType
            } else if (defaultValue!!.javaClass.isArray &&
                Parcelable::class.java.isAssignableFrom(defaultValue.javaClass.componentType!!)
            ) {
                @Suppress("UNCHECKED_CAST")
                ParcelableArrayType(defaultValue.javaClass.componentType as Class<Parcelable>)
            } else if (defaultValue.javaClass.isArray &&
                Serializable::class.java.isAssignableFrom(defaultValue.javaClass.componentType!!)
            ) {
                @Suppress("UNCHECKED_CAST")
                SerializableArrayType(defaultValue.javaClass.componentType as Class<Serializable>)
            } else if (defaultValue is Parcelable) {
                ParcelableType(defaultValue.javaClass)
            } else {
                SerializableType(defaultValue.javaClass)
            }
        }
    }
    // The nullable flag, the default value and defaultValuePresent are copied unchanged, so
    // "default is null" stays distinct from "no default given".
    return NamedArgument(
        this,
        Argument(type, options.isNullable, options.defaultValue, options.defaultValuePresent)
    )
}

/**
 * The inverse of intToNetworkType. The when is exhaustive over the enum, so adding a NetworkType
 * constant breaks compilation here until it gets a code.
 */
fun networkTypeToInt(networkType: NetworkType): Int = when (networkType) {
    NetworkType.NOT_REQUIRED -> 0
    NetworkType.CONNECTED -> 1
    NetworkType.UNMETERED -> 2
    NetworkType.NOT_ROAMING -> 3
    NetworkType.METERED -> 4
    // Refuses to encode this type below API 30, because intToNetworkType could not read 5 back on
    // such a device.
    NetworkType.TEMPORARILY_UNMETERED -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) 5
        else throw IllegalArgumentException("Could not convert $networkType to int")
    }
}

/**
 * A null error is replaced by a NullPointerException carrying an explanatory message. The listed
 * exception types pass through as they are; anything else is wrapped in UndeliverableException.
 * The result is printed and then handed straight to the current thread's uncaught-exception
 * handler instead of being thrown, so the caller's stack is not unwound.
 */
fun handleUnhandledError(e: Throwable?) {
    val t = e ?: NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
    val to = when (t) {
        is OnErrorNotImplementedException,
        is MissingBackpressureException,
        is IllegalStateException,
        is NullPointerException,
        is IllegalArgumentException,
        is CompositeException -> t
        else -> UndeliverableException(t)
    }
    to.printStackTrace()
    val thread = Thread.currentThread()
    val handler = thread.uncaughtExceptionHandler
    handler.uncaughtException(thread, to)
}

/**
 * An empty set encodes to zero bytes with no stream header, which deserializeTriggers reads back
 * as an empty set. Otherwise the layout is an int count followed, for each trigger, by its URI as
 * a UTF string and its descendants flag. Two triggers give: header, 2, then two (string, boolean)
 * pairs.
 */
fun Set<Constraints.ContentUriTrigger>.serializeTriggers(): ByteArray {
    if (isEmpty()) return ByteArray(0)
    val baos = ByteArrayOutputStream()
    // Closing the ObjectOutputStream at the end of this block flushes its buffered bytes into
    // baos. That is why toByteArray is called only after the block; reading earlier could return a
    // truncated array.
    baos.use { out ->
        ObjectOutputStream(out).use { oos ->
            oos.writeInt(size)
            forEach { trigger ->
                oos.writeUTF(trigger.uri.toString())
                oos.writeBoolean(trigger.isTriggeredForDescendants)
            }
        }
    }
    // A ByteArrayOutputStream stays readable after close, so its bytes are still available here.
    return baos.toByteArray()
}

/**
 * Its codes must stay in step with intToWorkInfoState, since stored integers are read back through
 * that function.
 */
fun workInfoStateToInt(state: WorkInfo.State): Int = when (state) {
    WorkInfo.State.ENQUEUED -> 0
    WorkInfo.State.RUNNING -> 1
    WorkInfo.State.SUCCEEDED -> 2
    WorkInfo.State.FAILED -> 3
    WorkInfo.State.BLOCKED -> 4
    WorkInfo.State.CANCELLED -> 5
}

/**
 * Reads the format written by serializeNetworkRequest: transport count, transports, capability
 * count, capabilities. Below API 28, or for an empty array, it returns a wrapper around null,
 * matching the writer, which emits nothing in those cases.
 */
fun ByteArray.deserializeContentInfo(): NetworkRequestCompat {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || isEmpty()) {
        return NetworkRequestCompat(null)
    }
    val bais = ByteArrayInputStream(this)
    bais.use { stream ->
        ObjectInputStream(stream).use { ois ->
            val transportsSize = ois.readInt()
            // The IntArray initializer calls readInt once per index in ascending order, so values
            // come back in the order the writer's loop wrote them.
            val transports = IntArray(transportsSize) { ois.readInt() }
            val capSize = ois.readInt()
            val capabilities = IntArray(capSize) { ois.readInt() }
            // Capabilities are passed before transports here, which is the reverse of the order
            // they were read in.
            return androidx.work.impl.utils.c_2.c(capabilities, transports)
        }
    }
}

/**
 * The renewal status is picked from two fields. autoRenewal false gives NoRenewal whatever
 * nextTicket holds. autoRenewal true with a nextTicket gives SubscriptionChange carrying that
 * ticket mapped to a model. autoRenewal true without a nextTicket gives AutoRenewal.
 */
fun PurchaseTicketDataModel.toPurchaseTicketModel(): PurchaseTicket {
    val currentTicket = this.currentTicket.toTicketModel()
    val status = if (this.autoRenewal) {
        nextTicket?.let { SubscriptionChange(it.toTicketModel()) } ?: AutoRenewal
    } else {
        NoRenewal
    }
    return PurchaseTicket(
        id = id,
        purchaseId = purchaseId,
        originalPurchaseId = originalPurchaseId,
        ticket = currentTicket,
        status = status,
        startAt = startAt,
        endAt = endAt,
        leftDay = leftDay.toInt(),
    )
}

/**
 * Passing initialize=false loads the class without running its static initializers. Only
 * ClassNotFoundException becomes null; other loading errors still propagate.
 */
fun ClassLoader?.loadClassOrNull(fqName: String): Class<*>? =
    try { Class.forName(fqName, false, this) } catch (e: ClassNotFoundException) { null }

/**
 * Returns the block's own result, logging errorMessage when that result is false. The three
 * reflective lookup exceptions become false with a prefixed log line; any other exception
 * propagates to the caller.
 */
fun checkReflectionSafe(errorMessage: String, block: () -> Boolean): Boolean {
    return try {
        val result = block()
        if (!result) Log.e("ReflectionGuard", errorMessage)
        result
    } catch (e: ClassNotFoundException) {
        Log.e("ReflectionGuard", "ClassNotFound: $errorMessage")
        false
    } catch (e: NoSuchMethodException) {
        Log.e("ReflectionGuard", "NoSuchMethod: $errorMessage")
        false
    } catch (e: NoSuchFieldException) {
        Log.e("ReflectionGuard", "NoSuchField: $errorMessage")
        false
    }
}

/**
 * Converts the Java class to a KClass and defers to resolveViewModel, so both entry points share
 * the same factory precedence.
 */
@Composable
fun <VM : ViewModel> Class<VM>.createViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM = resolveViewModel(
    viewModelStoreOwner = viewModelStoreOwner,
    modelClass = this.kotlin,
    factory = factory,
    extras = extras
)

/**
 * A blank query shows every item. Any other query keeps items whose name contains it, ignoring
 * case, so "ab" matches "Abby". Keying remember on both items and searchQuery rebuilds the derived
 * state whenever either changes.
 */
@Composable
fun Artists(
    items: List<MerchArti>,
    onCategoryClick: (MerchArti) -> Unit
) {
    var searchQuery by remember { mutableStateOf("") }

    // 검색어에 맞게 items 필터링
    val filteredItems by remember(items, searchQuery) {
        derivedStateOf {
            if (searchQuery.isBlank()) {
                items
            } else {
                items.filter { it.name.contains(searchQuery, ignoreCase = true) }
            }
        }
    }

    // Adaptive columns fit as many cells of at least 100dp as the width allows after the 40dp of
    // horizontal padding. A 360dp-wide screen leaves 320dp, which gives 3 columns of about 106dp
    // each.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(100.dp),
        contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 40.dp),
    ) {
        items(filteredItems) { item ->
            ArtistItem(
                artist = item,
                onClick = onCategoryClick
            )
        }
    }
}

/**
 * Padding is applied before clickable, so the 16dp gap below each card is outside its touch area.
 */
@Composable
fun ArtistItem(
    artist: MerchArti,
    onClick: (MerchArti) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(bottom = 16.dp) // 카드 사이 간격
            .clickable { onClick(artist) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is loaded from the arti's code. clip comes before border and background, so
        // both follow the 12dp rounded shape, and the background colour fills the frame behind the
        // image.
        AsyncImage(
            model = artist.code,
            contentDescription = artist.name,
            modifier = Modifier
                .size(96.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, AppColors.current.border, RoundedCornerShape(12.dp))
                .background(AppColors.current.imageBackground),
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Limiting the name to one line with an ellipsis keeps every cell the same height,
        // whatever the name's length.
        Text(
            text = artist.name,
            color = AppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.current.caption1
        )
    }
}

/**
 * The whole row is the edit target, through singleClickable. When value is empty the hint is shown
 * instead, in the subdued text colour.
 */
@Composable
fun ChatRoomNameEditableInfoTile(
    modifier: Modifier,
    title: String,
    value: String,
    hint: String,
    onClickEdit: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(start = 24.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
            .singleClickable(onClick = onClickEdit),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the 24dp icon, so the icon
        // stays pinned to the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = title,
                color = AppColors.current.layer2,
                textAlign = TextAlign.Center,
                style = AppTypography.current.caption1,
            )

            Spacer(modifier = Modifier.size(4.dp))

            // The text choice and the colour choice both test emptiness, so the hint always
            // appears with the subdued colour. A value of only spaces counts as non-empty and is
            // shown as it is.
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = value.ifEmpty { hint },
                color = if (value.isNotEmpty()) {
                    AppColors.current.textPrimary
                } else {
                    AppColors.current.textSubTeriary
                },
                textAlign = TextAlign.Start,
                style = AppTypography.current.body2,
            )
        }

        Icon(
            painter = painterResource(2131231128),
            contentDescription = "edit button",
            modifier = Modifier.size(24.dp),
            tint = AppColors.current.icon
        )
    }
}

/**
 * The view model defaults to the Hilt-provided instance. The create callback hands the navigation
 * lambda to the view model, and the back arrow and each grid tap are forwarded to it.
 */
@Composable
fun ArtistSelectScreen(
    artistViewModel: ArtistViewModel = hiltViewModel(),
    navigation: (String) -> Unit,
) {
    val uiState by artistViewModel.state.collectAsStateWithLifecycle()

    LifecycleEventHandler(
        onCreate = {
            artistViewModel.onCreate(navigation)
        }
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.current.background)
            .systemBarsPadding(),
    ) {
        AppTopBar(
            title = stringResource(2131953020),
            navigationButton = TopBarButton(
                onClick = { artistViewModel.onClickNavigationIcon() },
                icon = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
            ),
        )

        Artists(
            items = uiState.artists,
            onCategoryClick = { artist -> artistViewModel.onClickArtist(artist) },
        )
    }

    // The loading indicator is emitted after the Column, so it is drawn on top of the grid while
    // loading is shown.
    if (uiState.showLoading) {
        LoadingIndicator()
    }
}

/**
 * The callback is enabled from the start. With an owner it is registered through the
 * lifecycle-aware overload; without one it stays registered until it is removed. The lambda runs
 * with the callback as receiver, so it can set isEnabled to false or call remove() on itself.
 */
fun OnBackPressedDispatcher.addBackCallback(
    owner: LifecycleOwner? = null,
    onBackPressed: OnBackPressedCallback.() -> Unit,
) {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    if (owner != null) {
        addCallback(owner, callback)
        return
    }
    addCallback(callback)
}

/**
 * The inverse of serializeTriggers. A LinkedHashSet keeps the triggers in the order they were
 * written. An IOException, including a bad stream header, is printed, and the triggers read before
 * it are still returned. Other exceptions propagate.
 */
fun ByteArray.deserializeTriggers(): LinkedHashSet<Constraints.ContentUriTrigger> {
    val set = LinkedHashSet<Constraints.ContentUriTrigger>()
    if (isEmpty()) return set
    ByteArrayInputStream(this).use { stream ->
        try {
            ObjectInputStream(stream).use { ois ->
                val count = ois.readInt()
                for (index in 0 until count) {
                    val uri = Uri.parse(ois.readUTF())
                    val readBoolean = ois.readBoolean()
                    set.add(Constraints.ContentUriTrigger(uri, readBoolean))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return set
}

/**
 * Any throwable from the callable, including the failure of the null check on its result, goes
 * through ExceptionHelper.wrapOrThrow before leaving this function.
 */
fun callRequireNonNull(callable: Callable<Scheduler>): Scheduler {
    try {
        val result = callable.call()
        ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null")
        return result
    } catch (e: Throwable) {
        throw ExceptionHelper.wrapOrThrow(e)
    }
}

/**
 * Fails with KotlinReflectionInternalError when the classifier yields no descriptor. Fails with
 * IllegalArgumentException when the argument count differs from the declared type parameter count:
 * a class with two parameters given one argument throws. The nullable flag is passed through
 * unchanged.
 */
fun createKType(
    classifier: kotlin.reflect.jvm.internal.q_2,
    arguments: List<KTypeProjection>,
    nullable: Boolean,
    annotations: List<Annotation>,
): kotlin.reflect.jvm.internal.P_2 {
    val descriptor = classifier.b()
        ?: throw KotlinReflectionInternalError(
            "Cannot create type for an unsupported classifier: $classifier (${kotlin.reflect.jvm.internal.q_2::class.java})"
        )
    val typeConstructor = descriptor.p()
    val parameters = typeConstructor.parameters
    if (parameters.size != arguments.size) {
        throw IllegalArgumentException(
            "Class declares ${parameters.size} type parameters, but ${arguments.size} were provided."
        )
    }
    val attributes = if (annotations.isEmpty()) {
        kotlin.reflect.jvm.internal.impl.types.G_2.c
    } else {
        kotlin.reflect.jvm.internal.impl.types.G_2.c
    }
    val typeParameters = typeConstructor.parameters
    // KTypeProjection guarantees that the type is null exactly when the variance is null, so the
    // non-null assertions are only reached for projections that carry a type. A star projection
    // (null variance) is built from the type parameter at the same index instead.
    val typeArguments = arguments.mapIndexed { index, typeProjection ->
        val type = (typeProjection.type as kotlin.reflect.jvm.internal.P_2?)?.a
        when (typeProjection.variance) {
            KVariance.INVARIANT -> kotlin.reflect.jvm.internal.impl.types.Q_2(type!!, Variance.INVARIANT)
            KVariance.IN -> kotlin.reflect.jvm.internal.impl.types.Q_2(type!!, Variance.IN_VARIANCE)
            KVariance.OUT -> kotlin.reflect.jvm.internal.impl.types.Q_2(type!!, Variance.OUT_VARIANCE)
            null -> kotlin.reflect.jvm.internal.impl.types.D_2(typeParameters[index])
        }
    }
    return kotlin.reflect.jvm.internal.P_2(
        kotlin.reflect.jvm.internal.impl.types.v_2.c(typeArguments, attributes, typeConstructor, nullable),
        null
    )
}

/**
 * The KClass overload compares against clazz.java, so Int::class matches a method whose return
 * type is primitive int.
 */
fun Method.doesReturn(clazz: KClass<*>): Boolean = doesReturn(clazz.java)

/**
 * Requires exact Class equality: a method declared to return ArrayList does not count as returning
 * List.
 */
fun Method.doesReturn(clazz: Class<*>): Boolean = returnType.equals(clazz)

/**
 * Returns an empty array below API 28 or when no request is wrapped, which the reader treats as
 * "no request". Otherwise it writes the transport count and values, then the capability count and
 * values. On API 31 and later the arrays are read from the request directly; on earlier levels
 * each listed value is probed.
 */
fun NetworkRequestCompat.serializeNetworkRequest(): ByteArray {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt < 28) return ByteArray(0)
    val request = wrapped as NetworkRequest? ?: return ByteArray(0)
    val baos = ByteArrayOutputStream()
    baos.use { out ->
        ObjectOutputStream(out).use { oos ->
            val transportTypes = if (sdkInt >= 31) {
                request.transportTypes
            } else {
                // Each known transport type is checked one by one
                intArrayOf(2, 0, 3, 6, 10, 9, 8, 4, 1, 5)
                    .filter { request.hasTransport(it) }
                    .toIntArray()
            }
            val capabilities = if (Build.VERSION.SDK_INT >= 31) {
                request.capabilities
            } else {
                // Each known capability is checked one by one
                intArrayOf(
                    17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 36, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35,
                    34, 8, 1, 25, 14, 16, 6, 9
                )
                    .filter { request.hasCapability(it) }
                    .toIntArray()
            }
            // This write order is the exact order deserializeContentInfo reads in; changing one
            // without the other corrupts the decoded request.
            oos.writeInt(transportTypes.size)
            for (transportType in transportTypes) {
                oos.writeInt(transportType)
            }
            oos.writeInt(capabilities.size)
            for (capability in capabilities) {
                oos.writeInt(capability)
            }
        }
    }
    return baos.toByteArray()
}

/**
 * Chooses a factory in this order: the explicit factory with the given extras, then the owner's
 * default factory with the given extras, then ViewModelProvider.create on the owner alone. The
 * extras argument is used only in the first two branches.
 */
fun <VM : ViewModel> resolveViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    modelClass: KClass<VM>,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM {
    val provider = if (factory != null) {
        ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)
    } else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            viewModelStoreOwner.defaultViewModelProviderFactory,
            extras
        )
    } else {
        ViewModelProvider.create(viewModelStoreOwner)
    }
    // get returns the instance already stored under this class's default key in the owner's store,
    // or creates and stores a new one.
    return provider.get(modelClass)
}

fun getCompatDrawable(context: Context, resId: Int): Drawable? =
    DrawableManager.get().getDrawable(context, resId)

/**
 * Returns 0 unless the line is ellipsized, left-to-right, and starts left of the layout (negative
 * lineLeft). Example: width 200, lineLeft -10, ellipsis start at x 150 and an ellipsis glyph 10
 * wide. The offset is 160 and the total 170, so the result is (200 - 170) + 10 = 40, or 15 + 10 =
 * 25 when the paragraph is centred.
 */
fun getEllipsizedLeftPadding(layout: Layout, lineIndex: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(lineIndex)
    if (layout.getEllipsisCount(lineIndex) > 0 &&
        layout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT &&
        lineLeft < 0f
    ) {
        val lineStart = layout.getLineStart(lineIndex)
        val ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart) - lineLeft
        val ellipsisWidth = paint.measureText("\u2026") + ellipsisOffset
        return if (layout.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) {
            (layout.width - ellipsisWidth) / 2f + abs(lineLeft)
        } else {
            (layout.width - ellipsisWidth) + abs(lineLeft)
        }
    }
    return 0f
}

/**
 * The right-to-left mirror of the left padding, used only when the ellipsized line extends past
 * the layout width. Example: width 200, lineRight 210, ellipsis start at x 60 and a 10-wide glyph.
 * The offset is 150 and the total 160, so the result is -10 - 40 = -50, or -10 - 20 = -30 when
 * centred.
 */
fun getEllipsizedRightPadding(layout: Layout, lineIndex: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(lineIndex) > 0) {
        val paragraphDirection = layout.getParagraphDirection(lineIndex)
        if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(lineIndex)) {
            val lineStart = layout.getLineStart(lineIndex)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart)
            val ellipsisOffset = layout.getLineRight(lineIndex) - primaryHorizontal
            val ellipsisWidth = paint.measureText("\u2026") + ellipsisOffset
            return if (layout.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) {
                (layout.width - layout.getLineRight(lineIndex)) - (layout.width - ellipsisWidth) / 2f
            } else {
                (layout.width - layout.getLineRight(lineIndex)) - (layout.width - ellipsisWidth)
            }
        }
    }
    return 0f
}

/**
 * Returns null when no activity matching both flags handles the action.
 */
fun resolveSystemFallbackPicker(context: Context): ResolveInfo? =
    context.packageManager.resolveActivity(
        Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
        // MATCH_DEFAULT_ONLY | MATCH_SYSTEM_ONLY
        1114112
    )

/**
 * ImageAndVideo returns null because no single MIME pattern covers both kinds; any other subtype
 * throws.
 */
fun getVisualMimeType(input: VisualMediaType): String? = when (input) {
    is ImageOnly -> "image/*"
    is VideoOnly -> "video/*"
    is ImageAndVideo -> null
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Only 0 and 1 are valid codes; any other value throws instead of defaulting to a policy.
 */
fun intToBackoffPolicy(value: Int): BackoffPolicy = when (value) {
    0 -> BackoffPolicy.EXPONENTIAL
    1 -> BackoffPolicy.LINEAR
    else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
}
