package app.compose.util2

/**
 * Helpers shared by the app's compose code.
 */
object ComposeUtils {
    /**
     * Builds an instance through the class's no-argument constructor.
     */
    @JvmStatic
    fun <T> createInstance(modelClass: Class<T>): T = try {
        modelClass.getDeclaredConstructor().newInstance()
    } catch (e: ReflectiveOperationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}
