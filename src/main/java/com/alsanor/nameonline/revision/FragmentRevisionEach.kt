/*
 * Shows one revision question as a flip card, with the question on the front and the answer plus
 * description on the back. On view creation it clears the parent FragmentRevisionQuestion's
 * flipped flag, takes the current RevisionInfo from it and fills both sides. Flipping to the back
 * reports to the parent so it can enable its next button.
 */
package com.alsanor.nameonline.revision

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alsanor.nameonline.databinding.FragmentRevisionEachBinding
import com.alsanor.nameonline.revision.response.RegularQuestion
import com.alsanor.nameonline.revision.response.RevisionInfo
import com.wajahatkarim3.easyflipview.EasyFlipView

class FragmentRevisionEach : Fragment() {

    private lateinit var binding: FragmentRevisionEachBinding
    private var currentRevision: RevisionInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRevisionEachBinding.inflate(inflater, container, false)
        // getQuestion must run before setInfo, because setInfo reads the currentRevision it sets.
        getQuestion()
        setInfo()
        binding.easyFlipViewHorizontal.setOnFlipListener { easyFlipView, newCurrentSide ->
            // Reaching the answer side lets the parent enable the next button
            if (binding.easyFlipViewHorizontal.currentFlipState == EasyFlipView.FlipState.BACK_SIDE) {
                (parentFragment as FragmentRevisionQuestion).setIsFlipped(true)
            }
        }
        return binding.root
    }

    /**
     * Clearing the flag first keeps the parent's next button disabled until this new card has been
     * flipped.
     */
    private fun getQuestion() {
        (parentFragment as FragmentRevisionQuestion).setIsFlipped(false)
        currentRevision = (parentFragment as FragmentRevisionQuestion).currentQuestion()
    }

    private fun setInfo() {
        // A null revision means the parent's list is empty, so the card is hidden.
        if (currentRevision == null) {
            binding.easyFlipViewHorizontal.visibility = View.GONE
        } else {
            val question = currentRevision!!.regularQuestion!!
            binding.frontView.textView.text = question.question
            binding.backView.textView2.text = question.description
            binding.backView.textView.text = getAnswerStringFromInt(question)
        }
    }

    /**
     * Maps the 1-based answer number to its option text. For example, answer 3 gives optionC,
     * while a null option or a number outside 1 to 4 gives an empty string.
     */
    fun getAnswerStringFromInt(regularQuestion : RegularQuestion) : String {
        return when (regularQuestion.answer) {
            1 -> regularQuestion.optionA ?: ""
            2 -> regularQuestion.optionB ?: ""
            3 -> regularQuestion.optionC ?: ""
            4 -> regularQuestion.optionD ?: ""
            else -> {""}
        }
    }
}
