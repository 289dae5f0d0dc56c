/*
 * Plays a list of video URLs full screen and in landscape with ExoPlayer, over which a blinking
 * overlay shows the user's name, or email, and phone. onCreate copies the list from the intent
 * into listLinks. The lifecycle callbacks build the player in initializePlayer and tear it down in
 * releasePlayer, at different points depending on the API level. releasePlayer saves the item
 * index, position and play flag into fields that the next initializePlayer reads back, so playback
 * resumes where it stopped. Screenshots are blocked and the system bars are hidden while the
 * screen is shown.
 */
package com.alsanor.nameonline.videoplayer

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.ActivityVideoPlayerBinding
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "ActivityVideoPlayer"

@AndroidEntryPoint
class ActivityVideoPlayer : Hilt_ActivityVideoPlayer() {

    /**
     * Index of the playlist item that was playing when the player was last released; it is
     * restored by seekTo.
     */
    private var currentItem = 0

    // A reference to the ExoPlayer library
    private var player: ExoPlayer? = null

    @Inject
    lateinit var sharedPreference: SharedPreference

    /**
     * Whether playback should start as soon as the player is ready; it is carried across release
     * and re-creation.
     */
    private var playWhenReady = true

    /**
     * Used as the only media item when the intent list is empty, and replaced by the first list
     * entry otherwise.
     */
    var link = "https://media.example/videos/3.mp4"

    private var listLinks: ArrayList<String> = arrayListOf()

    private lateinit var binding: ActivityVideoPlayerBinding

    /**
     * Position in milliseconds within currentItem, saved on release; for example, releasing at
     * item 2 and 45000 ms makes the next start seek to item 2 at 45000 ms.
     */
    private var playbackPosition = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(LayoutInflater.from(this))
        // Forces landscape before the layout is shown, so the video fills the wide screen.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        setContentView(binding.root)
        disableScreenshot()

        // Runs after super.onCreate, where Hilt has injected sharedPreference, which prepareBlink
        // reads.
        prepareBlink()

        @Suppress("UNCHECKED_CAST")
        val list = intent.getSerializableExtra("video Link list") as ArrayList<String>
        if (list.isNotEmpty()) {
            listLinks.clear()
            link = list[0]
            listLinks.addAll(list)
        }
    }

    fun disableScreenshot() {
        // Disabling screenshot
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    public override fun onStart() {
        super.onStart()
        // From API 24 the player is built in onStart and kept until onStop, so video can stay
        // visible while the activity is paused, for example in multi-window mode.
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    public override fun onResume() {
        super.onResume()
        hideSystemUi()
        // On API 23 and lower the player is built here, and on any level it is rebuilt if none
        // exists yet.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
    }

    public override fun onPause() {
        super.onPause()
        // On API 23 and lower the player is released as soon as the activity pauses, matching its
        // creation in onResume.
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    public override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    /**
     * Builds a new player each time it is called, which is safe because releasePlayer always runs
     * before the next call and clears player.
     */
    private fun initializePlayer() {

        // ExoPlayer implements the Player interface
        val exoPlayer = ExoPlayer.Builder(this)
            // sets rewind time to 10 seconds
            .setSeekBackIncrementMs(10000L)
            // sets fast forward time to 10 seconds
            .setSeekForwardIncrementMs(10000L)
            .build()

        // Bind the player to the view.
        binding.videoView.player = exoPlayer

        // Set the media item to be played.
        if (listLinks.isEmpty()) {
            // Used only when no list was passed; otherwise the loop below appends every URL in
            // order to the fresh, empty playlist.
            val mediaItem = MediaItem.fromUri(link)
            exoPlayer.setMediaItem(mediaItem)
        }

        for (linkUrl in listLinks) {
            val mediaItem = MediaItem.fromUri(linkUrl)
            exoPlayer.addMediaItem(mediaItem)
        }

        exoPlayer.addListener(playbackStateListener)
        exoPlayer.playWhenReady = playWhenReady
        // Seeks before prepare so loading starts at the saved item and position rather than at the
        // start of the first item.
        exoPlayer.seekTo(currentItem, playbackPosition)
        exoPlayer.prepare()

        player = exoPlayer
        // The error TextView lives inside the player view's layout; errors write the code name and
        // message there, and the text is cleared once playback starts again.
        val tvVideoStatus = binding.videoView.findViewById<TextView>(R.id.error_message)
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                tvVideoStatus.text = "Error: ${error.errorCodeName} ${error.localizedMessage}"
                super.onPlayerError(error)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    tvVideoStatus.text = ""
                }
            }
        })

        // The back button is part of the player view's layout, so it is looked up through
        // videoView and wired again each time the player is built.
        val btnBack = binding.videoView.findViewById<ImageView>(R.id.btnBack)

        btnBack.setOnClickListener {
            onBackPressed()
        }

    }

    private fun hideSystemUi() {
        // Lets content draw behind the system bars, then hides them; a swipe shows them only
        // briefly, and onResume runs this again because the bars can come back.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.videoView).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun releasePlayer() {
        // Does nothing when no player exists, so repeated calls from both pause and stop paths are
        // harmless.
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            currentItem = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
        }
        // Clearing the reference is what makes onResume build a new player.
        player = null
    }

    // A listener for state changes.
    private val playbackStateListener: Player.Listener = object : Player.Listener {
        // Only logs the state change and does not alter playback.
        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString: String = when (playbackState) {
                ExoPlayer.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                ExoPlayer.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                ExoPlayer.STATE_READY -> "ExoPlayer.STATE_READY     -"
                ExoPlayer.STATE_ENDED -> "ExoPlayer.STATE_ENDED     -"
                else -> "UNKNOWN_STATE             -"
            }
            Log.d(TAG, "changed state to $stateString")
        }
    }


    /**
     * After Constants.blink milliseconds, shows blinkText and starts the blink animation on it;
     * the overlay also shows the stored name, or the email when the name is empty, and the phone.
     */
    private fun prepareBlink() {
        //set fade in fade out animation for vid txtView
        Handler().postDelayed({
            //start view animation after  Constant.blink mili seconds
            binding.blinkText.visibility = View.VISIBLE
            binding.blinkText.animation =
                AnimationUtils.loadAnimation(this, R.anim.blink) //start animation
        }, Constants.blink)

        //set user info on video
        val userName = sharedPreference.getName()
        val userPhone = sharedPreference.getPhone()
        val userEmail = sharedPreference.getEmail()
        binding.name.text = if (userName.isEmpty()) userEmail else userName
        binding.phone.text = userPhone
    }

}
