/*
 * Timer task for one work id. Under the timer's lock it removes its own pending entry. Only if
 * that entry was still there does it remove the matching listener and run an L2.e_2 task on the
 * listener's h executor. If v_2.a already cancelled the id, the run does nothing.
 */
package androidx.work.impl.utils;

import java.util.Objects;

public final class u_2 implements Runnable {
    public final v_2 a;
    public final P2.g_2 b;

    public u_2(v_2 workTimer, P2.g_2 workId) {
        this.a = workTimer;
        this.b = workId;
    }

    @Override
    public final void run() {
        synchronized (this.a.d) {
            if ((u_2) this.a.b.remove(this.b) != null) {
                t_2 taskListener = (t_2) this.a.c.remove(this.b);
                if (taskListener != null) {
                    P2.g_2 workId = this.b;
                    L2.f_2 commandHandler = (L2.f_2) taskListener;
                    androidx.work.t_2 logger = androidx.work.t_2.c();
                    Objects.toString(workId);
                    logger.getClass();
                    commandHandler.h.execute(new L2.e_2(commandHandler, 0));
                }
            } else {
                androidx.work.t_2 logger = androidx.work.t_2.c();
                Objects.toString(this.b);
                logger.getClass();
            }
        }
    }
}
