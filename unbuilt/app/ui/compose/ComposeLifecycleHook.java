/*
 * Empty class implementing a lifecycle-compose interface and adding no members.
 */
package app.ui.compose;

public final class ComposeLifecycleHook implements androidx.lifecycle.compose.d_2 {
}
