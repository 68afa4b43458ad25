package com.mimeza.fromm.feature.teenmode.screen.password

/**
 * Message handler for TeenModePasswordScreen message effects.
 */
internal class PasswordMessageHandler(
    private val showSnackBar: (String) -> Unit
) {
    /**
     * Only the message text goes to the snackbar; the rest is unused.
     */
    suspend operator fun invoke(effect: ShowMessage) {
        showSnackBar(effect.message)
    }
}
