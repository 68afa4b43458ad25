package app.ui5;

import android.app.Activity;
import android.content.Intent;

import com.mimeza.fromm.feature.ticket.TicketActivity;

import com.mimeza.fromm.R;

public final class TicketLauncher {
    public final void openTicket(Activity activity) {
        Intent intent = new Intent(activity, TicketActivity.class);
        // Starts TicketActivity from the given activity and slides it in; both steps are skipped
        // when activity is null.
        if (activity != null) {
            activity.startActivity(intent);
        }
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_right, 0);
        }
    }
}
