/*
 * Colours the four answer options of one question on a result screen. Each row shows the option
 * letter and its HTML text. Flagged rows are painted green when their letter equals the correct
 * answer string and red otherwise, while unflagged rows get a gray outline and a black letter. The
 * caller decides which rows are flagged and passes in the correct letter, so this adapter only
 * compares strings and never reads the user's choice itself.
 */
package com.alsanor.nameonline.answer.adapter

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
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * The context must be non-null, because inflation uses it and every bind dereferences it with !!.
 */
class AdapterResultAnswer(
    private var context: Context?,
    private var listItem: ArrayList<ModelPracticeAnswer>,
    private var answer: String
) :
    RecyclerView.Adapter<AdapterResultAnswer.MyViewHolder>() {

    private var userSelected: Boolean = false

    /**
     * Looks up the row's views once per inflated row, so binding only sets values.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal val title: HtmlTextView = itemView.findViewById(R.id.title)
        internal val tag: TextView = itemView.findViewById(R.id.index)
        internal val cardView: CardView = itemView.findViewById(R.id.cardView)
        internal val layoutMain: View = itemView.findViewById(R.id.layoutMain)
        internal val totalCorrectPercent: TextView = itemView.findViewById<TextView>(R.id.tvTotalCorrectPercent)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        return MyViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.practice_answer_recycler,
                parent,
                false
            )
        )

    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val dataItem = listItem[position]
        holder.tag.text = dataItem.index.toString()

        // Renders the option text as HTML, and any images inside it are fetched through
        // HtmlHttpImageGetter.
        holder.title.setHtml(dataItem.name, HtmlHttpImageGetter(holder.title, "n", true))

        // Example: with answer "B" and rows B and C flagged, B is painted green, C red, and A and
        // D stay gray.
        if (dataItem.isSelected) {
            if(dataItem.index == answer){
                holder.layoutMain.run {
                    background = ContextCompat.getDrawable(this@AdapterResultAnswer.context!!, R.drawable.outline_rect_10dp_green)
                }
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.colorGreen))
            } else {
                holder.layoutMain.run {
                    background = ContextCompat.getDrawable(this@AdapterResultAnswer.context!!, R.drawable.outline_rect_10dp_red)
                }
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.colorRed))
            }
            // Both flagged cases share the white letter colour on the filled card.
            holder.tag.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
        } else {
            // Every branch sets the card, outline and letter colour again, because recycled
            // holders keep whatever a previous row set.
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.colorBackground3))
            holder.layoutMain.run {
                background = ContextCompat.getDrawable(this@AdapterResultAnswer.context!!, R.drawable.outline_rect_10dp_gray)
            }
            holder.tag.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))

            if(userSelected) {
                if(dataItem.index == answer){
                    holder.layoutMain.run {
                        background = ContextCompat.getDrawable(this@AdapterResultAnswer.context!!, R.drawable.outline_rect_10dp_green)
                    }
                    holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.colorGreen))
                    holder.totalCorrectPercent.setTextColor(ContextCompat.getColor(context!!,R.color.colorGreen))
                    holder.tag.setTextColor(ContextCompat.getColor(context!!,R.color.colorWhite))
                }
            }
        }
    }
}
