/*
 * Lists the answered questions, one row each, with the question and description rendered as HTML
 * and a nested list for options A to D. For each row it builds four ModelPracticeAnswer options.
 * It flags the option whose letter is the correct answer and the option whose id matches
 * result.selected. It then hands these options and the trimmed correct letter to
 * AdapterResultAnswer, which chooses the colours.
 */
package com.alsanor.nameonline.answer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.answer.AnswerQuestion
import com.alsanor.nameonline.databinding.RecyclerAnswerBinding
import com.alsanor.nameonline.questionbank.model.ModelPracticeAnswer
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

class AdapterResultQuestionAnswer(private var listItem: ArrayList<AnswerQuestion>) :
    RecyclerView.Adapter<AdapterResultQuestionAnswer.MyViewHolder>() {
    inner class MyViewHolder(val binding: RecyclerAnswerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = RecyclerAnswerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val dataItem = listItem[position]

        holder.binding.question.setHtml("Q. ${dataItem.question}", HtmlHttpImageGetter(
            holder.binding.question, "n", true))
        holder.binding.description.setHtml(dataItem.description ?: "", HtmlHttpImageGetter(
            holder.binding.description, "n", true))

        // Ids 1 to 4 pair with letters A to D, so a selected value of 3 matches option C; missing
        // option text becomes an empty string.
        val list = ArrayList<ModelPracticeAnswer>()
        list.add(ModelPracticeAnswer(1, "A",dataItem.optionA ?:"",false,0.0))
        list.add(ModelPracticeAnswer(2, "B",dataItem.optionB ?:"",false,0.0))
        list.add(ModelPracticeAnswer(3, "C",dataItem.optionC ?:"",false,0.0))
        list.add(ModelPracticeAnswer(4, "D",dataItem.optionD ?:"",false,0.0))

        for (option in list) {
            // Trimming lets an answer such as " B" match letter B. A null answer or a null result
            // flags nothing through its side of the test.
            option.isSelected = option.index == dataItem.answer?.trim() || option.id == dataItem.result?.selected
        }

        // A new nested adapter and layout manager are created on every bind, so a recycled row
        // never shows a previous question's options.
        holder.binding.recyclerOptions.adapter = AdapterResultAnswer(
            holder.binding.question.context,
            list,
            dataItem.answer?.trim() ?: ""
        )

        holder.binding.recyclerOptions.layoutManager =
            LinearLayoutManager(holder.binding.recyclerOptions.context)
    }
}
