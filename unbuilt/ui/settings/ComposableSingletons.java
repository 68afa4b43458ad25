/*
 * Keeps one composable lambda over the settings icon content, created once when the class loads.
 */
package ui.settings;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 composableLambda =
            new androidx.compose.runtime.internal.a_2(SettingsIconContent.instance, 2092159458, false);
}
