/*
 * Creates once, during class initialisation, a shared a_2 built from BackIconLambda.INSTANCE_BACK
 * (kind 0), a fixed integer and false.
 */
package app.ui.icons;

public abstract class BackIconHolder {
    public static final androidx.compose.runtime.internal.a_2 backIconComposable;

    static {
        backIconComposable = new androidx.compose.runtime.internal.a_2(
                BackIconLambda.INSTANCE_BACK,
                -488772223,
                false
        );
    }
}
