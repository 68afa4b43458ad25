/*
 * Shows and then hides the shared bottom sheet through its controller, and expects onDismiss to be
 * called exactly once for the hide. The controller and a composition scope are captured from
 * setContent, so the test can launch show and hide as coroutines. Each step waits until the
 * sheet's text appears or until the controller reports it hidden.
 */
package com.mimeza.fromm.common.compose.components.bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The common bottom sheet tells its screen when it has been hidden. */
@RunWith(RobolectricTestRunner::class)
class DefaultBottomSheetTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aShownSheetThatIsHiddenCallsOnDismiss() {
        var dismissed = 0
        lateinit var controller: BottomSheetController
        lateinit var scope: CoroutineScope
        compose.setContent {
            controller = rememberBottomSheetController()
            scope = rememberCoroutineScope()
            DefaultBottomSheet(bottomSheetController = controller, onDismiss = { dismissed++ }) { Text("Sheet") }
        }
        compose.runOnIdle { scope.launch { controller.show() } }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Sheet")).fetchSemanticsNodes().isNotEmpty() }
        // Counting from the value before the hide means a dismiss fired during show does not
        // change the result; only the hide must add one.
        val beforeHide = dismissed
        compose.runOnIdle { scope.launch { controller.hide() } }
        compose.waitUntil(10_000) { !controller.isVisible }
        // Waits for recomposition after the controller hides, so a dismiss callback run on that
        // pass is counted.
        compose.waitForIdle()
        assertEquals(beforeHide + 1, dismissed)
    }
}
