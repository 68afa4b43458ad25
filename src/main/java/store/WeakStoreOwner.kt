package store

import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference

/** Holds the activity whose view-model store the live screens share, without keeping it reachable. */
class WeakStoreOwner(private val reference: WeakReference<out ComponentActivity>) {
    val activity: ComponentActivity get() = checkNotNull(reference.get()) { "The live activity is gone" }
}
