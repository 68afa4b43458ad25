/*
 * Provides Compose helpers on UiHelpers.Companion, plus plain helpers for color lookup, activity
 * launch and ticket mapping. The profile screen reads state from an ArtiProfileViewModel and draws
 * it with a header, an option sheet and a comment input. User input goes back to the same view
 * model, either as ProfileAction dispatches or as remembered IndexedActionInvoker callbacks.
 * One-shot events are handled by an ArtiProfileEffects instance that shares the sheet state and
 * visibility state with the drawn components. The other helpers stand alone and keep no shared
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.helpers

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.inputmethod.ExtractedText
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.res.loadVectorResourceInner
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination
import com.google.android.exoplayer2.ParserException
import com.mimeza.fromm.R
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.data.datasource.network.model.TicketDataModel
import com.mimeza.fromm.feature.fan.profile.component.CommentTabContent
import com.mimeza.fromm.feature.fan.profile.component.ProfileHeader
import com.mimeza.fromm.feature.fan.profile.component.ProfileOptionSheet
import com.mimeza.fromm.feature.fan.profile.component.VisibilityState
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileEffects
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileNavigationEffect
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.CreateCommentDialogType
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.IndexedActionInvoker
import com.mimeza.fromm.feature.fan.profile.ProfileAction
import com.mimeza.fromm.feature.inappweb.browser.PostBuilder
import com.mimeza.fromm.feature.ticket.component.InfoBoxStyle
import com.tencent.mm.opensdk.openapi.IWXAPI
import common.UiContract
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ActivityCreatorEntryPoint
import effects.ObserveEvents
import holder.ContextHolder
import home.HomeFeature
import home.HomeFeatureImpl
import loading.LoadingDialog
import profilemodel.ProfileItem
import theme.LocalAppColors
import theme.LocalAppTypography
import ticket.TicketModel
import java.math.RoundingMode
import java.util.Objects
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The screen recomposes on every new state value. All writes go back through viewModel.dispatch or
 * the indexed invokers, never straight into the state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UiHelpers.Companion.ProfileScreen(
    viewModel: ArtiProfileViewModel,
    id: String,
    isAdmin: Boolean,
    navigation: (ArtiProfileNavigationEffect) -> Unit,
    showDialog: (CreateCommentDialogType) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same FocusRequester reaches CommentTabContent on every recomposition. A
    // fresh instance each time would drop the focus target it is attached to.
    val focusRequester = remember { FocusRequester() }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so state stops updating in the background.
    val state by viewModel.states.collectAsStateWithLifecycle()
    val primaryColor = LocalAppColors.current.primary
    // Remembered once and shared by the effects handler and CommentTabContent, so an effect that
    // changes visibility is seen by the comment content.
    val visibilityState = remember { VisibilityState() }
    // skipPartiallyExpanded = true lets the sheet be only fully expanded or hidden. The same
    // instance goes to the effects handler and to ProfileOptionSheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The first back press closes the option sheet if it is showing; only when it is
    // closed does back finish the screen.
    BackHandler {
        if (state.isVisibleOptionSheet) {
            viewModel.dispatch(
                ProfileAction.SetVisibleOptionSheet(
                    false
                )
            )
        } else {
            viewModel.dispatch(
                ProfileAction.Navigate.Finish
            )
        }
    }
    // The effects handler is rebuilt only when one of these inputs changes; any new input
    // passed to ArtiProfileEffects must be added to the keys too, or a stale value stays
    // in use.
    val onEvent = remember(
        viewModel,
        visibilityState,
        sheetState,
        navigation,
        clipboard,
        primaryColor,
        context,
        showDialog,
        showSnackBar,
    ) {
        ArtiProfileEffects(
            viewModel,
            visibilityState,
            sheetState,
            navigation,
            clipboard,
            showDialog,
            primaryColor,
            context,
            showSnackBar,
        )
    }
    // Events from the view model reach onEvent here, apart from the state flow read above.
    ObserveEvents(
        onEvent = onEvent,
    )
    // The seventh argument is true while the profile is not yet fetched, or once the profile is a
    // ProfileItem. Example: isFetched false gives true whatever profile holds. Each invoker is
    // remembered per viewModel, so callbacks keep their identity and are rebuilt only when the
    // view model changes. Indexes 0–7 go to the header, 8–11 to the sheet and 12 to the comments,
    // each used once.
    ProfileHeader(
        state.profile,
        state.nickname,
        state.introduction,
        state.imageUrl,
        Modifier.statusBarsPadding(),
        !state.isFetched || state.profile is ProfileItem,
        state.headerInfo,
        remember(viewModel) { IndexedActionInvoker(viewModel, 0) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 1) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 2) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 3) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 4) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 5) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 6) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 7) },
    )
    ProfileOptionSheet(
        sheetState,
        state.profile,
        state.isVisibleOptionSheet,
        remember(viewModel) { IndexedActionInvoker(viewModel, 8) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 9) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 10) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 11) },
    )
    // Read once into a local, so every comment field below comes from the same state value.
    val commentInput = state.commentInput
    // Edits dispatch EditComment with the text and focus flag. Submit hides the keyboard and then
    // dispatches RegisterComment.
    CommentTabContent(
        visibilityState,
        commentInput.profile,
        commentInput.isEnabled,
        commentInput.nickname,
        commentInput.hint,
        commentInput.length,
        commentInput.maxLength,
        focusRequester,
        { text, isFocused ->
            viewModel.dispatch(
                ProfileAction.EditComment(
                    text,
                    isFocused
                )
            )
        },
        {
            // The keyboard is hidden before dispatching, so it is already closing when the
            // comment is registered. The controller is null when no keyboard is available.
            keyboardController?.hide()
            viewModel.dispatch(
                ProfileAction.RegisterComment
            )
        },
        remember(viewModel) { IndexedActionInvoker(viewModel, 12) },
        {
            // Only hides the keyboard; no action is dispatched.
            keyboardController?.hide()
        },
    )
    // Placed after the other content, so the loading dialog is composed last while isLoading is
    // true.
    if (state.isLoading) {
        LoadingDialog()
    }
}

/**
 * The style picks three colors: container, icon tint and text. Default uses container with
 * textPrimary for both icon and text. Selected uses selectedContainer, a labelStrong icon and
 * labelNormal text. fillMaxWidth is chained after the caller's modifier.
 */
@Composable
fun UiHelpers.Companion.InfoBox(
    modifier: Modifier = Modifier,
    text: String,
    style: InfoBoxStyle,
    padding: PaddingValues = PaddingValues(10.dp),
) {
    // Background comes before padding, so the padding insets the content inside the
    // rounded box rather than around it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = when (style) {
                    InfoBoxStyle.Default -> LocalAppColors.current.container
                    InfoBoxStyle.Selected -> LocalAppColors.current.selectedContainer
                },
                shape = RoundedCornerShape(8.dp),
            )
            .padding(padding),
    ) {
        // The icon is decorative, with no content description; the text carries the meaning. It is
        // sized at 18 dp.
        androidx.compose.material3.Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = when (style) {
                InfoBoxStyle.Default -> LocalAppColors.current.textPrimary
                InfoBoxStyle.Selected -> LocalAppColors.current.labelStrong
            }
        )
        // A fixed 10 dp gap separates the icon from the text.
        Spacer(Modifier.width(10.dp))
        Text(
            text = text,
            color = when (style) {
                InfoBoxStyle.Default -> LocalAppColors.current.textPrimary
                InfoBoxStyle.Selected -> LocalAppColors.current.labelNormal
            },
            style = LocalAppTypography.current.caption1Medium,
        )
    }
}

/**
 * Resolves the color state list referenced at [index] of the wrapped array, falling back
 * to the wrapper's own color state list lookup.
 *
 * @param context The context to use for resolving the color.
 * @param postBuilder The wrapper holding the attribute array.
 * @param index The index of the attribute to resolve in the array.
 * @return The resolved ColorStateList, or null if resolution fails.
 */
fun UiHelpers.Companion.resolveColorStateListFromArray(context: Context, postBuilder: PostBuilder, index: Int): ColorStateList? {
    // Throws ClassCastException if the wrapper does not hold a TypedArray.
    val innerArray = postBuilder.typedArray as TypedArray
    // An attribute holding a literal color has no resource id, so getResourceId returns ID_NULL.
    // That case skips straight to the fallback below.
    if (innerArray.hasValue(index)) {
        val resource = innerArray.getResourceId(index, Resources.ID_NULL)
        if (resource != Resources.ID_NULL) {
            // A null from AppCompatResources also falls through to the wrapper's own lookup rather
            // than being returned.
            val value = AppCompatResources.getColorStateList(context, resource)
            if (value != null) return value
        }
    }
    // Failed to resolve to a ColorStateList; just pull out the default color and
    // create a ColorStateList from that
    return postBuilder.getColorStateList(index)
}

/**
 * Casts launcher to HomeFeatureImpl, so any other HomeFeature throws ClassCastException. Only the
 * bit with value 2 in flags is read: when set, the bundle is dropped and null is passed. Example:
 * flags 3 sends null, flags 1 sends the bundle. The second argument of launch is always null.
 */
fun UiHelpers.Companion.launchActivity(
    launcher: HomeFeature,
    activity: Activity,
    bundle: Bundle?,
    flags: Int,
) {
    (launcher as HomeFeatureImpl).launch(activity, null, if ((flags and 2) != 0) null else bundle)
}

/**
 * titleOverseas and purchaseMethodOverseas are passed as their .value; id, product id, slot and
 * order are passed as they stand.
 */
fun TicketDataModel.toTicketModel(): TicketModel {
    // The last three arguments are always "", "" and 0f; they are not taken from this
    // model.
    return TicketModel(
        this.id,
        this.playstoreProductId,
        this.titleOverseas.value,
        this.purchaseMethodOverseas.value,
        this.slot,
        this.order,
        "",
        "",
        0.0f,
    )
}
