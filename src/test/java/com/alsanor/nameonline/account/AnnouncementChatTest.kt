/*
 * Opens the announcements list and the chat screen from the home screen of a logged-in
 * MainActivity that setUp launches against a fresh stub server. Helpers wait until a fragment is
 * shown with its view created, then bind the generated view binding to that view. They also force
 * a layout of recycler views so their rows exist. Tests read results from the views, from a view
 * model's status, or from a route the test installs on the server to capture the request.
 */
package com.alsanor.nameonline.account

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.StubServer
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.TestBackend
import com.alsanor.nameonline.announcement.FragmentAnnouncement
import com.alsanor.nameonline.announcement.viewmodel.AnnouncementViewModel
import com.alsanor.nameonline.chat.ChatFragment
import com.alsanor.nameonline.databinding.FragmentAnnouncementBinding
import com.alsanor.nameonline.databinding.FragmentChatBinding
import com.alsanor.nameonline.databinding.FragmentHomeBinding
import com.alsanor.nameonline.home.FragmentHome
import com.alsanor.nameonline.module.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

/** Announcements and the AI-teacher chat, opened from the main screen as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementChatTest {
    private lateinit var server: StubServer
    private lateinit var token: String
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = TestBackend.start()
        token = TestBackend.login()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)

    /**
     * Waits until the main container shows the home fragment with its view created, then binds it.
     */
    private fun home(): FragmentHomeBinding {
        TestBackend.await { shown() is FragmentHome && shown()!!.view != null }
        return FragmentHomeBinding.bind(shown()!!.requireView())
    }

    /**
     * Robolectric does not lay views out on its own. The list is therefore measured and laid out
     * at a fixed 1080 by 4000 pixels so view holders get created. A position outside that area has
     * no holder, and the !! then throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun bellShowsTheNewestAnnouncementsWithDateAndTitle() {
        home()
        activity.findViewById<View>(R.id.buttonNotification).performClick()
        TestBackend.await { shown() is FragmentAnnouncement && shown()!!.view != null }
        val list = FragmentAnnouncementBinding.bind(shown()!!.requireView()).recyclerView
        TestBackend.await { list.adapter!!.itemCount > 0 }
        // The server lists four announcements. In each row the date sits in the title view and the
        // announcement's title in the description view.
        assertEquals(4, list.adapter!!.itemCount)
        val newest = list.row(0)
        assertEquals("March 12, 2024", newest.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Entrance exam form deadline", newest.findViewById<TextView>(R.id.description).text.toString())
    }

    @Test
    fun announcementsWithNoBackendEndInAnError() {
        home()
        // Stopping the server before the tap makes the announcement request fail as with no
        // network.
        TestBackend.stop()
        activity.findViewById<View>(R.id.buttonNotification).performClick()
        TestBackend.await { shown() is FragmentAnnouncement && shown()!!.view != null }
        // Looks the view model up in the fragment's own store and waits for its announcement
        // result to report ERROR.
        val viewModel = ViewModelProvider(shown()!!)[AnnouncementViewModel::class.java]
        TestBackend.await { viewModel.announcementAPI.value?.status == Status.ERROR }
    }

    private fun chat(): FragmentChatBinding {
        val quickLinks = home().rvQuickLink
        TestBackend.await { quickLinks.adapter!!.itemCount > 0 }
        // The first quick link on the home screen opens the chat.
        quickLinks.row(0).performClick()
        TestBackend.await { shown() is ChatFragment && shown()!!.view != null }
        return FragmentChatBinding.bind(shown()!!.requireView())
    }

    @Test
    fun chatSendsTheSessionTokenAndANewViewKeepsTwoAccessChoices() {
        val sent = AtomicReference<String>()
        // Overrides the chat route so the test records the token parameter and answers with a
        // fixed message.
        server.route("POST", "chatai", false) { r -> sent.set(r.param("token")); StubServer.msg("Ask again later") }
        val chat = chat()
        chat.etAskQuesiton.editText!!.setText("Which nerve supplies the deltoid?")
        chat.buttonAddQuestion2.performClick()
        TestBackend.await { sent.get() != null }
        assertEquals(token, sent.get())

        // Another screen over the chat and back again, which makes the chat's view anew.
        activity.supportFragmentManager.beginTransaction().replace(R.id.main_fragment, FragmentAnnouncement()).addToBackStack(null).commit()
        TestBackend.await { shown() is FragmentAnnouncement }
        activity.onBackPressed()
        TestBackend.await { shown() is ChatFragment && shown()!!.view != null }
        // After the view is made again, the access spinner still holds two entries rather than a
        // doubled list.
        assertEquals(2, FragmentChatBinding.bind(shown()!!.requireView()).spinnerAccess.adapter.count)
    }

    @Test
    fun typedQuestionIsShownSentAndTheAnswerTypedOut() {
        val chat = chat()

        // With the field empty, a tap changes nothing: the question label stays empty and the
        // answer keeps its placeholder.
        chat.buttonAddQuestion2.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("", chat.tvYouAsked.text.toString())
        assertEquals("Your answer will be here", chat.tvAnswer2.text.toString())

        // The question comes from the server's own practice data, so the answer it should produce
        // is known.
        val seeded = StubServer.data("practice.json").asJsonObject.getAsJsonArray("questions")[0].asJsonObject
        val question = seeded.get("question").asString
        // The surrounding spaces are trimmed before the question is shown, and the input field is
        // cleared.
        chat.etAskQuesiton.editText!!.setText("  $question ")
        chat.buttonAddQuestion2.performClick()
        assertEquals(question, chat.tvYouAsked.text.toString())
        assertEquals("", chat.etAskQuesiton.editText!!.text.toString())

        val explanation = seeded.get("explanation").asString
        // The answer appears a piece at a time. Main-looper time is therefore advanced in
        // half-second steps until the text ends with the seeded explanation.
        TestBackend.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            chat.tvAnswer2.text.toString().endsWith(explanation)
        }
        assertEquals(View.GONE, chat.loader.visibility)
        // The finished answer text begins with the question that was asked.
        assertTrue(chat.tvAnswer2.text.startsWith(question))
    }
}
