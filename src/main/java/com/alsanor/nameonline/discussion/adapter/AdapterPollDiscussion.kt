/*
 * Shows a poll's options, each row giving the vote count, a progress bar for that option's share
 * of totalVote, a letter tag, the option text rendered as HTML, and a tick when the option is
 * liked. Bar colours rotate through colorList using a counter that belongs to the whole adapter
 * and advances on every bind. Tapping a row passes the option at that position and the adapter's
 * discussionNumber to the OnItemClickListener.
 */
package com.alsanor.nameonline.discussion.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alsanor.nameonline.R
import com.alsanor.nameonline.discussion.response.poll.Options

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

class AdapterPollDiscussion(private var context: Context?, private var listItem: ArrayList<Options>, private var totalVote: Int, private var discussionNumber: Int, private var onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<AdapterPollDiscussion.MyViewHolder>() {

    private var count = 0

    val colorList = arrayListOf(R.color.colorProg11, R.color.colorProg22, R.color.colorProg33, R.color.colorProg44)
    /**
     * Five letters for positions 0 to 4; later positions take the letters that follow.
     */
    val tags = arrayListOf("A", "B", "C", "D", "E")


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.discussion_poll_recycler, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val options = listItem[position]
        holder.percent.text = "${options.vote} votes"
        // Share stays 0 when totalVote is zero or the vote is null. Otherwise 3 votes out of 12
        // give 0.25, which becomes progress 25 below.
        var share = 0.0
        if (totalVote != 0)
            share = options.vote?.toDouble()?.div(totalVote.toDouble()) ?: 0.0

        holder.progressBar.progress = (share * 100).toInt()
        // Position 2 takes "C" from tags. Position 6 falls past the list and gives 'A' + 6, which
        // is "G".
        holder.tag.text = tags.getOrElse(position) { ('A' + position).toString() }
        holder.title.setHtml(options.option ?: "", HtmlHttpImageGetter(holder.title, "n", true))

        if (options.liked)
            holder.tick.visibility = View.VISIBLE
        else
            holder.tick.visibility = View.GONE

        // Cycle through the progress colours
        if (count > 3)
            count = 0

        // count belongs to the adapter, not to the row, so colours follow the order of binds: the
        // first four binds use colours 0 to 3 and the fifth resets to 0.
        holder.progressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, colorList[count++]))
        holder.clickView()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: HtmlTextView = itemView.findViewById(R.id.title)
        val tag: TextView = itemView.findViewById(R.id.index)
        val percent: TextView = itemView.findViewById(R.id.percent)
        val tick: View = itemView.findViewById(R.id.tick)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progress_linear)

        fun clickView() {
            itemView.setOnClickListener {
                if (onItemClickListener != null)
                    onItemClickListener.onPollClick(listItem[adapterPosition], discussionNumber)
            }
        }

    }

    interface OnItemClickListener {
        fun onPollClick(data: Options, discussionNumber: Int)
    }
}
