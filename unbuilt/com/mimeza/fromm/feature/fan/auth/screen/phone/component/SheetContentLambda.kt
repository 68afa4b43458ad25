/*
 * Renders one of three sheet bodies, chosen by mode. The untyped payload, callback and onDismiss
 * fields are cast differently in each mode, so the caller must pass values that match the chosen
 * mode. Mode 0 shows PickerContent for a list of PhoneCountry. Mode 1 shows a title bar and two
 * MenuItem rows between two f_2.c calls. Any other mode shows a title and payment rows, filtered
 * by the strings in payload. Modes other than 0 skip all work when revision and the composer allow
 * it; mode 0 has no skip check.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.mimeza.fromm.feature.chat.screen.fan.setting.main.NavigateAction
import composeutil.applyCompositeKeyHash
import insets.sheetInsets
import menu.MenuItem
import app.model.misc.PhoneCountry
import payment.PaymentMethodItem
import routes.EditBirthdayAction
import theme.LocalAppColors
import theme.LocalAppTypography
import titlebar.ClosableTitleBar

/**
 * What payload, callback and onDismiss hold depends on mode. In mode 0, callback is the selected
 * PhoneCountry and onDismiss is the selection callback.
 */
class SheetContentLambda(
	val payload: Any,
	val callback: Any,
	val onDismiss: Function<*>,
	val mode: Int,
) : (Any, Composer, Int) -> Unit {
	/**
	 * In the non-zero modes, skipping needs bit 16 set and bit 1 clear in revision. For example,
	 * 16 or 18 skip when the composer is skipping, but 17 never does.
	 */
	override fun invoke(scope: Any, composer: Composer, revision: Int) {
		when (mode) {
			0 -> {
				val items = payload as List<PhoneCountry>
				val selectedCountry = callback as PhoneCountry
				val onSelect = onDismiss as (PhoneCountry) -> Unit

				// Each remembered handler sits in its own replaceable group, which is ended inside
				// its run block. This gives the two cached values separate slots, so start and end
				// calls must stay paired.
				composer.startReplaceableGroup(-1801967691)

				val clickHandler: () -> Unit = run {
					var invalid = composer.changed(onSelect)
					var cached = composer.rememberedValue()

					// The NavigateAction wrapper is rebuilt only when onSelect changed or nothing
					// is cached yet. Otherwise PickerContent gets the same instance on every
					// recomposition.
					if (invalid || cached === Composer.Companion.Empty) {
						cached = NavigateAction(onSelect, 10)
						composer.updateRememberedValue(cached)
					}

					composer.endReplaceableGroup()
					cached as () -> Unit
				}
				composer.startReplaceableGroup(-1801963933)

				val selectHandler: (PhoneCountry) -> Unit = run {
					var invalid = composer.changed(onSelect)
					var cached = composer.rememberedValue()

					// The EditBirthdayAction wrapper follows the same rebuild rule, keyed on the
					// same onSelect.
					if (invalid || cached === Composer.Companion.Empty) {
						cached = EditBirthdayAction(onSelect, 24)
						composer.updateRememberedValue(cached)
					}

					composer.endReplaceableGroup()
					cached as (PhoneCountry) -> Unit
				}

				PickerContent(
					items = items,
					selectedCountry = selectedCountry,
					onDismiss = clickHandler,
					onSelect = selectHandler,
					modifier = null,
					composer = composer,
					revision = 0
				)
			}

			1 -> {
				val handleAppLaunch = callback as () -> Unit
				val resetAccountType = onDismiss as () -> Unit

				// When skipped, none of the nodes or calls below run, and the previous output
				// stays.
				if ((revision and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				}
				else {
					// The close action comes from payload, cast to a no-argument function.
					ClosableTitleBar(
						text = coil3.network.g_2.L(2131952668, composer),
						onCloseClick = payload as () -> Unit,
						composer = composer,
						revision = 0
					)

					val horizontalPadding = 24f
					val path = androidx.compose.foundation.layout.b_2.v(Modifier, horizontalPadding, 0f, 2)

					val dividerThickness = 1f
					// The same padded Modifier and theme divider colour are passed again after the
					// menu, so the calls before and after the menu get identical arguments.
					androidx.compose.material3.f_2.c(
						path,
						dividerThickness,
						composer.consume(LocalAppColors).divider,
						composer,
						54,
						0
					)

					// Column
					val measurePolicy = androidx.compose.foundation.layout.q_2.a(
						androidx.compose.foundation.layout.h_2.c,
						androidx.compose.ui.d_2.m,
						composer,
						0
					)
					val compositeKeyHash = composer.compoundKeyHash
					val localMap = composer.currentCompositionLocalMap
					val materialized = androidx.compose.ui.a_2.c(composer, Modifier)
					val factory = androidx.compose.ui.node.g_2.b
					// The node is started first, created on insert or reused otherwise. It then
					// gets its measure policy, composition locals, key hash and materialized
					// modifier, all before any child is emitted. endNode must balance
					// startReusableNode.
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(factory)
					}
					else {
						composer.useNode()
					}
					androidx.compose.runtime.b_2.A(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
					androidx.compose.runtime.b_2.A(composer, localMap, androidx.compose.ui.node.g_2.e)
					val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
					// The key hash is applied only on insert or when the remembered value differs
					// from compoundKeyHash.
					if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
						applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
					}
					androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)

					// The first row calls the callback field and the second calls onDismiss,
					// emitted in that order inside the node.
					MenuItem(
						0,
						composer,
						null,
						coil3.network.g_2.L(2131952667, composer),
						handleAppLaunch
					)
					MenuItem(
						0,
						composer,
						null,
						coil3.network.g_2.L(2131952669, composer),
						resetAccountType
					)

					composer.endNode()

					androidx.compose.material3.f_2.c(
						androidx.compose.foundation.layout.b_2.v(Modifier, horizontalPadding, 0f, 2),
						dividerThickness,
						composer.consume(LocalAppColors).divider,
						composer,
						54,
						0
					)
					androidx.compose.foundation.layout.b_2.e(
						composer,
						androidx.compose.foundation.layout.V_2.d(Modifier, 22f)
					)
				}
			}

			else -> {
				// Uses the same revision and skipping test as mode 1.
				if ((revision and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				}
				else {
					val insetsModifier = androidx.compose.foundation.layout.b_2.p(sheetInsets())
					val fillWidth = androidx.compose.foundation.layout.V_2.a
					val filled = insetsModifier.then(fillWidth)
					// The value 16 is used both as the bottom value in b_2.x and as the size
					// passed after the title.
					val bottomPadding = 16f
					val padded = androidx.compose.foundation.layout.b_2.x(filled, 0f, 0f, 0f, bottomPadding, 7)
					// Only the exact strings wechat and alipay are checked, and any others are
					// ignored. An empty list leaves just the title and the two sizes passed to
					// b_2.e.
					val methods = payload as List<String>
					val onWechat = callback as () -> Unit
					val onAlipay = onDismiss as () -> Unit

					// Column
					val measurePolicy = androidx.compose.foundation.layout.q_2.a(
						androidx.compose.foundation.layout.h_2.c,
						androidx.compose.ui.d_2.n,
						composer,
						48
					)
					val compositeKeyHash = composer.compoundKeyHash
					val localMap = composer.currentCompositionLocalMap
					val materialized = androidx.compose.ui.a_2.c(composer, padded)
					val factory = androidx.compose.ui.node.g_2.b
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(factory)
					}
					else {
						composer.useNode()
					}
					androidx.compose.runtime.b_2.A(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
					androidx.compose.runtime.b_2.A(composer, localMap, androidx.compose.ui.node.g_2.e)
					val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
					if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
						applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
					}
					androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)

					val title = coil3.network.g_2.L(2131952617, composer)
					val titleModifier = androidx.compose.foundation.layout.b_2.v(fillWidth, 24f, 0f, 2)
					val titleStyle = composer.consume(LocalAppTypography).title
					androidx.compose.material3.p0_2.b(
						title,
						titleModifier,
						composer.consume(LocalAppColors).textPrimary,
						0L,
						null,
						null,
						null,
						0L,
						null,
						null,
						0L,
						0,
						false,
						0,
						0,
						null,
						titleStyle,
						composer,
						48,
						0,
						65528
					)
					androidx.compose.foundation.layout.b_2.e(
						composer,
						androidx.compose.foundation.layout.V_2.d(Modifier, bottomPadding)
					)

					// Each conditional sits in its own replaceable group. This keeps the slots for
					// one method stable when the other appears or disappears.
					composer.startReplaceableGroup(-1280282083)
					if (methods.contains("wechat")) {
						PaymentMethodItem(
							2131231042,
							0,
							composer,
							coil3.network.g_2.L(2131952618, composer),
							onWechat
						)
						// The 10 gap is emitted only when both methods are listed, so a single
						// method gets no extra gap.
						if (methods.contains("alipay")) {
							androidx.compose.foundation.layout.b_2.e(
								composer,
								androidx.compose.foundation.layout.V_2.d(Modifier, 10f)
							)
						}
					}
					composer.endReplaceableGroup()

					composer.startReplaceableGroup(-1280268357)
					if (methods.contains("alipay")) {
						PaymentMethodItem(
							2131231005,
							0,
							composer,
							coil3.network.g_2.L(2131952616, composer),
							onAlipay
						)
					}
					composer.endReplaceableGroup()

					androidx.compose.foundation.layout.b_2.e(
						composer,
						androidx.compose.foundation.layout.V_2.d(Modifier, 8f)
					)
					// Closes the column node after the final call with size 8.
					composer.endNode()
				}
			}
		}
	}
}
