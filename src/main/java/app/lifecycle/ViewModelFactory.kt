/*
 * Supplies view models for any requested class by ignoring the creation extras and letting
 * ComposeUtils.createInstance build an instance from the Java class.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.compose.util2.ComposeUtils
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T {
        return ComposeUtils.createInstance(
            modelClass.java
        )
    }
}
