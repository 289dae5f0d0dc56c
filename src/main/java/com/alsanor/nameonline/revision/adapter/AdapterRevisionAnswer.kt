/*
 * Shows a question's answer options as cards in a RecyclerView and colours each card from its
 * selection state. Each bind compares the item's id with `answer`: a selected option turns green
 * if it matches and red if not, and other options are gray. After any click, an unselected option
 * that matches `answer` also turns green. A click sets the shared `userSelected` flag and then
 * passes the tapped item to `OnItemClickListener`. The adapter never changes `isSelected` or calls
 * notify itself, so new colours appear only when rows are bound again.
 */
package com.alsanor.nameonline.revision.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alsanor.nameonline.R
import com.alsanor.nameonline.questionbank.model.ModelPracticeAnswer

import java.util.ArrayList

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * `answer` holds the id of the correct option and is compared with each item's `id` during
 * binding.
 */
class AdapterRevisionAnswer(
    private val context: Context?,
    private val listItem: ArrayList<ModelPracticeAnswer>,
    private val onItemClickListener: OnItemClickListener,
    private var answer: Int
) : RecyclerView.Adapter<AdapterRevisionAnswer.MyViewHolder>() {

    /**
     * Starts false and is set true on the first click, and no shown code sets it back. Once it is
     * true, the correct option is highlighted even when it is not the selected one.
     */
    private var userSelected:Boolean=false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.practice_answer_recycler, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    interface OnItemClickListener {
        fun onAnswerClick(data: ModelPracticeAnswer?)
    }



    /**
     * Example with answer=3 where the user selected id 2: row 2 is red, row 3 is green because
     * `userSelected` is true, and all other rows are gray with black tags.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val modelPracticeAnswer = listItem[position]
        holder.tag.text = modelPracticeAnswer.index.toString()
        // The option text is rendered as HTML, and the image getter loads any images into the same
        // title view.
        holder.title.setHtml(modelPracticeAnswer.name, HtmlHttpImageGetter(holder.title, "n", true))

        // A selected row always shows right or wrong, whatever the value of `userSelected`.
        if (modelPracticeAnswer.isSelected) {
            if (modelPracticeAnswer.id == answer) {
                holder.layoutMain.background = ContextCompat.getDrawable(
                    context!!,
                    R.drawable.outline_rect_10dp_green
                )
                holder.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorGreen
                    )
                )
            } else {
                holder.layoutMain.background = ContextCompat.getDrawable(
                    context!!,
                    R.drawable.outline_rect_10dp_red
                )
                holder.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorRed
                    )
                )
            }
            holder.tag.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
        } else {
            // Recycled holders keep their old colours, so unselected rows are reset to gray before
            // the correct-answer check may override them.
            holder.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.colorBackground3
                )
            )
            holder.layoutMain.background = ContextCompat.getDrawable(
                context,
                R.drawable.outline_rect_10dp_gray
            )
            holder.tag.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
            // Once the user has picked an option, also mark the correct one
            if(userSelected){
                if (modelPracticeAnswer.id == answer) {
                    holder.layoutMain.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.outline_rect_10dp_green
                    )
                    holder.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorGreen
                        )
                    )
                    holder.tag.setTextColor(
                        ContextCompat.getColor(context, R.color.colorWhite))

                }
            }
        }
        // The click handler is attached again on every bind, so it reads the holder's current
        // position.
        holder.clickView()
    }

    /**
     * Only the field is updated. Rows already on screen keep their colours until they are bound
     * again.
     */
    fun setAnswer(answer: Int) {
        this.answer = answer
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun clickView() {
            itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    // The flag is set before the listener runs, so any refresh the listener
                    // triggers already highlights the correct option.
                    userSelected=true
                    // `adapterPosition` is read at click time rather than at bind time, so the
                    // item matches where the holder currently sits.
                    onItemClickListener.onAnswerClick(listItem[adapterPosition])
                }
            }
        }

        internal val title: HtmlTextView = itemView.findViewById(R.id.title)
        internal val tag: TextView = itemView.findViewById(R.id.index)
        internal val cardView: CardView = itemView.findViewById(R.id.cardView)
        internal val layoutMain: View = itemView.findViewById(R.id.layoutMain)
    }

}
