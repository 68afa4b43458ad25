package app.typography

/**
 * A click or back-press handler of the compiled screens, picked by [kind]. Kind 18, the one the
 * screens use, does nothing: it takes a tap on a page's background, or a back press a page ignores.
 */
class SimpleAction(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
