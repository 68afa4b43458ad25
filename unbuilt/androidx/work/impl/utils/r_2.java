/*
 * Holds the processor, the task executor and a WorkSpec lookup taken from the database; q_2's
 * foreground branch reads fields b and c.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

public final class r_2 implements androidx.work.j {
    public final androidx.work.impl.n_2 b;
    public final Q2.a_2 a;
    public final P2.m_2 c;

    static {
        androidx.work.t_2.e("WMFgUpdater");
    }

    public r_2(WorkDatabase workDatabase, androidx.work.impl.n_2 processor, Q2.a_2 taskExecutor) {
        this.b = processor;
        this.a = taskExecutor;
        this.c = workDatabase.l();
    }
}
