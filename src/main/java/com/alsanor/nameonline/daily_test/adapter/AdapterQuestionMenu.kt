/*
 * Draws one numbered button per test question, labelled position + 1, with a bookmark icon on
 * flagged questions. The outline color gives the state: blue for the current question, green for
 * one with a non-empty selected answer, gray otherwise. currentIndex is set at construction and by
 * setCurrentIndex, which rebinds every row, and taps report the question and its position to
 * OnItemClickListener.
 */
package com.alsanor.nameonline.daily_test.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.daily_test.model.ResultTestQuestion
import com.alsanor.nameonline.databinding.QuestionTestMenuItemBinding
import java.util.ArrayList

public class AdapterQuestionMenu : RecyclerView.Adapter<AdapterQuestionMenu.MyViewHolder> {
    private var listItem: ArrayList<ResultTestQuestion>
    private val onItemClickListener: OnItemClickListener
    /**
     * Position of the highlighted question. It is not range-checked, so a value outside 0 until
     * the list size highlights nothing.
     */
    private var currentIndex: Int = 0
    private val context: Context

    constructor(context: Context, currentIndex: Int, listItem: ArrayList<ResultTestQuestion>, onItemClickListener: OnItemClickListener) {
        this.context = context
        this.currentIndex = currentIndex
        this.listItem = listItem
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Rebinds every row, because both the previously highlighted button and the new one must be
     * restyled.
     */
    public fun setCurrentIndex(index: Int) {
        this.currentIndex = index
        notifyDataSetChanged()
    }

    public interface OnItemClickListener {
        public fun onTestClicked(data: ResultTestQuestion, position: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = QuestionTestMenuItemBinding.bind(itemView)

        fun clickView() {
            binding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onTestClicked(
                        listItem[adapterPosition],
                        adapterPosition
                    )
                }
            }
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.question_test_menu_item, parent, false)
        return MyViewHolder(view)
    }

    public override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data: ResultTestQuestion = listItem[position]
        holder.binding.title.setText((position + 1).toString())
        // A null flag counts as false and hides the bookmark.
        holder.binding.bookmark.setVisibility(if (data.flag ?: false) View.VISIBLE else View.GONE)
        // The current highlight overrides the answered state: with currentIndex 2, the third
        // button is blue even if it has an answer.
        if (currentIndex == position) {
            holder.binding.layoutMain
                .setBackground(ContextCompat.getDrawable(context, R.drawable.outline_rect_5dp_blue))
            holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.colorMenuBlue))
        } else {
            // Null and empty both count as unanswered: selected "" gives gray, selected "B" gives
            // green.
            if (data.selected == null || data.selected?.length == 0) {
                holder.binding.layoutMain
                    .setBackground(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.outline_rect_5dp_gray
                        )
                    )
                holder.binding.title.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorMenuGray
                    )
                )
            } else {
                holder.binding.layoutMain
                    .setBackground(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.outline_rect_5dp_green
                        )
                    )
                holder.binding.title.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorGreen
                    )
                )
            }
        }
        // A new listener is set on every bind and reads the item at adapterPosition when tapped,
        // skipping NO_POSITION.
        holder.clickView()
    }

    public override fun getItemCount(): Int {
        return listItem.size
    }
}
