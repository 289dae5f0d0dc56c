/*
 * Shows one question of a test inside a parent FragmentQuestionTest, which supplies the question,
 * its number text and the submit or next button state. onCreateView binds the layout, then
 * initView reads from the parent and fills the option list, initButton wires the bookmark toggle,
 * and initRecycler attaches an adapter to that same list. The ResultTestQuestion taken from the
 * parent is changed in place: bookmarking flips its flag and choosing an option writes its 1-based
 * selected value.
 */
package com.alsanor.nameonline.daily_test.test

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsanor.nameonline.R
import com.alsanor.nameonline.daily_test.adapter.AdapterQuestionAnswer
import com.alsanor.nameonline.daily_test.model.ResultTestQuestion
import com.alsanor.nameonline.databinding.FragmentQuestionEachBinding
import com.alsanor.nameonline.questionbank.model.ModelQuestionAnswer
import com.bumptech.glide.Glide
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

private const val TAG = "FragmentQuestionEach"

class FragmentQuestionEach : Fragment(), AdapterQuestionAnswer.OnItemClickListener {
    private lateinit var binding: FragmentQuestionEachBinding
    private lateinit var adapterQuestionAnswer: AdapterQuestionAnswer
    private lateinit var resultTestQuestion: ResultTestQuestion
    private val listAnswer = ArrayList<ModelQuestionAnswer>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionEachBinding.inflate(inflater, container, false)

        // initView fills listAnswer before initRecycler hands that same list to the adapter, so
        // the first layout shows the options without any notify call.
        initView()
        initButton()
        initRecycler()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "initView:create ")
    }

    private fun initView() {
        // Any exception here, such as a parent that is not a FragmentQuestionTest, is only logged,
        // and resultTestQuestion is then left uninitialized.
        try {
            binding.textNumber.text =
                (parentFragment as FragmentQuestionTest).questionOutOfText()
            resultTestQuestion = (parentFragment as FragmentQuestionTest).questionEach
            Log.d(TAG, "initView: $resultTestQuestion")
            (parentFragment as FragmentQuestionTest).makeSubmitOrNextButton()
        } catch (e: Exception) {
            Log.d(TAG, "initView: ${e.message}")
        }
        // Without this check, a failed parent lookup would make the lateinit read below throw, so
        // question text and options are skipped instead.
        if (this@FragmentQuestionEach::resultTestQuestion.isInitialized) {
            binding.textQuestion.setHtml(
                resultTestQuestion.question!!.question.orEmpty(),
                HtmlHttpImageGetter(binding.textQuestion, "n", true)
            )
            bookmarkIcon()
            prepareAnswer()
        }
    }

    private fun bookmarkIcon() {
        if (resultTestQuestion.flag == true) {
            Glide.with(this@FragmentQuestionEach.requireActivity()).load(R.drawable.ic_bookmark_fill)
                .into(binding.bookmarkIcon)
        } else {
            Glide.with(this@FragmentQuestionEach.requireActivity())
                .load(R.drawable.ic_bookmark_outline).into(binding.bookmarkIcon)
        }
    }

    private fun initButton() {
        binding.btnBookmark.setOnClickListener {
            // A null flag counts as not bookmarked, so null becomes true.
            resultTestQuestion.flag = !(resultTestQuestion.flag == true)
            // The parent recounts bookmarks only after the flag has been flipped, so it sees the
            // new value.
            bookmarkIcon()
            (parentFragment as FragmentQuestionTest).recalculateBookmark()
        }
    }

    private fun initRecycler() {
        adapterQuestionAnswer = AdapterQuestionAnswer(requireContext(), listAnswer, this)
        binding.recyclerView.apply {
            adapter = adapterQuestionAnswer
            layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun prepareAnswer() {
        // Clearing first keeps a repeated call from adding a second set of four options.
        listAnswer.clear()
        Log.d("datachecktest", "prepareAnswer: ${resultTestQuestion.question!!.optionA}")
        Log.d("datachecktest", "prepareAnswer: ${resultTestQuestion.question}")
        listAnswer.add(ModelQuestionAnswer("A", resultTestQuestion.question!!.optionA, false))
        listAnswer.add(ModelQuestionAnswer("B", resultTestQuestion.question!!.optionB, false))
        listAnswer.add(ModelQuestionAnswer("C", resultTestQuestion.question!!.optionC, false))
        listAnswer.add(ModelQuestionAnswer("D", resultTestQuestion.question!!.optionD.orEmpty(), false))
        // the stored selection is 1-based
        resultTestQuestion.selected?.let {
            // For example, selected "3" gives index 2, which marks option C; "0" or "5" falls
            // outside the range and marks nothing.
            val index = it.toInt() - 1
            if (index > -1 && index < listAnswer.size) listAnswer[index].isSelected = true
        }
    }

    override fun onAnswerClick(data: ModelQuestionAnswer, position: Int) {
        for (answer in listAnswer) {
            answer.isSelected = false
            // Options are matched by their letter, so only the clicked one ends up selected.
            if (data.index == answer.index) {
                answer.isSelected = true
            }
        }
        // Position is 0-based, so clicking the second option (position 1) stores "2", the 1-based
        // form that prepareAnswer reads back.
        resultTestQuestion.selected = (position + 1).toString()
        adapterQuestionAnswer.notifyDataSetChanged()
    }
}
