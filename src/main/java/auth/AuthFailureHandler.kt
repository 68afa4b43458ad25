package auth

import android.content.Context
import android.content.Intent
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage

/**
 * Called by the API client when the server answers 401/403 outside the auth paths: the stored
 * token is dropped and the app restarts from its launcher, which leads back to sign-in.
 */
class AuthFailureHandler(
    val kind: Int,
    private val tokenStorage: TokenStorage,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        tokenStorage.clear()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
