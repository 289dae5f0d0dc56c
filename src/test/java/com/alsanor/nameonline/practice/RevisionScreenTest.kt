/*
 * Walks the revision flash cards of two seeded bookmarks end to end in one test. The cards are
 * opened from Home's quick link, must survive a recreated screen view, must be flipped before Next
 * is allowed, and finish back on Home. Quitting and staying are both tried. Once the backend is
 * stopped, opening revision again must end in an error status. The card is the view of the child
 * fragment in fragment_practice inside FragmentRevisionQuestion, and its front and back are read
 * from it. The local await advances the main looper 50 ms before each check.
 */
package com.alsanor.nameonline.practice

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.TestBackend
import com.alsanor.nameonline.home.FragmentHome
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.revision.FragmentRevisionQuestion
import com.alsanor.nameonline.revision.viewmodel.RevisionQuestionViewModel
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Revision flash cards of the user's bookmarked questions, opened from Home's "Revision" quick link. */
@RunWith(RobolectricTestRunner::class)
class RevisionScreenTest {

    @Test
    fun cardsFlipToTheAnswerNextWaitsForTheFlipAndTheLastCardCompletesTheRevision() {
        val server = TestBackend.start()
        TestBackend.login()
        // Two bookmarked questions of user 1 in subject 1 make the revision two cards long, as the
        // "of 2" titles below expect.
        for ((id, question) in listOf(1 to 2, 2 to 5)) {
            server.state.table("bookmarks").add(JsonObject().apply {
                addProperty("userId", 1); addProperty("id", id); addProperty("questionId", question)
                addProperty("subjectId", 1); addProperty("date", "2025-01-31T09:00:00.000Z")
            })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.supportFragmentManager
        fun await(condition: () -> Boolean) = TestBackend.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }
        await { main.findFragmentById(R.id.main_fragment) is FragmentHome }
        val links = activity.findViewById<RecyclerView>(R.id.rvQuickLink)
        // Position 1 of the quick links is Revision. The wait lets the list lay that row out
        // before the click.
        await { links.findViewHolderForAdapterPosition(1) != null }
        links.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // "Revision"
        fun card(): View? = (main.findFragmentById(R.id.main_fragment) as? FragmentRevisionQuestion)
            ?.childFragmentManager?.findFragmentById(R.id.fragment_practice)?.view
        fun front() = card()?.findViewById<View>(R.id.frontView)?.findViewById<TextView>(R.id.textView)?.text?.toString()
        fun back(id: Int) = card()!!.findViewById<View>(R.id.backView).findViewById<TextView>(id).text.toString()
        await { front()?.contains("ligamentum") == true }
        val revision = main.findFragmentById(R.id.main_fragment)!!
        // Detaching and attaching the fragment destroys and rebuilds its view while the fragment
        // keeps its view model. The cards must come back on the rebuilt view.
        main.beginTransaction().detach(revision).commitNow()
        main.beginTransaction().attach(revision).commitNow() // the screen created again
        // The view model comes from the fragment's own store, the same instance the screen uses.
        // Its LiveData tells when the questions have loaded.
        val answers = ViewModelProvider(revision)[RevisionQuestionViewModel::class.java].doQuestionAllObserver()
        await { answers.value?.status == Status.SUCCESS && front()?.contains("ligamentum") == true }
        val screen = revision.requireView()
        assertEquals("Question 1 of 2", screen.findViewById<TextView>(R.id.appbarText).text.toString())
        val next = screen.findViewById<Button>(R.id.btnNext)
        // Next stays disabled until the current card is flipped.
        assertFalse(next.isEnabled)

        screen.findViewById<View>(R.id.btnQuit).performClick()
        val quit = ShadowDialog.getLatestDialog()
        // The quit dialog shows the dq_text2 string, and choosing No keeps the revision open.
        assertEquals(activity.getString(R.string.dq_text2), quit.findViewById<TextView>(R.id.text_title).text.toString())
        quit.findViewById<Button>(R.id.dialog_btn_save).performClick() // "No"

        // A click on the flip view turns the card and shows the back, which holds the answer and
        // its explanation.
        card()!!.findViewById<View>(R.id.easyFlipViewHorizontal).performClick()
        assertEquals(View.VISIBLE, card()!!.findViewById<View>(R.id.backView).visibility)
        assertEquals("Ductus arteriosus", back(R.id.textView))
        assertTrue(back(R.id.textView2).contains("ligamentum arteriosum"))
        assertTrue(next.isEnabled)

        next.performClick()
        await { front()?.contains("sodium") == true }
        assertEquals("Question 2 of 2", screen.findViewById<TextView>(R.id.appbarText).text.toString())
        assertFalse(next.isEnabled)
        card()!!.findViewById<View>(R.id.easyFlipViewHorizontal).performClick()
        // Flipping the last card and pressing Next completes the revision. Its toast uses a custom
        // layout, so the text is read from the toast's view.
        next.performClick()
        assertEquals("Revision Completed", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text_title).text.toString())
        // A second of looper time lets the screen return to Home after completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(main.findFragmentById(R.id.main_fragment) is FragmentHome)

        TestBackend.stop() // with no network, opening the revision again ends in an error
        val again = activity.findViewById<RecyclerView>(R.id.rvQuickLink)
        await { again.findViewHolderForAdapterPosition(1) != null }
        again.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await { main.findFragmentById(R.id.main_fragment) is FragmentRevisionQuestion }
        // This is the new screen's own view model. With no network, its result must reach ERROR.
        val failed = ViewModelProvider(main.findFragmentById(R.id.main_fragment)!!)[RevisionQuestionViewModel::class.java].doQuestionAllObserver()
        await { failed.value?.status == Status.ERROR }
    }
}
