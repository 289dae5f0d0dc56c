/*
 * Runs MainActivity under Robolectric against a stub backend and checks the Discussion tab:
 * listing and subject filters, claps, poll votes, the replies sheet, creating discussions and
 * polls, and a post retried after the network drops. setUp must start the backend before it gets a
 * token and builds the activity. The helpers all read the screen the same way. shown() gives the
 * fragment in the main container, and row() forces a layout so that list rows exist. replySheet()
 * and closeSuccessDialog() read the latest dialog that Robolectric recorded.
 */
package com.alsanor.nameonline.discussion

import android.app.Dialog
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.StubServer
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.TestBackend
import com.alsanor.nameonline.databinding.DiscussionReplyLayoutBinding
import com.alsanor.nameonline.databinding.FragmentCreateDiscussionBinding
import com.alsanor.nameonline.databinding.FragmentDiscussionBinding
import com.alsanor.nameonline.discussion.adapter.AdapterCreatePollChangeable
import com.alsanor.nameonline.discussion.create.FragmentCreateDiscussion
import com.alsanor.nameonline.home.FragmentHome
import com.alsanor.nameonline.module.api.APIModule
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.preference.SharedPreference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DiscussionScreenTest {
    /**
     * Kept so the last test can read its port and start a new server at the same address.
     */
    private lateinit var server: StubServer
    /**
     * Sent as "Bearer $token" when a test seeds data through ApiRepository directly, not through
     * the screens.
     */
    private lateinit var token: String
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = TestBackend.start()
        token = TestBackend.login()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Gives null until a fragment is attached to main_fragment, so callers that await it use it as
     * a readiness check.
     */
    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)

    /**
     * Depth-first and pre-order: the root is tested first, then each child subtree in order, so
     * the first match in layout order is returned, or null if none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Opens the Discussion tab and waits until its three loads have drawn the list. */
    private fun discussionTab(): FragmentDiscussionBinding {
        // Only switches tabs when Discussion is not already shown, as after returning from the
        // create screen; otherwise it just waits again.
        if (shown() !is FragmentDiscussion) {
            find(activity.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.nav_discussion
        }
        TestBackend.await { shown() is FragmentDiscussion && shown()!!.view != null }
        val binding = FragmentDiscussionBinding.bind(shown()!!.requireView())
        // An adapter with items is not enough alone; layoutMain turning visible marks that loading
        // has finished.
        TestBackend.await { binding.layoutMain.visibility == View.VISIBLE && binding.recyclerView.adapter!!.itemCount > 0 }
        return binding
    }

    /**
     * The view is measured and laid out at an exact 1000×8000 size so that RecyclerView binds
     * holders for every position that fits. A position outside that height has no holder, and the
     * !! then throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 8000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Throws if the row has no view with that id.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun replySheet(): DiscussionReplyLayoutBinding {
        // The cast fails if the latest dialog is not the replies bottom sheet, for example a
        // success dialog.
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        return DiscussionReplyLayoutBinding.bind(dialog.findViewById<View>(R.id.reply_layout)!!)
    }

    private fun createScreen(discussion: FragmentDiscussionBinding): FragmentCreateDiscussionBinding {
        discussion.layoutCreatePoll.performClick()
        TestBackend.await { shown() is FragmentCreateDiscussion && shown()!!.view != null }
        return FragmentCreateDiscussionBinding.bind(shown()!!.requireView())
    }

    /** Waits for the success dialog, checks its text and closes it, which goes back to the list. */
    private fun closeSuccessDialog(message: String) {
        // Bottom sheets are excluded so that an open replies sheet is never taken for the success
        // dialog.
        TestBackend.await { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() !is BottomSheetDialog }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(message, dialog.findViewById<TextView>(R.id.textTitle).text.toString())
        dialog.cancel()
        TestBackend.await { shown() is FragmentDiscussion }
    }

    @Test
    fun listsDiscussionsAndPollsAndFiltersThemBySubject() {
        val screen = discussionTab()
        // Chip 0 is "All", followed by the four subjects, so chip position n+1 selects subject n.
        assertEquals(listOf("All", "Anatomy", "Physiology", "Biochemistry", "Pathology"),
            (0 until 5).map { text(screen.recyclerOption.row(it), R.id.title) })
        // Default view is recent discussions under "All": three seeded discussions, newest first.
        assertEquals(3, screen.recyclerView.adapter!!.itemCount)
        val newest = screen.recyclerView.row(0)
        assertTrue(text(newest, R.id.description).contains("Granuloma"))
        assertEquals("Pathology", text(newest, R.id.topic))
        assertEquals("Sita Sharma", text(newest, R.id.name))

        // Tapping the Anatomy chip filters without a server wait, because the count is asserted
        // immediately.
        screen.recyclerOption.row(1).performClick()
        assertEquals(1, screen.recyclerView.adapter!!.itemCount)
        assertTrue(text(screen.recyclerView.row(0), R.id.description).contains("Brachial plexus"))

        // Switching to polls keeps the Anatomy filter: one poll, with its four options in a nested
        // list.
        screen.recentPoll.performClick()
        assertEquals(1, screen.recyclerView.adapter!!.itemCount)
        val poll = screen.recyclerView.row(0)
        assertTrue(text(poll, R.id.description).contains("flexor of the hip"))
        assertEquals(4, poll.findViewById<RecyclerView>(R.id.recycler_poll).adapter!!.itemCount)

        screen.recyclerOption.row(0).performClick()
        // "All" polls is 2; switching back to discussions under "All" gives 3 again.
        assertEquals(2, screen.recyclerView.adapter!!.itemCount)
        screen.recentDiscussion.performClick()
        assertEquals(3, screen.recyclerView.adapter!!.itemCount)

        // Anatomy is chosen before leaving so the return can show that the filter resets to "All"
        // (3, not 1).
        screen.recyclerOption.row(1).performClick()
        createScreen(screen)
        activity.onBackPressed()
        assertEquals(3, discussionTab().recyclerView.adapter!!.itemCount) // "All" is the chip selected again
    }

    @Test
    fun withNoBackendTheTabStopsLoading() {
        // The backend is stopped only after Home is shown, so only the Discussion loads fail.
        TestBackend.await { shown() is FragmentHome }
        TestBackend.stop()
        find(activity.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.nav_discussion
        TestBackend.await { shown() is FragmentDiscussion && shown()!!.view != null }
        val screen = FragmentDiscussionBinding.bind(shown()!!.requireView())
        TestBackend.await { screen.layoutMain.visibility == View.VISIBLE }
        // Loading still ends (layoutMain visible) with an empty list instead of hanging.
        assertEquals(0, screen.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aPollWithSixOptionsLettersThemAToF() {
        val options = JsonArray()
        (1..6).forEach { options.add(JsonObject().apply { addProperty("option", "Carpal bone $it") }) }
        val poll = JsonObject().apply { addProperty("question", "Which is a carpal bone?"); addProperty("subjectId", "1"); add("options", options) }
        // Posted before the tab opens, so it becomes the newest poll at row 0 once the tab loads.
        TestBackend.call { ApiRepository(APIModule().provideApiInterface()).postPollAPI("Bearer $token", poll) }
        val screen = discussionTab()
        screen.recentPoll.performClick()
        val list = screen.recyclerView.row(0).findViewById<RecyclerView>(R.id.recycler_poll)
        assertEquals(listOf("A", "B", "C", "D", "E", "F"), (0 until 6).map { text(list.row(it), R.id.index) })
    }

    @Test
    fun clapCountsOnceAndASecondClapTakesItBack() {
        val screen = discussionTab()
        // Row 2 starts at one clap. The first tap must give 2 and the second must go back to 1,
        // each after a server round trip.
        assertEquals("1 Claps", text(screen.recyclerView.row(2), R.id.claps))
        screen.recyclerView.row(2).findViewById<View>(R.id.claps).performClick()
        TestBackend.await { text(screen.recyclerView.row(2), R.id.claps) == "2 Claps" }
        screen.recyclerView.row(2).findViewById<View>(R.id.claps).performClick()
        TestBackend.await { text(screen.recyclerView.row(2), R.id.claps) == "1 Claps" }
    }

    @Test
    fun votingOnAPollOptionUpdatesTheCounts() {
        val screen = discussionTab()
        screen.recentPoll.performClick()
        // Looked up again on each call because rows are rebound after a vote, so an earlier
        // reference could be stale.
        fun options() = screen.recyclerView.row(1).findViewById<RecyclerView>(R.id.recycler_poll)
        // Poll at row 1 starts with option 0 at zero votes and option 1 at one vote.
        assertEquals("0 votes", text(options().row(0), R.id.percent))
        assertEquals("1 votes", text(options().row(1), R.id.percent))
        options().row(0).performClick()
        TestBackend.await { text(options().row(0), R.id.percent) == "1 votes" }
        // After voting, only the chosen option shows its tick.
        assertEquals(View.VISIBLE, options().row(0).findViewById<View>(R.id.tick).visibility)
        assertEquals(View.GONE, options().row(1).findViewById<View>(R.id.tick).visibility)
    }

    @Test
    fun repliesSheetShowsTheQuestionAndItsReplies() {
        val screen = discussionTab()
        screen.recyclerView.row(2).findViewById<View>(R.id.comment).performClick()
        val sheet = replySheet()
        // The question is filled before the replies arrive, which is why only the reply count is
        // awaited.
        assertTrue(sheet.tvquestion.text.toString().contains("ulnar nerve"))
        TestBackend.await { sheet.recyclerReplies.adapter!!.itemCount == 1 }
        val reply = sheet.recyclerReplies.row(0)
        assertEquals("Ram Thapa", text(reply, R.id.name))
        assertTrue(text(reply, R.id.description).contains("medial cord"))
    }

    @Test
    fun postingAReplyReloadsTheSheetAndAnEmptyReplyIsRefused() {
        val screen = discussionTab()
        screen.recyclerView.row(2).findViewById<View>(R.id.comment).performClick()
        val sheet = replySheet()
        TestBackend.await { sheet.recyclerReplies.adapter!!.itemCount == 1 }

        // Whitespace only counts as empty. The toast is checked with no wait, so the refusal
        // happens locally.
        sheet.textReply.editText!!.setText("   ")
        sheet.btnPost.performClick()
        assertEquals("Empty Field", ShadowToast.getTextOfLatestToast())

        sheet.textReply.editText!!.setText("It carries fibres of C8 and T1.")
        sheet.btnPost.performClick()
        // A successful post reloads the sheet: the new reply is second and is signed by the
        // logged-in user.
        TestBackend.await { sheet.recyclerReplies.adapter!!.itemCount == 2 }
        assertTrue(text(sheet.recyclerReplies.row(1), R.id.description).contains("C8 and T1"))
        assertEquals("Sita Sharma", text(sheet.recyclerReplies.row(1), R.id.name))
        // The input is cleared after posting.
        assertEquals("", sheet.textReply.editText!!.text.toString())
    }

    @Test
    fun createsADiscussionAfterItsEmptyFieldAndSubjectChecks() {
        val create = createScreen(discussionTab())
        // An empty form shows both the title error and the subject toast in one tap, and the
        // button stays visible.
        create.btnPost.performClick()
        assertEquals("Title can't be empty", create.textTitle.error.toString())
        assertEquals("Please Select Subject", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, create.btnPost.visibility)

        create.textTitle.editText!!.setText("Renal clearance")
        // On this screen position 1 is Physiology (checked at the end), unlike the list screen,
        // where position 1 is Anatomy.
        create.recyclerOption.row(1).performClick()
        create.btnPost.performClick()
        assertEquals("Description can't be empty", create.textDescription.error.toString())
        assertEquals(View.VISIBLE, create.btnPost.visibility)

        create.textDescription.editText!!.setText("How is inulin clearance measured?")
        create.btnPost.performClick()
        closeSuccessDialog("Discussion has been posted successfully.")

        val list = discussionTab()
        // Three seeded discussions plus the new one, which appears first with the subject chosen
        // here.
        TestBackend.await { list.recyclerView.adapter!!.itemCount == 4 }
        val row = list.recyclerView.row(0)
        assertTrue(text(row, R.id.description).contains("Renal clearance"))
        assertEquals("Physiology", text(row, R.id.topic))
    }

    @Test
    fun createsAPollOnlyWithATitleASubjectAndAllFourOptions() {
        val create = createScreen(discussionTab())
        // Choosing poll reveals layoutPoll with four option fields.
        create.radioPoll.performClick()
        assertEquals(View.VISIBLE, create.layoutPoll.visibility)
        // Position 2 here is Biochemistry, as the final topic assertion shows.
        create.recyclerOption.row(2).performClick()
        create.btnPost.performClick()
        assertEquals("Title can't be empty", create.textTitle.error.toString())

        create.textTitle.editText!!.setText("Which enzyme is deficient in PKU?")
        val answers = listOf("Phenylalanine hydroxylase", "Tyrosinase", "Homogentisate oxidase", "")
        // The fourth field is left empty, so the post is refused with a toast and no request.
        answers.forEachIndexed { i, s -> create.recyclerPoll.row(i).findViewById<TextView>(R.id.textInputEditText).text = s }
        create.btnPost.performClick()
        assertEquals("Fill All 4 Options", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, create.btnPost.visibility)

        create.recyclerPoll.row(3).findViewById<TextView>(R.id.textInputEditText).text = "Branched-chain ketoacid dehydrogenase"
        create.btnPost.performClick()
        closeSuccessDialog("Poll has been posted successfully.")

        val list = discussionTab()
        list.recentPoll.performClick()
        // Two seeded polls plus the new one.
        TestBackend.await { list.recyclerView.adapter!!.itemCount == 3 }
        val row = list.recyclerView.row(0)
        assertTrue(text(row, R.id.description).contains("PKU"))
        assertEquals("Biochemistry", text(row, R.id.topic))
        assertEquals(4, row.findViewById<RecyclerView>(R.id.recycler_poll).adapter!!.itemCount)
    }

    @Test
    fun pollOptionRowsShowTheirOwnTextWhenTheirViewsAreReused() {
        val create = createScreen(discussionTab())
        create.radioPoll.performClick()
        val list = create.recyclerPoll
        // With no view cache, a row that scrolls off is recycled directly into the next bound
        // position.
        list.setItemViewCacheSize(0) // rows scrolled away are reused at once
        // The same check runs on the screen's own adapter and on a freshly built four-row
        // AdapterCreatePollChangeable.
        for (adapter in listOf(list.adapter!!, AdapterCreatePollChangeable(activity, 4))) {
            list.adapter = adapter
            list.row(0).findViewById<TextView>(R.id.textInputEditText).text = "Tyrosinase"
            // A 40 px viewport holds only the top rows. Twenty 20 px scrolls move 400 px, forcing
            // holders to be reused. Rows 1–3 must never show the "Tyrosinase" typed into row 0.
            list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 40)
            repeat(20) {
                list.scrollBy(0, 20)
                for (row in (1..3).mapNotNull { list.findViewHolderForAdapterPosition(it) })
                    assertEquals("", row.itemView.findViewById<TextView>(R.id.textInputEditText).text.toString())
            }
        }
    }

    @Test
    fun aPostThatFailedWithNoNetworkSaysSoAndItsRetryIsAnsweredOnce() {
        val port = server.port()
        var backend: StubServer? = null
        // First pass posts a discussion, second pass posts a poll.
        for (poll in listOf(false, true)) {
            val create = createScreen(discussionTab())
            create.textTitle.editText!!.setText("Renal clearance")
            create.recyclerOption.row(1).performClick()
            if (poll) {
                create.radioPoll.performClick()
                (0..3).forEach { create.recyclerPoll.row(it).findViewById<TextView>(R.id.textInputEditText).text = "Option $it" }
            } else create.textDescription.editText!!.setText("How is inulin clearance measured?")
            // First pass stops TestBackend's server; second pass stops the server the first pass
            // restarted.
            if (backend == null) TestBackend.stop() else backend.stop()
            create.btnPost.performClick()
            // After the failed request the button is visible again and a toast starting with
            // "Error: " is shown.
            TestBackend.await { create.btnPost.visibility == View.VISIBLE }
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "))

            // Same port as the original, so the app reaches it without reconfiguration.
            val up = StubServer.start(port) // the network is back, at the address the app uses
            backend = up
            // The new server's state issues and verifies a one-time code for the test phone, under
            // its lock. The resulting token is saved in SharedPreference so that the retry is
            // authorised.
            SharedPreference(activity).token = synchronized(up.state) { up.state.verify("9800000001", up.state.newOtp("9800000001")) }
            create.btnPost.performClick()
            closeSuccessDialog(if (poll) "Poll has been posted successfully." else "Discussion has been posted successfully.")
            // No dialog is left showing, so the retry produced exactly the one success dialog that
            // was just cancelled.
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        }
        // Stops the server started by the second pass.
        backend!!.stop()
    }
}
