/*
 * Stand-in for the Brightcove player SDK, which no registry serves: the video view the app
 * inflates from its layout. It renders nothing; it keeps its list of videos, whether it is
 * playing, the analytics settings and an EventEmitter, and emits "stop" when playback stops.
 */
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.List;

public class BrightcoveExoPlayerVideoView extends FrameLayout {
    private final EventEmitter eventEmitter = new EventEmitter();
    private final Analytics analytics = new Analytics();
    private final Playback playback = new Playback();
    private final List<Video> videos = new ArrayList<>();
    private MediaController mediaController;
    private boolean playing;

    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public Playback getPlayback() {
        return playback;
    }

    public void setMediaController(MediaController controller) {
        mediaController = controller;
    }

    public void add(Video video) {
        videos.add(video);
    }

    public void clear() {
        videos.clear();
        playing = false;
    }

    public void start() {
        playing = !videos.isEmpty();
    }

    public void stopPlayback() {
        if (playing) {
            playing = false;
            eventEmitter.emit("stop");
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The index of the video in the playlist that plays or would play next; -1 with none. */
    public int getCurrentIndex() {
        return videos.isEmpty() ? -1 : 0;
    }

    /** Who and what the playback is reported as. */
    public static class Analytics {
        private Video video;
        private String account;
        private String playerId;
        private String playerName;

        public void setVideo(Video video) {
            this.video = video;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setPlayerID(String playerId) {
            this.playerId = playerId;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }
    }

    /** The player behind the view. */
    public class Playback {
        public void destroyPlayer() {
            playing = false;
        }
    }
}
