package com.mimeza.fromm.feature.interf.player

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import player.ui.VideoScreen

/**
 * 비디오 재생 액티비티.
 *
 * 인텐트 extra "extra_video_url" 로 재생할 비디오의 URL 을 받으며, 값이 없으면 바로 종료한다.
 * 재생 중에는 [WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON] 으로 화면이 꺼지지 않게 한다.
 */
class VideoPlayerActivity : ComponentActivity() {

    /**
     * Finishing after super ensures the activity closes even when a registered back callback
     * consumed the press.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val videoUrl = intent.getStringExtra("extra_video_url")
        // A missing URL ends the activity before any content is set.
        if (videoUrl == null) {
            finish()
            return
        }

        // Applies only to this activity's window.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContent {
            // The screen's close button finishes this activity.
            VideoScreen(
                activity = this,
                videoIRI = videoUrl
            )
        }
    }
}
