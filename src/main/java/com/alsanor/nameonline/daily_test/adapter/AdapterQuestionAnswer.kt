/*
 * Lists the answer options of a question as rows whose text is rendered as HTML, each with an
 * index badge and a style taken from the option's isSelected flag. Taps on the row or on the HTML
 * title both report the option and its adapter position to OnItemClickListener. Nothing here
 * changes isSelected, so a row is restyled only after the caller updates the flag and notifies the
 * adapter.
 */
package com.alsanor.nameonline.daily_test.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.questionbank.model.ModelQuestionAnswer
import java.util.ArrayList
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

public class AdapterQuestionAnswer : RecyclerView.Adapter<AdapterQuestionAnswer.MyViewHolder> {
    private var listItem: ArrayList<ModelQuestionAnswer>
    private val onItemClickListener: OnItemClickListener
    /**
     * Nullable, but binding needs it non-null, because the !! in onBindViewHolder throws on a null
     * context.
     */
    private val context: Context?

    constructor(context: Context?, listItem: ArrayList<ModelQuestionAnswer>, onItemClickListener: OnItemClickListener) {
        this.context = context
        this.listItem = listItem
        this.onItemClickListener = onItemClickListener
    }

    public interface OnItemClickListener {
        public fun onAnswerClick(data: ModelQuestionAnswer, position: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: HtmlTextView
        internal val tag: TextView
        internal val cardView: CardView
        internal val layoutMain: View
        /**
         * The title gets its own listener as well as the row, so a tap landing on either one
         * reports the same option. Both read the item at click time and skip NO_POSITION.
         */
        fun clickView() {
            layoutMain.setOnClickListener(View.OnClickListener {
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onAnswerClick(
                        listItem[adapterPosition], adapterPosition
                    )
                }
            })
            title.setOnClickListener(View.OnClickListener {
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onAnswerClick(
                        listItem[adapterPosition], adapterPosition
                    )
                }
            })
        }

        /**
         * Looks up the four views once per holder, so question_answer_recycler must contain title,
         * index, cardView and layoutMain.
         */
        init {
            title = itemView.findViewById<HtmlTextView>(R.id.title)
            tag = itemView.findViewById<TextView>(R.id.index)
            cardView = itemView.findViewById<CardView>(R.id.cardView)
            layoutMain = itemView.findViewById<View>(R.id.layoutMain)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflates with the adapter's stored context instead of the parent's.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.question_answer_recycler, parent, false)
        return MyViewHolder(view)
    }

    public override fun getItemCount(): Int {
        return listItem.size
    }

    public override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data: ModelQuestionAnswer = listItem[position]
        // The badge shows the model's own index, not the row position.
        holder.tag.setText(data.index.toString())
        Log.d("testoption", "onBindViewHolder: " + data.name)
        // A null name renders as empty HTML, and the image getter loads any images the HTML refers
        // to into the title view.
        holder.title.setHtml(
            data.name ?: "",
            HtmlHttpImageGetter(holder.title,null,true)
        )
        // Both branches set the outline, card color and index color, so a recycled row never keeps
        // the other state's style.
        if (data.isSelected) {
            holder.layoutMain.setBackground(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.outline_rect_10dp_green
                )
            )
            holder.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorGreen
                )
            )
            holder.tag.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        } else {
            holder.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.colorBackground3
                )
            )
            holder.layoutMain.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.outline_rect_10dp_gray
                )
            )
            holder.tag.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
        }
        // Listeners are reinstalled on every bind.
        holder.clickView()
    }
}
