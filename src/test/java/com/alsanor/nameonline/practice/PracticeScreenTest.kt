/*
 * Drives the question-bank practice screen, opened from a course unit's mini mock test, against
 * the stub server's tables. It checks answer marking, paging to the next open question, bookmarks,
 * reports, polls and leaving. setUp starts the backend, logs in and builds MainActivity.
 * openPractice then places the unit screen and waits for the four options of the first question.
 * Attempts are seeded with attempt() before opening, and results are read back from server.state
 * tables. idle and await advance the main looper, so posted work, layouts and short animations run
 * between steps.
 */
package com.alsanor.nameonline.practice

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.StubServer
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.TestBackend
import com.alsanor.nameonline.courses.detail.FragmentCourseEach
import com.alsanor.nameonline.courses.response.course_detail.Units
import com.alsanor.nameonline.questionbank.practice.FragmentPracticeQuestion
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Question-bank practice, opened from a course unit's mini mock test (subject 1: questions 1-3). */
@RunWith(RobolectricTestRunner::class)
class PracticeScreenTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = TestBackend.start()
        TestBackend.login()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The unit's mini mock test probes the subject and opens practice on its first open question. */
    private fun openPractice() {
        // The unit screen gets its Units through the "Unit each" argument. Subject 1 is the
        // subject that the seeded attempts use.
        val unit = FragmentCourseEach().apply { arguments = bundleOf("Unit each" to Units(id = 1, subjectId = 1, unitName = "Upper limb")) }
        activity.supportFragmentManager.beginTransaction().replace(R.id.main_fragment, unit).addToBackStack(null).commit()
        idle()
        // The click comes after idle(), once the unit screen's view is in the activity.
        activity.findViewById<View>(R.id.layout_q_bank).performClick()
        // Position 3 having a view holder means all four options of the question are laid out.
        await { options()?.findViewHolderForAdapterPosition(3) != null }
    }

    @Test
    fun answeringMarksTheChoiceShowsTheShareAndNextLoadsTheNextQuestionUntilNoneIsLeft() {
        // User 2 gives two answers to question 1, one right and one wrong, which give the 50.00 %
        // share checked below. User 1's earlier answer to question 3 leaves question 2 as the last
        // open one.
        attempt(userId = 2, questionId = 1, correct = true)
        attempt(userId = 2, questionId = 1, correct = false)
        attempt(userId = 1, questionId = 3, correct = true)
        openPractice()
        assertTrue(text(R.id.question).contains("deltoid"))

        option(0).findViewById<View>(R.id.layoutMain).performClick() // A: wrong, B is right
        idle()
        // A wrong choice colours the picked card red and the right card green.
        assertEquals(color(R.color.colorRed), option(0).findViewById<CardView>(R.id.cardView).cardBackgroundColor.defaultColor)
        assertEquals(color(R.color.colorGreen), option(1).findViewById<CardView>(R.id.cardView).cardBackgroundColor.defaultColor)
        assertEquals("50.00 % Got This Incorrect", option(0).findViewById<TextView>(R.id.tvTotalCorrectPercent).text.toString())
        assertEquals(View.VISIBLE, each()!!.findViewById<View>(R.id.layoutDescription).visibility)
        assertTrue(text(R.id.description).contains("axillary nerve"))

        view(R.id.btnNext).performClick()
        await { text(R.id.question).contains("ligamentum") && options()?.findViewHolderForAdapterPosition(3) != null }
        assertEquals("Question 2", text(R.id.appbarText))
        // The logged-in user's answer is stored as exactly one attempt row, marked wrong.
        val row = server.state.table("practiceAttempts").single { it["userId"].asInt == 1 && it["questionId"].asInt == 1 }
        assertFalse(row["correct"].asBoolean)

        option(2).findViewById<View>(R.id.layoutMain).performClick() // C: right; nobody has answered it yet
        idle()
        // The shown share leaves out the answer just given. Question 1 read 50.00 % from its two
        // seeded rows. With no seeded attempt on question 2, this share reads 0.00 % even for a
        // right choice.
        assertEquals("0.00 % Got This Correct", option(2).findViewById<TextView>(R.id.tvTotalCorrectPercent).text.toString())
        view(R.id.btnNext).performClick()
        // Question 3 was already answered by user 1, so Next finds no open question and says so in
        // a toast.
        await { ShadowToast.getTextOfLatestToast() == "You have answered every question of this subject." }
    }

    @Test
    fun nextWithoutAChoiceAsksForOneAndSendsNothing() {
        openPractice()
        view(R.id.btnNext).performClick()
        idle()
        assertEquals("Please Select An Option", ShadowToast.getTextOfLatestToast())
        // The choice is checked before any request: the attempts table stays empty and the same
        // question stays shown.
        assertTrue(server.state.table("practiceAttempts").isEmpty())
        assertTrue(text(R.id.question).contains("deltoid"))
    }

    @Test
    fun bookmarkSavesTheQuestionForRevisionAndShowsTheMessage() {
        openPractice()
        view(R.id.btnBookmark).performClick()
        await { snackbarText() == "Question saved for revision." }
        // A bookmark is a row with no title. The report tests below store titled rows in the same
        // table.
        val row = server.state.table("bookmarks").single()
        assertEquals(1, row["questionId"].asInt)
        assertFalse(row.has("title"))
    }

    @Test
    fun anEmptyReportFlagsEachEmptyFieldAndSendsNothing() {
        openPractice()
        each()!!.findViewById<View>(R.id.btnReport).performClick()
        // The report sheet is a dialog, reached as ShadowDialog's latest one.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<Button>(R.id.btnSubmit).performClick()
        // On submit, each empty field gets its own error.
        assertNotNull(sheet.findViewById<TextInputLayout>(R.id.textTitle).error)
        assertNotNull(sheet.findViewById<TextInputLayout>(R.id.textDescription).error)

        sheet.findViewById<TextInputLayout>(R.id.textTitle).editText!!.setText("Typo")
        sheet.findViewById<Button>(R.id.btnSubmit).performClick()
        idle()
        // Filling the title clears only its error. The description is still flagged, and no row is
        // written.
        assertNull(sheet.findViewById<TextInputLayout>(R.id.textTitle).error)
        assertNotNull(sheet.findViewById<TextInputLayout>(R.id.textDescription).error)
        assertTrue(server.state.table("bookmarks").isEmpty())
    }

    @Test
    fun aFilledReportIsSentWithTitleAndDescriptionAndWithNoNetworkEndsInItsError() {
        openPractice()
        // Opens the sheet, fills both fields and submits, then waits until the sheet closes,
        // whether the send succeeds or fails.
        fun report() {
            each()!!.findViewById<View>(R.id.btnReport).performClick()
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<TextInputLayout>(R.id.textTitle).editText!!.setText("Wrong answer")
            sheet.findViewById<TextInputLayout>(R.id.textDescription).editText!!.setText("Option B is right")
            sheet.findViewById<Button>(R.id.btnSubmit).performClick()
            await { !sheet.isShowing }
        }
        report()
        val row = server.state.table("bookmarks").single()
        assertEquals(listOf(1, "Wrong answer", "Option B is right"), listOf(row["questionId"].asInt, row["title"].asString, row["description"].asString))
        await { snackbarText() == "Report added. Thank you for your feedback." }

        TestBackend.stop() // with no network the report ends in its error, which closes the sheet as well
        // This second report passes only if the failed send also closes the sheet, since report()
        // waits for that.
        report()
    }

    @Test
    fun postingTheQuestionAsAPollShowsTheSuccessDialogWhoseCloseLeavesPractice() {
        openPractice()
        view(R.id.btnHelp).performClick()
        // The dialog's save button posts the question shown as a poll.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_btn_save).performClick()
        await { server.state.table("polls").any { it["question"].asString.contains("deltoid") } }
        await { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textTitle)?.text?.toString() == "Poll has been posted successfully." }
        val poll = server.state.table("polls").single { it["question"].asString.contains("deltoid") }
        // The poll keeps the practice's subject and all four options.
        assertEquals(listOf(1, 4), listOf(poll["subjectId"].asInt, poll.getAsJsonArray("options").size()))

        (ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textTitle).parent as View).performClick()
        idle()
        assertTrue(current() is FragmentCourseEach)
    }

    @Test
    fun backOpensTheQuitSheetWhoseQuitLeavesPractice() {
        openPractice()
        // Back does not leave at once; it opens the quit sheet.
        activity.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<Button>(R.id.dialog_btn_save).performClick() // "No"
        idle()
        // The sheet's No button keeps practice on screen.
        assertTrue(current() is FragmentPracticeQuestion)

        // The quit button offers the same choice, and its quit button leaves practice for the unit
        // screen.
        view(R.id.btnQuit).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_btn_quit).performClick()
        idle()
        assertTrue(current() is FragmentCourseEach)
    }

    /** Runs what is due, and the frames of the next 50 ms (layout passes, short animations). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    /**
     * The condition is checked after each idle, so every poll of TestBackend.await also lets the
     * main looper run.
     */
    private fun await(condition: () -> Boolean) = TestBackend.await { idle(); condition() }
    private fun current(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)
    /** The view of the question shown now (the one leaving may still be on screen while it slides out). */
    private fun each(): View? = (current() as? FragmentPracticeQuestion)?.childFragmentManager?.findFragmentById(R.id.fragment_practice)?.view
    /**
     * Searches the practice screen's own view, which holds the app bar and buttons outside the
     * question.
     */
    private fun view(id: Int): View = current()!!.requireView().findViewById(id)
    private fun options(): RecyclerView? = each()?.findViewById(R.id.recyclerAnswer)
    private fun option(i: Int): View = options()!!.findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Reads from the question view when it has the id. Otherwise it reads from the outer screen,
     * where the app bar title is.
     */
    private fun text(id: Int): String = (each()?.findViewById<TextView>(id) ?: current()!!.requireView().findViewById<TextView>(id)).text.toString()
    private fun color(id: Int) = ContextCompat.getColor(activity, id)
    /**
     * A snackbar shows inside the window's decor view, so its text is found there. The result is
     * null while none is shown.
     */
    private fun snackbarText(): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Seeds one answer row for subject 1 straight into the server's table, so the practice screen
     * counts it as an earlier attempt.
     */
    private fun attempt(userId: Int, questionId: Int, correct: Boolean) {
        server.state.table("practiceAttempts").add(JsonObject().apply {
            addProperty("userId", userId); addProperty("questionId", questionId); addProperty("subjectId", 1); addProperty("correct", correct)
        })
    }
}
