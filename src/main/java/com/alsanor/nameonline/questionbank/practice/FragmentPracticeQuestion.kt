/*
 * Runs a practice session for one subject. It asks PracticeQuestionViewModel for a question,
 * stores it in practiceQuestion, and swaps in a new FragmentPracticeEach that reads the question
 * back through questionPractice(). Next submits the child's answerId with the question id, and a
 * successful submit raises count and fetches the following question, so the app bar number tracks
 * answered questions. All observers are registered in onCreateView before the first request is
 * made. Bookmark, report and poll reuse the current question's id, subject and options, and the
 * child opens the report sheet through openBottomSheetDialog.
 */
package com.alsanor.nameonline.questionbank.practice

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.DialogPostSuccessBinding
import com.alsanor.nameonline.databinding.DialogReportQuestionBinding
import com.alsanor.nameonline.databinding.FragmentPracticeQuestionBinding
import com.alsanor.nameonline.discussion.model.ModelPollOption
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.questionbank.response.practice.PracticeQuestion
import com.alsanor.nameonline.questionbank.viewmodel.PracticeQuestionViewModel
import com.alsanor.nameonline.utils.ValidateTextLayout
import com.alsanor.nameonline.utils.showSnackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val TAG = "PracticeQuestion"

@AndroidEntryPoint
class FragmentPracticeQuestion: Hilt_FragmentPracticeQuestion() {

    /**
     * Stays -1 when the fragment has no arguments; it becomes 0 when arguments exist but lack the
     * key.
     */
    private var subjectId = -1
    private lateinit var viewModel: PracticeQuestionViewModel
    /**
     * Bookmark, poll and questionPractice check isInitialized first. Submit and report read it
     * unguarded, but both can only run from the child, which is created after the question is set.
     */
    lateinit var practiceQuestion: PracticeQuestion
    private lateinit var binding: FragmentPracticeQuestionBinding
    private lateinit var dialogReport: BottomSheetDialog

    @Inject
    lateinit var sharedPreference: SharedPreference
    /**
     * Counts successful submits. 0 means the first question, which picks the unanimated child swap
     * and the title "Question 1".
     */
    var count = 0
    /**
     * 0 means no option is picked. The child sets it back to 0 for each new question and sets it
     * to 1 to 4 on a tap.
     */
    var answerId = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPracticeQuestionBinding.inflate(inflater, container, false)

        // The view model must exist before the observe calls below use it.
        setViewModel()

        observeBookmarkQuestion()
        observeReportQuestion()
        observePollApi()
        observeSubmitAnswer()
        observeGetQuestion()


        arguments?.let {
            subjectId = it.getInt("SUBJECT ID", 0)
        }

        initToolbar()

        // The first fetch; its result arrives through observeGetQuestion.
        getQuestion()


        binding.btnNext.setOnClickListener {
            if (answerId != 0) {
                submitAnswer()
            } else {
                Toast.makeText(requireContext(), "Please Select An Option", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        binding.btnQuit.setOnClickListener {
            exitClicked()
        }


        binding.btnBookmark.setOnClickListener {
            // Ignores taps that come before the first question has loaded.
            if (::practiceQuestion.isInitialized) {
                bookmarkQuestion()
            }
        }

        binding.btnHelp.setOnClickListener {
            dialogPoll()
        }


        return binding.root
    }

    private fun observeGetQuestion() {
        viewModel.doQuestionAllObserver().observe(viewLifecycleOwner) { response ->
            Log.d("PracticeQuestion", "getQuestion: $response")
            when (response.status) {
                Status.SUCCESS -> {


                    binding.progressMain.visibility = View.GONE

                    // Brings Next back after a submit-triggered fetch has hidden it.
                    showSaving(false)

                    activity?.runOnUiThread {
                        if (response.data != null) {

                            // Gson returns null when the "question" member is absent, which sends
                            // control to the message branch below.
                            val singleQuestion = Gson().fromJson(
                                response.data.get("question"),
                                PracticeQuestion::class.java
                            )

                            if (singleQuestion != null) {

                                // A question with null text is dropped: the progress bar hides,
                                // but the old child stays on screen.
                                if (singleQuestion.question != null) {
                                    try {

                                        GlobalScope.launch {
                                            // Assigned before the child is created, so the new
                                            // child's getQuestion sees this question.
                                            practiceQuestion = singleQuestion

                                            requireActivity().runOnUiThread {
                                                setAppText()

                                                // The first question appears without animation;
                                                // later ones slide in.
                                                if (count == 0) {

                                                    // replace always builds a fresh child, so its
                                                    // onCreateView runs setInfo again and resets
                                                    // answerId.
                                                    childFragmentManager.beginTransaction()
                                                        .replace(
                                                            R.id.fragment_practice,
                                                            FragmentPracticeEach()
                                                        )
                                                        .commit()

                                                } else {

                                                    childFragmentManager.beginTransaction()
                                                        .setCustomAnimations(
                                                            R.anim.slide_in_left,
                                                            R.anim.slide_out_right,
                                                            android.R.anim.slide_in_left,
                                                            android.R.anim.slide_out_right
                                                        )
                                                        .replace(
                                                            R.id.fragment_practice,
                                                            FragmentPracticeEach()
                                                        )
                                                        .commit()
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        Log.d("PracticeQuestion", "getQuestion: ${e.message}")
                                    }

                                }
                            } else {
                                try {
                                    // A missing "message" makes get() return null, and the
                                    // catch then shows the exception text.
                                    Toast.makeText(
                                        requireContext(), response.data
                                            .get("message").asString, Toast.LENGTH_SHORT
                                    ).show()
                                } catch (e: Exception) {
                                    Toast.makeText(
                                        requireContext(),
                                        e.message.toString(),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }


                        }
                    }

                }

                // Failure hides the progress bar and brings Next back so the user can retry.
                Status.ERROR -> {
                    binding.progressMain.visibility = View.GONE

                    Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
                    showSaving(false)

                }
                else -> {}
            }


        }
    }


    private fun observeSubmitAnswer() {
        viewModel.doSubmitObserver().observe(viewLifecycleOwner) { response ->
            Log.d("PracticeQuestion", "submitAnswer: $response")
            when (response.status) {
                Status.SUCCESS -> {

                    if (response.data != null) {


                        // Incremented before the fetch, so after the first submit count is 1 and
                        // the title reads "Question 2". Next stays hidden until the new question's
                        // success calls showSaving(false).
                        count++

                        getQuestion()
                    }

                }

                // Only a failed submit brings Next back here; success leaves it to the following
                // fetch.
                Status.ERROR -> {

                    Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
                    showSaving(false)
                }
                else -> {}
            }


        }
    }

    private fun observePollApi() {

        viewModel.getPollAPI().observe(viewLifecycleOwner) { response ->
            Log.d("PracticeQuestion", "discussionAPI: $response")
            when (response.status) {
                Status.SUCCESS -> {

                    if (response.data != null) {


                        // showDialog pops this fragment when the dialog is cancelled, so posting a
                        // poll ends the session.
                        showDialog("Poll has been posted successfully.")
                    }

                }

                Status.ERROR -> {
                    Toast.makeText(requireContext(), "Error: ${response.message}", Toast.LENGTH_SHORT).show()

                }
                else -> {}
            }


        }
    }

    private fun observeReportQuestion() {
        viewModel.doReportObserver().observe(viewLifecycleOwner) { response ->
            Log.d("PracticeQuestion", "reportQuestionAPI: $response")
            when (response.status) {
                Status.SUCCESS -> {
                    // dialogReport is set by openBottomSheetDialog, which always runs before any
                    // report request is made.
                    dialogReport.dismiss()

                    if (response.data != null) {
                        try {
                            showSnackbar(
                                binding.root,
                                response.data.get("message").asString
                            )

                        } catch (e: Exception) {
                            // Used when the response has no readable "message".
                            Toast.makeText(context, "Report added.", Toast.LENGTH_SHORT).show()

                        }


                    }
                }

                Status.ERROR -> {

                    Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
                    dialogReport.dismiss()

                }
                else -> {}
            }


        }
    }

    private fun observeBookmarkQuestion() {
        viewModel.doBookmarkObserver().observe(viewLifecycleOwner) { response ->
            Log.d("PracticeQuestion", "bookmarkQuestion: $response")
            when (response.status) {
                Status.SUCCESS -> {

                    if (response.data != null) {

                        try {
                            showSnackbar(
                                binding.root,
                                response.data.get("message").asString
                            )

                        } catch (e: Exception) {
                            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()

                        }


                    }

                }

                Status.ERROR -> {
                    Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }


        }
    }


    /**
     * Both calls cast the host to MainActivity.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).hideToolbar("practice question")
    }

    /**
     * Reuses the quit bottom sheet; "No" only closes it, and quit leaves the practice screen.
     */
    fun exitClicked() {

        val quitDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
        quitDialog.setContentView(R.layout.dialog_quit_bottomsheet)
        val btnQuit: Button? = quitDialog.findViewById(R.id.dialog_btn_quit)
        val btnSave: Button? = quitDialog.findViewById(R.id.dialog_btn_save)

        btnSave?.text = "No"


        btnSave?.setOnClickListener {
            quitDialog.cancel()
        }
        btnQuit?.setOnClickListener {
            quitDialog.cancel()

            // The tap can arrive after the fragment is detached, when parentFragmentManager would
            // throw.
            if (isAdded) {
                parentFragmentManager.popBackStackImmediate()
            }
        }

        quitDialog.show()
    }


    private fun setViewModel() {
        // Scoped to this fragment, so the view model lives as long as this fragment does.
        viewModel =
            ViewModelProvider(this).get(PracticeQuestionViewModel::class.java)
    }

    fun setAppText() {
        // count starts at 0, so the first question shows as "Question 1".
        binding.appbarText.text = "Question " + (count + 1)
    }

    /**
     * The child calls this; it gives null while no question has been loaded.
     */
    fun questionPractice(): PracticeQuestion? {
        if (::practiceQuestion.isInitialized) {
            return practiceQuestion
        }
        return null
    }

    private fun getQuestion() {
        // The progress bar is hidden again by both the success and error branches of
        // observeGetQuestion.
        binding.progressMain.visibility = View.VISIBLE

        viewModel.practiceQuestionSubject(
            sharedPreference.token,
            subjectId
        )
    }

    private fun submitAnswer() {
        // Hiding Next while the request runs blocks a second submit of the same answer.
        showSaving(true)

        viewModel.submitPractice(
            sharedPreference.token,
            practiceQuestion.id ?: 0,
            answerId
        )
    }

    private fun showSaving(value: Boolean) {
        if (value) {
            binding.btnNext.visibility = View.GONE
            binding.btnSaving.visibility = View.VISIBLE

        } else {
            binding.btnNext.visibility = View.VISIBLE
            binding.btnSaving.visibility = View.GONE
        }
    }


    private fun bookmarkQuestion() {

        viewModel.bookmarkQuestion(
            sharedPreference.token,
            practiceQuestion.id ?: 0
        )
    }


    private fun reportQuestionAPI(title: String, description: String) {

        viewModel.reportQuestion(
            sharedPreference.token,
            practiceQuestion.id ?: 0,
            title, description
        )
    }

    /**
     * Each call builds a new sheet and overwrites dialogReport, so the report observer dismisses
     * the latest one.
     */
    fun openBottomSheetDialog() {
        dialogReport = BottomSheetDialog(requireContext())
        // Opens fully expanded; with skipCollapsed, dragging down hides the sheet instead of
        // stopping at a half state.
        dialogReport.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogReport.behavior.skipCollapsed = true


        val dialogBinding =
            DialogReportQuestionBinding.inflate(layoutInflater)
        dialogReport.setContentView(dialogBinding.root)
        dialogReport.setCancelable(true)

        dialogBinding.btnLoading.visibility = View.GONE
        dialogBinding.btnSubmit.visibility = View.VISIBLE


        dialogBinding.btnClose.setOnClickListener {
            dialogReport.dismiss()
        }

        dialogBinding.btnSubmit.setOnClickListener {
            // Both validations run before the check, so each empty field shows its own error at
            // once.
            val validTitle =
                ValidateTextLayout().validate(dialogBinding.textTitle, "Title")
            val validDescription =
                ValidateTextLayout().validate(dialogBinding.textDescription, "Description")

            //do not allow user to click again when loading is visible
            if (validTitle and validDescription) {
                dialogBinding.btnLoading.visibility = View.VISIBLE
                dialogBinding.btnSubmit.visibility = View.GONE

                // Sends trimmed text; the !! assumes both layouts contain an edit text.
                reportQuestionAPI(
                    dialogBinding.textTitle.editText!!.text.toString().trim(),
                    dialogBinding.textDescription.editText!!.text.toString().trim()
                )


            }
        }

        dialogReport.show()
    }

    /**
     * Options go out in A to D order, with missing ones as empty strings and a missing subject as
     * 0. With no loaded question nothing is sent.
     */
    private fun pollAPI() {

        if (::practiceQuestion.isInitialized) {

            val question = practiceQuestion.question ?: ""
            val options = ArrayList<ModelPollOption>()
            options.add(ModelPollOption(practiceQuestion.optionA ?: ""))
            options.add(ModelPollOption(practiceQuestion.optionB ?: ""))
            options.add(ModelPollOption(practiceQuestion.optionC ?: ""))
            options.add(ModelPollOption(practiceQuestion.optionD ?: ""))

            viewModel.pollAPI(
                sharedPreference.token,
                question,
                practiceQuestion.subject ?: 0,
                options
            )
        }
    }

    private fun showDialog(text: String) {

        val dialogBinding = DialogPostSuccessBinding.inflate(LayoutInflater.from(requireContext()))

        val dialog = Dialog(requireActivity(), R.style.CustomDialog2)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(dialogBinding.root)


        dialogBinding.textTitle.text = text

        dialogBinding.root.setOnClickListener {
            dialog.cancel()
        }

        // Both tapping the content and pressing back cancel the dialog, and either one pops this
        // fragment.
        dialog.setOnCancelListener {
            parentFragmentManager.popBackStackImmediate()
        }

        dialog.show()
    }


    /**
     * Reuses the quit sheet layout with new labels. Save closes the sheet and then asks to post
     * the current question as a poll.
     */
    fun dialogPoll() {
        val pollDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
        pollDialog.setContentView(R.layout.dialog_quit_bottomsheet)
        val btnQuit: Button? = pollDialog.findViewById(R.id.dialog_btn_quit)
        val btnSave: Button? = pollDialog.findViewById(R.id.dialog_btn_save)
        val dialogTitle: TextView? = pollDialog.findViewById(R.id.text_title)

        btnSave?.text = "Save"
        dialogTitle?.text = "Do you want to post this question as Poll?"

        btnQuit?.text = "No"


        btnSave?.setOnClickListener {

            pollDialog.cancel()

            pollAPI()
        }
        btnQuit?.setOnClickListener {
            pollDialog.cancel()

        }

        pollDialog.show()
    }

}
