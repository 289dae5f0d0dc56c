/*
 * Shows the answer options of a practice question as a list of cards and colours them by the
 * answer state. onBindViewHolder reads each model's isSelected flag, the adapter's correct answer
 * id and its userSelected flag to pick green, red or gray styling and an optional percentage line.
 * A tap on a card only sets userSelected and passes the tapped model to OnItemClickListener. The
 * adapter never changes isSelected and never refreshes itself, so the caller must update the
 * models, call setAnswer or setUserSelected if needed, and notify the adapter before the new
 * colours appear.
 */
package com.alsanor.nameonline.questionbank.adapter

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
import com.alsanor.nameonline.questionbank.model.ModelPracticeAnswer

import java.util.ArrayList

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

class AdapterPracticeAnswer(
    private var context: Context?,
    private var listItem: ArrayList<ModelPracticeAnswer>,
    private var onItemClickListener: AdapterPracticeAnswer.OnItemClickListener,
    private var answer: Int,
    private var totalCorrectPercentage : String? = null,
    private var totalIncorrectPercentage : String? = null
) :
    RecyclerView.Adapter<AdapterPracticeAnswer.MyViewHolder>() {

    /**
     * False until a card is tapped or setUserSelected(true) is called. Once true, the correct
     * option is also shown green on rows the user did not pick.
     */
    private var userSelected: Boolean = false;

    /**
     * Only changes the flag. Rows already on screen keep their colours until the caller notifies
     * the adapter.
     */
    fun setUserSelected(value: Boolean) {
        userSelected = value
    }

    /**
     * Sets the id that onBindViewHolder compares with each model's id to tell the right option
     * from the wrong ones.
     */
    fun setAnswer(answerId: Int) {
        answer = answerId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.practice_answer_recycler, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = listItem[position]
        holder.tag.setText("${data.index}")
        // Renders data.name as HTML, and the image getter draws any images in that HTML into the
        // same view.
        holder.title.setHtml(data.name, HtmlHttpImageGetter(holder.title, null, true))
        if (data.isSelected) {
            // For example, with answer = 3 and totalCorrectPercentage "45", a selected option with
            // id 3 turns green and reads "45 % Got This Correct", while a selected option with id
            // 5 turns red instead.
            if (data.id == answer) {
                holder.layoutMain.setBackground(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.outline_rect_10dp_green
                    )
                )
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.colorGreen))
                Log.d("testpercent", "onBindViewHolder: " + totalCorrectPercentage)
                if(totalCorrectPercentage!=null){
                    holder.totalCorrectPercent.setText("$totalCorrectPercentage % Got This Correct")
                    holder.totalCorrectPercent.setTextColor(ContextCompat.getColor(context!!, R.color.colorGreen))
                }
            } else {
                holder.layoutMain.setBackground(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.outline_rect_10dp_red
                    )
                )
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.colorRed))

                if(totalIncorrectPercentage!=null){
                    holder.totalCorrectPercent.setText("$totalIncorrectPercentage % Got This Incorrect")
                    holder.totalCorrectPercent.setTextColor(ContextCompat.getColor(context!!, R.color.colorRed))
                }
            }
            holder.tag.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
        } else {
            holder.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.colorBackground3
                )
            )
            holder.layoutMain.setBackground(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.outline_rect_10dp_gray
                )
            )
            holder.tag.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
            // Clears any percentage text left in a recycled row, so unselected options show
            // nothing unless the branch below writes it again.
            holder.totalCorrectPercent.setText("")
            // once the user has answered, highlight the correct option as well
            if(userSelected){
                // Puts the correct option in green next to a wrong red pick. Unselected wrong
                // options stay gray.
                if (data.id == answer) {
                    holder.layoutMain.setBackground(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.outline_rect_10dp_green
                        )
                    )
                    holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.colorGreen))
                    holder.totalCorrectPercent.setTextColor(ContextCompat.getColor(context!!, R.color.colorGreen))
                    if(totalCorrectPercentage!=null){
                        holder.totalCorrectPercent.setText("$totalCorrectPercentage % Got This Correct")
                    }
                    holder.tag.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
                }
            }
        }

        // Listeners are set again on every bind, and they read adapterPosition only when tapped,
        // so a recycled holder reports the item it shows at that moment.
        holder.clickView()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: HtmlTextView = itemView.findViewById(R.id.title)
        internal val tag: TextView = itemView.findViewById(R.id.index)
        internal val cardView: CardView = itemView.findViewById(R.id.cardView)
        internal val layoutMain: View = itemView.findViewById(R.id.layoutMain)
        internal val totalCorrectPercent: TextView = itemView.findViewById(R.id.tvTotalCorrectPercent)

        fun clickView() {
            layoutMain.setOnClickListener {
                if (onItemClickListener != null) {
                    // NO_POSITION means the row is being removed or the layout is out of date, and
                    // indexing listItem with it would throw.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // Set before the callback, so a refresh started by the listener already
                        // binds with the correct option highlighted.
                        userSelected = true;
                        onItemClickListener.onAnswerClick(listItem[adapterPosition])
                    }
                }
            };
            title.setOnClickListener {
                if (onItemClickListener != null) {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        userSelected = true;
                        onItemClickListener.onAnswerClick(listItem[adapterPosition])
                    }
                }
            };

        }
    }

    /**
     * The listener receives the tapped model and is responsible for marking it selected and
     * refreshing the list.
     */
    interface OnItemClickListener {
        fun onAnswerClick(data: ModelPracticeAnswer)
    }


}
