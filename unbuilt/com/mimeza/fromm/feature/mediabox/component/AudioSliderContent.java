/*
 * One Function2 class serving two composable calls, chosen by kind. Kind 0 runs
 * AudioSliderItemView again with a name, subtitle, playing state, date, position and three
 * no-argument callbacks. Kind 1 runs AudioSliderScreen again with a position, name, subtitle,
 * MediaPlayerController, three one-argument callbacks and a view model. The shared Object and
 * Function fields hold different types for each kind, so each invoke branch casts them back to
 * match the constructor that set kind.
 */
package com.mimeza.fromm.feature.mediabox.component;

import androidx.compose.runtime.Composer;

import com.mimeza.fromm.core.platform.media.MediaPlayerController;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderScreens;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderState$PlayingState;
import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderViewModel;

import java.util.Date;

import kotlin.Function;
import kotlin.Unit;

public final class AudioSliderContent implements kotlin.jvm.functions.Function2 {
    public final String name;
    public final long position;
    public final int kind;
    public final String subtitle;
    /**
     * Holds a playing state for kind 0 and a MediaPlayerController for kind 1.
     */
    public final Object playback;
    public final Object detail;
    public final Function firstCallback;
    public final Function secondCallback;
    /**
     * Holds the third Function0 for kind 0 and the AudioSliderViewModel for kind 1.
     */
    public final Object extra;

    /**
     * Sets kind 0; the callbacks first, second and third go into firstCallback, secondCallback and
     * extra.
     */
    public AudioSliderContent(String name, String subtitle, AudioSliderState$PlayingState playingState, Date date, long position, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 third, int flags) {
        this.kind = 0;
        this.name = name;
        this.subtitle = subtitle;
        this.playback = playingState;
        this.detail = date;
        this.position = position;
        this.firstCallback = first;
        this.secondCallback = second;
        this.extra = third;
    }

    /**
     * kind 1 holds the AudioSliderScreen arguments. The fields are filled in a different order
     * than in the first constructor, so detail here holds a kotlin.jvm.functions.Function1.
     */
    public AudioSliderContent(long position, String name, String subtitle, MediaPlayerController mediaPlayerController, kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second, kotlin.jvm.functions.Function1 third, AudioSliderViewModel viewModel, int flags) {
        this.kind = 1;
        this.position = position;
        this.name = name;
        this.subtitle = subtitle;
        this.playback = mediaPlayerController;
        this.detail = first;
        this.firstCallback = second;
        this.secondCallback = third;
        this.extra = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The casts follow the constructor that set kind; any value other than 0 takes the screen
        // branch.
        switch (this.kind) {
            case 0: {
                AudioSliderState$PlayingState playingState = (AudioSliderState$PlayingState) this.playback;
                Date date = (Date) this.detail;
                kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.firstCallback;
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.secondCallback;
                kotlin.jvm.functions.Function0 third = (kotlin.jvm.functions.Function0) this.extra;
                ((Integer) changed).intValue();
                // Both branches unbox changed only as a type check. Kind 0 passes
                // updateChangedFlags(1) and kind 1 passes updateChangedFlags(4097), both constants
                // that do not depend on the caller.
                MediaBoxItemsKt.AudioSliderItemView(this.name, this.subtitle, playingState, date, this.position, first, second, third, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                MediaPlayerController mediaPlayerController = (MediaPlayerController) this.playback;
                kotlin.jvm.functions.Function1 first = (kotlin.jvm.functions.Function1) this.detail;
                kotlin.jvm.functions.Function1 second = (kotlin.jvm.functions.Function1) this.firstCallback;
                kotlin.jvm.functions.Function1 third = (kotlin.jvm.functions.Function1) this.secondCallback;
                AudioSliderViewModel viewModel = (AudioSliderViewModel) this.extra;
                ((Integer) changed).intValue();
                AudioSliderScreens.AudioSliderScreen(this.position, this.name, this.subtitle, mediaPlayerController, first, second, third, viewModel, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4097));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
