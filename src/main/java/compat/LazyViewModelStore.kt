package compat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import store.WeakStoreOwner

/**
 * The activity's view-model store and factory, looked up on each use through [owner], so the live
 * routes share one view model per type for the activity's life.
 */
class LazyViewModelStore(private val owner: WeakStoreOwner) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    override val viewModelStore: ViewModelStore get() = owner.activity.viewModelStore
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = owner.activity.defaultViewModelProviderFactory
    override val defaultViewModelCreationExtras: CreationExtras get() = owner.activity.defaultViewModelCreationExtras
}
