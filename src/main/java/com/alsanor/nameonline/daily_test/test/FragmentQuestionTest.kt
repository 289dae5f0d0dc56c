/*
 * Runs a timed test screen. The arguments carry a test id and an encrypted QuestionTestResponse.
 * QuestionInfoLoader decrypts the response and fills totalQuestionList, totalQuestion and
 * timeInterval, starts a TestCountDownTimer through initTimer, and then calls prepareQuestionList,
 * which builds one answer record per question and shows the first. count is the shared current
 * index, which the navigation buttons, the question menu and questionEach all read or move. A
 * submit from the submit sheet, from the quit sheet's save button or from the time-over dialog
 * calls prepareSubmitList off the main thread and then submitTest, whose result arrives in
 * observeSubmit.
 */
package com.alsanor.nameonline.daily_test.test

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.daily_test.adapter.AdapterQuestionMenu
import com.alsanor.nameonline.daily_test.model.ResultTestQuestion
import com.alsanor.nameonline.daily_test.model.TestRequest
import com.alsanor.nameonline.daily_test.response.test.QuestionTestResponse
import com.alsanor.nameonline.daily_test.response.test.decrypted.TestQuestions
import com.alsanor.nameonline.daily_test.viewmodel.TestQuestionViewModel
import com.alsanor.nameonline.databinding.DialogPostSuccessBinding
import com.alsanor.nameonline.databinding.DialogQuitBottomsheetBinding
import com.alsanor.nameonline.databinding.DialogSubmitBinding
import com.alsanor.nameonline.databinding.DialogTimeOverBinding
import com.alsanor.nameonline.databinding.FragmentQuestionTestBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.utils.Constants
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

private const val TAG = "FragmentQuestionTest"

/**
 * The timed test: one question at a time in a FragmentQuestionEach child, the question menu, the
 * countdown, and the submit, time-over and quit dialogs.
 */
@AndroidEntryPoint
class FragmentQuestionTest : Hilt_FragmentQuestionTest(), AdapterQuestionMenu.OnItemClickListener {

    /**
     * Public because SubmitObserverDismiss hides the menu layout through it.
     */
    lateinit var binding: FragmentQuestionTestBinding

    @Inject
    lateinit var sharedPreference: SharedPreference
    private lateinit var viewModel: TestQuestionViewModel
    private lateinit var adapterQuestionMenu: AdapterQuestionMenu
    /**
     * Null until initTimer runs; kept so the running timer can be cancelled on restart, on a
     * successful submit and on destroy.
     */
    private var testTimer: TestCountDownTimer? = null
    private var testId = 0

    /**
     * Zero-based index of the question on screen; the buttons keep it between 0 and totalQuestion
     * - 1, and menu clicks and the loader set it directly.
     */
    var count = 0
    val totalQuestionList = ArrayList<TestQuestions>()
    var totalQuestion = 0
    /**
     * Test length in minutes, written by QuestionInfoLoader; the timer uses it for tests that are
     * not weekly.
     */
    var timeInterval = 0
    /**
     * One answer record per entry of totalQuestionList, in the same order, rebuilt by
     * prepareQuestionList; the menu adapter is given this list.
     */
    private val listQuestion = ArrayList<ResultTestQuestion>()

    /** The answer record of the question at count. */
    val questionEach: ResultTestQuestion
        get() = listQuestion[count]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionTestBinding.inflate(inflater, container, false)
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).hideToolbar(Constants.QUESTION_FRAG)
        viewModel = ViewModelProvider(this)[TestQuestionViewModel::class.java]

        initButton()
        observeSubmit()
        // Opened without arguments (from the question bank) there is nothing to load.
        arguments?.let {
            // Defaults to 0 when the key is absent; the id is sent back with the answers in
            // submitTest.
            testId = it.getInt("test id", 0)
            (it.getSerializable("testQuestion") as QuestionTestResponse?)?.let { response ->
                QuestionInfoLoader(response, this).perform()
            }
        }
        return binding.root
    }

    private fun initButton() {
        binding.btnBack.setOnClickListener { exitClicked() }
        binding.btnNext.setOnClickListener {
            // Moves forward until the last index, where Next turns into submit: with 5 questions,
            // count 4 opens the submit dialog, and with none loaded nothing happens.
            if (count < totalQuestion - 1) {
                count++
                showQuestion()
            } else if (totalQuestion > 0) {
                openSubmitDialog()
            }
        }
        binding.btnPrevious.setOnClickListener {
            // Stops at the first question, so count never goes below 0.
            if (count > 0) {
                count--
                showQuestion()
            }
        }
        binding.btnMenu.setOnClickListener {
            // The menu can be opened before the loader has built the adapter, hence the check.
            if (this::adapterQuestionMenu.isInitialized) adapterQuestionMenu.notifyDataSetChanged()
            binding.layoutMenu.root.visibility = View.VISIBLE
        }
        binding.layoutMenu.btnBack.setOnClickListener {
            binding.layoutMenu.root.visibility = View.GONE
        }
        binding.layoutMenu.btnSubmit.setOnClickListener {
            if (totalQuestion > 0) openSubmitDialog()
        }
    }

    fun initTimer(millis: Long) {
        // Cancelling first keeps only one timer ticking if the loader runs again.
        testTimer?.cancel()
        testTimer = TestCountDownTimer(millis, this)
        testTimer?.start()
    }

    fun setTimerText(text: String) {
        binding.textTimer.text = text
    }

    fun prepareQuestionList() {
        listQuestion.clear()
        for (question in totalQuestionList) {
            listQuestion.add(ResultTestQuestion(questionId = question.id, flag = false, question = question))
        }
        // The adapter is created only here, so showQuestion and the menu refresh depend on this
        // method having run.
        adapterQuestionMenu = AdapterQuestionMenu(requireContext(), count, listQuestion, this)
        binding.layoutMenu.recyclerView.adapter = adapterQuestionMenu
        binding.layoutMenu.recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        showQuestion()
    }

    private fun showQuestion() {
        // An empty list means nothing is loaded yet; the check also keeps questionEach from
        // indexing an empty list.
        if (listQuestion.isEmpty()) return
        // A fresh child replaces the old one each time, and the menu then marks count as the
        // current item.
        childFragmentManager.beginTransaction().replace(R.id.fragment, FragmentQuestionEach()).commit()
        adapterQuestionMenu.setCurrentIndex(count)
    }

    fun questionOutOfText(): String {
        // For count 0 of 10 this gives "Question 1 of 10".
        return "Question ${count + 1} of $totalQuestion"
    }

    fun makeSubmitOrNextButton() {
        // INVISIBLE rather than GONE keeps the layout from shifting on the first question.
        binding.btnNext.text = if (count == totalQuestion - 1) "Submit" else "Next"
        binding.btnPrevious.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
    }

    fun recalculateBookmark() {
        if (this::adapterQuestionMenu.isInitialized) adapterQuestionMenu.notifyDataSetChanged()
    }

    override fun onTestClicked(data: ResultTestQuestion, position: Int) {
        // The menu position becomes the new count directly.
        count = position
        showQuestion()
        binding.layoutMenu.root.visibility = View.GONE
    }

    private fun openSubmitDialog() {
        val dialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
        val dialogBinding = DialogSubmitBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)
        // A question counts as unanswered when its selected value is null or empty.
        val unanswered = listQuestion.count { it.selected.isNullOrEmpty() }
        if (unanswered > 0) {
            dialogBinding.textMsgWarning.visibility = View.VISIBLE
            dialogBinding.tvWarning.setHtml(
                "You have <b>$unanswered</b> unanswered question(s).",
                HtmlHttpImageGetter(dialogBinding.tvWarning, "n", true)
            )
        } else {
            dialogBinding.textMsgWarning.visibility = View.GONE
        }
        // Yes submits through SubmitDialogSubmit, which dismisses this sheet once the list is
        // ready.
        dialogBinding.dialogBtnYes.setOnClickListener { SubmitDialogSubmit(this, dialog).perform() }
        dialogBinding.dialogBtnNo.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun exitClicked() {
        val dialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
        val dialogBinding = DialogQuitBottomsheetBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)
        // Save submits the answers as they stand; Quit drops them and leaves the test.
        dialogBinding.dialogBtnSave.setOnClickListener { ExitClickedSubmit(this, dialog).perform() }
        dialogBinding.dialogBtnQuit.setOnClickListener { ExitClickedCancel(dialog, this)() }
        dialog.show()
    }

    fun dialogTimeOver() {
        val dialog = Dialog(requireActivity(), R.style.CustomDialog2)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogTimeOverBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)
        // The dialog is not cancelable, so once time has run out the only way out is OK, which
        // submits.
        dialog.setCancelable(false)
        dialogBinding.dialogOk.setOnClickListener { ResubmitDialogSubmit(this, dialog).perform() }
        dialog.show()
    }

    /** Runs on Dispatchers.IO: copies the answers without their question text. */
    fun prepareSubmitList(): ArrayList<ResultTestQuestion> {
        // The question is set to null in each returned record so the question content is not sent
        // with the answers.
        return ArrayList(listQuestion.map { it.copy(question = null) })
    }

    fun submitTest(list: ArrayList<ResultTestQuestion>) {
        (activity as MainActivity).showProgress()
        // The stored token and testId go with the answers; the outcome arrives through
        // observeSubmit, which hides the progress shown here.
        viewModel.submitTestAPI(sharedPreference.token, TestRequest(list, testId))
    }

    private fun observeSubmit() {
        viewModel.getSubmitObserver().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Stopping the timer here keeps the time-over dialog from appearing after a
                    // successful submit.
                    testTimer?.cancel()
                    (activity as MainActivity).hideProgress()
                    Log.d(TAG, "observeSubmit: ${it.data}")
                    val dialogBinding = DialogPostSuccessBinding.inflate(LayoutInflater.from(requireContext()))
                    val dialog = Dialog(requireActivity(), R.style.CustomDialog2)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(dialogBinding.root)
                    dialogBinding.textTitle.text = "Test submitted successfully."
                    // A tap anywhere cancels the dialog, and the cancel runs
                    // SubmitObserverDismiss, which leaves the test screen.
                    dialogBinding.root.setOnClickListener { dialog.cancel() }
                    dialog.setOnCancelListener { SubmitObserverDismiss(dialog, this)() }
                    dialog.show()
                }
                Status.ERROR -> {
                    (activity as MainActivity).hideProgress()
                    Toast.makeText(context, "Error: ${it.message}", Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        // Stops the timer before the fragment is destroyed, so no further ticks or finish call
        // reach it.
        testTimer?.cancel()
        super.onDestroy()
    }
}
