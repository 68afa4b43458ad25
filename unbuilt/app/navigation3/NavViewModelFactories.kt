/*
 * Builds one shared factory that registers a lambda constructing a new NavControllerViewModel.
 */
package app.navigation3

/**
 * Factory for [NavControllerViewModel].
 */
object NavViewModelFactories {
    @JvmField
    val factory: A9.c_2 = U0.d_2(0).let { builder ->
        builder.a(NavControllerViewModel::class) { NavControllerViewModel() }
        builder.b()
    }
}
