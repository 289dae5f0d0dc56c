/*
 * Robolectric tests of the Test tab, driven through MainActivity against a stub server with a
 * logged-in user. testTab() builds the activity, selects the Test tab and waits for its list. The
 * other helpers walk the screens in the app's order: the list, the instructions, the timed
 * question screen with its child question fragment, then the result and the answers.
 * TestBackend.await is used at each step until the fragment in main_fragment and its view exist.
 * Outcomes are read from view bindings, from Robolectric's toast and dialog shadows, and from the
 * stub's testAttempts rows. Those rows are seeded and read while holding the lock of server.state.
 * List rows are forced into existence by measuring and laying out each RecyclerView at a fixed
 * large size.
 */
package com.alsanor.nameonline.tests

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.StubServer
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.TestBackend
import com.alsanor.nameonline.answer.FragmentAnswer
import com.alsanor.nameonline.daily_test.FragmentDailyTest
import com.alsanor.nameonline.daily_test.FragmentTestInformation
import com.alsanor.nameonline.daily_test.test.FragmentQuestionEach
import com.alsanor.nameonline.daily_test.test.FragmentQuestionTest
import com.alsanor.nameonline.databinding.FragmentDailyTestBinding
import com.alsanor.nameonline.databinding.FragmentQuestionEachBinding
import com.alsanor.nameonline.databinding.FragmentResultBinding
import com.alsanor.nameonline.databinding.LayoutStatBinding
import com.alsanor.nameonline.result.FragmentResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Test tab: list, instructions, the timed test, submit, quit, result and answers. */
@RunWith(RobolectricTestRunner::class)
class DailyTestScreenTest {
    private lateinit var server: StubServer
    /**
     * Replaced on every testTab() call; shown() and the color checks read it.
     */
    private lateinit var activity: MainActivity
    /**
     * Id of the stub's user with this phone number, used to seed an attempt row for that user.
     */
    private var userId = 0

    @Before
    fun setUp() {
        server = TestBackend.start()
        TestBackend.login()
        // The !! makes setup fail if the stub holds no such user.
        userId = server.state.usersByPhone["9800000001"]!!.id
    }

    /**
     * Whatever fragment main_fragment holds now, or null.
     */
    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)

    /** Opens the Test tab and waits for its list; returns the list's views. */
    private fun testTab(): FragmentDailyTestBinding {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_test
        // The view must exist as well, because the binding below needs it.
        TestBackend.await { shown() is FragmentDailyTest && shown()!!.view != null }
        val list = FragmentDailyTestBinding.bind(shown()!!.requireView())
        // The list's items arrive after its view, so this waits for at least one.
        TestBackend.await { list.recyclerView.adapter!!.itemCount > 0 }
        return list
    }

    private fun RecyclerView.row(position: Int): View {
        // An exact 1000 by 6000 measure and layout make the list bind holders for the rows that
        // fit. Without this, findViewHolderForAdapterPosition gives null and the !! throws.
        measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 6000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Lays out every position, then takes the first row whose title matches; this throws if none
     * does.
     */
    private fun RecyclerView.rowNamed(name: String): View =
        (0 until adapter!!.itemCount).map { row(it) }.first { text(it, R.id.title) == name }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Looks in the newest dialog only; a button that is not in that dialog gives null, and
     * returning it as Button fails.
     */
    private fun dialogButton(id: Int): Button = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Takes the same lock used when rows are seeded on server.state.
     */
    private fun attempts(testId: Int) = synchronized(server.state) {
        server.state.rows("testAttempts", server.state.usersByPhone["9800000001"]!!)
            .filter { it["testId"].asInt == testId }
    }

    /** From the list, opens the test's instructions and starts it; returns the test screen. */
    private fun start(list: FragmentDailyTestBinding, name: String): FragmentQuestionTest {
        // Goes from the list row to the instructions, presses next, then waits until the first
        // question's child fragment has a view.
        list.recyclerView.rowNamed(name).performClick()
        TestBackend.await { shown() is FragmentTestInformation && shown()!!.view != null }
        shown()!!.requireView().findViewById<Button>(R.id.btnNext).performClick()
        TestBackend.await { (shown() as? FragmentQuestionTest)?.childFragmentManager?.findFragmentById(R.id.fragment)?.view != null }
        return shown() as FragmentQuestionTest
    }

    /**
     * The cast fails if the child container holds anything other than a question fragment.
     */
    private fun question(test: FragmentQuestionTest) =
        FragmentQuestionEachBinding.bind((test.childFragmentManager.findFragmentById(R.id.fragment) as FragmentQuestionEach).requireView())

    @Test
    fun listShowsEachTestsStateAndTheChipsFilterByKind() {
        // Seeds an attempt with score 0 for test 3, so that test is listed as Submitted.
        val done = JsonObject()
        done.addProperty("userId", userId); done.addProperty("testId", 3)
        done.addProperty("score", 0); done.addProperty("submittedAt", "2020-01-01T00:00:00.000Z")
        synchronized(server.state) { server.state.table("testAttempts").add(done) }
        val list = testTab()
        // Five tests are listed. Each tag follows the test's state: not yet taken, already
        // attempted, over, or not yet started.
        assertEquals(5, list.recyclerView.adapter!!.itemCount)
        assertEquals("Start Test", text(list.recyclerView.rowNamed("Daily Test: Anatomy"), R.id.textTag))
        assertEquals("Submitted", text(list.recyclerView.rowNamed("Subject Test: Physiology"), R.id.textTag))
        assertEquals("View Result", text(list.recyclerView.rowNamed("Daily Test: Biochemistry"), R.id.textTag))
        val later = list.recyclerView.rowNamed("Daily Test: Pathology")
        assertEquals("Check Later", text(later, R.id.textTag))
        assertTrue(text(later, R.id.examtime).startsWith("Test starts at "))

        // The third filter chip leaves only one test.
        list.recyclerOption.row(2).performClick()
        TestBackend.await { list.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("Saturday Test", text(list.recyclerView.row(0), R.id.title))
    }

    @Test
    fun withNoNetworkTheResultShowsItsErrorAndTheListAnErrorOncePerRequest() {
        val list = testTab()
        // Stopped after the list loaded, so every later request fails.
        TestBackend.stop()
        list.recyclerView.rowNamed("Daily Test: Biochemistry").performClick()
        TestBackend.await { (shown() as? FragmentResult)?.view?.let { FragmentResultBinding.bind(it).layoutError.visibility } == View.VISIBLE }

        val toasts = ShadowToast.shownToastCount()
        activity.onBackPressed() // the list's view is made again and asks for the list
        // Waits for the list's failed request to show a toast.
        TestBackend.await { ShadowToast.shownToastCount() > toasts }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "))
        val again = FragmentDailyTestBinding.bind(shown()!!.requireView())
        assertEquals(View.VISIBLE, again.layoutEmpty.visibility)
        // Each of the two chip clicks makes a request that fails and toasts once. The count must
        // end at exactly three above the baseline: one for the list plus one per chip, and no
        // duplicates.
        again.recyclerOption.row(1).performClick()
        TestBackend.await { ShadowToast.shownToastCount() > toasts + 1 }
        again.recyclerOption.row(2).performClick()
        TestBackend.await { ShadowToast.shownToastCount() > toasts + 2 }
        assertEquals(toasts + 3, ShadowToast.shownToastCount())
    }

    @Test
    fun aRunningTestShowsItsInstructionsAndStartsWithItsDecryptedQuestions() {
        val list = testTab()
        list.recyclerView.rowNamed("Daily Test: Anatomy").performClick()
        TestBackend.await { shown() is FragmentTestInformation && shown()!!.view != null }
        val info = shown()!!.requireView()
        assertEquals("Daily Test: Anatomy", text(info, R.id.title))
        // The instruction counts show 8 marks, 4 questions and 40 for the duration.
        assertEquals("8", text(info.findViewById(R.id.layout_mark), R.id.count))
        assertEquals("4", text(info.findViewById(R.id.layout_question), R.id.count))
        assertEquals("40", text(info.findViewById(R.id.layout_duration), R.id.count))

        info.findViewById<Button>(R.id.btnNext).performClick()
        TestBackend.await { (shown() as? FragmentQuestionTest)?.childFragmentManager?.findFragmentById(R.id.fragment)?.view != null }
        val q = question(shown() as FragmentQuestionTest)
        assertEquals("Question 1 of 4", q.textNumber.text.toString())
        assertEquals("Which bone is the longest in the human body?", q.textQuestion.text.toString())
        // Option row 1 of the first question reads Femur.
        assertEquals("Femur", text(q.recyclerView.row(1), R.id.title))
    }

    @Test
    fun theTimedTestMovesBetweenQuestionsFlagsThemAndJumpsFromTheMenu() {
        val test = start(testTab(), "Saturday Test")
        // The timer shows at least two minute digits, a colon and two second digits.
        assertTrue(test.binding.textTimer.text.matches(Regex("\\d\\d+:\\d\\d")))
        question(test).recyclerView.row(1).performClick()
        // Clicking option position 1 stores "2", so the choice is kept one higher than the row
        // position.
        assertEquals("2", test.questionEach.selected)
        question(test).btnBookmark.performClick()
        assertEquals(true, test.questionEach.flag)

        test.binding.btnNext.performClick()
        // This test has 5 questions, so the counter now reads 2 of 5.
        TestBackend.await { question(test).textNumber.text.toString() == "Question 2 of 5" }
        assertEquals("Which vitamin deficiency causes scurvy?", question(test).textQuestion.text.toString())

        test.binding.btnMenu.performClick()
        val menu = test.binding.layoutMenu
        assertEquals(View.VISIBLE, menu.root.visibility)
        // The first question was flagged, so its menu entry shows the bookmark mark.
        assertEquals(View.VISIBLE, menu.recyclerView.row(0).findViewById<View>(R.id.bookmark).visibility)
        // Menu position 4 jumps to question 5. The menu closes, and on the last question the next
        // button reads Submit.
        menu.recyclerView.row(4).performClick()
        TestBackend.await { question(test).textNumber.text.toString() == "Question 5 of 5" }
        assertEquals(View.GONE, menu.root.visibility)
        assertEquals("Submit", test.binding.btnNext.text.toString())
    }

    @Test
    fun submittingSendsTheChosenAnswersAndGoesBackToTheList() {
        val test = start(testTab(), "Daily Test: Anatomy")
        question(test).recyclerView.row(1).performClick() // Femur, right
        test.binding.btnNext.performClick()
        TestBackend.await { question(test).textNumber.text.toString() == "Question 2 of 4" }
        question(test).recyclerView.row(0).performClick() // 10, wrong

        test.binding.btnMenu.performClick()
        test.binding.layoutMenu.btnSubmit.performClick()
        dialogButton(R.id.dialog_btn_yes).performClick()
        // Waits for the stored attempt and for the confirm dialog to have been replaced by a newer
        // one.
        TestBackend.await { attempts(1).isNotEmpty() && ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_yes) == null }
        val row = attempts(1)[0]
        assertEquals(1, row["correct"].asInt)
        assertEquals(1, row["wrong"].asInt)
        // For this test of 8 marks and 4 questions, one right and one wrong answer are expected to
        // give a score of 2.
        assertEquals(2, row["score"].asInt)

        // Cancelling the dialog shown after submit leads back to the list.
        ShadowDialog.getLatestDialog().cancel()
        TestBackend.await { shown() is FragmentDailyTest && shown()!!.view != null }
        val list = FragmentDailyTestBinding.bind(shown()!!.requireView())
        // Waits for all 5 rows before reading the Anatomy tag.
        TestBackend.await { list.recyclerView.adapter!!.itemCount == 5 }
        assertEquals("Submitted", text(list.recyclerView.rowNamed("Daily Test: Anatomy"), R.id.textTag))
    }

    @Test
    fun backShowsTheQuitSheetWhichLeavesWithoutSubmittingAndASecondAttemptIsRefused() {
        start(testTab(), "Daily Test: Anatomy")
        // Back during a running test opens the quit sheet instead of leaving at once.
        activity.onBackPressed()
        dialogButton(R.id.dialog_btn_quit).performClick()
        TestBackend.await { shown() is FragmentDailyTest && shown()!!.view != null }
        // Quitting stores no attempt.
        assertTrue(attempts(1).isEmpty())

        val list = FragmentDailyTestBinding.bind(shown()!!.requireView())
        TestBackend.await { list.recyclerView.adapter!!.itemCount == 5 }
        list.recyclerView.rowNamed("Daily Test: Anatomy").performClick()
        TestBackend.await { shown() is FragmentTestInformation && shown()!!.view != null }
        shown()!!.requireView().findViewById<Button>(R.id.btnNext).performClick()
        // Starting the same test again is refused with a toast, and the instructions stay shown.
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "Test can only be attended once." }
        assertTrue(shown() is FragmentTestInformation)
    }

    @Test
    fun whenTheTimeRunsOutTheTimeOverDialogSubmitsTheAnswers() {
        val test = start(testTab(), "Subject Test: Physiology") // one minute
        question(test).recyclerView.row(1).performClick() // Insulin, right
        // 61 seconds of looper time pass the one-minute limit, so the timer reaches 00:00 and the
        // time-over dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("00:00", test.binding.textTimer.text.toString())
        val timeOver: Dialog = ShadowDialog.getLatestDialog()
        timeOver.findViewById<Button>(R.id.dialog_ok).performClick()
        TestBackend.await { attempts(3).isNotEmpty() }
        assertEquals(1, attempts(3)[0]["correct"].asInt)
        // One answer is counted correct and none wrong.
        assertEquals(0, attempts(3)[0]["wrong"].asInt)
    }

    private fun openResult(): FragmentResultBinding {
        val list = testTab()
        list.recyclerView.rowNamed("Daily Test: Biochemistry").performClick()
        TestBackend.await { shown() is FragmentResult && shown()!!.view != null }
        val result = FragmentResultBinding.bind(shown()!!.requireView())
        // Waits for both result rows and for the rank, so the stat fields are read only after they
        // are filled.
        TestBackend.await { result.recyclerView.adapter!!.itemCount == 2 && LayoutStatBinding.bind(result.root).tvRank.text.isNotEmpty() }
        return result
    }

    @Test
    fun anOverTestShowsAllResultsHighestFirstAndTheUsersScoreAndRank() {
        val result = openResult()
        val stat = LayoutStatBinding.bind(result.root)
        val first = result.recyclerView.row(0)
        assertEquals("Ram Thapa", text(first, R.id.name))
        assertEquals("8", text(first, R.id.score))
        // The first row holds the top score, 8. The user scored 4, ranks 2nd, and has 2 correct, 1
        // wrong and 1 unattempted, which makes 4 questions.
        assertEquals("8", stat.highestScore.text.toString())
        assertEquals("4", stat.myScore.text.toString())
        assertEquals("2", stat.tvRank.text.toString())
        assertEquals("2", stat.tvCorrect.text.toString())
        assertEquals("1", stat.tvInCorrect.text.toString())
        assertEquals("1", stat.tvUnAttempted.text.toString())
        assertEquals("202", stat.appearedStudents.text.toString())
        assertEquals(View.VISIBLE, result.btnCheck.visibility)
    }

    @Test
    fun aUserStatWithoutItsWrongCountStillShowsTheUnattempted() {
        // Drops the wrong count from the user's attempt at test 4 before the result opens.
        attempts(4)[0].remove("wrong")
        val stat = LayoutStatBinding.bind(openResult().root)
        assertEquals("", stat.tvInCorrect.text.toString())
        // The expected 2 equals the 1 unattempted plus the 1 wrong seen when the count is present.
        assertEquals("2", stat.tvUnAttempted.text.toString())
    }

    @Test
    fun checkAnswersShowsTheRightOptionAndTheUsersWrongPick() {
        openResult().btnCheck.performClick()
        TestBackend.await { shown() is FragmentAnswer && shown()!!.view != null }
        val answers = shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_answer)
        // Waits until the four answer rows are in.
        TestBackend.await { answers.adapter!!.itemCount == 4 }
        // "Which molecule is the main energy currency of the cell?": answer A, the user chose B.
        val row = answers.row(1)
        assertEquals("Q. Which molecule is the main energy currency of the cell?", text(row, R.id.question))
        val options = row.findViewById<RecyclerView>(R.id.recycler_options)
        // Reads the default color of the option card's background.
        fun color(position: Int) = options.row(position).findViewById<CardView>(R.id.cardView).cardBackgroundColor.defaultColor
        // The right option A is green, the user's pick B is red, and the other options keep the
        // background color.
        assertEquals(ContextCompat.getColor(activity, R.color.colorGreen), color(0))
        assertEquals(ContextCompat.getColor(activity, R.color.colorRed), color(1))
        assertEquals(ContextCompat.getColor(activity, R.color.colorBackground3), color(2))
    }

    @Test
    fun checkAnswersWithNoNetworkEndsItsSpinner() {
        val result = openResult()
        // Stopped after the result loaded, so the answers request fails; the spinner must still
        // end up GONE.
        TestBackend.stop()
        result.btnCheck.performClick()
        TestBackend.await { (shown() as? FragmentAnswer)?.view?.findViewById<View>(R.id.progress)?.visibility == View.GONE }
    }
}
