/*
 * Implements many unrelated zero-argument callbacks in one class. invoke switches on kind and
 * casts receiver to the type that branch expects. Each branch then either performs an action and
 * returns Unit or builds and returns a value. Branches cover view-model actions, camera and
 * streaming helpers, saved-state access for a navigation entry, iterators and a database open
 * helper. Any kind without its own branch, including negative values, falls through to the
 * database branch. A receiver of the wrong type for its kind throws ClassCastException.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal

import android.database.sqlite.SQLiteOpenHelper
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.ChatMessages
import com.mimeza.fromm.feature.inappweb.browser.CustomWebChromeClient
import com.mimeza.fromm.feature.live.utils.rootencoder.RootEncoderCameraController
import com.mimeza.fromm.feature.live.utils.rootencoder.RootEncoderRtmpStream
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxAction
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxViewModel
import com.mimeza.fromm.feature.wxstore.screen.artidetail.ArtistDetailAction
import com.mimeza.fromm.feature.wxstore.screen.artidetail.WxStoreArtiDetailViewModel
import com.mimeza.fromm.feature.wxstore.screen.artist.ArtistAction
import com.mimeza.fromm.feature.wxstore.screen.artist.WxStoreArtistViewModel
import database.OpenHelperOptions
import app.util2.TaggedWrapper
import navigation.NavBackStackEntry
import navigation.NavUriPattern
import app.navigation.entry.StateHandleViewModel
import owners.OwnerObserver
import owners.StateOwner
import streaming.RtmpClientWrapper
import java.io.File

// Общая реализация лямбд без аргументов: ветка выбирается по kind, receiver - захваченное значение
class LambdaDispatcher(val kind: Int, val receiver: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (receiver as WithdrawalViewModel).action(CallbackHolder)
                return Unit
            }
            1 -> {
                // If getSystemService returns null, this cast to the non-null WindowManager type
                // throws.
                return (receiver as CustomWebChromeClient).context.getSystemService("window") as WindowManager
            }
            2 -> {
                val rootEncoderCameraController = receiver as RootEncoderCameraController
                // The camera reference is cleared before onCameraError runs, so the callback
                // already sees camera as null.
                rootEncoderCameraController.camera = null
                rootEncoderCameraController.onCameraError.invoke()
                return Unit
            }
            3 -> {
                return RtmpClientWrapper((receiver as RootEncoderRtmpStream).rtmpClient)
            }
            4 -> {
                // Scales an integer by one hundredth using float division: 250 becomes 2.5f and 5
                // becomes 0.05f rather than 0.
                return (receiver as Int) / 100.0f
            }
            5 -> {
                (receiver as MediaBoxViewModel).handleAction(MediaBoxAction.LoadMoreProduct)
                return Unit
            }
            6 -> {
                (receiver as WxStoreArtiDetailViewModel).onAction(ArtistDetailAction.OnRetryArtistDetail)
                return Unit
            }
            7 -> {
                (receiver as WxStoreArtistViewModel).dispatchAction(ArtistAction.OnBackBtn)
                return Unit
            }
            8 -> {
                val impl = (receiver as NavBackStackEntry).impl
                // Both checks run before the ViewModel lookup. An entry whose lifecycle has not
                // reached CREATED, or is already DESTROYED, throws IllegalStateException instead
                // of returning a handle.
                if (!impl.isCreated) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (impl.lifecycle.state == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                return androidx.compose.ui.text.font.p_2.c(impl.entry, impl.defaultFactory.value as ViewModelProvider.Factory, 4)
                    .get(StateHandleViewModel::class).handle
            }
            9 -> {
                return NavUriPattern(receiver as String)
            }
            10 -> {
                // Kinds 10 and 11 both return an iterator, one over an array and one over any
                // Iterable. Kind 12 returns the receiver itself unchanged.
                return (receiver as Array<*>).iterator()
            }
            11 -> {
                return (receiver as Iterable<*>).iterator()
            }
            12 -> {
                return receiver
            }
            13 -> {
                (receiver as ChatMessages).reload()
                return Unit
            }
            14 -> {
                val owner = receiver as StateOwner
                // The observer is built with the same owner it is registered on, so it watches
                // that owner's own lifecycle.
                owner.lifecycle.addObserver(OwnerObserver(owner, 0))
                return Unit
            }
            else -> {
                val options = receiver as OpenHelperOptions
                val name = options.name
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name is set and useNoBackupDirectory
                // is true. In every other case options.name is passed unchanged, null included.
                if (name != null && options.useNoBackupDirectory) {
                    // База хранится в каталоге, исключённом из резервного копирования
                    val noBackupFilesDir = options.context.noBackupFilesDir
                    // The absolute path replaces the bare name. For example, a name of "app.db"
                    // becomes that file inside noBackupFilesDir.
                    val file = File(noBackupFilesDir, name)
                    helper = androidx.sqlite.db.framework.a_2(
                        options.context,
                        file.absolutePath,
                        TaggedWrapper(6),
                        options.callback,
                        options.allowDataLossOnRecovery
                    )
                } else {
                    helper = androidx.sqlite.db.framework.a_2(
                        options.context,
                        options.name,
                        TaggedWrapper(6),
                        options.callback,
                        options.allowDataLossOnRecovery
                    )
                }
                // Both branches reach this line, so write-ahead logging follows
                // writeAheadLoggingEnabled whichever path built the helper.
                helper.setWriteAheadLoggingEnabled(options.writeAheadLoggingEnabled)
                return helper
            }
        }
    }
}
