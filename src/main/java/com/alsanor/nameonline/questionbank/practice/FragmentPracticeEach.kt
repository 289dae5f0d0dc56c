/*
 * Shows one practice question inside FragmentPracticeQuestion. It reads the current question from
 * the parent once, in onCreateView, then renders the question and explanation as HTML and lists
 * four options with correct and incorrect percentages through AdapterPracticeAnswer. Tapping an
 * option writes its id into the parent's answerId, which the parent's Next button needs before it
 * will submit. The tap also reveals the explanation and the unClickable view. Every
 * parent-fragment cast assumes FragmentPracticeQuestion, so any other parent throws
 * ClassCastException.
 */
package com.alsanor.nameonline.questionbank.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsanor.nameonline.databinding.FragmentPracticeEachBinding
import com.alsanor.nameonline.questionbank.adapter.AdapterPracticeAnswer
import com.alsanor.nameonline.questionbank.model.ModelPracticeAnswer
import com.alsanor.nameonline.questionbank.response.practice.PracticeQuestion
import java.text.DecimalFormat
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

class FragmentPracticeEach : Fragment(), AdapterPracticeAnswer.OnItemClickListener {
    private var practiceQuestion: PracticeQuestion? = null
    private lateinit var binding: FragmentPracticeEachBinding
    private lateinit var adapterPracticeAnswer: AdapterPracticeAnswer
    /**
     * The adapter gets this same list, so onAnswerClick can flip isSelected on these objects and a
     * notifyDataSetChanged redraws them.
     */
    private var listAnswer = ArrayList<ModelPracticeAnswer>()
    /**
     * Always two decimals; correct 2 of 3 gives 66.666… which prints as 66.67.
     */
    private val df = DecimalFormat("0.00")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // getQuestion must run before the null check below, since it fills practiceQuestion from
        // the parent.
        binding = FragmentPracticeEachBinding.inflate(inflater, container, false); getQuestion()
        // The parent returns null until its first question has loaded, and then the whole view
        // stays hidden.
        if (practiceQuestion == null) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE; setInfo()
            // Setting any listener makes the view clickable, so it consumes the touches it
            // receives rather than passing them through.
            binding.unClickable.setOnClickListener { }
        }
        binding.btnReport.setOnClickListener { (this.parentFragment as FragmentPracticeQuestion).openBottomSheetDialog() }
        return binding.root
    }

    private fun getQuestion() {
        practiceQuestion = (this.parentFragment as FragmentPracticeQuestion).questionPractice()
    }

    private fun setInfo() {
        (this.parentFragment as FragmentPracticeQuestion).answerId = 0
        // The explanation and the unClickable view stay hidden until onAnswerClick reveals them.
        binding.layoutDescription.visibility = View.GONE
        binding.unClickable.visibility = View.GONE
        binding.question.setHtml(
            practiceQuestion!!.question ?: "",
            HtmlHttpImageGetter(binding.question, "n", true)
        )
        binding.description.setHtml(
            practiceQuestion!!.description ?: "",
            HtmlHttpImageGetter(binding.description, "n", true)
        )
        listAnswer.clear()
        // Ids 1 to 4 are what answerId receives for the picked option.
        listAnswer.add(ModelPracticeAnswer(1, "A", practiceQuestion!!.optionA ?: "", false))
        listAnswer.add(ModelPracticeAnswer(2, "B", practiceQuestion!!.optionB ?: "", false))
        listAnswer.add(ModelPracticeAnswer(3, "C", practiceQuestion!!.optionC ?: "", false))
        listAnswer.add(ModelPracticeAnswer(4, "D", practiceQuestion!!.optionD ?: "", false))
        // Missing counts are treated as 0.
        val incorrect = practiceQuestion!!.incorrect ?: 0;
        val correct = practiceQuestion!!.correct ?: 0;
        // Multiplying by 1.0 forces Double division; correct 3, incorrect 1 gives 75.00 and 25.00.
        // With both zero, the total counts as 1, so both show 0.00.
        val total = maxOf(incorrect + correct, 1) * 1.0
        val correctPercent = ((correct / total) * 100.0);
        val incorrectPercent = ((incorrect / total) * 100.0)
        // A missing correct answer is passed to the adapter as 0, which matches none of the option
        // ids 1 to 4.
        val answer = practiceQuestion!!.answer ?: 0;
        adapterPracticeAnswer = AdapterPracticeAnswer(
            requireContext(),
            listAnswer,
            this,
            answer,
            df.format(correctPercent),
            df.format(incorrectPercent)
        )
        binding.recyclerAnswer.adapter = adapterPracticeAnswer
        binding.recyclerAnswer.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun onAnswerClick(data: ModelPracticeAnswer) {
        // Every entry is cleared first, so a second tap moves the selection instead of adding to
        // it.
        for (answer in listAnswer) {
            answer.isSelected = false
            // Matching by letter keeps exactly one option selected.
            if (data.index == answer.index) {
                answer.isSelected = true
            }
        }
        // The correct answer is handed to the adapter again before the full redraw below.
        adapterPracticeAnswer.setAnswer(practiceQuestion!!.answer ?: 0)
        (this.parentFragment as FragmentPracticeQuestion).answerId = data.id
        adapterPracticeAnswer.notifyDataSetChanged()
        // Revealing the explanation and the unClickable view marks this question as answered on
        // screen.
        binding.layoutDescription.visibility = View.VISIBLE
        binding.unClickable.visibility = View.VISIBLE
        // post waits for the layout pass, so the scroll reaches the bottom of the newly visible
        // explanation.
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
    }
}
