/*
 * Creates once, during class initialisation, a shared a_2 built from BackIconLambda.INSTANCE_CLOSE
 * (kind 1), a fixed integer and false.
 */
package app.ui.icons;

public abstract class CloseIconHolder {
    public static final androidx.compose.runtime.internal.a_2 closeIconComposable;

    static {
        closeIconComposable = new androidx.compose.runtime.internal.a_2(
                BackIconLambda.INSTANCE_CLOSE,
                2129741280,
                false
        );
    }
}
