/*
 * One function object serves many unrelated call sites: the integer fixed at construction picks a
 * branch, and each invoke casts its argument to the type that branch expects. Builder branches
 * write a value into the nested field a.c of the i_2 argument and return Unit. Corruption branches
 * forward a CorruptionException to a data store module handler and return its result. The
 * remaining branches ignore the argument and return a shared value or a fresh Utf8Processor
 * result.
 */
package app.navigation4

import androidx.compose.animation.v_2
import androidx.compose.animation.x_2
import androidx.datastore.core.CorruptionException
import com.google.crypto.tink.shaded.protobuf.Utf8Processor
import com.mimeza.fromm.data.datasource.di.ArtiDataStoreModule
import com.mimeza.fromm.data.datasource.di.FanDataStoreModule
import com.mimeza.fromm.data.datasource.di.TeenModeDataStoreModule
import com.mimeza.fromm.data.datasource.network.model.TranslationTypeDataModel
import com.mimeza.fromm.feature.fan.auth.route.Direction
import app.navigation3.D_2
import app.navigation3.I_2
import app.navigation3.i_2

/**
 * Shared lambda body for navigation argument types, transitions, data store corruption
 * handlers and translation type mapping, selected by [mode].
 */
class NavGraphLambda(@JvmField val mode: Int) : (Any?) -> Any? {
    /**
     * The argument is cast without a check, so passing an object of a different type than the
     * chosen branch expects throws ClassCastException; modes 8 to 14, 18, 22 and the default never
     * read it.
     */
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val builder = obj as i_2
                // Modes 0 and 2 store the same value, a new D_2 built from the Direction class.
                builder.a.c = D_2(Direction::class.java)
                return Unit
            }
            1 -> {
                val builder = obj as i_2
                builder.a.c = I_2.h
                return Unit
            }
            2 -> {
                val builder = obj as i_2
                builder.a.c = D_2(Direction::class.java)
                return Unit
            }
            3 -> {
                val corruptionException = obj as CorruptionException
                // The handler's return value is returned unchanged to the caller.
                return ArtiDataStoreModule.handlePreferencesCorruption(corruptionException)
            }
            4 -> {
                val corruptionException = obj as CorruptionException
                return FanDataStoreModule.handleSessionCorruption(corruptionException)
            }
            5 -> {
                val corruptionException = obj as CorruptionException
                return FanDataStoreModule.handlePersistentCorruption(corruptionException)
            }
            6 -> {
                val corruptionException = obj as CorruptionException
                return TeenModeDataStoreModule.handleTeenModeCorruption(corruptionException)
            }
            7 -> {
                val it = obj as TranslationTypeDataModel
                // Maps a TranslationTypeDataModel to its value property.
                return it.value
            }
            8 -> return v_2.a
            9 -> return x_2.a
            10 -> return Utf8Processor.K()
            11 -> return Utf8Processor.I()
            12 -> return Utf8Processor.K()
            13 -> return Utf8Processor.I()
            14 -> return Utf8Processor.K()
            15 -> {
                val builder = obj as i_2
                builder.a.c = I_2.j
                return Unit
            }
            16 -> {
                val builder = obj as i_2
                builder.a.c = I_2.h
                return Unit
            }
            17 -> {
                val builder = obj as i_2
                builder.a.c = I_2.h
                return Unit
            }
            18 -> return Utf8Processor.I()
            19 -> {
                val builder = obj as i_2
                builder.a.c = I_2.j
                return Unit
            }
            20 -> {
                val builder = obj as i_2
                builder.a.c = I_2.h
                return Unit
            }
            21 -> {
                val builder = obj as i_2
                builder.a.c = I_2.h
                return Unit
            }
            // Any mode above 22 or below 0 falls through to the default, which, like modes 10, 12
            // and 14, returns Utf8Processor.K().
            22 -> return Utf8Processor.I()
            else -> return Utf8Processor.K()
        }
    }
}
