/*
 * Runs MainActivity under Robolectric against the stub backend and checks the Home dashboard:
 * subjects, teachers, notices, today's test, paid and unpaid cards, navigation links and the 3D
 * learning pages. setUp only starts the backend and gets a token; launch() builds the activity
 * separately. That lets a test stop the backend or add payment rows first. opens() taps a view,
 * waits for the target fragment and pops back to Home. Expectations that depend on server data or
 * the clock are recomputed from the API or the app's own helpers.
 */
package com.alsanor.nameonline.home

import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.StubServer
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.TestBackend
import com.alsanor.nameonline.announcement.FragmentAnnouncement
import com.alsanor.nameonline.chat.ChatFragment
import com.alsanor.nameonline.courses.FragmentCourses
import com.alsanor.nameonline.courses.detail.FragmentCourseDetail
import com.alsanor.nameonline.daily_test.FragmentTestInformation
import com.alsanor.nameonline.databinding.Fragment3DDetailBinding
import com.alsanor.nameonline.databinding.FragmentHomeBinding
import com.alsanor.nameonline.home.response.subject.Subjects
import com.alsanor.nameonline.module.api.APIModule
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.result.FragmentResult
import com.alsanor.nameonline.revision.FragmentRevisionQuestion
import com.alsanor.nameonline.teacher.FragmentTeacher
import com.alsanor.nameonline.three_d_learn.Fragment3DDetail
import com.alsanor.nameonline.three_d_learn.Fragment3DLearn
import com.alsanor.nameonline.utils.CheckTestCase
import com.alsanor.nameonline.utils.CustomDateFormatter
import com.alsanor.nameonline.videoplayer.ActivityVideoPlayer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var server: StubServer
    private lateinit var token: String
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = TestBackend.start()
        token = TestBackend.login()
    }

    /**
     * Called by each test after any backend setup; calling it again builds a fresh activity that
     * reloads Home.
     */
    private fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)

    /** Waits until Home has drawn its subjects and teachers, and returns its views. */
    private fun home(): FragmentHomeBinding {
        TestBackend.await { shown() is FragmentHome && shown()!!.view != null }
        val binding = FragmentHomeBinding.bind(shown()!!.requireView())
        // Notices and daily tests are not awaited here; tests that read them wait separately.
        TestBackend.await {
            binding.recyclerCourses.adapter!!.itemCount > 0 && binding.recyclerTeachers.adapter!!.itemCount > 0
        }
        return binding
    }

    private fun RecyclerView.row(position: Int): View {
        // An exact 4000×4000 layout makes holders exist for every position a test reads; a
        // position outside it makes the !! throw.
        measure(MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        layout(0, 0, 4000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Taps the view, then waits for the screen it opens and goes back to Home. */
    private fun opens(view: View, screen: Class<out Fragment>): Fragment {
        view.performClick()
        TestBackend.await { screen.isInstance(shown()) }
        // Captured before popping so that callers can still read its arguments.
        val fragment = shown()!!
        // Pops immediately, so the next home() call finds Home shown again.
        activity.supportFragmentManager.popBackStackImmediate()
        return fragment
    }

    /**
     * Adds a payment straight into the stub server's "payments" table, under its lock, for the
     * test phone user. expiresAt is written as ISO-8601 by Instant.toString. The !! throws if that
     * user does not exist.
     */
    private fun pay(expiresAt: Instant) {
        val row = JsonObject()
        row.addProperty("userId", server.state.usersByPhone["9800000001"]!!.id)
        row.addProperty("typeId", 1)
        row.addProperty("name", "Yearly")
        row.addProperty("expiresAt", expiresAt.toString())
        synchronized(server.state) { server.state.table("payments").add(row) }
    }

    @Test
    fun dashboardShowsSubjectsTeachersTodaysTestAndTheSubscribeCardToAnUnpaidUser() {
        launch()
        val home = home()
        // Four subjects and ten teachers. The placeholder shows the initials of each word of the
        // name, for example "BKA" from "Bikash Kumar Adhikari".
        assertEquals(4, home.recyclerCourses.adapter!!.itemCount)
        assertEquals("Anatomy", text(home.recyclerCourses.row(0), R.id.title))
        assertEquals(10, home.recyclerTeachers.adapter!!.itemCount)
        val teacher = home.recyclerTeachers.row(1)
        assertEquals("Bikash Kumar Adhikari", text(teacher, R.id.name))
        assertEquals("BKA", text(teacher, R.id.placeholder))
        assertEquals("Physiology", text(teacher, R.id.subject))

        val repository = ApiRepository(APIModule().provideApiInterface())
        // The expected notice title is fetched through the API rather than hard-coded.
        val notice = TestBackend.call { repository.announcementAPI("Bearer $token", 1) }.body()!!.getAsJsonArray("announcement")[0].asJsonObject
        TestBackend.await { home.recyclerNotices.adapter!!.itemCount == 1 }
        assertEquals(notice["title"].asString, text(home.recyclerNotices.row(0), R.id.title))

        val daily = TestBackend.call { repository.getTestListAPI("Bearer $token", "daily") }.body()!!.getAsJsonArray("test")
        // Home shows at most one daily test: 3 from the API gives 1 row, and 0 gives none.
        TestBackend.await { home.recyclerDaily.adapter!!.itemCount == minOf(1, daily.size()) }
        if (daily.size() > 0) {
            val test = daily[0].asJsonObject
            val row = home.recyclerDaily.row(0)
            assertEquals(CustomDateFormatter().changeFormatDayMonth(test["start"].asString), text(row, R.id.date))
            assertEquals("${test["total"].asInt} Questions | ${test["duration"].asInt} min", text(row, R.id.description))
            // The tag is recomputed with the app's CheckTestCase, so the assertion holds at any
            // time of day. A missing or JSON-null "done" counts as not submitted.
            val case = CheckTestCase().checkCases(test["start"].asString, test["end"].asString)
            val done = test.has("done") && !test["done"].isJsonNull && test["done"].asBoolean
            val tag = when (case) {
                CheckTestCase.TestCase.OVER -> "Completed"
                CheckTestCase.TestCase.RUNNING -> if (done) "Submitted" else "Incomplete"
                CheckTestCase.TestCase.NOT_STARTED -> "Check Later"
            }
            assertEquals(tag, text(row, R.id.tag))
        }

        // An unpaid user sees the subscription card and not the video banner.
        TestBackend.await { home.layoutSubscription.visibility == View.VISIBLE && home.bannerLayout.visibility == View.GONE }
        assertFalse(SharedPreference(activity).isPaidUser)
    }

    @Test
    fun withNoBackendHomeEndsItsLoadingShimmers() {
        // Stopped before launch, so every Home load fails; all four shimmers must still end
        // hidden.
        TestBackend.stop()
        launch()
        TestBackend.await { shown() is FragmentHome && shown()!!.view != null }
        val home = FragmentHomeBinding.bind(shown()!!.requireView())
        TestBackend.await {
            listOf(home.shimmerNotice, home.shimmerSubject, home.shimmerTeacher, home.shimmerDaily).all { it.visibility == View.GONE }
        }
    }

    @Test
    fun paidUserSeesTheFreeVideoBannerAndAnExpiredPlanCountsAsUnpaid() {
        pay(Instant.now().plus(30, ChronoUnit.DAYS))
        launch()
        val home = home()
        TestBackend.await { home.bannerLayout.visibility == View.VISIBLE && home.layoutSubscription.visibility == View.GONE }
        assertTrue(SharedPreference(activity).isPaidUser)
        // Slider pages appear asynchronously, so a title is awaited before reading it.
        TestBackend.await { home.imageSlider.findViewById<TextView>(R.id.title) != null }
        assertEquals("Introduction to the upper limb", home.imageSlider.findViewById<TextView>(R.id.title).text.toString())

        // The table now holds both the valid row and an expired one. The relaunched Home is still
        // expected to treat the user as unpaid.
        pay(Instant.now().minus(1, ChronoUnit.DAYS))
        launch()
        val again = home()
        TestBackend.await { again.layoutSubscription.visibility == View.VISIBLE && again.bannerLayout.visibility == View.GONE }
        assertFalse(SharedPreference(activity).isPaidUser)
    }

    @Test
    fun homeLinksOpenNoticesCoursesTeachersASubjectAndTheQuickLinks() {
        launch()
        opens(home().noticeViewAll, FragmentAnnouncement::class.java)
        val detail = opens(home().recyclerCourses.row(1), FragmentCourseDetail::class.java)
        // Course row 1 passes the Physiology subject under the "sub each" key.
        assertEquals("Physiology", (detail.requireArguments().getSerializable("sub each") as Subjects).subjectName)
        val teachers = opens(home().teachersViewAll, FragmentTeacher::class.java)
        // The teachers screen receives the four subjects.
        assertEquals(4, (teachers.requireArguments().getSerializable("list subject") as ArrayList<*>).size)
        // Quick links 0, 1 and 2 open chat, revision questions and 3D learning.
        opens(home().rvQuickLink.row(0), ChatFragment::class.java)
        opens(home().rvQuickLink.row(1), FragmentRevisionQuestion::class.java)
        opens(home().rvQuickLink.row(2), Fragment3DLearn::class.java)

        // Done last and not popped, so only reaching the courses screen is checked.
        home().coursesViewAll.performClick()
        TestBackend.await { shown() is FragmentCourses }
    }

    @Test
    fun bannerVideoOpensThePlayerAndTodaysTestOpensItsScreen() {
        pay(Instant.now().plus(30, ChronoUnit.DAYS))
        launch()
        val home = home()
        TestBackend.await { home.imageSlider.findViewById<TextView>(R.id.title) != null }
        var page: View = home.imageSlider.findViewById(R.id.title)
        // Climbs from the title to the slider's direct child, the page view that is tapped.
        while (page.parent !== home.imageSlider) page = page.parent as View
        page.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityVideoPlayer::class.java.name, intent.component!!.className)
        // The player receives the list of video links; the first is the banner's own video.
        val links = intent.getSerializableExtra("video Link list") as ArrayList<*>
        assertEquals("https://backend.videohost.example/videos/901.mp4", links[0])
        assertEquals(5, links.size)

        TestBackend.await { home.recyclerDaily.adapter!!.itemCount > 0 }
        val tests = TestBackend.call { ApiRepository(APIModule().provideApiInterface()).getTestListAPI("Bearer $token", "daily") }
        val test = tests.body()!!.getAsJsonArray("test")[0].asJsonObject
        val done = test.has("done") && !test["done"].isJsonNull && test["done"].asBoolean
        // Running and not submitted opens the test information screen, and over opens the result
        // screen. In any other case the tap should leave Home shown.
        val screen = when (CheckTestCase().checkCases(test["start"].asString, test["end"].asString)) {
            CheckTestCase.TestCase.RUNNING -> if (done) null else FragmentTestInformation::class.java
            CheckTestCase.TestCase.OVER -> FragmentResult::class.java
            else -> null
        }
        home.recyclerDaily.row(0).performClick()
        if (screen == null) {
            TestBackend.await { true }
            assertTrue(shown() is FragmentHome)
        } else {
            TestBackend.await { screen.isInstance(shown()) }
            // The chosen screen receives the test's id under "test id".
            assertEquals(test["id"].asInt, shown()!!.requireArguments().getInt("test id"))
        }
    }

    @Test
    fun threeDLearnListsTheAssetAndOpensAModelPage() {
        launch()
        home().rvQuickLink.row(2).performClick()
        TestBackend.await { shown() is Fragment3DLearn && shown()!!.view != null }
        // Expected categories come from the app's own 3d.json asset, so the test follows changes
        // to that file.
        val asset = JsonParser.parseString(activity.assets.open("3d.json").bufferedReader().readText()).asJsonArray
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(asset.size(), list.adapter!!.itemCount)
        val category = list.row(1)
        assertEquals(asset[1].asJsonObject["name"].asString, text(category, R.id.title))
        val model = asset[1].asJsonObject["data"].asJsonArray[0].asJsonObject
        // Each category row holds its own nested list; the first model of category 1 is opened.
        category.findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        TestBackend.await { shown() is Fragment3DDetail && shown()!!.view != null }
        // The model's "modelId" is passed under the "moduleId" argument key.
        assertEquals(model["modelId"].asString, shown()!!.requireArguments().getString("moduleId"))

        // A script of the model page that fails to load leaves the page shown.
        val page = Fragment3DDetailBinding.bind(shown()!!.requireView())
        // The error callback is called directly with a hand-built request whose isForMainFrame is
        // false and a null error. The page must keep the WebView visible and the error message
        // hidden.
        page.webView.webViewClient.onReceivedError(page.webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://models.example/tracker.js")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, null)
        assertEquals(View.VISIBLE, page.webView.visibility)
        assertEquals(View.GONE, page.errorMsg.visibility)
    }
}
