/*
 * Lists replies from a mixed List<Any>, binding DiscussionAnswers and Reply items into the same
 * row layout of author name, formatted entry date and HTML body. Both types fill the same views
 * and set the same click handler; they differ only in which field supplies the body text. A tap
 * reports the raw item and its position to OnItemClickListener, and the caller must check the
 * item's type.
 */
package com.alsanor.nameonline.discussion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alsanor.nameonline.R
import com.alsanor.nameonline.discussion.response.reply.DiscussionAnswers
import com.alsanor.nameonline.utils.CustomDateFormatter
import com.alsanor.nameonline.video.response.commentreply.Reply

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

class AdapterReplyDiscussion(private var context: Context?, private var listReply: List<Any>, private var onItemClickListener: OnItemClickListener,private var isBackGrey:Boolean = false) : RecyclerView.Adapter<AdapterReplyDiscussion.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.discussion_reply_recycler, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listReply.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = listReply[position]


        // Items of neither type bind nothing and get no click handler from this call.
        if (item is DiscussionAnswers) {
            // A null name or body falls back to an empty string before it reaches the view.
            holder.name.text = item.user.name?:""
            holder.date.text = CustomDateFormatter().changeFormat(item.entDate)
            holder.description.setHtml(item.discussionAnswer ?: "", HtmlHttpImageGetter(holder.description, "n", true))
            holder.clickView()
        }else if (item is Reply) {
            holder.name.text = item.user.name?:""
            holder.date.text = CustomDateFormatter().changeFormat(item.entDate)
            holder.description.setHtml(item.text ?: "", HtmlHttpImageGetter(holder.description, "n", true))
            holder.clickView()
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val date: TextView = itemView.findViewById(R.id.date)
        val description: HtmlTextView = itemView.findViewById(R.id.description)
        val question: TextView = itemView.findViewById(R.id.tvquestion)


        fun clickView() {
            itemView.setOnClickListener {
                if (onItemClickListener != null)
                    // adapterPosition is read at tap time, so the reported item and index follow
                    // the row's current place in listReply.
                    onItemClickListener.onReplyDiscussionClick(listReply[adapterPosition], adapterPosition)

            }
        }
    }

    interface OnItemClickListener {
        fun onReplyDiscussionClick(data: Any, position: Int)
    }
}
