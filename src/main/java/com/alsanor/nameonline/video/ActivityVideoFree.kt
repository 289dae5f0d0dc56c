/*
 * Plays a chapter's videos as one ExoPlayer playlist and shows the chosen video's title and
 * description above three tabs: the video list, documents and comments. onCreate reads the current
 * video and the chapter list from the intent or from saved state, builds the list of links and
 * picks the starting playlist index. The player is created in onStart or onResume and released in
 * onStop or onPause, depending on SDK level, and the item index, position and playWhenReady carry
 * over in fields between these calls. Fullscreen works by requesting an orientation, and
 * onConfigurationChanged then applies the layout. A click in the list fragment reaches
 * onVideoClick, which seeks the existing player to that item and passes the new id to the comment
 * listener.
 */
package com.alsanor.nameonline.video

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.viewpager2.widget.ViewPager2
import com.alsanor.nameonline.R
import com.alsanor.nameonline.courses.response.free_video.Videos
import com.alsanor.nameonline.courses.response.unit_detail.Chapters
import com.alsanor.nameonline.databinding.LayoutVideoBinding
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.utils.Constants
import com.alsanor.nameonline.video.adapter.AdapterViewPagerVideo
import com.alsanor.nameonline.video.viewmodel.VideoViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as the click listener for FragmentVideoList, so picking a video there switches playback
 * here without starting a new activity.
 */
@AndroidEntryPoint
class ActivityVideoFree : Hilt_ActivityVideoFree(), FragmentVideoList.OnItemClickListener {
    /**
     * Bundle keys that onSaveInstanceState writes and initForVideo reads back after recreation.
     */
    val STATE_RESUME_WINDOW = "resumeWindow"
    val STATE_RESUME_POSITION = "resumePosition"
    val STATE_PLAYER_FULLSCREEN = "playerFullscreen"
    val STATE_PLAYER_PLAYING = "playerOnPlay"
    private var mAboutDataListener: OnAboutDataReceivedListener? = null

    private lateinit var binding: LayoutVideoBinding
    private lateinit var viewModel: VideoViewModel

    @Inject
    lateinit var sharedPreference: SharedPreference

    //vars
    private var isFullscreen = false
    /**
     * Set through setCommentFragListner; onVideoClick calls it with the new video's id, or 0 when
     * the id is null.
     */
    private var commentFragListener: ((Int) -> Unit)? = null
    /**
     * Written to and read from saved state under STATE_PLAYER_PLAYING.
     */
    private var isPlayerPlaying = true

    /**
     * Set from the "video info" extra, from the "test" state key, or by onVideoClick;
     * initForVideo, initViewPager and onSaveInstanceState all read it.
     */
    lateinit var currentVideo: Videos
        private set
    /**
     * Both views are looked up inside the player view in initForVideo, and the icon is swapped in
     * onConfigurationChanged.
     */
    private lateinit var exoFullScreenButton: FrameLayout
    private lateinit var exoFullScreenIcon: ImageView

    val TAG: String = "MainActivity"
    /**
     * Null until the first initializePlayer call.
     */
    private var player: ExoPlayer? = null
    /**
     * playWhenReady, currentItem and playbackPosition are copied out of the player by
     * releasePlayer and fed back through seekTo in initializePlayer; currentItem indexes
     * listLinks.
     */
    private var playWhenReady = true
    private var currentItem = 0
    private var playbackPosition: Long = 0L

    /**
     * Single media URI used only when listLinks is empty.
     */
    var link = "https://media.example/videos/3.mp4"

    /**
     * listLinks runs parallel to totalList, in the same order with null links stored as empty
     * strings, so an index into one matches the other.
     */
    private val listLinks: ArrayList<String> = ArrayList()
    private val totalList: ArrayList<Videos> = ArrayList()

    //viewPagerAdapter
    private lateinit var pagerAdapter: AdapterViewPagerVideo
    /**
     * Page order is list, document, comment, which must match the order of tabDrawable.
     */
    private val listFragment = ArrayList<Fragment>()

    /**
     * Built once per activity and added to each new player; it only logs state changes.
     */
    private val playbackStateListener: Player.Listener = playbackStateListener()

    fun setAboutDataListener(listener: OnAboutDataReceivedListener?) {
        mAboutDataListener = listener
    }

    /**
     * Order matters: initRestView fills currentVideo and totalList, and initForVideo then turns
     * them into listLinks and the starting index.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutVideoBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // FLAG_SECURE keeps the window's content out of screenshots and shows it blank on
        // non-secure displays.
        disableScreenshot()
        initRestView(savedInstanceState)
        initForVideo(savedInstanceState)
    }

    fun disableScreenshot() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * On a fresh launch currentVideo comes from the "video info" extra; after recreation it comes
     * from the "test" key, so a video picked by click survives rotation. The chapter list is
     * re-read from the "video list" extra each time.
     */
    private fun initRestView(savedInstanceState: Bundle?) {
        val extra = intent.extras
        if (extra != null) {
            if (savedInstanceState == null)
                currentVideo = extra.getSerializable("video info") as Videos
            else currentVideo = savedInstanceState.getSerializable("test") as Videos
            Log.d(TAG, "initRestView: " + currentVideo.title)
            val data = extra.getSerializable("video list") as Chapters
            // Clearing first keeps the entries from doubling if this runs again on the same
            // instance.
            totalList.clear()
            totalList.addAll(data.videos)
            Log.d(TAG, "initRestView: ${totalList}")
            initView()
        }
        // The listener is stored on FragmentVideoList itself rather than on one fragment instance.
        FragmentVideoList.onItemClickListener = this
        initToolbar()
        setViewModel()
        initViewPager()
        initButton()
    }

    /**
     * Saved index and position take priority over currentVideo's link, so rotation resumes the
     * item that was playing.
     */
    private fun initForVideo(savedInstanceState: Bundle?) {
        exoFullScreenButton =
            binding.videoView.findViewById<FrameLayout>(R.id.exo_fullscreen_button)
        exoFullScreenIcon = binding.videoView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
        for (item in totalList) {
            listLinks.add(item.link ?: "")
        }

        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt(STATE_RESUME_WINDOW)
            playbackPosition = savedInstanceState.getLong(STATE_RESUME_POSITION)
            isFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN)
            isPlayerPlaying = savedInstanceState.getBoolean(STATE_PLAYER_PLAYING)
        } else {
            // Example: with links [a, b, c] and currentVideo.link equal to b, playback starts at
            // index 1; if nothing matches, it starts at 0.
            currentItem = getIndexFromLink(currentVideo.link)
            Log.d(TAG, "initForVideo: " + currentVideo.link)
        }
    }

    fun setCommentFragListner(listner: (Int) -> Unit) {
        this.commentFragListener = listner
    }

    /**
     * Returns the position of the first entry equal to link; a duplicate link resolves to its
     * first copy, and a null or unmatched link gives 0.
     */
    private fun getIndexFromLink(link: String?): Int {
        listLinks.forEach {
            if (it == link) return listLinks.indexOf(it)
        }
        return 0
    }

    /**
     * Stores the live player's index and position for initForVideo, plus currentVideo under "test"
     * for initRestView; the !! throws if no player has been created yet.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_RESUME_WINDOW, player?.currentMediaItemIndex!!)
        outState.putLong(STATE_RESUME_POSITION, player?.currentPosition!!)
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, isFullscreen)
        outState.putBoolean(STATE_PLAYER_PLAYING, isPlayerPlaying)
        outState.putSerializable("test", currentVideo)
        super.onSaveInstanceState(outState)
    }

    /**
     * Above API 23 the player lives from onStart to onStop; at 23 and below it lives from onResume
     * to onPause.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    public override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initializePlayer()
            binding.videoView.onResume()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Besides the API 23 and below case, this also creates a player when none exists yet.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
            binding.videoView.onResume()
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public override fun onPause() {
        super.onPause()
        // Saves state through releasePlayer before the view is paused, matching the creation side
        // in onResume.
        if (Util.SDK_INT <= 23) {
            binding.videoView.onPause()
            releasePlayer()
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public override fun onStop() {
        super.onStop()
        // Counterpart of onStart for API levels above 23.
        if (Util.SDK_INT > 23) {
            binding.videoView.onPause()
            releasePlayer()
        }
    }

    /**
     * Builds a new player each time. The track selector caps video at SD size, and seeks move 10
     * seconds. The playlist is loaded from listLinks, and the player seeks to the saved item and
     * position before prepare. Example: released at item 2 and 45000 ms, the new player resumes
     * item 2 at 45 s.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun initializePlayer() {
        val trackSelector = DefaultTrackSelector(this)
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
        val newPlayer = ExoPlayer.Builder(this)
            .setTrackSelector(trackSelector)
            .setSeekBackIncrementMs(10000)
            .setSeekForwardIncrementMs(10000)
            .build()

        binding.videoView.player = newPlayer

        // listLinks is empty when the intent had no extras or the chapter had no videos.
        if (listLinks.isEmpty()) {
            val mediaItem = MediaItem.fromUri(link)
            newPlayer.setMediaItem(mediaItem)
        } else {
            for (link in listLinks) {
                val mediaItem = MediaItem.fromUri(link)
                newPlayer.addMediaItem(mediaItem)
            }
        }

        newPlayer.addListener(playbackStateListener)
        newPlayer.playWhenReady = playWhenReady
        Log.d(TAG, "initializePlayer: $playbackPosition")

        newPlayer.seekTo(this.currentItem, playbackPosition)

        newPlayer.prepare()
        // Runs on each new player, so each one schedules its own blink start.
        prepareBlink()
        player = newPlayer

        // Restores fullscreen after recreation; this only requests landscape, and
        // onConfigurationChanged does the layout work.
        if (isFullscreen) openFullscreen()

        // This text shows the error code name and message on a playback error and is cleared once
        // playback starts again.
        val errorMessageText = binding.videoView.findViewById<TextView>(R.id.error_message)

        newPlayer.addListener(object : Player.Listener {

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
            }

            override fun onPlayerError(error: PlaybackException) {
                errorMessageText.text = "Error: ${error.errorCodeName} ${error.localizedMessage}"
                super.onPlayerError(error)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    errorMessageText.text = ""
                }
            }
        })

        // setOnClickListener replaces any earlier listener, so listeners do not pile up when the
        // player is rebuilt.
        val btnBack: ImageView = binding.videoView.findViewById(R.id.btnBack)!!
        btnBack.setOnClickListener {
            onBackPressed()
        }
        exoFullScreenButton.setOnClickListener {
            if (!isFullscreen) openFullscreen()
            else closeFullscreen()
        }
    }

    /**
     * Saves the index, position and playWhenReady before releasing, so the next initializePlayer
     * can resume from them.
     */
    private fun releasePlayer() {
        player?.let {
            Log.d(TAG, "releasePlayer: " + it.currentPosition)
            playbackPosition = it.currentPosition
            currentItem = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
    }

    @SuppressLint("InlinedApi")
    private fun playbackStateListener() = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString: String
            when (playbackState) {
                ExoPlayer.STATE_IDLE -> {
                    stateString = "ExoPlayer.STATE_IDLE      -"
                }

                ExoPlayer.STATE_BUFFERING -> {
                    stateString = "ExoPlayer.STATE_BUFFERING -"
                }

                ExoPlayer.STATE_READY -> {
                    stateString = "ExoPlayer.STATE_READY     -"
                }

                Player.STATE_ENDED -> {
                    stateString = "ExoPlayer.STATE_ENDED     -"
                }

                else -> {
                    stateString = "UNKNOWN_STATE             -"
                }
            }
            androidx.media3.common.util.Log.d(TAG, "changed state to $stateString")
        }
    }

    /**
     * Only requests landscape; the view changes and the isFullscreen flag come from
     * onConfigurationChanged.
     */
    private fun openFullscreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    /**
     * In landscape the player fills its parent, and the action bar and system bars are hidden. In
     * portrait the expand icon returns, the height goes back to 0 and the action bar is shown
     * again. Any other orientation leaves isFullscreen unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentOrientation: Int = newConfig.orientation
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            exoFullScreenIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_shrink)
            )
            binding.videoView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            val params: LinearLayout.LayoutParams =
                binding.videoView.getLayoutParams() as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            params.height = LinearLayout.LayoutParams.MATCH_PARENT
            binding.videoView.setLayoutParams(params)
            supportActionBar?.hide()
            hideSystemUi()
            isFullscreen = true
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // code for portrait mode
            exoFullScreenIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_expand)
            )
            binding.videoView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            val params: LinearLayout.LayoutParams =
                binding.videoView.getLayoutParams() as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            params.height = 0
            binding.videoView.setLayoutParams(params)
            supportActionBar?.show()
            binding.videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
            isFullscreen = false
        }
    }

    private fun closeFullscreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * Lets content draw behind the system bars and hides them; a swipe shows them for a short
     * time.
     */
    private fun hideSystemUi() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(
            window,
            binding.videoView
        ).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * While fullscreen, back returns to portrait instead of closing the screen.
     */
    override fun onBackPressed() {
        if (isFullscreen) {
            closeFullscreen()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    private fun setViewModel() {
        viewModel =
            ViewModelProvider(this)[VideoViewModel::class.java]
    }

    private fun initButton() {
        binding.btnBookmark.setOnClickListener {
        }

        binding.btnShare.setOnClickListener {
        }
    }

    /**
     * Runs at start and on each video click, so the title and description follow currentVideo.
     */
    private fun initView() {
        var path = "https://media.example/images/videos/"
        path += currentVideo.id
        path += ".jpg"
        binding.title.text = currentVideo.title
        binding.description.text = currentVideo.description
    }

    /**
     * The list page receives the whole chapter and the current video. The document and comment
     * pages receive only the current id, or 0 when it is null. These arguments are fixed when the
     * pages are created; later changes reach the comments only through commentFragListener.
     */
    private fun initViewPager() {
        val listBundle: Bundle = Bundle()
        listBundle.putSerializable("total videos", totalList)
        listBundle.putSerializable("video current", currentVideo)
        Log.d(TAG, "initViewPager: ${currentVideo.title}")

        val frag = FragmentVideoList()
        frag.arguments = listBundle
        val commentBundle: Bundle = Bundle()
        commentBundle.putInt("video id current", currentVideo.id ?: 0)
        val fragComment = FragmentComment()
        fragComment.arguments = commentBundle

        val documentBundle: Bundle = Bundle()
        documentBundle.putInt("video id current", currentVideo.id ?: 0)
        val fragmentDocument = FragmentDocument()
        fragmentDocument.arguments = documentBundle


        listFragment.clear()
        listFragment.add(frag)
        listFragment.add(fragmentDocument)
        listFragment.add(fragComment)

        pagerAdapter = AdapterViewPagerVideo(this, listFragment)
        binding.viewPager.adapter = pagerAdapter
        // Each tab's icon is taken by position from tabDrawable, so it needs one entry per page.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> tab.setIcon(ContextCompat.getDrawable(this, tabDrawable[position])) }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    /**
     * Keeps the current player and seeks it to the clicked item at position 0, then prepares.
     * Example: with links [a, b, c], clicking the video whose link is c calls seekTo(2, 0).
     */
    override fun onVideoClick(data: Videos) {
        Log.d("testclick", "onVideoClick: ")
        this.currentVideo = data
        initView()
        playbackPosition = 0
        val indexFromLink = getIndexFromLink(currentVideo.link)

        player?.let {
            this.currentItem = indexFromLink
            Log.d(TAG, "onVideoClick: " + this.currentItem)
            it.playWhenReady = playWhenReady

            it.seekTo(
                this.currentItem, playbackPosition
            )
            it.prepare()
        }
        // Sends the new id, or 0 when it is null, so the comment page can switch videos.
        if (commentFragListener != null) this.commentFragListener!!.invoke(currentVideo.id ?: 0)

    }


    /**
     * blink label
     */

     private fun prepareBlink() {
        // After Constants.blink milliseconds, shows blinkText and starts the blink animation.
        // Handler() posts to the looper of the thread that calls it, here the main thread.
        Handler().postDelayed({
            binding.blinkText.visibility = View.VISIBLE
            val blink = AnimationUtils.loadAnimation(this, R.anim.blink)
            binding.blinkText.animation = blink
        }, Constants.blink)

        val name: String = sharedPreference.name
        val phone: String = sharedPreference.phone
        val email: String = sharedPreference.email

        // Shows the stored name, or the email when the name is empty, along with the phone number
        // over the player.
        binding.name.text = if (name.isEmpty()) email else name
        binding.phone.text = phone
    }

    /**
     * One icon per tab: list, document, comment, in page order.
     */
    private val tabDrawable = arrayListOf(
        R.drawable.ic_play_circle,
        R.drawable.ic_book_open,
        R.drawable.ic_comments_circle
    )


    private fun initToolbar() {
    }

    /**
     * Callback that receives a Videos object; setAboutDataListener stores it.
     */
    interface OnAboutDataReceivedListener {
        fun onDataReceived(model: Videos)
    }

}
