/*
 * Computes a prefixed logger tag once, in a static initializer, when the class loads.
 */
package androidx.work.impl.utils;

public final class WorkProgressUpdaterTag {
    static {
        androidx.work.Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
