/*
 * Turns a list of Comment objects into RecyclerView rows. Each row shows the author, the formatted
 * date, the like and reply counts, an HTML body and an avatar loaded with Glide. A text
 * placeholder holding the author's initials stays visible until Glide reports the bitmap ready,
 * and it stays shown if the load fails. Every bind reattaches click handlers to the row, the
 * options button, the like count and the reply count. Each handler looks up the comment at the
 * holder's current position and passes it to the caller's OnItemClickListener. listComment is
 * public and mutable, and it is read both at bind time and at click time.
 */
package com.alsanor.nameonline.video.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.utils.CustomDateFormatter
import com.alsanor.nameonline.video.response.comment.Comment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.ArrayList
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * The nullable context is used for inflation, for Glide and for the popup menu. Binding forces it
 * non-null, so the adapter needs a live context.
 */
class AdapterCommentVideo(
    private val context: Context?,
    var listComment: ArrayList<Comment>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterCommentVideo.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.comment_video_recycler,
            parent,
            false
        )
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listComment.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = listComment[position]

        // A null entDate is passed on as an empty string rather than null.
        holder.date.text = CustomDateFormatter().changeFormat(data.entDate ?: "")
        holder.name.text = data.user!!.name
        // Null counts fall back to zero, so vote = null shows "0 likes".
        holder.totalLikes.text = "${data.vote ?: 0} likes"
        holder.totalReplies.text = "${data.answer ?: 0} Replies"

        holder.comment.setHtml(data.text ?: "", HtmlHttpImageGetter(holder.comment, "n", true))

        // Binding expects every comment to carry a user with a name, because user and name are
        // forced non-null here and below. A null imageId leaves only the base path as the image
        // path.
        val avatar = data.user!!.imageId
        val imagePath = "https://backend.example/${avatar ?: ""}"

        // Recycled holders may still have the placeholder hidden from an earlier successful load,
        // so it is reset before each new request.
        holder.placeholder.visibility = View.VISIBLE

        Glide.with(context!!)
            .asBitmap()
            .load(imagePath)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.placeholder.visibility = View.VISIBLE
                    // Returning false lets Glide carry on with its own failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.placeholder.visibility = View.GONE
                    // Returning false lets Glide still put the bitmap into holder.image after the
                    // placeholder is hidden.
                    return false
                }
            })
            .into(holder.image)

        // initials of the user's name, shown while the avatar is missing
        var initials = ""
        // Takes the first character of each space-separated word, so "Ana Maria Lopez" gives
        // "AML". Extra spaces produce empty words, which add nothing.
        for (word in data.user!!.name!!.split(" ")) {
            initials += word.firstOrNull() ?: ""
        }

        holder.placeholder.text = initials

        // Listeners are set again on every bind. They read adapterPosition at click time, so they
        // follow the row's current position rather than the bound one; a removed row's
        // NO_POSITION is ignored.
        holder.clickView()
    }

    /**
     * The holder is inner so its click handlers can read listComment, context and the listener
     * from the adapter.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val name = itemView.findViewById<TextView>(R.id.name)
        internal val date = itemView.findViewById<TextView>(R.id.date)
        internal val comment = itemView.findViewById<HtmlTextView>(R.id.comment)
        internal val totalLikes = itemView.findViewById<TextView>(R.id.claps)
        internal val totalReplies = itemView.findViewById<TextView>(R.id.replies)
        internal val image = itemView.findViewById<ImageView>(R.id.image)
        internal val btnOption = itemView.findViewById<ImageView>(R.id.btnOptions)
        internal val placeholder = itemView.findViewById<TextView>(R.id.placeholder)

        fun clickView() {
            itemView.setOnClickListener {
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(listComment[adapterPosition])
                }
            }

            btnOption.setOnClickListener {
                // Any item picked from the delete_menu popup calls onOptionClick, because the item
                // id is not checked.
                val popUpMenu = PopupMenu(context, btnOption)
                popUpMenu.menuInflater.inflate(R.menu.delete_menu, popUpMenu.menu)
                popUpMenu.setOnMenuItemClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) onItemClickListener.onOptionClick(listComment[adapterPosition])
                    // Returning true marks the menu click as handled.
                    true
                }
                popUpMenu.show()
            }

            totalLikes.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClickListener.onLikeClick(listComment[adapterPosition])
            }

            totalReplies.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClickListener.onRepliesClick(listComment[adapterPosition])
            }
        }
    }

    /*on Item click listener interface*/
    interface OnItemClickListener {
        fun onItemClick(data: Comment)
        fun onOptionClick(data: Comment)
        fun onLikeClick(data: Comment)
        fun onRepliesClick(data: Comment)
    }
}
