/*
 * Renders one of two composable bodies, chosen by the constructor that built the object: a
 * favorites grid with a gradient spacer and a count input, or an in-app browser screen driven by
 * an InAppBrowserViewModel. Both constructors fill the same six untyped fields with different
 * objects, and invoke casts them back according to type. In the browser branch each callback
 * passed to a child composable wraps the view model and is created once. It is then kept from L()
 * until the composer check on its key reports a change. Browser state is read through repeated
 * getValue calls on the stored Z_2.
 */
package com.mimeza.fromm.feature.favorite.screen;

import android.webkit.WebView;

import androidx.compose.foundation.layout.N_2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.N0_2;
import androidx.compose.runtime.O0_2;
import androidx.compose.runtime.Q_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutIdKt;

import actions.ActionLambda;
import brushes.GradientBrushes;
import app.feed.model.FeedBoard;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;
import kotlin.Function;
import kotlin.Unit;
import app.compose.util2.ComposeUtils;
import palette.AppColors;
import sheets.ArtiMapperKt;
import app.typography.ThemeLocals;

import com.google.crypto.tink.shaded.protobuf.Utf8Processor;
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController;
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameLambda;
import com.mimeza.fromm.feature.inappweb.WebViewContainer;
import com.mimeza.fromm.feature.inappweb.browser.BrowserActionDispatcher;
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserComposables;
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserState;
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserUiState;
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel;
import com.mimeza.fromm.feature.inappweb.browser.ViewModelDispatchLambda;

import java.util.List;

public final class FavoriteBrowserContent implements Function2 {
    /**
     * These fields are typed loosely because each constructor stores different kinds of objects in
     * them. A field must only be cast in the invoke branch matching the constructor that set it,
     * or the cast fails at run time.
     */
    public final Object state;
    public final Object viewModel;
    public final Function onAction;
    public final Object callbacks;
    public final Object onEvent;
    public final Object sheet;

    // 0: favorite grid content, 1: in-app browser content
    public final int type;

    /**
     * Grid form. gridState goes to state, items to viewModel, action to onAction, the header
     * string to sheet, onCount to onEvent and the FavoriteState to callbacks. Case 0 of invoke
     * reads them back under exactly these casts.
     */
    public FavoriteBrowserContent(LazyGridState gridState, N0_2 items, Function1 action, String header, Function1 onCount, FavoriteState state) {
        this.type = 0;
        this.state = gridState;
        this.viewModel = items;
        this.onAction = action;
        this.sheet = header;
        this.onEvent = onCount;
        this.callbacks = state;
    }

    /**
     * Browser form. The WebViewContainer goes to state, the Function0 to onAction, the first
     * BottomSheetController to onEvent, the second to sheet and the Z_2 to callbacks. onAction
     * later becomes PageStatusContent's dismiss handler, onEvent feeds Utf8Processor.g and sheet
     * feeds BottomSheetContent, so swapping the two controllers changes which sheet each call
     * gets.
     */
    public FavoriteBrowserContent(WebViewContainer webViewContainer, InAppBrowserViewModel viewModel, Function0 onClearWebViewCache, BottomSheetController onRequireLogin, BottomSheetController sheetController, Z_2 state) {
        this.type = 1;
        this.state = webViewContainer;
        this.viewModel = viewModel;
        this.onAction = onClearWebViewCache;
        this.onEvent = onRequireLogin;
        this.sheet = sheetController;
        this.callbacks = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructors only ever set 0 or 1, so default handles exactly the browser form.
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                Function1 onAction = (Function1) this.onAction;
                N0_2 items = (N0_2) this.viewModel;
                // The body is emitted unless the low two bits of changed equal 2 and B() returns
                // true; in that case only R() runs. For example, changed = 6 gives 6 & 3 = 2, so
                // B() decides, while changed = 1 gives 1 and the body always runs.
                if ((changed & 3) != 2 || !((ComposerImpl) composer).B()) {
                    androidx.compose.ui.p_2 base = androidx.compose.ui.p_2.b;
                    // horizontalPadding is passed twice to b_2.x, so editing it changes both of
                    // those arguments together.
                    float horizontalPadding = 20;
                    Modifier gridModifier = androidx.compose.foundation.layout.b_2.x(LayoutIdKt.layoutId(base, "grid"),
                            horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10);
                    androidx.compose.foundation.lazy.grid.a_2 cells = new androidx.compose.foundation.lazy.grid.a_2(104);
                    float gap = FavoriteScreenKt.ItemGap;
                    // The fourth argument is ItemWidth plus 40, so an ItemWidth of 100 would give
                    // 140; the second argument is the same ItemGap later used for the spacer.
                    N_2 contentPadding = androidx.compose.foundation.layout.b_2.d(0.0f, gap, 0.0f, FavoriteScreenKt.ItemWidth + 40, 5);
                    LazyGridState gridState = (LazyGridState) this.state;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.X(165577830);
                    // The non-short-circuit | makes g run for both items and onAction on every
                    // pass. With || the second call would be skipped whenever the first returned
                    // true.
                    boolean invalid = composerImpl.g(items) | composerImpl.g(onAction);
                    Object gridItems = composerImpl.L();
                    // A new FavoriteGridItems is built and stored through i0 only when items or
                    // onAction changed or L() returned the i_2.a sentinel; otherwise the object
                    // from L() is passed on as is.
                    if (invalid || gridItems == androidx.compose.runtime.i_2.a) {
                        gridItems = new FavoriteGridItems(items, onAction, 0);
                        composerImpl.i0(gridItems);
                    }
                    Function1 content = (Function1) gridItems;
                    // This p(false) closes the X(165577830) block opened before the cache lookup,
                    // and it runs whether or not a new FavoriteGridItems was built.
                    composerImpl.p(false);
                    // The grid receives the cells, the "grid" modifier, the shared LazyGridState,
                    // contentPadding and the cached item content.
                    androidx.compose.foundation.lazy.grid.g_2.c(cells, gridModifier, gridState, contentPadding, false, null, null, null, false,
                            null, content, composerImpl, 3120, 0, 1008);
                    Modifier spacerModifier = SizeKt.d(LayoutIdKt.layoutId(base, "spacer").e(SizeKt.a), gap);
                    // The gradient runs from the opaque surface colour to the transparent one.
                    // Both colours are read from ThemeLocals.LocalColors on each pass, so they
                    // follow theme changes.
                    Color[] colors = new Color[2];
                    O0_2 localAppColors = ThemeLocals.LocalColors;
                    long surfaceColor = ((AppColors) composerImpl.k(localAppColors)).getSurfaceColor();
                    colors[0] = new Color(surfaceColor);
                    // same surface colour, fully transparent
                    long transparentSurfaceColor = Color.c(0.0f, ((AppColors) composerImpl.k(localAppColors)).getSurfaceColor());
                    colors[1] = new Color(transparentSurfaceColor);
                    androidx.compose.foundation.layout.b_2.e(composerImpl,
                            androidx.compose.foundation.g_2.e(spacerModifier,
                                    GradientBrushes.linearGradient(kotlin.collections.s_2.u(colors), 0.0f, Utf8Processor.q(gap, composerImpl), 8), null, 6));
                    // The count passed is selectedIds.size() from the stored FavoriteState, so an
                    // empty selection passes 0. The header text comes from sheet and the change
                    // callback from onEvent.
                    FavoriteScreenKt.CountInput((String) this.sheet, (Function1) this.onEvent, ((FavoriteState) this.callbacks).selectedIds.size(),
                            androidx.compose.foundation.layout.b_2.v(LayoutIdKt.layoutId(base, "header"), 24, 0.0f, 2), composerImpl, 24576);
                } else {
                    ((ComposerImpl) composer).R();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                Function0 onDismiss = (Function0) this.onAction;
                // The stored Z_2 is used through the N0_2 type here; each getValue call below
                // casts the result to InAppBrowserState.
                N0_2 data = (Z_2) this.callbacks;
                InAppBrowserViewModel browserViewModel = (InAppBrowserViewModel) this.viewModel;
                if ((changed & 3) != 2 || !((ComposerImpl) composer).B()) {
                    // This snapshot feeds only PageStatusContent; later reads call getValue again
                    // instead of reusing value.
                    InAppBrowserState value = (InAppBrowserState) data.getValue();
                    WebView webView = ((WebViewContainer) this.state).webView;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.X(-381446826);
                    // Most handler caches are keyed by i(browserViewModel); the dismiss handler
                    // below uses g(onDismiss) instead, so it is rebuilt when the stored Function0
                    // changes rather than when the view model does.
                    boolean pricePlanClickInvalid = composerImpl.i(browserViewModel);
                    Object pricePlanClick = composerImpl.L();
                    Q_2 empty = androidx.compose.runtime.i_2.a;
                    if (pricePlanClickInvalid || pricePlanClick == empty) {
                        // Across this branch ViewModelDispatchLambda is built once each with 7
                        // through 20, and BrowserActionDispatcher once each with 3 through 6. Each
                        // handler is told apart only by that integer, so a copied block must keep
                        // its own value.
                        pricePlanClick = new ViewModelDispatchLambda(browserViewModel, 7);
                        composerImpl.i0(pricePlanClick);
                    }
                    Function0 onPricePlanClick = (Function0) pricePlanClick;
                    composerImpl.p(false);
                    composerImpl.X(-381444391);
                    // The stored onAction Function0 is wrapped in ActionLambda with 11 and becomes
                    // PageStatusContent's dismiss handler.
                    boolean dismissClickInvalid = composerImpl.g(onDismiss);
                    Object dismissClick = composerImpl.L();
                    if (dismissClickInvalid || dismissClick == empty) {
                        dismissClick = new ActionLambda(11, onDismiss);
                        composerImpl.i0(dismissClick);
                    }
                    Function0 onDismissClick = (Function0) dismissClick;
                    composerImpl.p(false);
                    // PageStatusContent gets the state snapshot, the container's WebView and the
                    // two handlers built just above.
                    InAppBrowserComposables.PageStatusContent(value, webView, onPricePlanClick, onDismissClick, composerImpl, 8);
                    // These four values are read before the handler blocks and passed, in this
                    // order, as the leading arguments of InAppBrowserAnimatedContent.
                    boolean showPost = ((InAppBrowserState) data.getValue()).showPost;
                    boolean showPostContent = ((InAppBrowserState) data.getValue()).showPostContent;
                    boolean membershipPost = ((InAppBrowserState) data.getValue()).post.isMembershipPost();
                    InAppBrowserUiState post = ((InAppBrowserState) data.getValue()).post;
                    // Each handler block opens with its own X key and closes with p(false); a new
                    // block needs the same pairing and a key that no other block in this method
                    // uses.
                    composerImpl.X(-381432611);
                    boolean propagateScrollInvalid = composerImpl.i(browserViewModel);
                    Object propagateScroll = composerImpl.L();
                    if (propagateScrollInvalid || propagateScroll == empty) {
                        propagateScroll = new ViewModelDispatchLambda(browserViewModel, 10);
                        composerImpl.i0(propagateScroll);
                    }
                    Function0 onPropagateScrollForPreload = (Function0) propagateScroll;
                    composerImpl.p(false);
                    composerImpl.X(-381435295);
                    boolean clearCacheInvalid = composerImpl.i(browserViewModel);
                    Object clearCache = composerImpl.L();
                    if (clearCacheInvalid || clearCache == empty) {
                        clearCache = new ViewModelDispatchLambda(browserViewModel, 11);
                        composerImpl.i0(clearCache);
                    }
                    Function0 onClearWebViewCache = (Function0) clearCache;
                    composerImpl.p(false);
                    composerImpl.X(-381429958);
                    boolean commentClickInvalid = composerImpl.i(browserViewModel);
                    Object commentClick = composerImpl.L();
                    if (commentClickInvalid || commentClick == empty) {
                        commentClick = new ViewModelDispatchLambda(browserViewModel, 12);
                        composerImpl.i0(commentClick);
                    }
                    Function0 onCommentClick = (Function0) commentClick;
                    composerImpl.p(false);
                    composerImpl.X(-381427165);
                    boolean jsActionInvalid = composerImpl.i(browserViewModel);
                    Object jsAction = composerImpl.L();
                    if (jsActionInvalid || jsAction == empty) {
                        // This is the only Function3 handler; it wraps the view model in
                        // ChatRoomNameLambda with 8.
                        jsAction = new ChatRoomNameLambda(8, browserViewModel);
                        composerImpl.i0(jsAction);
                    }
                    Function3 onJsAction = (Function3) jsAction;
                    composerImpl.p(false);
                    composerImpl.X(-381422012);
                    boolean profileEditInvalid = composerImpl.i(browserViewModel);
                    Object profileEdit = composerImpl.L();
                    if (profileEditInvalid || profileEdit == empty) {
                        profileEdit = new ViewModelDispatchLambda(browserViewModel, 13);
                        composerImpl.i0(profileEdit);
                    }
                    Function0 onProfileEditClick = (Function0) profileEdit;
                    composerImpl.p(false);
                    composerImpl.X(-381419006);
                    boolean pageStatusInvalid = composerImpl.i(browserViewModel);
                    Object pageStatus = composerImpl.L();
                    if (pageStatusInvalid || pageStatus == empty) {
                        pageStatus = new BrowserActionDispatcher(browserViewModel, 3);
                        composerImpl.i0(pageStatus);
                    }
                    Function1 onPageStatusLoaded = (Function1) pageStatus;
                    composerImpl.p(false);
                    composerImpl.X(-381415901);
                    boolean dismissBeforePostInvalid = composerImpl.i(browserViewModel);
                    Object dismissBeforePost = composerImpl.L();
                    if (dismissBeforePostInvalid || dismissBeforePost == empty) {
                        dismissBeforePost = new ViewModelDispatchLambda(browserViewModel, 14);
                        composerImpl.i0(dismissBeforePost);
                    }
                    Function0 onDismissInputBlockedBeforePost = (Function0) dismissBeforePost;
                    composerImpl.p(false);
                    composerImpl.X(-381412831);
                    boolean postHiddenInvalid = composerImpl.i(browserViewModel);
                    Object postHidden = composerImpl.L();
                    if (postHiddenInvalid || postHidden == empty) {
                        postHidden = new ViewModelDispatchLambda(browserViewModel, 15);
                        composerImpl.i0(postHidden);
                    }
                    Function0 onPostHidden = (Function0) postHidden;
                    composerImpl.p(false);
                    composerImpl.X(-381409885);
                    boolean reportPostInvalid = composerImpl.i(browserViewModel);
                    Object reportPost = composerImpl.L();
                    if (reportPostInvalid || reportPost == empty) {
                        reportPost = new BrowserActionDispatcher(browserViewModel, 4);
                        composerImpl.i0(reportPost);
                    }
                    Function1 onReportPost = (Function1) reportPost;
                    composerImpl.p(false);
                    composerImpl.X(-381401133);
                    boolean dismissBeforeComposerInvalid = composerImpl.i(browserViewModel);
                    Object dismissBeforeComposer = composerImpl.L();
                    if (dismissBeforeComposerInvalid || dismissBeforeComposer == empty) {
                        dismissBeforeComposer = new androidx.navigation.compose.k(6, browserViewModel);
                        composerImpl.i0(dismissBeforeComposer);
                    }
                    Function2 onDismissInputBlockedBeforeComposer = (Function2) dismissBeforeComposer;
                    composerImpl.p(false);
                    composerImpl.X(-381406850);
                    boolean postContentInvalid = composerImpl.i(browserViewModel);
                    Object postContent = composerImpl.L();
                    if (postContentInvalid || postContent == empty) {
                        postContent = new BrowserActionDispatcher(browserViewModel, 5);
                        composerImpl.i0(postContent);
                    }
                    Function1 onPostContentClick = (Function1) postContent;
                    composerImpl.p(false);
                    composerImpl.X(-381403974);
                    boolean postCopyInvalid = composerImpl.i(browserViewModel);
                    Object postCopy = composerImpl.L();
                    if (postCopyInvalid || postCopy == empty) {
                        postCopy = new ViewModelDispatchLambda(browserViewModel, 16);
                        composerImpl.i0(postCopy);
                    }
                    Function0 onPostCopyAction = (Function0) postCopy;
                    composerImpl.p(false);
                    composerImpl.X(-381396575);
                    boolean clearChatInvalid = composerImpl.i(browserViewModel);
                    Object clearChat = composerImpl.L();
                    if (clearChatInvalid || clearChat == empty) {
                        clearChat = new ViewModelDispatchLambda(browserViewModel, 17);
                        composerImpl.i0(clearChat);
                    }
                    Function0 onClearChatClick = (Function0) clearChat;
                    composerImpl.p(false);
                    composerImpl.X(-381393798);
                    boolean loadMoreInvalid = composerImpl.i(browserViewModel);
                    Object loadMore = composerImpl.L();
                    if (loadMoreInvalid || loadMore == empty) {
                        loadMore = new ViewModelDispatchLambda(browserViewModel, 18);
                        composerImpl.i0(loadMore);
                    }
                    Function0 onLoadMore = (Function0) loadMore;
                    composerImpl.p(false);
                    // The fourteen handlers are matched by position, and many of them are
                    // Function0. Swapping two of the same type here still compiles but routes each
                    // action to the wrong slot.
                    InAppBrowserComposables.InAppBrowserAnimatedContent(showPost, showPostContent, membershipPost, post,
                            onPropagateScrollForPreload, onClearWebViewCache, onCommentClick, onJsAction, onProfileEditClick,
                            onPageStatusLoaded, onDismissInputBlockedBeforePost, onPostHidden, onReportPost,
                            onDismissInputBlockedBeforeComposer, onPostContentClick, onPostCopyAction, onClearChatClick, onLoadMore,
                            composerImpl, 0);
                    // The outer X and the p(false) after the if run whether or not showLoading is
                    // true; only the inner pair depends on it.
                    composerImpl.X(-381391276);
                    if (((InAppBrowserState) data.getValue()).showLoading) {
                        composerImpl.X(-381388820);
                        // When showPost is true, the spinner modifier comes from g_2.f with the
                        // theme border colour and w_2.a; otherwise the plain base modifier is
                        // used.
                        boolean dimBackground = ((InAppBrowserState) data.getValue()).showPost;
                        Modifier base = androidx.compose.ui.p_2.b;
                        Modifier spinnerModifier = dimBackground
                                ? androidx.compose.foundation.g_2.f(base, ((AppColors) composerImpl.k(ThemeLocals.LocalColors)).getBorderColor(),
                                androidx.compose.ui.graphics.w_2.a) : base;
                        composerImpl.p(false);
                        // LoadingSpinner is only reached while showLoading is true, so no spinner
                        // is composed otherwise.
                        ComposeUtils.LoadingSpinner(0, 0, composerImpl, spinnerModifier);
                    }
                    composerImpl.p(false);
                    FeedBoard boardState = ((InAppBrowserState) data.getValue()).post.getBoardState();
                    // boardId stays null when the post has no board state; otherwise
                    // boardState.boardId is boxed to a Long.
                    Long boardId = boardState != null ? Long.valueOf(boardState.boardId) : null;
                    List images = ((InAppBrowserState) data.getValue()).post.getImages();
                    // onEvent holds the first BottomSheetController from the browser constructor,
                    // used only for this board call.
                    BottomSheetController bottomSheetController = (BottomSheetController) this.onEvent;
                    composerImpl.X(-381375420);
                    boolean boardMemberInvalid = composerImpl.i(browserViewModel);
                    Object boardMember = composerImpl.L();
                    if (boardMemberInvalid || boardMember == empty) {
                        boardMember = new BrowserActionDispatcher(browserViewModel, 6);
                        composerImpl.i0(boardMember);
                    }
                    Function1 onBoardMemberAction = (Function1) boardMember;
                    composerImpl.p(false);
                    composerImpl.X(-381372594);
                    boolean boardSheetDismissInvalid = composerImpl.i(browserViewModel);
                    Object boardSheetDismiss = composerImpl.L();
                    if (boardSheetDismissInvalid || boardSheetDismiss == empty) {
                        boardSheetDismiss = new ViewModelDispatchLambda(browserViewModel, 19);
                        composerImpl.i0(boardSheetDismiss);
                    }
                    Function0 onBoardSheetDismiss = (Function0) boardSheetDismiss;
                    composerImpl.p(false);
                    // Utf8Processor.g receives the board id (possibly null), the post images, that
                    // controller and two view-model handlers.
                    Utf8Processor.g(boardId, images, bottomSheetController, onBoardMemberAction, onBoardSheetDismiss, composerImpl, 0);
                    // sheet holds the second BottomSheetController, which drives
                    // BottomSheetContent below.
                    BottomSheetController sheetController = (BottomSheetController) this.sheet;
                    composerImpl.X(-381365796);
                    boolean sheetPrimaryInvalid = composerImpl.i(browserViewModel);
                    Object sheetPrimary = composerImpl.L();
                    if (sheetPrimaryInvalid || sheetPrimary == empty) {
                        sheetPrimary = new ViewModelDispatchLambda(browserViewModel, 20);
                        composerImpl.i0(sheetPrimary);
                    }
                    Function0 onSheetPrimaryClick = (Function0) sheetPrimary;
                    composerImpl.p(false);
                    composerImpl.X(-381363140);
                    boolean sheetSecondaryInvalid = composerImpl.i(browserViewModel);
                    Object sheetSecondary = composerImpl.L();
                    if (sheetSecondaryInvalid || sheetSecondary == empty) {
                        sheetSecondary = new ViewModelDispatchLambda(browserViewModel, 8);
                        composerImpl.i0(sheetSecondary);
                    }
                    Function0 onSheetSecondaryClick = (Function0) sheetSecondary;
                    composerImpl.p(false);
                    composerImpl.X(-381360562);
                    boolean sheetDismissInvalid = composerImpl.i(browserViewModel);
                    Object sheetDismiss = composerImpl.L();
                    if (sheetDismissInvalid || sheetDismiss == empty) {
                        sheetDismiss = new ViewModelDispatchLambda(browserViewModel, 9);
                        composerImpl.i0(sheetDismiss);
                    }
                    Function0 onSheetDismiss = (Function0) sheetDismiss;
                    composerImpl.p(false);
                    // BottomSheetContent gets the controller plus the handlers built with 20, 8
                    // and 9, in that order.
                    ArtiMapperKt.BottomSheetContent(sheetController, onSheetPrimaryClick, onSheetSecondaryClick, onSheetDismiss, composerImpl, 0);
                } else {
                    ((ComposerImpl) composer).R();
                }
                // Both branches return Unit, whether the body ran or only R() was called.
                return Unit.INSTANCE;
            }
        }
    }
}
