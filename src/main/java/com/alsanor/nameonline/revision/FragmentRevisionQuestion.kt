/*
 * Runs a revision session that loads questions from the server and shows them one at a time as
 * child flip cards. onCreateView sets up the view model, requests the questions with the stored
 * token and observes the result. A successful response is parsed with Gson into RevisionResponse,
 * its details replace listRevision, and the first FragmentRevisionEach is shown. count indexes the
 * current question and each child reads it through currentQuestion, while the child calls
 * setIsFlipped to gate the next button. Pressing next on the last question shows a completion
 * toast and leaves the screen after one second.
 */
package com.alsanor.nameonline.revision

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.FragmentPracticeQuestionBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.revision.response.RevisionInfo
import com.alsanor.nameonline.revision.response.RevisionResponse
import com.alsanor.nameonline.revision.viewmodel.RevisionQuestionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "RevisionQuestion"

@AndroidEntryPoint
class FragmentRevisionQuestion : Hilt_FragmentRevisionQuestion() {

    private lateinit var binding: FragmentPracticeQuestionBinding
    /**
     * Index into listRevision of the question on screen; FragmentRevisionEach reads it through
     * currentQuestion.
     */
    private var count = 0
    private var isFlipped = false
    @Inject
    lateinit var sharedPreference: SharedPreference
    private lateinit var viewModel : RevisionQuestionViewModel
    private var subjectId = -1
    private var listRevision = ArrayList<RevisionInfo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPracticeQuestionBinding.inflate(inflater, container, false)
        binding.btnBookmark.visibility = View.GONE
        binding.btnHelp.visibility = View.GONE
        arguments?.let{
            // The key is "SUBJECT ID" with a space; a missing key yields 0, while missing
            // arguments leave the field at -1.
            subjectId = it.getInt("SUBJECT ID", 0)
        }
        initToolbar()
        // The view model must exist before getQuestion uses it.
        setViewModel()
        getQuestion()
        binding.btnNext.isEnabled = isFlipped
        binding.btnNext.setOnClickListener {
            // Advances while a later question exists: with 5 questions, presses at count 0 to 3
            // move on, and the press at count 4 ends the session.
            if (count < listRevision.size - 1) {
                // count is incremented before the replace so that the new child's currentQuestion
                // call returns the next item.
                count++
                childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right,
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                    )
                    .replace(R.id.fragment_practice, FragmentRevisionEach())
                    .commit()
                setAppText()
                setNextButtonText()
            } else {
                val toast = (activity as MainActivity).showSuccessToastAndReturn("Revision Completed")
                Handler().postDelayed({
                    toast.cancel()
                    // isAdded keeps the pop from running if the fragment has already been removed
                    // during the one-second delay.
                    if(isAdded) parentFragmentManager.popBackStackImmediate()
                }, 1000)

            }
        }

        binding.btnQuit.setOnClickListener {
            exitClicked()
        }


        // Shows the next button and hides the saving indicator.
        showSaving(false)
        return binding.root
    }

    private fun setNextButtonText() {
        // With 5 questions lastIndex is 4, so the label switches to finish on the fifth question.
        if (count == listRevision.lastIndex) binding.btnNext.text = getString(R.string.finish)
        else binding.btnNext.text = getString(R.string.next)
    }

    /**
     * Called by the child card with false when a card is created and true once its back side is
     * shown, so next stays disabled until the answer has been seen.
     */
    fun setIsFlipped(flipped: Boolean) {
        isFlipped = flipped
        binding.btnNext.isEnabled = isFlipped
    }

    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).hideToolbar("")
    }

    /**
     * Asks for confirmation in a bottom sheet. The second button is relabelled "No" and only
     * dismisses the sheet, while quit closes the sheet and pops this fragment off the back stack.
     */
    fun exitClicked() {
        val dialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
        dialog.setContentView(R.layout.dialog_quit_bottomsheet)
        val btnQuit = dialog.findViewById<Button>(R.id.dialog_btn_quit)
        val btnSave: Button? = dialog.findViewById(R.id.dialog_btn_save)
        btnSave?.text = "No"
        val title = dialog.findViewById<TextView>(R.id.text_title)
        title?.text = getString(R.string.dq_text2)
        btnSave?.setOnClickListener {
            dialog.cancel()
        }
        btnQuit?.setOnClickListener {
            dialog.cancel()
            if(isAdded)parentFragmentManager.popBackStackImmediate()
        }
        dialog.show()
    }


    private fun setViewModel() {
        viewModel =  ViewModelProvider(this).get(RevisionQuestionViewModel::class.java)
    }

    private fun setAppText(){
        // count is zero-based, so count 0 with 5 questions shows "Question 1 of 5".
        binding.appbarText.text = "Question ${count + 1} of ${listRevision.size}"
    }

    fun currentQuestion() : RevisionInfo? {
        // Returns null for an empty list, which makes the child hide its card.
        return if (listRevision.size == 0) null else listRevision[count]
    }


    private fun getQuestion() {
        // Next stays disabled until questions arrive.
        binding.btnNext.isEnabled = false
        viewModel.revisionQuestion(
            sharedPreference.token
        )
        // Observing with viewLifecycleOwner ties the observer to this view, so it is dropped when
        // the view is destroyed.
        viewModel.doQuestionAllObserver().observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    if (resource.data != null) {
                        // Any exception from parsing or the UI update is caught and ignored,
                        // leaving the previous list in place.
                        try {
                            val data = Gson().fromJson(
                                resource.data,
                                RevisionResponse::class.java
                            )
                            if (data != null) {
                                requireActivity().runOnUiThread {
                                    listRevision = data.details
                                    if (listRevision.isNotEmpty()) {
                                        // The session restarts at the first question. The child
                                        // created below then clears isFlipped again, disabling
                                        // next until its card is flipped.
                                        count = 0
                                        binding.btnNext.isEnabled = true
                                        setAppText()
                                        setNextButtonText()
                                        if (count == 0) childFragmentManager.beginTransaction()
                                            .replace(
                                                R.id.fragment_practice,
                                                FragmentRevisionEach()
                                            ).commit()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                Status.ERROR -> {
                    // The resource's error message is shown as a long toast.
                    Toast.makeText(context, resource.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }

    private fun showSaving(show: Boolean) {
        if (show) {
            binding.btnNext.visibility = View.GONE
            binding.btnSaving.visibility = View.VISIBLE
        } else {
            binding.btnNext.visibility = View.VISIBLE
            binding.btnSaving.visibility = View.GONE
        }
    }
}
