/*
 * Declares top-level Lazy values and the LazyProviders function object that builds several of
 * them. Each Lazy calls invoke once, on first access, and the id chooses which branch runs. The
 * branches return a hashtag regex, the built result of a CallbackHolder, reflective SQLiteDatabase
 * methods that may be null, or a UTC SimpleDateFormat. Any id without its own case falls through
 * to the date format, and id 3 always throws.
 */
package app.format

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.compose.runtime.b_2
import app.typography.ServiceFactory
import androidx.lifecycle.V_2
import app.navigation.entry.StateHandleViewModel
import app.navigation3.NavLambdas
import viewmodel.CallbackHolder
import database.BaseViewModel
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.functions.Function0

val cachedProviderA: Lazy<Any?> = lazy(ServiceFactory(27))

val cachedProviderB: Lazy<Any?> = lazy(ServiceFactory(28))

val cachedProviderC: Lazy<Any?> = lazy(ServiceFactory(29))

val hashtagPattern: Lazy<Any?> = lazy(LazyProviders(0))

/**
 * Id 7 has no case, so this value is the UTC date-time format from the last branch.
 */
val lazyPageSize = lazy(LazyProviders(7))

/**
 * Lazy initializers; [id] selects which value is built.
 */
class LazyProviders(val id: Int) : Function0<Any?> {
    override fun `invoke`(): Any? {
        when (this.id) {
            0 -> {
                // Matches a run of "#" followed by whitespace or another "#", e.g. "##" in "##
                // title".
                return Regex("#+(?=\\s|#)")
            }
            1 -> {
                return V_2()
            }
            2 -> {
                val fakeOwner: CallbackHolder = CallbackHolder(0)
                val savedBackKey: NavLambdas = NavLambdas(8)
                // The initializer for StateHandleViewModel is registered before build is called.
                fakeOwner.addInitializer(StateHandleViewModel::class, savedBackKey)
                return fakeOwner.build()
            }
            3 -> {
                // Throws IllegalStateException, so any Lazy built with id 3 fails on every access.
                error("CompositionLocal LocalSavedStateRegistryOwner not present")
            }
            4 -> {
                return b_2.u(false)
            }
            5 -> {
                // Hidden SQLiteDatabase method, null when it is not available
                return runCatching {
                    // When the method does not exist, the NoSuchMethodException is caught and the
                    // result is null.
                    val m: Method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    // Needed because the method is not public.
                    m.setAccessible(true)
                    m
                }.getOrNull()
            }
            6 -> {
                // beginTransaction on the session class returned by getThreadSession
                return runCatching {
                    // Depends on the Method produced by BaseViewModel.threadSessionMethod, and
                    // yields null when that value is null.
                    val getThreadSessionMethod: Method? = BaseViewModel.threadSessionMethod.value as Method?
                    val sessionClass: Class<*>? = getThreadSessionMethod?.getReturnType()
                    
                    if (sessionClass != null) {
                        // Looks up the overload taking int, SQLiteTransactionListener, int and
                        // CancellationSignal; if it is absent, the result is null.
                        sessionClass.getDeclaredMethod("beginTransaction", Int::class.javaPrimitiveType, SQLiteTransactionListener::class.java, Int::class.javaPrimitiveType, CancellationSignal::class.java)
                    } else {
                        null
                    }
                }.getOrNull()
            }
            else -> {
                return run {
                // This is the parseIsoTimestamp pattern without the milliseconds and the literal
                // "Z".
                val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                format.setTimeZone(TimeZone.getTimeZone("UTC"))
                format
            }
            }
        }
    }
}
