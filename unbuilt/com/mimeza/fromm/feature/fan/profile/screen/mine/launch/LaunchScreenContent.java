/*
 * Packs the arguments for one of three composable screens into a single reusable callback and
 * replays them when invoked with a composer and an Integer. Each constructor fixes kind: 0 is the
 * profile screen, 1 alarm settings and 2 image attachment. The arguments go into shared generic
 * fields, so the same field holds a different type per kind. invoke switches on kind, casts the
 * fields back and calls MyProfileMode.MyProfileScreen, ComposeScreens.AlarmSettingsScreen or
 * InAppWebComposables.ImageAttachment.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch;

import com.mimeza.fromm.core.platform.media.MediaPicker;
import com.mimeza.fromm.feature.inappweb.component.InAppWebComposables;
import app.compose.util.ComposeScreens;

public final class LaunchScreenContent implements xa.n_2 {

    /**
     * Set only by the constructors, never from their kind argument, so the chosen constructor
     * alone decides which branch invoke runs.
     */
    public final int kind;

    /**
     * Holds onClick for kind 0, and the screen modifier for kinds 1 and 2.
     */
    public final Object modifier;

    /**
     * Holds observeEffect for kind 0, onDismiss for kind 1 and onSelected for kind 2.
     */
    public final ka.b_2 callback;

    /**
     * The view model for kind 0, the chat room id for kind 1, and an uncast object for kind 2.
     */
    public final Object first;

    /**
     * The media picker for kind 0, the path for kind 1, and an xa.a_2 for kind 2.
     */
    public final Object second;

    /**
     * Passed as the boolean argument of whichever screen kind selects.
     */
    public final boolean flag;

    public LaunchScreenContent(
            final MyProfileViewModel viewModelParam,
            final MediaPicker mediaPickerParam,
            final boolean modeParam,
            final xa.k observeEffectParam,
            final xa.k onClickParam,
            final int kind
    ) {
        // The trailing kind argument is not stored; this constructor always yields kind 0.
        this.kind = 0;
        this.first = viewModelParam;
        this.second = mediaPickerParam;
        this.flag = modeParam;
        this.callback = observeEffectParam;
        this.modifier = onClickParam;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Each branch relies on the constructor for that kind having filled the fields with the
        // matching types. The field casts hold only because kind is fixed per constructor.
        switch (this.kind) {
            case 0:
                MyProfileViewModel viewModel = (MyProfileViewModel) this.first;

                MediaPicker mediaPicker = (MediaPicker) this.second;

                xa.k observeEffect = (xa.k) this.callback;

                xa.k onClick = (xa.k) this.modifier;

                // composer must be an androidx.compose.runtime.j and changed an Integer, or these
                // casts throw ClassCastException.
                androidx.compose.runtime.j profileComposer = (androidx.compose.runtime.j) composer;
                changed = ((Integer) changed).intValue();
                // The unboxed changed value is not passed on. The flags come from
                // androidx.compose.runtime.b_2.E applied to a fixed constant, 0b1000001 here and
                // 0b1 in the other two branches.
                int profileFlags = androidx.compose.runtime.b_2.E(0b1000001);

                MyProfileMode.MyProfileScreen(
                        viewModel,
                        mediaPicker,
                        this.flag,
                        observeEffect,
                        onClick,
                        profileComposer,
                        profileFlags
                );
                break;
            case 1:
                // Both strings come from the third constructor, which stores the chat room id
                // first and the path second.
                String chatRoomId = (String) this.first;

                String path = (String) this.second;

                androidx.compose.ui.s_2 alarmModifier = (androidx.compose.ui.s_2) this.modifier;

                xa.k onDismiss = (xa.k) this.callback;

                androidx.compose.runtime.j alarmComposer = (androidx.compose.runtime.j) composer;
                changed = ((Integer) changed).intValue();
                int alarmFlags = androidx.compose.runtime.b_2.E(0b1);

                ComposeScreens.AlarmSettingsScreen(
                        chatRoomId,
                        path,
                        this.flag,
                        alarmModifier,
                        onDismiss,
                        alarmComposer,
                        alarmFlags
                );
                break;
            default:
                // first is passed on uncast, so whatever object the second constructor received
                // reaches ImageAttachment unchanged.
                Object source = this.first;

                xa.a_2 state = (xa.a_2) this.second;

                xa.a_2 onSelected = (xa.a_2) this.callback;

                androidx.compose.ui.s_2 attachmentModifier = (androidx.compose.ui.s_2) this.modifier;

                androidx.compose.runtime.j attachmentComposer = (androidx.compose.runtime.j) composer;
                changed = ((Integer) changed).intValue();
                int attachmentFlags = androidx.compose.runtime.b_2.E(0b1);

                InAppWebComposables.ImageAttachment(
                        source,
                        state,
                        onSelected,
                        attachmentModifier,
                        this.flag,
                        attachmentComposer,
                        attachmentFlags
                );
        }
        // Every branch, including the default, returns ka.g_2.a after calling its screen.
        return ka.g_2.a;
    }

    public LaunchScreenContent(
            final Object getContextParam,
            final xa.a_2 isBottomBarVisibleParam,
            final xa.a_2 onSelectedParam,
            final androidx.compose.ui.s_2 modifierParam,
            final boolean bumpRevisionResumeParam,
            final int kind
    ) {
        // Always kind 2, which invoke handles in its default branch; the kind argument is ignored.
        this.kind = 2;
        this.first = getContextParam;
        this.second = isBottomBarVisibleParam;
        this.callback = onSelectedParam;
        this.modifier = modifierParam;
        this.flag = bumpRevisionResumeParam;
    }

    public LaunchScreenContent(
            final String chatRoomIdParam,
            final String pathParam,
            final boolean modeParam,
            final androidx.compose.ui.s_2 modifierParam,
            final xa.k onDismissParam,
            final int kind
    ) {
        // Always kind 1, the alarm-settings layout, whatever kind argument is passed.
        this.kind = 1;
        this.first = chatRoomIdParam;
        this.second = pathParam;
        this.flag = modeParam;
        this.modifier = modifierParam;
        this.callback = onDismissParam;
    }
}
