/*
 * Plays one course video in an ExoPlayer-backed view, with a three-tab pager below it for the
 * chapter's video list, a document tab and comments. The current Videos item comes from the
 * launching intent or from saved state, and the chapter's videos fill totalList. Selecting a video
 * updates the title and description, asks VideoViewModel for that video's record and notifies the
 * comment listener. The LiveData observer parses the returned "video" JSON and loads its signedUrl
 * into the player, seeking to playbackPosition. The player is built on start or resume and
 * released on stop or pause, and the saved position lets the next player resume.
 */
package com.alsanor.nameonline.video

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View.SYSTEM_UI_FLAG_VISIBLE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.viewpager2.widget.ViewPager2
import com.alsanor.nameonline.R
import com.alsanor.nameonline.courses.response.free_video.Videos
import com.alsanor.nameonline.courses.response.unit_detail.Chapters
import com.alsanor.nameonline.databinding.LayoutVideoBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.utils.Constants
import com.alsanor.nameonline.video.adapter.AdapterViewPagerVideo
import com.alsanor.nameonline.video.viewmodel.SharedViewModel
import com.alsanor.nameonline.video.viewmodel.VideoViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects sharedPreference inside super.onCreate, so it is usable from initRestView onward;
 * implementing OnItemClickListener routes list taps to onVideoClick.
 */
@AndroidEntryPoint
class ActivityVideo : Hilt_ActivityVideo(), FragmentVideoList.OnItemClickListener {

    private lateinit var binding: LayoutVideoBinding
    private var player: ExoPlayer? = null
    /**
     * Bundle keys written by onSaveInstanceState and read back by initForVideo; both sides must
     * use the same strings.
     */
    val STATE_RESUME_WINDOW = "resumeWindow"
    val STATE_RESUME_POSITION = "resumePosition"
    val STATE_PLAYER_FULLSCREEN = "playerFullscreen"
    val STATE_PLAYER_PLAYING = "playerOnPlay"
    val TAG = "MainActivity"
    /**
     * Set by setCommentFragListner and called with the current video id (0 when the id is null)
     * after every selection.
     */
    private var commentFragListener: ((videoID: Int) -> Unit)? = null

    /**
     * Index into listLinks; it comes from saved state or getIndexFromLink and is overwritten by
     * releasePlayer and the observer.
     */
    private var currentItem = 0
    /**
     * Milliseconds; releasePlayer saves it, the observer seeks to it, and onVideoClick resets it
     * to 0 only when a different video id is picked, so re-picking the same video resumes.
     */
    private var playbackPosition: Long = 0
    private var isFullscreen = false
    private var isPlayerPlaying = true
    /**
     * Copied from the player in releasePlayer and applied to the next media load, so a paused
     * video stays paused after a restart.
     */
    private var playWhenReady = true
    var link =
        "https://backend.videoapp.example/videos/3.mp4"

    private var pagerAdapter: AdapterViewPagerVideo? = null
    private  var aboutDataListener: OnAboutDataReceivedListener? = null

    lateinit var currentVideo: Videos
        private set
    private lateinit var mySharedViewModel: SharedViewModel
    private lateinit var viewModel: VideoViewModel
    private lateinit var exoFullScreenBtn: FrameLayout
    private lateinit var exoFullScreenIcon: ImageView

    /**
     * Holds the link of each video in totalList in the same order (null links become empty
     * strings), so an index here matches a position in totalList.
     */
    private val listLinks = arrayListOf<String>()
    private var totalList = arrayListOf<Videos>()
    private var listFragment = arrayListOf<Fragment>()
    /**
     * Tab icons by pager position; order and count must match listFragment (video list, document,
     * comments).
     */
    private var tabDrawable =
        arrayListOf(
            R.drawable.ic_play_circle,
            R.drawable.ic_book_open,
            R.drawable.ic_comments_circle
        )

    @Inject
    lateinit var sharedPreference:SharedPreference

    private var toRestorePlaybackPosition:Boolean = false

    interface OnAboutDataReceivedListener {
        fun onDataReceived(data: Videos)
    }

    /**
     * The listener receives currentVideo each time initializePlayer builds a new player.
     */
    fun setAboutDataListener(listener: OnAboutDataReceivedListener?) {
        aboutDataListener = listener
    }

    @SuppressLint("UseCompatLoadingForDrawables", "CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        disableScreenshot()
        mySharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)

        // initRestView must run first: it sets currentVideo, totalList and viewModel, which
        // initForVideo needs to observe and to build listLinks.
        initRestView(savedInstanceState)
        initForVideo(savedInstanceState)

    }

    private fun initRestView(savedInstanceState: Bundle?) {
        if (intent.extras != null) {
            if (savedInstanceState == null) {
                // A fresh launch takes "video info"; after recreation the video saved under "test"
                // wins, so a video picked from the list is not replaced by the launching one.
                currentVideo = intent.extras?.getSerializable("video info") as Videos
            } else {
                currentVideo = savedInstanceState.getSerializable("test") as Videos
            }
            val chapters = (intent.extras?.getSerializable("video list") as Chapters)
            totalList.clear()
            totalList.addAll(chapters.videos)

            Log.d(TAG, "initRestView: ${totalList.size}")

            initView()
        }


        // Registers this activity as the receiver of list taps, replacing any earlier receiver.
        FragmentVideoList.onItemClickListener = this

        initToolbar()
        setViewModel()
        initViewPager()
        initButton()
    }



    @SuppressLint("SuspiciousIndentation")
    private fun initForVideo(savedInstanceState: Bundle?) {

        // The observer is attached here in onCreate, before onStart's initializePlayer issues the
        // first request.
        observeVideoChangeUrl()

        exoFullScreenBtn = binding.videoView.findViewById(R.id.exo_fullscreen_button)
        exoFullScreenIcon = binding.videoView.findViewById(R.id.exo_fullscreen_icon)


        // Recreation: restores the index, position and flags saved by onSaveInstanceState so the
        // new player resumes where the old one stopped.
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt(STATE_RESUME_WINDOW)
            playbackPosition = savedInstanceState.getLong(STATE_RESUME_POSITION)

            Log.d(TAG, "initForVideo: $playbackPosition")

            isFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN)
            isPlayerPlaying = savedInstanceState.getBoolean(STATE_PLAYER_PLAYING)

            toRestorePlaybackPosition = savedInstanceState.getBoolean("restore")
        } else {

            // Example: links [a, b, c] with current link b give currentItem 1.
            for (video in totalList) {
                listLinks.add(video.link ?: "")
            }
            currentItem = getIndexFromLink(currentVideo.link ?: "")
        }

    }

    /**
     * Linear search returning the first matching index; with duplicates, links [a, b, b] and link
     * b give 1, and an unmatched link or empty list gives 0.
     */
    private fun getIndexFromLink(link: String?): Int {

        for (s in listLinks) {
            if (s == link) {

                return listLinks.indexOf(s)
            }
        }

        return 0
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_RESUME_WINDOW, player!!.currentMediaItemIndex)
        outState.putLong(STATE_RESUME_POSITION, player!!.currentPosition)
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, isFullscreen)
        outState.putBoolean(STATE_PLAYER_PLAYING, isPlayerPlaying)

        outState.putBoolean("restore", toRestorePlaybackPosition)


        outState.putSerializable("test",currentVideo)
        super.onSaveInstanceState(outState)
    }

    /**
     * On API above 23 the player lives from onStart to onStop; on API 23 and below it lives from
     * onResume to onPause.
     */
    public override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initializePlayer()
            binding.videoView.onResume()
        }

    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Also creates a player on newer APIs when none has been built yet.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
            binding.videoView.onResume()
        }

    }

    public override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            binding.videoView.onPause()
            releasePlayer()
        }

    }

    public override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            binding.videoView.onPause()
            releasePlayer()
        }
    }

    private fun initializePlayer() {


        // Buffers at least 2000 ms and at most 5000 ms, starts playback after 1500 ms (2000 ms
        // after a rebuffer); a target of -1 lets ExoPlayer size the buffer, and time thresholds
        // take priority over size.
        val loadControl: LoadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setBufferDurationsMs(2000, 5000, 1500, 2000)
            .setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(true).build()

        val trackSelector = DefaultTrackSelector(this)
        // Caps the selected video track at standard-definition size.
        val parameters =
            trackSelector.buildUponParameters().setMaxVideoSizeSd()
        trackSelector.setParameters(parameters)
        // The seek-back and seek-forward buttons jump 10 seconds.
        val exoPlayer: ExoPlayer =
            ExoPlayer.Builder(this).setTrackSelector(trackSelector).setLoadControl(loadControl)
                .setSeekBackIncrementMs(10000).setSeekForwardIncrementMs(10000).build()

        binding.videoView.player = exoPlayer

        // Requests the URL for the current video; the id is unchanged, so playbackPosition is kept
        // and playback resumes.
        onVideoClick(currentVideo)
       aboutDataListener?.let {
           it.onDataReceived(currentVideo)}

        // Assigned after the request is issued; the observer's posted block checks player when it
        // runs, not when the response arrives.
        player = exoPlayer




        // Re-applies landscape after recreation if the player was fullscreen.
        if (isFullscreen) {
            openFullscreen()
        }
        val errorTextView = binding.videoView.findViewById<TextView>(R.id.error_message)
        // Shows the error code name and message in the player's error text, and clears it once
        // playback runs again.
        player!!.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                errorTextView.text = "Error: " + error.errorCodeName + " " + error.localizedMessage
                super.onPlayerError(error)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if(isPlaying){
                    errorTextView.text=""
                }
            }
        })
        binding.videoView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        // Only requests an orientation; onConfigurationChanged performs the actual layout switch
        // and updates isFullscreen.
        exoFullScreenBtn.setOnClickListener {
            if (!isFullscreen) {
                openFullscreen()
            } else {
                closeFullscreen()
            }
        }


    }

    /**
     * Saves the position, index and play flag before release so the next player and media load
     * resume from them; the player field keeps the released instance.
     */
    private fun releasePlayer() {
        player?.run {
            playbackPosition = this.currentPosition
            currentItem = this.currentMediaItemIndex
            this@ActivityVideo.playWhenReady = this.playWhenReady
            release()
        }
    }

    private fun openFullscreen() {
        requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation

        // Landscape fills the screen, shows the shrink icon and hides the action bar and system
        // bars; portrait restores the expand icon, sets height back to 0 and shows the bars.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            exoFullScreenIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_fullscreen_shrink
                )
            )
            binding.videoView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            // The cast requires the video view's parent to be a LinearLayout.
            val params = binding.videoView.layoutParams as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            params.height = LinearLayout.LayoutParams.MATCH_PARENT
            binding.videoView.layoutParams = params
            supportActionBar?.hide()
            hideSystemUi()
            isFullscreen = true
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            exoFullScreenIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_fullscreen_expand
                )
            )
            binding.videoView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            val params = binding.videoView.layoutParams as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            params.height = 0
            binding.videoView.layoutParams = params
            supportActionBar?.show()
            binding.videoView.systemUiVisibility = SYSTEM_UI_FLAG_VISIBLE
            isFullscreen = false
        }
    }

    private fun closeFullscreen() {
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    private fun hideSystemUi() {
        // Lays the window out edge to edge and hides the status and navigation bars; a swipe shows
        // them only briefly.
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
     * In fullscreen, Back returns to portrait instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (isFullscreen) {
            closeFullscreen()
        } else {
            super.onBackPressed()
        }
    }

    private fun setViewModel() {
        viewModel = ViewModelProvider(this)[VideoViewModel::class.java]
    }

    private fun initButton() {
        binding.btnBookmark.setOnClickListener {

        }
        binding.btnShare.setOnClickListener {

        }
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        val img = "https://backend.videoapp.example/images/videos/${currentVideo.id}.jpg"
        binding.title.text = currentVideo.title
        binding.description.text = currentVideo.description

    }

    /**
     * Keeps the selected page, detaches and reattaches the adapter so the pages are rebuilt, then
     * restores the page.
     */
    private fun resetViewPager() {
        val currentItem: Int = binding.viewPager.currentItem
        val adapter = pagerAdapter ?: return
        adapter.notifyDataSetChanged()
        binding.viewPager.adapter = null
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = currentItem
    }

    private fun initViewPager() {

        // Only the video list fragment gets arguments: the whole chapter list and the current
        // video.
        val bundle = Bundle()
        bundle.putSerializable("total videos", totalList)
        bundle.putSerializable("video current", currentVideo)



        val fragmentVideoList = FragmentVideoList()
        fragmentVideoList.arguments = bundle

        val fragmentComment =  FragmentComment()
        val fragmentDocument = FragmentDocument()


        listFragment.clear()

        listFragment.add(fragmentVideoList)

        listFragment.add(fragmentDocument)
        listFragment.add(fragmentComment)

        pagerAdapter = AdapterViewPagerVideo(this, listFragment)
        binding.viewPager.adapter = pagerAdapter
        // Each tab's icon comes from tabDrawable at the same position.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int -> tab.icon =
            ContextCompat.getDrawable(this, tabDrawable[position]) }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)


            }
        })
    }

    /**
     * Replaces any existing arguments with a bundle holding only the current video id (0 when
     * null) and returns the same fragment.
     */
    private fun getMyFragment(fragment: Fragment, id: Int): Fragment {
        val args = Bundle()
        args.putInt("video id current", currentVideo.id ?: 0)
        fragment.arguments = args
        return fragment
    }

    /**
     * Same flow as onVideoClick, but it never resets playbackPosition.
     */
    fun onFirstVideoClick(data: Videos) {
        currentVideo = data
        initView()
        updateVideoUrl(data.id)
        commentFragListener?.let { it(currentVideo.id ?: 0) }
    }

    override fun onVideoClick(data: Videos) {
        // A different id restarts from 0; the same id keeps the saved position.
        if (data.id!=currentVideo.id){
            playbackPosition=0
        }
        currentVideo = data
        initView()
        updateVideoUrl(data.id)
        commentFragListener?.let { it(currentVideo.id ?: 0) }
    }

    /**
     * Sends the stored token and the video id (0 when null); the result reaches the observer in
     * observeVideoChangeUrl.
     */
    fun updateVideoUrl(videoId: Int?){

        Log.d("clickeed", "videoChangeUrl: ")
        viewModel.videoAPI(sharedPreference.getToken(), videoId ?: 0)


    }
    fun observeVideoChangeUrl(){
        // Observes with this activity's lifecycle, so updates arrive only while it is started.
        viewModel.getVideoObserver().observe(this) {


            when (it.status) {
                Status.SUCCESS -> {
                    Log.d(TAG, "observeVideoChangeUrl: success")
                    try {
                        val gson = Gson()
                            val data = it.data
                            // Expects a JSON object with a "video" member parsed into Videos; a
                            // parse failure is caught and logged, and nothing is loaded.
                            val videodata = data?.get("video")

                            val singleVideo = gson.fromJson(videodata, Videos::class.java)

                            // The index is looked up from currentVideo's link, not from the
                            // response.
                            val newVideoIndex = getIndexFromLink(currentVideo.link)

                            // Posts to the main thread's queue so loading runs after current work,
                            // for example after initializePlayer assigns player.
                            val handler = Handler()
                            handler.post {
                                if (player != null) {
                                    currentItem = newVideoIndex
                                    // Replaces the player's media with the signed URL; a null URL
                                    // becomes an empty string.
                                    player?.setMediaItem(MediaItem.fromUri(singleVideo.signedUrl?:""))

                                    player?.playWhenReady = playWhenReady
                                    player?.seekTo(playbackPosition)
                                    player?.prepare()


                                    // Every successful load schedules the overlay again.
                                    prepareBlink()
                                }
                            }


                    } catch (e: Exception) {
                        Log.d(TAG, "observeVideoChangeUrl: ${e.message}")
                    }


                }
                Status.ERROR -> {

                    Log.d(TAG, "observeVideoChangeUrl: ${it.message}")
                }
                else -> {

                }
            }
        }
    }
    // Shows the viewer's name (or e-mail) and phone as a blinking overlay on the video.
    private fun prepareBlink() {
        // After Constants.blink milliseconds the overlay is made visible and starts the blink
        // animation.
        Handler().postDelayed({
            binding.blinkText.visibility = VISIBLE
            binding.blinkText.animation = AnimationUtils.loadAnimation(this, R.anim.blink)
        }, Constants.blink)
        val fullName=sharedPreference.getName() ?: ""
        val mobile=sharedPreference.getPhone() ?: ""
        val email=sharedPreference.getEmail() ?: ""
        // Falls back to the e-mail when no name is stored.
        binding.name.text = if(fullName.isEmpty()) email else fullName
        binding.phone.text = mobile
    }
    /**
     * Keeps a single listener; each call replaces the previous one.
     */
    fun setCommentFragListner(listner :(videoId: Int) -> Unit){
        commentFragListener=listner
    }

    fun disableScreenshot() {
        // FLAG_SECURE stops this window from appearing in screenshots and screen recordings.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    private fun initToolbar() {
    }
}
