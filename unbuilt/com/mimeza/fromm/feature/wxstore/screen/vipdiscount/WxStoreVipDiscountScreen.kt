/*
 * Builds the VIP discount page and its upgrade hint by calling the composer step by step: each
 * function collects change flags, creates or reuses stored blocks, opens and closes layout nodes
 * in a fixed order, and registers a restart action at the end. WxStoreVipDiscountScreen resolves a
 * view model, reads uiState, and runs a checked-keyed effect and a lifecycle effect. It then
 * either shows VipUpgradeHint and returns, or lays out the top bar, header, tab strip, member
 * card, agreement row and purchase button. Taps go through VipDispatchAction with variants 0 to 3,
 * and the agreement text's tap goes through LambdaAdapter.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.n_2
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.I_2
import androidx.compose.ui.text.Q_2
import appbar.MyQuery2
import app.bridge.BridgeUtils
import app.holder.AudioEncoder
import com.google.crypto.tink.shaded.protobuf.Utf8Processor
import com.mimeza.fromm.common.compose.components.dialog.RestartAction
import composeutil.CompositeKeys
import creationextras.ExtrasDefaults
import gradient.Gradients
import app.callbacks.LambdaAdapter
import loading.LoadingSpinner
import navicon.TopBarIcon
import palette.AppColors
import app.compose.util.ComposeScreens
import shapes.RoundedShapes
import app.typography.AppTypography
import app.typography.ThemeLocals
import app.ui.helpers.UiHelpers
import viewmodelstore.StoreOwners

/**
 * The page's palette, read by both functions below. vipGoldColor is used for the header gradient,
 * tab label and bar, card border, badge gradient, agreement link span and the enabled purchase
 * button.
 */
val vipGoldColor = androidx.compose.ui.graphics.w_2.d(4294658150L)
val vipCardColor = androidx.compose.ui.graphics.w_2.d(4294671944L)
val gradientStartColor = androidx.compose.ui.graphics.w_2.d(4293980911L)
val gradientMiddleColor = androidx.compose.ui.graphics.w_2.d(4294370789L)
val gradientEndColor = androidx.compose.ui.graphics.w_2.d(4294961081L)
/**
 * The three card gradient colours are declared end, mid, start, but the card passes them as start,
 * mid, end. Their names, not their declaration order, set the gradient direction.
 */
val cardGradientEndColor = androidx.compose.ui.graphics.w_2.d(3439309480L)
val cardGradientMidColor = androidx.compose.ui.graphics.w_2.d(3439312574L)
val cardGradientStartColor = androidx.compose.ui.graphics.w_2.d(3439321290L)
/**
 * shadowColor is built with w_2.c from an Int, while the others use w_2.d with a Long. The card
 * passes it for both of its shadow colour arguments.
 */
val shadowColor = androidx.compose.ui.graphics.w_2.c(872399045)
val priceColor = androidx.compose.ui.graphics.w_2.d(4288454824L)
val dividerColor = androidx.compose.ui.graphics.w_2.d(4293585645L)

/**
 * Hint page with an icon, a title, a description and a bottom button.
 */
fun VipUpgradeHint(onClick: () -> Unit, composer: androidx.compose.runtime.j, changed: Int) {
    // The parameter is re-declared as n_2 so the body can call its members. Any other composer
    // type throws ClassCastException here, before anything is built.
    val composer = composer as n_2
    composer.Z(-75978367)
    // isDirty merges the caller's flags with one slot for onClick: 4 when composer.i(onClick) is
    // true, 2 otherwise. The same slot later reaches PrimaryButton shifted and masked.
    val isDirty = changed or (if (composer.i(onClick)) 4 else 2)
    // Skipping needs the two low bits of isDirty to equal 2 and composer.B() to return true.
    // Example: with changed = 0 and composer.i false, isDirty is 2, so only B decides. With i
    // true, isDirty is 4, the masked bits are 0, and the hint is built again.
    if ((isDirty and 3) == 2 && composer.B()) {
        composer.R()
    } else {
        // The root modifier is built inside out: fill the size, paint AppColors.background from
        // ThemeLocals.LocalColors, pass the result through b_2.z, then apply horizontalPadding
        // through b_2.v.
        val fillMaxSize = V_2.c
        val colorsLocal = ThemeLocals.LocalColors
        val background = androidx.compose.foundation.layout.b_2.z(
            androidx.compose.foundation.g_2.f(
                fillMaxSize,
                (composer.k(colorsLocal) as AppColors).background(),
                androidx.compose.ui.graphics.w_2.a
            )
        )
        // horizontalPadding (24) goes both to b_2.v for the column and, as the fifth value of
        // b_2.x, to the button's modifier. Changing it moves both at once.
        val horizontalPadding = 24f
        val modifier = androidx.compose.foundation.layout.b_2.v(background, horizontalPadding, 0.0f, 2)
        val centerHorizontally = androidx.compose.ui.d_2.n
        val columnPolicy = androidx.compose.foundation.layout.q_2.a(
            androidx.compose.foundation.layout.h_2.c, centerHorizontally, composer, 48
        )
        // Every layout node in this file goes through the same sequence. It reads the key hash,
        // the locals and the materialized modifier, then calls b0. It calls l(factory) when
        // composer.O is true (composer.A() in the page function) and l0() otherwise. It then
        // writes policy, locals and modifier through b_2.A. Copy the whole sequence when adding a
        // node.
        val compositeKeyHash = composer.P
        val localValues = composer.m()
        val materialized = androidx.compose.ui.a_2.c(composer, modifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composer.b0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.l0()
        }
        androidx.compose.runtime.b_2.A(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.b_2.A(composer, localValues, androidx.compose.ui.node.g_2.e)
        val setCompositeKey = androidx.compose.ui.node.g_2.i
        // The key update runs on the O branch, or whenever composer.L() returns something other
        // than compositeKeyHash. In all other cases the node's key write is skipped.
        if (composer.O || !(composer.L() == compositeKeyHash)) {
            CompositeKeys.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKey)
        }
        androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)
        val baseModifier = androidx.compose.ui.p_2.b
        // Gaps between children are spacer nodes. Here the gap is 120 above the icon, and r_2.g
        // below takes the 20 and 12 gaps together with the title and description string ids.
        androidx.compose.foundation.layout.b_2.e(composer, V_2.d(baseModifier, 120f))
        val icon = Utf8Processor.x()
        val iconTint = (composer.k(colorsLocal) as AppColors).iconTint()
        androidx.compose.material3.x_2.b(icon, null, V_2.j(baseModifier, 64f), iconTint, composer, 432, 0)
        // r_2.g receives the modifier, the gap of 20, the composer and the title's string id, and
        // its result is used as the title text.
        val titleString = cn.jiguang.ab.r_2.g(baseModifier, 20f, composer, 2131953010, composer)
        val typographyLocal = ThemeLocals.LocalTypography
        val titleStyle = (composer.k(typographyLocal) as AppTypography).title
        // The title and description calls differ only in text, colour (textPrimary against
        // textSecondary) and style (title against caption). The remaining positional arguments,
        // including the three trailing flag ints, are identical.
        p0_2.b(
            titleString, null,
            (composer.k(colorsLocal) as AppColors).textPrimary(), 0L, null, null, null, 0L, null,
            androidx.compose.ui.text.style.j(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65018
        )
        val descriptionString = cn.jiguang.ab.r_2.g(baseModifier, 12f, composer, 2131953011, composer)
        val descriptionStyle = (composer.k(typographyLocal) as AppTypography).caption
        p0_2.b(
            descriptionString, null,
            (composer.k(colorsLocal) as AppColors).textSecondary(), 0L, null, null, null, 0L, null,
            androidx.compose.ui.text.style.j(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65018
        )
        // This s_2.b(…, 1.0f) spacer sits between the description and the button. The page
        // function uses the same spacer before the agreement row and in its loading branch.
        androidx.compose.foundation.layout.b_2.e(
            composer,
            androidx.compose.foundation.layout.s_2.b(baseModifier, 1.0f)
        )
        // isDirty shl 3 and 0x70 moves onClick's slot into PrimaryButton's second flag word. A 4
        // becomes 32 and a 2 becomes 16. onClick itself is the tenth argument, after the true
        // enabled value.
        AudioEncoder.PrimaryButton(
            coil3.network.g_2.L(2131951825, composer),
            androidx.compose.foundation.layout.b_2.x(V_2.a, 0.0f, 0.0f, 0.0f, horizontalPadding, 7),
            0L, 0L, null, 0L, true, 0.0f, null, onClick, composer, 100663344, isDirty shl 3 and 0x70, 1788
        )
        // p(true) is the column's last call on the build path. The skip branch calls only R(), and
        // no node is opened there.
        composer.p(true)
    }
    // The restart action is stored only when composer.t() returns a scope. RestartAction gets the
    // caller's original changed value and onClick, not isDirty.
    val scope = composer.t()
    if (scope != null) {
        scope.d = RestartAction(changed, 1, onClick)
    }
}

/**
 * VIP discount page: header, member card with prices, agreement row and purchase button.
 */
fun WxStoreVipDiscountScreen(
    goodsId: String,
    optionId: String,
    artistName: String,
    planName: String,
    checked: Boolean,
    viewModel: WxStoreVipDiscountViewModel,
    navigation: (String) -> Unit,
    showDialog: (Any?) -> Unit,
    parentComposer: androidx.compose.runtime.j,
    changed: Int
) {
    // topStart is read once and given to every l_2.d(topStart, false) policy below: header, tab
    // strip, card, badge and bottom bar.
    val topStart = androidx.compose.ui.d_2.a
    val composer = parentComposer as n_2
    composer.Z(391219909)
    // Each parameter has a three-bit slot that takes a higher or lower value. The pairs are
    // goodsId 4/2, optionId 32/16, artistName 256/128, planName 2048/1024, checked 16384/8192
    // through composer.h, navigation 1048576/524288 and showDialog 8388608/4194304. viewModel's
    // slot is always set to its lower value, 0x10000.
    val dirtyFlags =
        changed or (
            if (composer.g(goodsId)) 4 else 2
        ) or (
            if (composer.g(optionId)) 32 else 16
        ) or (
            if (composer.g(artistName)) 256 else 128
        ) or (
            if (composer.g(planName)) 2048 else 1024
        ) or (
            if (composer.h(checked)) 16384 else 8192
        ) or 0x10000 or (
            if (composer.i(navigation)) 1048576 else 524288
        ) or (
            if (composer.i(showDialog)) 8388608 else 4194304
        )
    val vm: WxStoreVipDiscountViewModel
    // When changed adds no bits of its own and every slot holds its lower value, the masked flags
    // equal 4793490. If one slot holds its higher value, the match fails and the whole page is
    // built again, even when composer.B() is true.
    if ((0x492493 and dirtyFlags) == 4793490 && composer.B()) {
        composer.R()
        // On the skip path, vm is the viewModel argument as passed.
        vm = viewModel
    } else {
        composer.T()
        vm =
            if ((changed and 1) == 0 || composer.z()) {
                composer.Y(1890788296)
                // A null owner throws IllegalStateException with the message below, so this path
                // needs an owner in scope.
                val owner = StoreOwners.current(composer)
                    ?: throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    )
                val factory = ComposeScreens.viewModelFactory(owner, composer)
                composer.Y(1729797275)
                // An owner that is an androidx.lifecycle.k supplies its
                // defaultViewModelCreationExtras. Any other owner gets ExtrasDefaults.empty.
                val extras =
                    if (owner is androidx.lifecycle.k) owner.defaultViewModelCreationExtras else ExtrasDefaults.empty
                // obtainViewModel gets the class, the owner, the factory from
                // ComposeScreens.viewModelFactory and the extras. Its result is cast to
                // WxStoreVipDiscountViewModel, which throws if it is another type.
                val created = BridgeUtils.obtainViewModel(
                    WxStoreVipDiscountViewModel::class.java,
                    owner,
                    factory,
                    extras,
                    composer
                )
                // These two p(false) calls follow the Y(1890788296) and Y(1729797275) calls in
                // reverse order. Add or drop them only in pairs.
                composer.p(false)
                composer.p(false)
                created as WxStoreVipDiscountViewModel
            } else {
                composer.R()
                viewModel
            }
        composer.q()
        // state is a delegate over vm.uiState. Every read of isLoading, isLoaded, headerText, the
        // prices, isAgreed and purchaseLink below goes through it.
        val state by androidx.lifecycle.compose.a_2.c(vm.uiState, composer, 0, 7)

        composer.X(-267461202)
        // checkedChanged is true when checked's slot holds 16384 or composer.i(vm) is true. With
        // 8192 in that slot and i false, the block returned by composer.L() is used as it is.
        val checkedChanged = ((dirtyFlags and 0xe000) == 16384) or composer.i(vm)
        var effectBlock = composer.L()
        val emptyValue = androidx.compose.runtime.i_2.a
        if (checkedChanged || effectBlock == emptyValue) {
            // The new block captures checked and vm, and composer.i0 stores it so later passes can
            // take it back from composer.L().
            effectBlock = WxStoreVipDiscountScreenEffect(checked, vm, null)
            composer.i0(effectBlock)
        }
        val checkedEffect = effectBlock as (Any?, Any?) -> Any?
        composer.s()
        // checked is passed to b_2.f next to checkedEffect. The block itself is only replaced
        // under the checkedChanged condition above.
        androidx.compose.runtime.b_2.f(composer, checked, checkedEffect)

        composer.X(-267455702)
        // The lifecycle block is rebuilt when navigation, showDialog, goodsId, optionId,
        // artistName or planName holds its higher slot value, or when composer.i(vm) is true.
        // checked is not in this list, so a change to checked alone keeps the stored block.
        val lifecycleChanged = ((dirtyFlags and 0x380000) == 1048576) or composer.i(vm) or
            ((dirtyFlags and 0x1c00000) == 8388608) or ((dirtyFlags and 0xe) == 4) or
            ((dirtyFlags and 0x70) == 32) or ((dirtyFlags and 0x380) == 256) or
            ((dirtyFlags and 0x1c00) == 2048)
        var lifecycleBlock = composer.L()
        if (lifecycleChanged || lifecycleBlock == emptyValue) {
            // VipDiscountLifecycleEffect receives the resolved vm, both callbacks and all four id
            // and name strings. Those are exactly the inputs listed in lifecycleChanged.
            lifecycleBlock = VipDiscountLifecycleEffect(
                vm, navigation, goodsId, optionId, artistName, planName, showDialog
            )
            composer.i0(lifecycleBlock)
        }
        val lifecycleAction = lifecycleBlock as (Any?) -> Any?
        composer.s()
        // The action goes in as the second argument. The other slots are null, and 0 and 125 are
        // passed as flag words.
        BridgeUtils.lifecycleEffect(null, lifecycleAction, null, null, null, null, null, composer, 0, 125)
        composer.X(-267432867)
        // When neither isLoading nor isLoaded is true, only the hint is composed, and the function
        // returns before any page node is opened.
        if (!state.isLoading && !state.isLoaded) {
            composer.X(-267429861)
            val hintChanged = composer.i(vm)
            var hintBlock = composer.L()
            if (hintChanged || hintBlock == emptyValue) {
                // Variant 0 is the hint's button action. It is stored like the other remembered
                // blocks and rebuilt only when composer.i(vm) is true.
                hintBlock = VipDispatchAction(vm, 0)
                composer.i0(hintBlock)
            }
            val onHintClick = hintBlock as () -> Unit
            composer.s()
            // The hint gets 0 as its changed value, so its own onClick slot alone decides whether
            // it skips.
            VipUpgradeHint(onHintClick, composer, 0)
            composer.s()
            val hintScope = composer.t()
            if (hintScope != null) {
                // Both branches return. When a scope exists, VipDiscountPanel with a last argument
                // of 0 is registered first, while the function's normal end registers the same
                // call with 1.
                hintScope.f(
                    VipDiscountPanel(
                        goodsId, optionId, artistName,
                        planName, checked, vm, navigation, showDialog, changed, 0
                    )
                )
                return
            }
            return
        }
        composer.s()
        val modifierCompanion = androidx.compose.ui.p_2.b
        // The screen column fills the size, uses the theme's background from Utf8Processor.v and
        // passes the result through b_2.z. It holds every section below in order.
        val fillMaxSize = V_2.b(modifierCompanion)
        val screenModifier = androidx.compose.foundation.layout.b_2.z(
            androidx.compose.foundation.g_2.g(
                Utf8Processor.v(composer).background(),
                fillMaxSize
            )
        )
        val topArrangement = androidx.compose.foundation.layout.h_2.c
        val startAlignment = androidx.compose.ui.d_2.m
        val screenPolicy = androidx.compose.foundation.layout.q_2.a(topArrangement, startAlignment, composer, 0)
        val screenKeyHash = androidx.compose.runtime.b_2.r(composer)
        val screenLocals = composer.x()
        val screenMaterialized = androidx.compose.ui.a_2.c(composer, screenModifier)
        val screenFactory = androidx.compose.ui.node.g_2.a()
        composer.b0()
        if (composer.A()) {
            composer.l(screenFactory)
        } else {
            composer.l0()
        }
        androidx.compose.runtime.b_2.A(composer, screenPolicy, androidx.compose.ui.node.g_2.c())
        androidx.compose.runtime.b_2.A(composer, screenLocals, androidx.compose.ui.node.g_2.e())
        val screenKeySetter = androidx.compose.ui.node.g_2.b()
        if (composer.A() || !(composer.L() == screenKeyHash)) {
            CompositeKeys.update(screenKeyHash, composer, screenKeyHash, screenKeySetter)
        }
        androidx.compose.runtime.b_2.A(composer, screenMaterialized, androidx.compose.ui.node.g_2.d())
        // The gradient band spans the width and runs gradientStart, gradientMiddle, gradientEnd
        // from top to bottom. It holds the top bar and, once loaded, the header.
        val pageModifier = androidx.compose.foundation.g_2.e(
            V_2.c(modifierCompanion),
            Gradients.vertical(listOf(gradientStartColor, gradientMiddleColor, gradientEndColor)),
            null, 6
        )
        val pagePolicy = androidx.compose.foundation.layout.q_2.a(topArrangement, startAlignment, composer, 0)
        val pageKeyHash = androidx.compose.runtime.b_2.r(composer)
        val pageLocals = composer.x()
        val pageMaterialized = androidx.compose.ui.a_2.c(composer, pageModifier)
        val pageFactory = androidx.compose.ui.node.g_2.a()
        composer.b0()
        if (composer.A()) {
            composer.l(pageFactory)
        } else {
            composer.l0()
        }
        androidx.compose.runtime.b_2.A(composer, pagePolicy, androidx.compose.ui.node.g_2.c())
        androidx.compose.runtime.b_2.A(composer, pageLocals, androidx.compose.ui.node.g_2.e())
        val pageKeySetter = androidx.compose.ui.node.g_2.b()
        if (composer.A() || !(composer.L() == pageKeyHash)) {
            CompositeKeys.update(pageKeyHash, composer, pageKeyHash, pageKeySetter)
        }
        androidx.compose.runtime.b_2.A(composer, pageMaterialized, androidx.compose.ui.node.g_2.d())
        composer.X(-262501031)
        val backChanged = composer.i(vm)
        var backBlock = composer.L()
        if (backChanged || backBlock == emptyValue) {
            // Variant 1 is the back action, handed to the top bar inside TopBarIcon together with
            // VipDiscountComposables.navigationIcon.
            backBlock = VipDispatchAction(vm, 1)
            composer.i0(backBlock)
        }
        val onBack = backBlock as () -> Unit
        composer.s()
        val navigationIcon = VipDiscountComposables.navigationIcon
        MyQuery2(null, null, TopBarIcon(false, onBack, navigationIcon, 9), null, composer, 0, 11)
        composer.X(-262496597)
        // boxScope.a pairs a modifier with an alignment. It places the header text, divider, tab
        // column, badge and price row inside their boxes.
        val boxScope = androidx.compose.foundation.layout.o_2.a
        if (!state.isLoading) {
            val headerBase = V_2.c(modifierCompanion)
            // headerGap (16) is used three times: as the horizontal inset, as the top inset, and
            // as both top corner radii passed to RoundedShapes.rounded.
            val headerGap = 16f
            val headerModifier = androidx.compose.foundation.g_2.e(
                androidx.compose.ui.draw.e_2.b(
                    V_2.d(
                        androidx.compose.foundation.layout.b_2.x(
                            androidx.compose.foundation.layout.b_2.v(headerBase, headerGap, 0.0f, 2),
                            0.0f, headerGap, 0.0f, 0.0f, 13
                        ),
                        56f
                    ),
                    RoundedShapes.rounded(headerGap, headerGap, 0.0f, 0.0f, 12)
                ),
                Gradients.vertical(listOf(vipGoldColor, vipCardColor)),
                null, 6
            )
            val headerPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
            val headerKeyHash = androidx.compose.runtime.b_2.r(composer)
            val headerLocals = composer.x()
            val headerMaterialized = androidx.compose.ui.a_2.c(composer, headerModifier)
            val headerFactory = androidx.compose.ui.node.g_2.a()
            composer.b0()
            if (composer.A()) {
                composer.l(headerFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.b_2.A(composer, headerPolicy, androidx.compose.ui.node.g_2.c())
            androidx.compose.runtime.b_2.A(composer, headerLocals, androidx.compose.ui.node.g_2.e())
            val headerKeySetter = androidx.compose.ui.node.g_2.b()
            if (composer.A() || !(composer.L() == headerKeyHash)) {
                CompositeKeys.update(headerKeyHash, composer, headerKeyHash, headerKeySetter)
            }
            androidx.compose.runtime.b_2.A(composer, headerMaterialized, androidx.compose.ui.node.g_2.d())
            val headerText = state.headerText
            val headerStyle = Utf8Processor.w(composer).caption
            val white = androidx.compose.ui.graphics.q_2.d
            // The header text is white on the gold-to-card vertical gradient. It uses a 20 inset
            // on both sides through b_2.v.
            p0_2.b(
                headerText,
                androidx.compose.foundation.layout.b_2.v(
                    boxScope.a(modifierCompanion, androidx.compose.ui.d_2.d), 20f, 0.0f, 2
                ),
                white, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 1, 0, null, headerStyle, composer, 384, 3072, 57336
            )
            // This r() closes the header box. The s() and r() after it pair with X(-262496597) and
            // with the gradient column's b0.
            composer.r()
        }
        composer.s()
        composer.r()
        composer.X(-1723876751)

        // The tab strip is built only after loading, and it is a box with two bottom-aligned
        // children: the full-width divider and the tab column.
        if (!state.isLoading) {
            val tabModifier = V_2.c(modifierCompanion)
            val tabPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
            val tabKeyHash = androidx.compose.runtime.b_2.r(composer)
            val tabLocals = composer.x()
            val tabMaterialized = androidx.compose.ui.a_2.c(composer, tabModifier)
            val tabFactory = androidx.compose.ui.node.g_2.a()
            composer.b0()
            if (composer.A()) {
                composer.l(tabFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.b_2.A(composer, tabPolicy, androidx.compose.ui.node.g_2.c())
            androidx.compose.runtime.b_2.A(composer, tabLocals, androidx.compose.ui.node.g_2.e())
            val tabKeySetter = androidx.compose.ui.node.g_2.b()
            if (composer.A() || !(composer.L() == tabKeyHash)) {
                CompositeKeys.update(tabKeyHash, composer, tabKeyHash, tabKeySetter)
            }
            androidx.compose.runtime.b_2.A(composer, tabMaterialized, androidx.compose.ui.node.g_2.d())
            val dividerWidth = V_2.c(modifierCompanion)
            // lineHeight (1) is both the divider's height and the tab column's bottom inset passed
            // to b_2.x. Keep the two equal so the gold bar stays just above the divider.
            val lineHeight = 1f
            val dividerSize = V_2.d(dividerWidth, lineHeight)
            val dividerLine = androidx.compose.foundation.g_2.g(dividerColor, dividerSize)
            val bottomCenter = androidx.compose.ui.d_2.h
            androidx.compose.foundation.layout.l_2.a(boxScope.a(dividerLine, bottomCenter), composer, 0)
            val centerHorizontally = androidx.compose.ui.d_2.n
            val tabPadding = androidx.compose.foundation.layout.b_2.x(
                boxScope.a(modifierCompanion, bottomCenter), 0.0f, 12f, 0.0f, lineHeight, 5
            )
            val tabColumnModifier = androidx.compose.foundation.layout.b_2.C(tabPadding)
            val tabColumnPolicy = androidx.compose.foundation.layout.q_2.a(
                topArrangement, centerHorizontally, composer, 48
            )
            val tabColumnKeyHash = androidx.compose.runtime.b_2.r(composer)
            val tabColumnLocals = composer.x()
            val tabColumnMaterialized = androidx.compose.ui.a_2.c(composer, tabColumnModifier)
            val tabColumnFactory = androidx.compose.ui.node.g_2.a()
            composer.b0()
            if (composer.A()) {
                composer.l(tabColumnFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.b_2.A(composer, tabColumnPolicy, androidx.compose.ui.node.g_2.c())
            androidx.compose.runtime.b_2.A(composer, tabColumnLocals, androidx.compose.ui.node.g_2.e())
            val tabColumnKeySetter = androidx.compose.ui.node.g_2.b()
            if (composer.A() || !(composer.L() == tabColumnKeyHash)) {
                CompositeKeys.update(tabColumnKeyHash, composer, tabColumnKeyHash, tabColumnKeySetter)
            }
            androidx.compose.runtime.b_2.A(composer, tabColumnMaterialized, androidx.compose.ui.node.g_2.d())
            val tabStyle = Utf8Processor.w(composer).label
            p0_2.b(
                "Best Friend", null, vipGoldColor, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, tabStyle, composer, 390, 0, 65530
            )
            // A 4 gap separates the label from the 3 tall gold bar, which fills the width of the
            // tab column.
            androidx.compose.foundation.layout.b_2.e(composer, V_2.d(modifierCompanion, 4f))
            androidx.compose.foundation.layout.l_2.a(
                androidx.compose.foundation.g_2.g(vipGoldColor, V_2.d(V_2.c(modifierCompanion), 3f)),
                composer, 6
            )
            // The two r() calls close the tab column and then the strip box, in the reverse of the
            // order they were opened.
            composer.r()
            composer.r()
        }
        composer.s()
        // While loading, the only content is a spacer of weight 1.0, and the spinner is added
        // after the screen column.
        if (state.isLoading) {
            composer.X(-1899046620)
            androidx.compose.foundation.layout.b_2.e(
                composer,
                androidx.compose.foundation.layout.s_2.b(modifierCompanion, 1.0f)
            )
            composer.s()
        } else {
            composer.X(-1898719663)
            val cardWidth = V_2.c(modifierCompanion)
            val mediumGap = 16f
            // The card is 160 tall, inset 16 at the sides and 20 at the top. Its radius of 18 is
            // used for the shadow shape, the clip and the border shape.
            val cardSize = V_2.d(
                androidx.compose.foundation.layout.b_2.x(
                    androidx.compose.foundation.layout.b_2.v(cardWidth, mediumGap, 0.0f, 2),
                    0.0f, 20f, 0.0f, 0.0f, 13
                ),
                160f
            )
            val cardRadius = 18f
            val shadowShape = RoundedShapes.roundedAll(cardRadius)
            val smallGap = 8f
            // smallGap (8) is passed to e_2.h with the shadow shape and shadowColor twice. The
            // clip to the same radius comes after it in the chain.
            val cardShadowed = androidx.compose.ui.draw.e_2.b(
                androidx.compose.ui.draw.e_2.h(cardSize, smallGap, shadowShape, shadowColor, shadowColor, 4),
                RoundedShapes.roundedAll(cardRadius)
            )
            val borderShape = RoundedShapes.roundedAll(cardRadius)
            // The border is 1 wide in vipGoldColor, and the horizontal gradient is painted on top
            // of the shadowed, clipped card modifier.
            val cardModifier = androidx.compose.foundation.g_2.e(
                androidx.compose.foundation.g_2.h(cardShadowed, 1f, vipGoldColor, borderShape),
                Gradients.horizontal(listOf(cardGradientStartColor, cardGradientMidColor, cardGradientEndColor)),
                null, 6
            )
            val cardPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
            val cardKeyHash = androidx.compose.runtime.b_2.r(composer)
            val cardLocals = composer.x()
            val cardMaterialized = androidx.compose.ui.a_2.c(composer, cardModifier)
            val cardFactory = androidx.compose.ui.node.g_2.a()
            composer.b0()
            if (composer.A()) {
                composer.l(cardFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.b_2.A(composer, cardPolicy, androidx.compose.ui.node.g_2.c())
            androidx.compose.runtime.b_2.A(composer, cardLocals, androidx.compose.ui.node.g_2.e())
            val cardKeySetter = androidx.compose.ui.node.g_2.b()
            if (composer.A() || !(composer.L() == cardKeyHash)) {
                CompositeKeys.update(cardKeyHash, composer, cardKeyHash, cardKeySetter)
            }
            androidx.compose.runtime.b_2.A(composer, cardMaterialized, androidx.compose.ui.node.g_2.d())
            // The badge is aligned with d_2.c, and its gradient shape rounds only the corner given
            // mediumGap (16). cardRadius (18) and smallGap (8) are the two values passed to b_2.u.
            val badgeModifier = androidx.compose.foundation.layout.b_2.u(
                androidx.compose.foundation.g_2.e(
                    boxScope.a(modifierCompanion, androidx.compose.ui.d_2.c),
                    Gradients.horizontal(listOf(vipGoldColor, vipCardColor)),
                    RoundedShapes.rounded(0.0f, 0.0f, 0.0f, mediumGap, 7),
                    4
                ),
                cardRadius, smallGap
            )
            val badgePolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
            val badgeKeyHash = androidx.compose.runtime.b_2.r(composer)
            val badgeLocals = composer.x()
            val badgeMaterialized = androidx.compose.ui.a_2.c(composer, badgeModifier)
            val badgeFactory = androidx.compose.ui.node.g_2.a()
            composer.b0()
            if (composer.A()) {
                composer.l(badgeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.b_2.A(composer, badgePolicy, androidx.compose.ui.node.g_2.c())
            androidx.compose.runtime.b_2.A(composer, badgeLocals, androidx.compose.ui.node.g_2.e())
            val badgeKeySetter = androidx.compose.ui.node.g_2.b()
            if (composer.A() || !(composer.L() == badgeKeyHash)) {
                CompositeKeys.update(badgeKeyHash, composer, badgeKeyHash, badgeKeySetter)
            }
            androidx.compose.runtime.b_2.A(composer, badgeMaterialized, androidx.compose.ui.node.g_2.d())
            // Falls back to the second name when the first one is empty
            val displayName = state.displayName
            // Example: with displayName "" and fallbackName "Gold", the badge shows "Gold". Any
            // non-empty displayName, even a single space, is shown as it is.
            val cardTitle = if (displayName.length == 0) state.fallbackName else displayName
            val cardTitleStyle = Utf8Processor.w(composer).body
            val cardTitleWeight = androidx.compose.ui.text.font.l_2.d
            val white = androidx.compose.ui.graphics.q_2.d
            p0_2.b(
                cardTitle, null, white, 0L, null, cardTitleWeight, null, 0L, null, null,
                0L, 0, false, 1, 0, null, cardTitleStyle, composer, 196992, 3072, 57306
            )
            composer.r()
            // The price row is aligned with d_2.g inside the card, inset 16 both ways, and places
            // the 16 tall icon and the price column apart.
            val priceRowModifier = androidx.compose.foundation.layout.b_2.u(
                V_2.c(boxScope.a(modifierCompanion, androidx.compose.ui.d_2.g)), mediumGap, mediumGap
            )
            val rowArrangement = androidx.compose.foundation.layout.h_2.g
            val centerVertically = androidx.compose.ui.d_2.l
            val priceRowPolicy = S_2.a(rowArrangement, centerVertically, composer, 54)
            val priceRowKeyHash = androidx.compose.runtime.b_2.r(composer)
            val priceRowLocals = composer.x()
            val priceRowMaterialized = androidx.compose.ui.a_2.c(composer, priceRowModifier)
            val priceRowFactory = androidx.compose.ui.node.g_2.a()
            composer.b0()
            if (composer.A()) {
                composer.l(priceRowFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.b_2.A(composer, priceRowPolicy, androidx.compose.ui.node.g_2.c())
            androidx.compose.runtime.b_2.A(composer, priceRowLocals, androidx.compose.ui.node.g_2.e())
            val priceRowKeySetter = androidx.compose.ui.node.g_2.b()
            if (composer.A() || !(composer.L() == priceRowKeyHash)) {
                CompositeKeys.update(priceRowKeyHash, composer, priceRowKeyHash, priceRowKeySetter)
            }
            androidx.compose.runtime.b_2.A(composer, priceRowMaterialized, androidx.compose.ui.node.g_2.d())
            androidx.compose.foundation.g_2.b(
                UiHelpers.painter(2131231232, 0, composer), null, V_2.d(modifierCompanion, mediumGap), null,
                null, 0.0f, null, composer, 432, 120
            )
            val priceColumnPolicy = androidx.compose.foundation.layout.q_2.a(
                topArrangement, androidx.compose.ui.d_2.o, composer, 48
            )
            val priceColumnKeyHash = androidx.compose.runtime.b_2.r(composer)
            val priceColumnLocals = composer.x()
            val priceColumnMaterialized = androidx.compose.ui.a_2.c(composer, modifierCompanion)
            val priceColumnFactory = androidx.compose.ui.node.g_2.a()
            composer.b0()
            if (composer.A()) {
                composer.l(priceColumnFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.b_2.A(composer, priceColumnPolicy, androidx.compose.ui.node.g_2.c())
            androidx.compose.runtime.b_2.A(composer, priceColumnLocals, androidx.compose.ui.node.g_2.e())
            val priceColumnKeySetter = androidx.compose.ui.node.g_2.b()
            if (composer.A() || !(composer.L() == priceColumnKeyHash)) {
                CompositeKeys.update(priceColumnKeyHash, composer, priceColumnKeyHash, priceColumnKeySetter)
            }
            androidx.compose.runtime.b_2.A(composer, priceColumnMaterialized, androidx.compose.ui.node.g_2.d())
            // originalPrice is read into a local once, so the null check and the comparison below
            // use the same value.
            val originalPrice = state.originalPrice
            composer.X(1435492882)
            if (originalPrice != null) {
                val originalValue = originalPrice.toDouble()
                composer.X(1435494282)
                val currentPrice = state.price
                // The crossed-out original price only shows when it is above the current price
                if (originalValue > (currentPrice ?: 0.0)) {
                    // Example: 199.0 truncates to 199 and round-trips, giving "¥199", while 199.5
                    // gives "¥199.50". A double beyond Long's range truncates to Long.MAX_VALUE,
                    // fails the equality, and is shown with two decimals. When price is null the
                    // comparison is against 0.0, so any positive original price is shown.
                    val originalWhole = originalValue.toLong()
                    val originalText = "\u00a5" +
                        (if (originalValue == originalWhole.toDouble()) originalWhole.toString()
                        else String.format("%.2f", originalValue))
                    val originalStyle = Utf8Processor.w(composer).caption
                    p0_2.b(
                        originalText, null, priceColor, 0L, null, null, null, 0L,
                        androidx.compose.ui.text.style.k.d, null, 0L, 0, false, 0, 0, null, originalStyle,
                        composer, 100663680, 0, 65274
                    )
                }
                // The inner X(1435494282) is closed here whether or not the struck price was
                // shown. The outer X is closed just after.
                composer.s()
            }
            composer.s()
            val price = state.price
            composer.X(1435511316)
            // When price is null, nothing in this block runs: neither the amount row nor the
            // currency sign.
            if (price != null) {
                val priceValue = price.toDouble()
                val amountRowPolicy = S_2.a(
                    androidx.compose.foundation.layout.h_2.a,
                    centerVertically, composer, 48
                )
                val amountRowKeyHash = androidx.compose.runtime.b_2.r(composer)
                val amountRowLocals = composer.x()
                val amountRowMaterialized = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                val amountRowFactory = androidx.compose.ui.node.g_2.a()
                composer.b0()
                if (composer.A()) {
                    composer.l(amountRowFactory)
                } else {
                    composer.l0()
                }
                androidx.compose.runtime.b_2.A(composer, amountRowPolicy, androidx.compose.ui.node.g_2.c())
                androidx.compose.runtime.b_2.A(composer, amountRowLocals, androidx.compose.ui.node.g_2.e())
                val amountRowKeySetter = androidx.compose.ui.node.g_2.b()
                if (composer.A() || !(composer.L() == amountRowKeyHash)) {
                    CompositeKeys.update(amountRowKeyHash, composer, amountRowKeyHash, amountRowKeySetter)
                }
                androidx.compose.runtime.b_2.A(composer, amountRowMaterialized, androidx.compose.ui.node.g_2.d())
                val symbolBaseStyle = Utf8Processor.w(composer).label
                val priceWeight = androidx.compose.ui.text.font.l_2.f
                val lineHeightAlignment = androidx.compose.ui.text.style.f_2.b
                // The sign's style and the amount's style are built with identical arguments
                // except for the base style (label against headline). Edit them together.
                val symbolStyle = Q_2.a(
                    symbolBaseStyle, 0L, 0L, priceWeight, null, 0L, null, 0, 0L, E_2(),
                    androidx.compose.ui.text.style.i_2(lineHeightAlignment, 17, 0),
                    15204347
                )
                p0_2.b(
                    "\u00a5", null, androidx.compose.ui.graphics.w_2.d(4283058762L),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    symbolStyle, composer, 390, 0, 65530
                )
                val priceWhole = priceValue.toLong()
                // The same whole-or-two-places rule as the struck price. Example: 60.0 gives "60"
                // and 59.9 gives "59.90". A change here should be matched there.
                val priceText = if (priceValue == priceWhole.toDouble()) priceWhole.toString()
                    else String.format("%.2f", priceValue)
                val amountStyle = Q_2.a(
                    Utf8Processor.w(composer).headline, 0L, 0L, priceWeight, null, 0L, null, 0, 0L, E_2(),
                    androidx.compose.ui.text.style.i_2(lineHeightAlignment, 17, 0),
                    15204347
                )
                p0_2.b(
                    priceText, null, androidx.compose.ui.graphics.w_2.d(4283058762L),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    amountStyle, composer, 384, 0, 65530
                )
                // This r() closes the amount row. The s() after it closes X(1435511316), and the
                // three r() calls close the price column, the price row and the card.
                composer.r()
            }
            composer.s()
            composer.r()
            composer.r()
            composer.r()
            // This weight 1.0 spacer takes the leftover height, so the agreement row and bottom
            // bar end up at the foot of the column.
            androidx.compose.foundation.layout.b_2.e(
                composer,
                androidx.compose.foundation.layout.s_2.b(modifierCompanion, 1.0f)
            )
            val agreementBuilder = androidx.compose.ui.text.d_2()
            agreementBuilder.c("I agree to the ")
            val builderText = agreementBuilder.a
            // linkStart is read after the leading phrase and before the annotated title is
            // appended. The span below runs from linkStart to builderText.length, read again after
            // the title.
            val linkStart = builderText.length
            // The tag and the value are the same string. The tap handler only needs an annotation
            // with that tag at the tapped offset.
            agreementBuilder.f("user_service_agreement", "user_service_agreement")
            agreementBuilder.c("\u300aUser Service Agreement\u300b")
            agreementBuilder.d()
            agreementBuilder.a(
                I_2(
                    vipGoldColor, 0L, null, null, null, null, null, 0L, null,
                    null, null, 0L, androidx.compose.ui.text.style.k.c, null, 61438
                ),
                linkStart, builderText.length
            )
            val agreementText = agreementBuilder.h()
            val agreementRowWidth = V_2.c(modifierCompanion)
            val largeGap = 24f
            // The agreement row fills the width with largeGap (24) and smallGap (8) passed to
            // b_2.u. Its children are the checkbox and the text, with an 8 wide spacer between
            // them.
            val agreementRowModifier = androidx.compose.foundation.layout.b_2.u(agreementRowWidth, largeGap, smallGap)
            val topAlignment = androidx.compose.ui.d_2.k
            val agreementRowPolicy = S_2.a(
                androidx.compose.foundation.layout.h_2.a,
                topAlignment, composer, 48
            )
            val agreementRowKeyHash = androidx.compose.runtime.b_2.r(composer)
            val agreementRowLocals = composer.x()
            val agreementRowMaterialized = androidx.compose.ui.a_2.c(composer, agreementRowModifier)
            val agreementRowFactory = androidx.compose.ui.node.g_2.a()
            composer.b0()
            if (composer.A()) {
                composer.l(agreementRowFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.b_2.A(composer, agreementRowPolicy, androidx.compose.ui.node.g_2.c())
            androidx.compose.runtime.b_2.A(composer, agreementRowLocals, androidx.compose.ui.node.g_2.e())
            val agreementRowKeySetter = androidx.compose.ui.node.g_2.b()
            if (composer.A() || !(composer.L() == agreementRowKeyHash)) {
                CompositeKeys.update(agreementRowKeyHash, composer, agreementRowKeyHash, agreementRowKeySetter)
            }
            androidx.compose.runtime.b_2.A(composer, agreementRowMaterialized, androidx.compose.ui.node.g_2.d())
            // The checkbox image switches between two drawables on state.isAgreed. Tapping it
            // sends variant 2 and does not change the image here directly.
            val checkboxPainter = UiHelpers.painter(
                if (state.isAgreed) 2131231145 else 2131231144,
                0,
                composer
            )
            val checkboxSize = V_2.j(modifierCompanion, largeGap)

            composer.X(-262199361)
            val toggleChanged = composer.i(vm)
            var toggleBlock = composer.L()
            if (toggleChanged || toggleBlock == emptyValue) {
                toggleBlock = VipDispatchAction(vm, 2)
                composer.i0(toggleBlock)
            }
            val onToggle = toggleBlock as () -> Unit
            composer.s()
            androidx.compose.foundation.g_2.b(
                checkboxPainter, "agreement checkbox",
                androidx.compose.foundation.g_2.l(checkboxSize, null, false, onToggle, 7),
                null, null, 0.0f, null, composer, 48, 120
            )
            androidx.compose.foundation.layout.b_2.e(composer, V_2.m(modifierCompanion, smallGap))
            val agreementStyle = Q_2.a(
                Utf8Processor.w(composer).body,
                Utf8Processor.v(composer).textPrimary(),
                0L,
                null, null, 0L, null, 0, 0L, null, null, 16777214
            )
            val agreementTextModifier = V_2.c(modifierCompanion)
            composer.X(-262186383)
            // linkChanged also counts agreementText, which is built anew on each pass through this
            // branch, as well as composer.i(vm).
            val linkChanged = composer.g(agreementText) or composer.i(vm)
            var linkBlock = composer.L()
            if (linkChanged || linkBlock == emptyValue) {
                // LambdaAdapter receives agreementText and vm along with 21. The stored block is
                // then used as the (Int) -> Unit tap handler.
                linkBlock = LambdaAdapter(21, agreementText, vm)
                composer.i0(linkBlock)
            }
            val onTextClick = linkBlock as (Int) -> Unit
            composer.s()
            // The clickable text gets the annotated string, a full-width modifier, body style in
            // textPrimary, and onTextClick as the eighth argument.
            androidx.compose.foundation.text.f_2.e(
                agreementText, agreementTextModifier, agreementStyle, false, 0, 0, null, onTextClick,
                composer, 48, 120
            )
            composer.r()
            // Purchase needs the agreement checked and a non-empty purchase link
            val canPurchase = state.isAgreed && !state.purchaseLink.isNullOrEmpty()
            val bottomBarWidth = V_2.c(modifierCompanion)
            val bottomBarBackground = androidx.compose.foundation.g_2.g(
                Utf8Processor.v(composer).background(),
                bottomBarWidth
            )
            // buttonRadius (12) sets the button's corner radius and is also the second value
            // passed to b_2.u for the bottom bar.
            val buttonRadius = 12f
            val bottomBarModifier = androidx.compose.foundation.layout.b_2.u(bottomBarBackground, largeGap, buttonRadius)
            val bottomBarPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
            val bottomBarKeyHash = androidx.compose.runtime.b_2.r(composer)
            val bottomBarLocals = composer.x()
            val bottomBarMaterialized = androidx.compose.ui.a_2.c(composer, bottomBarModifier)
            val bottomBarFactory = androidx.compose.ui.node.g_2.a()
            composer.b0()
            if (composer.A()) {
                composer.l(bottomBarFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.b_2.A(composer, bottomBarPolicy, androidx.compose.ui.node.g_2.c())
            androidx.compose.runtime.b_2.A(composer, bottomBarLocals, androidx.compose.ui.node.g_2.e())
            val bottomBarKeySetter = androidx.compose.ui.node.g_2.b()
            if (composer.A() || !(composer.L() == bottomBarKeyHash)) {
                CompositeKeys.update(bottomBarKeyHash, composer, bottomBarKeyHash, bottomBarKeySetter)
            }
            androidx.compose.runtime.b_2.A(composer, bottomBarMaterialized, androidx.compose.ui.node.g_2.d())
            val buttonClip = androidx.compose.ui.draw.e_2.b(
                V_2.c(modifierCompanion),
                RoundedShapes.roundedAll(buttonRadius)
            )
            composer.X(-262158445)
            // The disabled colour comes from Utf8Processor.v(composer).disabled(). Its X/s pair
            // surrounds only this choice.
            val buttonColor = if (canPurchase) vipGoldColor else Utf8Processor.v(composer).disabled()
            composer.s()
            val buttonBackground = androidx.compose.foundation.g_2.g(buttonColor, buttonClip)
            composer.X(-262155707)
            // The click modifier exists only when canPurchase is true. The extra X(-262154760)/s
            // pair that stores the purchase block runs only in that branch.
            val clickModifier: androidx.compose.ui.s_2 = if (canPurchase) {
                composer.X(-262154760)
                val purchaseChanged = composer.i(vm)
                var purchaseBlock = composer.L()
                if (purchaseChanged || purchaseBlock == emptyValue) {
                    // Variant 3 is the purchase action, and it is reachable only while isAgreed is
                    // true and purchaseLink is non-empty.
                    purchaseBlock = VipDispatchAction(vm, 3)
                    composer.i0(purchaseBlock)
                }
                val onPurchase = purchaseBlock as () -> Unit
                composer.s()
                androidx.compose.foundation.g_2.l(modifierCompanion, null, false, onPurchase, 7)
            } else {
                modifierCompanion
            }
            composer.s()
            // The chain is clipped full width, then background, then click through e(), then
            // mediumGap (16) through b_2.v. The padding is applied after the click.
            val buttonModifier = androidx.compose.foundation.layout.b_2.v(
                buttonBackground.e(clickModifier),
                0.0f, mediumGap, 1
            )
            val buttonPolicy = S_2.a(
                androidx.compose.foundation.layout.h_2.e,
                androidx.compose.ui.d_2.j, composer, 6
            )
            val buttonKeyHash = androidx.compose.runtime.b_2.r(composer)
            val buttonLocals = composer.x()
            val buttonMaterialized = androidx.compose.ui.a_2.c(composer, buttonModifier)
            val buttonFactory = androidx.compose.ui.node.g_2.a()
            composer.b0()
            if (composer.A()) {
                composer.l(buttonFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.b_2.A(composer, buttonPolicy, androidx.compose.ui.node.g_2.c())
            androidx.compose.runtime.b_2.A(composer, buttonLocals, androidx.compose.ui.node.g_2.e())
            val buttonKeySetter = androidx.compose.ui.node.g_2.b()
            if (composer.A() || !(composer.L() == buttonKeyHash)) {
                CompositeKeys.update(buttonKeyHash, composer, buttonKeyHash, buttonKeySetter)
            }
            androidx.compose.runtime.b_2.A(composer, buttonMaterialized, androidx.compose.ui.node.g_2.d())
            // white here is the one declared for the card title earlier in this branch, and the
            // label uses the label style.
            p0_2.b(
                coil3.network.g_2.L(2131953006, composer), null, white, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, Utf8Processor.w(composer).label, composer, 384, 0, 65530
            )
            // These close the button row, then the bottom bar box, then the X(-1898719663) group
            // of the loaded branch.
            composer.r()
            composer.r()
            composer.s()
        }
        // This r() closes the screen column. Anything composed after it, like the spinner, sits
        // outside that column.
        composer.r()
        // LoadingSpinner is composed only while state.isLoading is true, after the whole page
        // structure.
        if (state.isLoading) {
            LoadingSpinner(0, 1, composer, null)
        }
    }
    val endScope = composer.t()
    if (endScope != null) {
        // The end-of-function restart passes vm, the view model resolved above, instead of the
        // viewModel argument. It also passes the caller's original changed value and 1 as the last
        // argument.
        endScope.f(
            VipDiscountPanel(
                goodsId, optionId, artistName,
                planName, checked, vm, navigation, showDialog, changed, 1
            )
        )
    }
}
