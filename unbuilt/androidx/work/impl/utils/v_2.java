/*
 * Keeps per-id maps of pending timer tasks (b) and listeners (c), both guarded by d. Method a()
 * cancels an id by dropping both entries, which turns any later u_2 run for that id into a no-op.
 * Unknown ids are ignored.
 */
package androidx.work.impl.utils;

import androidx.core.view.D_2;

import java.util.HashMap;
import java.util.Objects;

public final class v_2 {
    public final HashMap b = new HashMap<>();
    public final HashMap c = new HashMap<>();
    public final Object d = new Object();
    public final D_2 a;

    static {
        androidx.work.t_2.e("WorkTimer");
    }

    public v_2(D_2 proxyCallback) {
        this.a = proxyCallback;
    }

    public final void a(P2.g_2 workId) {
        synchronized (this.d) {
            if ((u_2) this.b.remove(workId) != null) {
                androidx.work.t_2 logger = androidx.work.t_2.c();
                Objects.toString(workId);
                logger.getClass();
                this.c.remove(workId);
            }
        }
    }
}
