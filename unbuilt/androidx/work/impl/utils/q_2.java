/*
 * Runs one of three deferred actions when invoke is called, chosen by the kind passed to the
 * constructor. Kind 0 moves a WorkSpec to the foreground. It checks that the spec exists and
 * passes its state check, then, under the processor lock, moves the processor's pending entry into
 * its foreground map. Last it sends an ACTION_NOTIFY intent to SystemForegroundService. Kind 1
 * turns whichever chat-room bottom sheet is open into a view-model event. Any other kind turns
 * profile visibility or the blocked sheet into a profile event.
 */
package androidx.work.impl.utils;

import android.content.Context;
import android.content.Intent;

import androidx.compose.material3.b0_2;
import androidx.compose.runtime.N0_2;
import androidx.work.impl.J_2;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomViewModel;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomDialogState;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomIdleState;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomMenuState;
import com.mimeza.fromm.feature.fan.profile.component.VisibilityState;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileState;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.BlockedAction;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.DefaultAction;
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.VisibleAction;

import java.util.UUID;

/**
 * The four Object fields have no fixed type, and each branch of invoke casts them back, so the
 * constructor arguments must match the kind.
 */
public final class q_2 implements xa.a_2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public q_2(Object owner, Object argument, Object handler, Object context, int kind) {
        this.a = kind;
        this.b = owner;
        this.c = argument;
        this.d = handler;
        this.e = context;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns null, while the other branches return ka.g_2.a; any kind other than 0 or
        // 1 takes the profile branch.
        switch (this.a) {
            case 0:
                r_2 foregroundUpdater = (r_2) this.b;
                UUID uuid = (UUID) this.c;
                androidx.work.i_2 foregroundInfo = (androidx.work.i_2) this.d;
                Context context = (Context) this.e;
                String workSpecId = uuid.toString();
                // Looks up the spec by the UUID's string form, using the lookup object that r_2
                // takes from the database.
                WorkSpec workSpec = foregroundUpdater.c.h(workSpecId);
                // A missing spec, or one whose b.a() reports true, is rejected with an
                // IllegalStateException before the processor is touched.
                if (workSpec == null || workSpec.b.a()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                androidx.work.impl.n_2 processor = foregroundUpdater.b;
                synchronized (processor.k) {
                    androidx.work.t_2.c().d(androidx.work.impl.n_2.l, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                    // Removing the entry from g and putting it into f moves it between the
                    // processor's maps. If the id is not in g, nothing moves and no service starts
                    // here, but the notify intent below is still sent.
                    J_2 sheetRequest = (J_2) processor.g.remove(workSpecId);
                    if (sheetRequest != null) {
                        // The lock is created and acquired only when field a is empty; later moves
                        // reuse it without acquiring it again.
                        if (processor.a == null) {
                            (processor.a = n_2.a(processor.b, "ProcessorForegroundLck")).acquire();
                        }
                        processor.f.put(workSpecId, sheetRequest);
                        processor.b.startForegroundService(O2.a_2.a(processor.b, Q.c_2.x(sheetRequest.a), foregroundInfo));
                    }
                }
                // Outside the lock, the notify intent carries the notification id, service type
                // and notification from foregroundInfo, plus the spec's id and generation.
                P2.g_2 generationalId = Q.c_2.x(workSpec);
                String dispatcherTag = O2.a_2.j;
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
                intent.putExtra("KEY_GENERATION", generationalId.b);
                context.startService(intent);
                return null;
            case 1:
                BottomSheetController bottomSheetController = (BottomSheetController) this.b;
                b0_2 dialogSheetState = (b0_2) this.c;
                ArtiChatRoomViewModel artiChatRoomViewModel = (ArtiChatRoomViewModel) this.d;
                b0_2 menuSheetState = (b0_2) this.e;
                // Events are sent only while the controller reports no sheet shown. The dialog
                // sheet wins over the menu sheet, and idle is sent when neither c() is true.
                boolean isShown = bottomSheetController.isShown();
                if (!isShown) {
                    if (dialogSheetState.c()) {
                        artiChatRoomViewModel.onEvent(ChatRoomDialogState.INSTANCE);
                    } else if (menuSheetState.c()) {
                        artiChatRoomViewModel.onEvent(ChatRoomMenuState.INSTANCE);
                    } else {
                        artiChatRoomViewModel.onEvent(ChatRoomIdleState.INSTANCE);
                    }
                }
                return ka.g_2.a;
            default:
                VisibilityState visibilityState = (VisibilityState) this.b;
                ArtiProfileViewModel artiProfileViewModel = (ArtiProfileViewModel) this.c;
                b0_2 blockedSheetState = (b0_2) this.d;
                // No event is sent while the profile state read from e is loading. Otherwise
                // visibility wins over the blocked sheet, and DefaultAction is the fallback.
                if (!((ArtiProfileState) ((N0_2) this.e).getValue()).showLoading) {
                    if (visibilityState.isVisible()) {
                        artiProfileViewModel.onEvent(VisibleAction.INSTANCE);
                    } else if (blockedSheetState.c()) {
                        artiProfileViewModel.onEvent(BlockedAction.INSTANCE);
                    } else {
                        artiProfileViewModel.onEvent(DefaultAction.INSTANCE);
                    }
                }
                return ka.g_2.a;
        }
    }
}
