/*
 * Creates two static a_2 values when the class loads, one wrapping OnLaunch.primary and one
 * OnLaunch.secondary, each with its own fixed integer and false.
 */
package dalvelor;

import androidx.compose.runtime.internal.a_2;

public abstract class ChatComposables {

    public static final a_2 lambdaPrimary;
    public static final a_2 lambdaSecondary;

    static {
        OnLaunch block = OnLaunch.primary;
        lambdaPrimary = new a_2(block, -1951788710, false);
        block = OnLaunch.secondary;
        lambdaSecondary = new a_2(block, -2065057953, false);
    }
}
