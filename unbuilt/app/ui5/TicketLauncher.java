package app.ui5;

import android.app.Activity;
import android.content.Intent;

import com.mimeza.fromm.feature.ticket.TicketActivity;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.n_2;

public final class TicketLauncher {
    public final void openTicket(Activity activity) {
        Intent intent = new Intent(activity, TicketActivity.class);
        // Starts TicketActivity from the given activity, then passes the same activity to n_2.b;
        // both steps are skipped when activity is null.
        if (activity != null) {
            activity.startActivity(intent);
        }
        if (activity != null) {
            n_2.b(activity, 2130772019);
        }
    }
}
