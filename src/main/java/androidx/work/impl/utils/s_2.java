package androidx.work.impl.utils;

/**
 * Has no members. Loading it only registers the log tag.
 */
public final class s_2 {
    static {
        androidx.work.Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
