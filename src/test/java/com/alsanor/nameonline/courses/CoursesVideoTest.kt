/*
 * Exercises the Courses tab and the video screens it opens. That covers the subject and free-video
 * lists, unit details with progress, the practice entry, subscription gating, signed playback
 * URLs, the banner player with its watermark, and video comments. setUp restarts the stub server
 * and logs a user in. Each helper that reaches a screen builds a new MainActivity and assigns it
 * to activity, so later reads go to the latest one. Some tests add rows to the server's tables
 * under its state lock to seed attempts or a payment. Video screens are built from the intent the
 * main screen started, and their pager pages are found after forcing a layout.
 */
package com.alsanor.nameonline.courses

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import backend.StubServer
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.TestBackend
import com.alsanor.nameonline.courses.detail.FragmentCourseDetail
import com.alsanor.nameonline.courses.detail.FragmentCourseEach
import com.alsanor.nameonline.courses.response.course_detail.Units
import com.alsanor.nameonline.courses.viewmodel.CourseDetailViewModel
import com.alsanor.nameonline.databinding.ActivityVideoPlayerBinding
import com.alsanor.nameonline.databinding.FragmentCommentBinding
import com.alsanor.nameonline.databinding.FragmentCourseDetailBinding
import com.alsanor.nameonline.databinding.FragmentCourseEachBinding
import com.alsanor.nameonline.databinding.FragmentCoursesBinding
import com.alsanor.nameonline.databinding.FragmentVideoListBinding
import com.alsanor.nameonline.databinding.LayoutVideoBinding
import com.alsanor.nameonline.module.api.APIModule
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.questionbank.practice.FragmentPracticeQuestion
import com.alsanor.nameonline.subscription.FragmentSubscription
import com.alsanor.nameonline.utils.Constants
import com.alsanor.nameonline.video.ActivityVideo
import com.alsanor.nameonline.video.ActivityVideoFree
import com.alsanor.nameonline.video.FragmentComment
import com.alsanor.nameonline.video.FragmentVideoList
import com.alsanor.nameonline.videoplayer.ActivityVideoPlayer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class CoursesVideoTest {
    /**
     * The prefix of every media URL the server hands out; player items are compared against it.
     */
    private val videoBase = "https://media.courses.example/videos/"
    private lateinit var server: StubServer
    private lateinit var token: String
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = TestBackend.start()
        token = TestBackend.login()
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)

    /**
     * Views are not laid out on their own under Robolectric, so a fixed 1080 by 4000 pass is
     * forced to create rows and pages.
     */
    private fun View.lay(): View {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return this
    }

    /**
     * Rows outside the forced area have no view holder, and the !! then throws.
     */
    private fun RecyclerView.row(position: Int): View {
        lay()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * The URI is read from the item's local configuration, which the !! requires to be present.
     */
    private fun uri(item: MediaItem) = item.localConfiguration!!.uri.toString()

    /**
     * nextStartedActivity consumes the intent, so it is captured inside the wait and returned once
     * one appears.
     */
    private fun started(from: android.app.Activity): Intent {
        var intent: Intent? = null
        TestBackend.await { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    /**
     * The first child of the window's content frame is the root of the screen's own layout.
     */
    private fun content(activity: AppCompatActivity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * ViewPager2 creates page fragments only during layout. The decor view is therefore laid out
     * on each round until a fragment of the requested type has its view.
     */
    private fun <T : Fragment> page(activity: AppCompatActivity, type: Class<T>): T {
        TestBackend.await {
            activity.window.decorView.lay()
            activity.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null }
        }
        return activity.supportFragmentManager.fragments.filterIsInstance(type).first()
    }

    /** The Courses tab from the bottom navigation, once its subjects and free videos are shown. */
    private fun courses(): FragmentCoursesBinding {
        // Each call starts a new MainActivity and makes it the current one.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_courses
        TestBackend.await { shown() is FragmentCourses && shown()!!.view != null }
        val binding = FragmentCoursesBinding.bind(shown()!!.requireView())
        // Waits until both the subject list and the free-video list have items.
        TestBackend.await { binding.recyclerCourses.adapter!!.itemCount > 0 && binding.recyclerVideo.adapter!!.itemCount > 0 }
        return binding
    }

    /** Taps a subject of the free-video row and opens the player screen it starts. */
    private fun freeVideos(position: Int): ActivityVideoFree {
        val courses = courses()
        courses.recyclerVideo.row(position).performClick()
        // Robolectric records the started intent without launching it, so the intent is used here
        // to build ActivityVideoFree.
        val intent = started(activity)
        assertEquals(ActivityVideoFree::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ActivityVideoFree::class.java, intent).setup().get()
    }

    private fun subject(position: Int): FragmentCourseDetail {
        courses().recyclerCourses.row(position).performClick()
        TestBackend.await { shown() is FragmentCourseDetail && shown()!!.view != null }
        return shown() as FragmentCourseDetail
    }

    /** The unit shown under the chips, once its chapters have loaded. */
    private fun unit(detail: FragmentCourseDetail, name: String = "Upper Limb"): FragmentCourseEachBinding {
        var binding: FragmentCourseEachBinding? = null
        TestBackend.await {
            // The unit fragment is matched by the Units object in its "Unit each" argument, so a
            // fragment for another unit is not taken. Loading counts as done once the chapter
            // count is set or the empty layout shows.
            val each = detail.childFragmentManager.findFragmentById(R.id.fragment_course) as FragmentCourseEach?
            val unit = each?.arguments?.getSerializable("Unit each") as Units?
            binding = if (unit?.unitName == name && each?.view != null) FragmentCourseEachBinding.bind(each.requireView()) else null
            binding != null && (binding!!.subCategory.text.isNotEmpty() || binding!!.layoutEmpty.visibility == View.VISIBLE)
        }
        return binding!!
    }

    /**
     * The first video row sits in a recycler nested inside the first chapter row.
     */
    private fun firstVideo(unit: FragmentCourseEachBinding): View =
        unit.recyclerTopic.row(0).findViewById<RecyclerView>(R.id.recycler_topic).row(0)

    /**
     * Adds one practice attempt in subject 1 for the logged-in user. The row is added under the
     * server state's lock, as TestBackend.login also does.
     */
    private fun attempt(questionId: Int, correct: Boolean) {
        val row = JsonObject()
        row.addProperty("userId", server.state.usersByPhone["9800000001"]!!.id)
        row.addProperty("questionId", questionId)
        row.addProperty("subjectId", 1)
        row.addProperty("correct", correct)
        synchronized(server.state) { server.state.table("practiceAttempts").add(row) }
    }

    /**
     * Adds a yearly payment for the logged-in user that expires 30 days from now.
     */
    private fun pay() {
        val row = JsonObject()
        row.addProperty("userId", server.state.usersByPhone["9800000001"]!!.id)
        row.addProperty("typeId", 1)
        row.addProperty("name", "Yearly")
        row.addProperty("expiresAt", Instant.now().plus(30, ChronoUnit.DAYS).toString())
        synchronized(server.state) { server.state.table("payments").add(row) }
    }

    /**
     * Searches a view tree depth first for a TextView whose text equals the given string exactly.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    /** The comments tab of a video screen, once its first list has loaded. */
    private fun comments(screen: AppCompatActivity): FragmentCommentBinding {
        // Moves the video screen's pager to page index 2, which holds the comments, without a
        // scroll animation.
        LayoutVideoBinding.bind(content(screen)).viewPager.setCurrentItem(2, false)
        val binding = FragmentCommentBinding.bind(page(screen, FragmentComment::class.java).requireView())
        TestBackend.await { binding.recyclerView.adapter!!.itemCount > 0 }
        return binding
    }

    /** Picks Delete in a comment row's menu and confirms it. */
    private fun delete(screen: AppCompatActivity, row: View) {
        row.findViewById<View>(R.id.btnOptions).performClick()
        // The popup's first item is Delete. Its listener is invoked directly through the shadow.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        // Confirmation is a dialog fragment tagged delete, and its button is pressed once its view
        // exists.
        TestBackend.await { (screen.supportFragmentManager.findFragmentByTag("delete") as DialogFragment?)?.view != null }
        (screen.supportFragmentManager.findFragmentByTag("delete") as DialogFragment).requireView().findViewById<View>(R.id.btnDelete).performClick()
    }

    /**
     * Reads a video's comments straight from the API, off the main thread, to check what the
     * server stored.
     */
    private fun serverComments(videoId: Int) = TestBackend.call {
        ApiRepository(APIModule().provideApiInterface()).getVideoCommentAPI("Bearer $token", videoId)
    }.body()!!.getAsJsonArray("comment")

    @Test
    fun coursesTabShowsTheSubjectsTheSubjectsWithFreeVideosAndTheBanner() {
        val courses = courses()
        // The tab shows four subjects, the fourth being Pathology, and the free-video row also
        // lists four subjects.
        assertEquals(4, courses.recyclerCourses.adapter!!.itemCount)
        assertEquals("Pathology", text(courses.recyclerCourses.row(3), R.id.title))
        assertEquals(4, courses.recyclerVideo.adapter!!.itemCount)
        val anatomy = courses.recyclerVideo.row(0)
        assertEquals("Anatomy", text(anatomy, R.id.title))
        // The first free-video subject has two videos.
        assertEquals("2 Videos", text(anatomy, R.id.videos))
        // The banner's title view exists only once its slides have loaded.
        TestBackend.await { courses.imageSlider.findViewById<TextView>(R.id.title) != null }
        assertEquals("Introduction to the upper limb", courses.imageSlider.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun withNoBackendTheCoursesTabStopsLoading() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Stopping the server after launch but before the tab opens makes the subject and video
        // requests fail; both shimmers must still end up hidden.
        TestBackend.stop()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_courses
        TestBackend.await { shown() is FragmentCourses && shown()!!.view != null }
        val courses = FragmentCoursesBinding.bind(shown()!!.requireView())
        TestBackend.await { courses.shimmerSubject.visibility == View.GONE && courses.shimmerVideo.visibility == View.GONE }
    }

    @Test
    fun aSubjectsFreeVideosOpenOnTheChosenOneAndTheListMovesThePlayer() {
        val screen = freeVideos(0)
        val video = LayoutVideoBinding.bind(content(screen))
        assertEquals("Introduction to the upper limb", video.title.text.toString())
        assertEquals("A free lecture: introduction to the upper limb.", video.description.text.toString())
        val player: Player = video.videoView.player!!
        // The player holds both of the subject's free videos in order and starts on the one
        // tapped.
        assertEquals(listOf(videoBase + "901.mp4", videoBase + "902.mp4"), (0 until player.mediaItemCount).map { uri(player.getMediaItemAt(it)) })
        assertEquals(0, player.currentMediaItemIndex)

        val list = FragmentVideoListBinding.bind(page(screen, FragmentVideoList::class.java).requireView())
        // Tapping the second row in the list moves the player to item 1, and the title follows.
        list.recyclerView.row(1).performClick()
        TestBackend.await { player.currentMediaItemIndex == 1 }
        assertEquals("Bones of the skull", video.title.text.toString())
    }

    @Test
    fun aUnitShowsItsChaptersVideosAndFiguresAndAnEmptyUnitTheEmptyView() {
        // Seeds one right and one wrong attempt. With three questions in the unit, 2 of 3
        // attempted and 1 of 3 right match the 67% answered and 33% quiz checked below.
        attempt(1, true)
        attempt(3, false)
        val detail = subject(0)
        val chips = FragmentCourseDetailBinding.bind(detail.requireView()).recyclerOption
        val unit = unit(detail)
        assertEquals(listOf("Upper Limb", "Thorax", "Neuroanatomy"), (0..2).map { text(chips.row(it), R.id.title) })
        // The selected chip's title is drawn in white.
        assertEquals(activity.getColor(R.color.colorWhite), chips.row(0).findViewById<TextView>(R.id.title).currentTextColor)
        assertEquals("2 Chapters", unit.subCategory.text.toString())
        assertEquals("3 Videos", unit.videos.text.toString())
        assertEquals("3 Questions", unit.question.text.toString())
        assertEquals("00:38:00 Hours", unit.duration.text.toString())
        assertEquals("67%", unit.layoutAnswered.percent.text.toString())
        assertEquals(67, unit.layoutAnswered.progressCircular.progress)
        assertEquals("33%", unit.layoutQuiz.percent.text.toString())
        assertEquals("50%", unit.layoutLesson.percent.text.toString())
        val chapter = unit.recyclerTopic.row(0)
        assertEquals("Shoulder and axilla", text(chapter, R.id.topic_name))
        val videos = chapter.findViewById<RecyclerView>(R.id.recycler_topic)
        assertEquals(2, videos.adapter!!.itemCount)
        assertEquals("Deltoid and the axillary nerve", text(videos.row(0), R.id.title))
        assertEquals("00:14:00", text(videos.row(0), R.id.time))
        assertEquals(View.GONE, unit.layoutEmpty.visibility)

        // Choosing the third chip loads a unit with no chapters, which shows the empty layout.
        chips.row(2).performClick()
        val empty = unit(detail, "Neuroanatomy")
        assertEquals(View.VISIBLE, empty.layoutEmpty.visibility)
        assertEquals(0, empty.recyclerTopic.adapter!!.itemCount)
    }

    @Test
    fun theMiniMockTestOpensThePracticeScreenOrShowsTheServersMessageOrAnError() {
        // With no attempts yet, the mini mock test opens practice for subject id 1.
        unit(subject(0)).layoutQBank.performClick()
        TestBackend.await { shown() is FragmentPracticeQuestion }
        assertEquals(1, shown()!!.requireArguments().getInt("SUBJECT ID"))

        // All three questions now count as answered correctly. The server's refusal text is
        // searched for across the whole window, and the detail screen stays.
        listOf(1, 2, 3).forEach { attempt(it, true) }
        // subject(0) builds a new MainActivity, so the refusal is checked on a fresh screen.
        val unit = unit(subject(0))
        unit.layoutQBank.performClick()
        TestBackend.await { hasText(activity.window.decorView, "You have answered every question of this subject.") }
        assertTrue(shown() is FragmentCourseDetail)

        // With the server stopped, the same tap fails.
        TestBackend.stop()
        unit.layoutQBank.performClick()
        val each = (shown() as FragmentCourseDetail).childFragmentManager.findFragmentById(R.id.fragment_course)!!
        // The view model is taken from the child fragment in the unit container and must report
        // ERROR.
        val viewModel = ViewModelProvider(each)[CourseDetailViewModel::class.java]
        TestBackend.await { viewModel.doQuestionAllObserver().value?.status == Status.ERROR }
    }

    @Test
    fun aChapterVideoTakesAnUnpaidUserToSubscriptionAndPlaysItsSignedUrlForAPaidOne() {
        // Without a payment, a chapter video opens the subscription screen instead of playing.
        firstVideo(unit(subject(0))).performClick()
        TestBackend.await { shown() is FragmentSubscription }

        pay()
        val detail = subject(0)
        // Waits until the app has saved the paid flag before tapping the video.
        TestBackend.await { SharedPreference(activity).isPaidUser }
        firstVideo(unit(detail)).performClick()
        val intent = started(activity)
        assertEquals(ActivityVideo::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ActivityVideo::class.java, intent).setup().get()
        val video = LayoutVideoBinding.bind(content(screen))
        assertEquals("Deltoid and the axillary nerve", video.title.text.toString())
        val player = video.videoView.player!!
        // The signed URL comes from a request, so the player is waited on until its single item is
        // set.
        TestBackend.await { player.mediaItemCount == 1 }
        val signed = uri(player.getMediaItemAt(0))
        // The URL must carry user, expiry and signature query parameters; the assertion message
        // shows the actual URL on failure.
        assertTrue(signed, signed.startsWith(videoBase + "2001.mp4?user=1&expires=") && signed.contains("&signature="))
    }

    @Test
    fun theBannerOpensThePlayerOnTheChosenLinkAndShowsTheWatermarkAfterTheDelay() {
        val courses = courses()
        // The slider advances on its own. Main-looper time moves in half-second steps, for up to
        // 20 seconds, until the slide titled Bones of the skull shows.
        TestBackend.await(20000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            courses.imageSlider.findViewById<TextView>(R.id.title)?.text.toString() == "Bones of the skull"
        }
        var page: View = courses.imageSlider.findViewById(R.id.title)
        // Climbs from the title to the slide view that is a direct child of the slider, which is
        // the view that takes the tap.
        while (page.parent !== courses.imageSlider) page = page.parent as View
        page.performClick()
        val intent = started(activity)
        assertEquals(ActivityVideoPlayer::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(ActivityVideoPlayer::class.java, intent).setup().get()
        val binding = ActivityVideoPlayerBinding.bind(content(screen))
        val player = binding.videoView.player!!
        // The player starts on the tapped slide's video, 902, then lists the others.
        assertEquals(listOf(902, 901, 903, 904, 905).map { "$videoBase$it.mp4" }, (0 until player.mediaItemCount).map { uri(player.getMediaItemAt(it)) })
        assertEquals(0, player.currentMediaItemIndex)
        // The watermark stays hidden until Constants.blink milliseconds of looper time have
        // passed.
        assertEquals(View.GONE, binding.blinkText.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.blink))
        assertEquals(View.VISIBLE, binding.blinkText.visibility)
        // Once shown, the watermark carries the logged-in user's name and phone.
        assertEquals("Sita Sharma", binding.name.text.toString())
        assertEquals("9800000001", binding.phone.text.toString())
    }

    @Test
    fun commentsAreListedPostedLikedDeletedAndReplied() {
        val screen = freeVideos(0)
        val comments = comments(screen)
        val list = comments.recyclerView
        // The video starts with one seeded comment, which has one reply.
        assertEquals(1, list.adapter!!.itemCount)
        val seeded = list.row(0)
        assertEquals("Ram Thapa", text(seeded, R.id.name))
        assertEquals("February 01, 2024", text(seeded, R.id.date))
        assertEquals("0 likes", text(seeded, R.id.claps))
        assertEquals("1 Replies", text(seeded, R.id.replies))
        assertEquals("Very clear explanation of the brachial plexus, thank you!", text(seeded, R.id.comment).trim())

        // Leading and trailing spaces are trimmed, the new comment goes to the top, and the input
        // field is cleared.
        comments.textDescription.editText!!.setText("  Great lecture  ")
        comments.btnPost.performClick()
        TestBackend.await { list.adapter!!.itemCount == 2 }
        assertEquals("Sita Sharma", text(list.row(0), R.id.name))
        assertEquals("Great lecture", text(list.row(0), R.id.comment).trim())
        assertEquals("", comments.textDescription.editText!!.text.toString())

        // Liking the seeded comment, now the second row, shows one like; the server's second entry
        // for the video then has vote 1.
        list.row(1).findViewById<View>(R.id.claps).performClick()
        TestBackend.await { text(list.row(1), R.id.claps) == "1 likes" }
        assertEquals(1, serverComments(901)[1].asJsonObject["vote"].asInt)

        // Deleting the user's own comment leaves only the seeded one, both on screen and on the
        // server.
        delete(screen, list.row(0))
        TestBackend.await { list.adapter!!.itemCount == 1 }
        assertEquals("Ram Thapa", text(list.row(0), R.id.name))
        assertEquals(1, serverComments(901).size())

        // The replies link opens a bottom sheet holding the seeded comment's one reply.
        list.row(0).findViewById<View>(R.id.replies).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val replies = sheet.findViewById<RecyclerView>(R.id.recyclerReplies)!!
        TestBackend.await { replies.adapter!!.itemCount == 1 }
        assertEquals("Sita Sharma", text(replies.row(0), R.id.name))
        sheet.findViewById<TextInputLayout>(R.id.textReply)!!.editText!!.setText("Thanks!")
        sheet.findViewById<View>(R.id.btnPost)!!.performClick()
        // Posting a reply adds it to the sheet and shows a toast, and the count in the list rises
        // to two.
        TestBackend.await { replies.adapter!!.itemCount == 2 && ShadowToast.getTextOfLatestToast() == "Reply added Successfully" }
        assertEquals("2 Replies", text(list.row(0), R.id.replies))
    }

    @Test
    fun aDeleteRemovesItsCommentThoughAnotherIsLikedMeanwhileAndTheRemovedRowTakesNoTap() {
        val screen = freeVideos(0)
        val comments = comments(screen)
        val list = comments.recyclerView
        // Posts two comments one after another, each waiting for the list to grow, so the order
        // becomes Second, First, then the seeded comment.
        listOf("First", "Second").forEachIndexed { i, post ->
            comments.textDescription.editText!!.setText(post)
            comments.btnPost.performClick()
            TestBackend.await { list.adapter!!.itemCount == i + 2 }
        }
        val first = list.row(1)
        delete(screen, first)
        // The like is sent before the delete's answer has come back.
        list.row(0).findViewById<View>(R.id.claps).performClick()
        TestBackend.await { list.adapter!!.itemCount == 2 }
        // Tapping the removed row's old view must not act on any comment.
        first.performClick()
        TestBackend.await { text(list.row(0), R.id.claps) == "1 likes" }
        // Both the deletion and the like hold: Second, liked once, then the seeded comment.
        assertEquals(listOf("Second", "Very clear explanation of the brachial plexus, thank you!"), (0..1).map { text(list.row(it), R.id.comment).trim() })
    }

    @Test
    fun anEmptyCommentIsNotSentAndAnEmptyReplyShowsEmptyFieldAndAFailedPostEnds() {
        val comments = comments(freeVideos(0))
        comments.textDescription.editText!!.setText("   ")
        comments.btnPost.performClick()
        // A blank comment is not sent: the posting indicator never shows, and the server still has
        // one comment.
        assertEquals(View.GONE, comments.btnPosting.visibility)
        assertEquals(1, serverComments(901).size())

        // Tapping a comment row opens its reply sheet.
        comments.recyclerView.row(0).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<TextInputLayout>(R.id.textReply)!!.editText!!.setText("  ")
        sheet.findViewById<View>(R.id.btnPost)!!.performClick()
        assertEquals("Empty Field", ShadowToast.getTextOfLatestToast())
        // A blank reply shows Empty Field, and the comment's answer count on the server stays 1.
        assertEquals(1, serverComments(901)[0].asJsonObject["answer"].asInt)

        TestBackend.stop()
        comments.textDescription.editText!!.setText("Great lecture")
        comments.btnPost.performClick()
        // With the server stopped the post fails, and the Post button returns while the posting
        // indicator hides.
        TestBackend.await { comments.btnPost.visibility == View.VISIBLE && comments.btnPosting.visibility == View.GONE }
    }
}
