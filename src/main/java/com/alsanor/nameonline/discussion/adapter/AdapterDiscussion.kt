/*
 * Fills the Discussion screen's RecyclerView from listDiscussion, one row per item, in either
 * discussion or poll mode set by the viewType field. onBindViewHolder draws a poll (question plus
 * a nested AdapterPollDiscussion) only in poll mode when the item has pollInfo, and otherwise
 * draws the discussion with its clap and reply counts. Both cases then fill the topic from
 * listSubject, the author name, the initials placeholder and an avatar loaded by Glide. Clap and
 * reply taps go to onItemClickListener together with the row's item and position.
 */
package com.alsanor.nameonline.discussion.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.DiscussionRecyclerBinding
import com.alsanor.nameonline.discussion.model.ModelAdapterDiscussion
import com.alsanor.nameonline.discussion.response.User
import com.alsanor.nameonline.home.response.subject.Subjects
import com.alsanor.nameonline.utils.CustomDateFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

/**
 * Shows the rows of the Discussion screen: discussions (claps and replies) or polls (their options
 * through AdapterPollDiscussion), as chosen by changeViewType.
 */
class AdapterDiscussion(
    private val context: Context?,
    private val listSubject: ArrayList<Subjects>,
    private val listDiscussion: ArrayList<ModelAdapterDiscussion>,
    private var viewType: ViewType,
    private val onPollClickListener: AdapterPollDiscussion.OnItemClickListener,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterDiscussion.MyViewHolder>() {

    /**
     * The ordinal of the active mode is also reported as every row's item view type.
     */
    enum class ViewType { TYPE_DISCUSSION, TYPE_POLL }

    /**
     * Only changes the field; onBindViewHolder reads viewType on each bind, so rows follow the new
     * mode as they are bound again.
     */
    fun changeViewType(type: ViewType) {
        viewType = type
    }

    /**
     * All rows report one type, so holders created under one mode are kept apart from those of the
     * other in RecyclerView's pool.
     */
    override fun getItemViewType(position: Int): Int = viewType.ordinal

    /**
     * One layout serves both modes; onBindViewHolder shows or hides its poll and discussion
     * sections.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            DiscussionRecyclerBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiscussion.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = listDiscussion[position]
        val binding = holder.binding
        val poll = data.pollInfo
        val discussion = data.discussionInfo
        val user: User?
        val subjectId: Int?
        if (viewType == ViewType.TYPE_POLL && poll != null) {
            user = poll.user
            subjectId = poll.subjectId
            // A null date becomes an empty string before formatting.
            binding.date.text = CustomDateFormatter().changeFormat(poll.date ?: "")
            binding.description.setHtml(poll.question ?: "", HtmlHttpImageGetter(binding.description, "n", true))
            binding.layoutChange.visibility = View.GONE
            binding.layoutDiscussion.visibility = View.GONE
            binding.recyclerPoll.visibility = View.VISIBLE
            // A new poll adapter is made on every bind, given this row's position so poll clicks
            // can refer to the row; a null total becomes 0.
            binding.recyclerPoll.adapter = AdapterPollDiscussion(
                context, poll.options, poll.total ?: 0, position, onPollClickListener
            )
        } else {
            user = discussion?.user
            subjectId = discussion?.subjectId
            binding.date.text = CustomDateFormatter().changeFormat(discussion?.entDate ?: "")
            // The title is shown in bold above the question; a null title or question leaves an
            // empty part, e.g. just a line break.
            binding.description.setHtml(
                "<b>${discussion?.title ?: ""}</b><br>${discussion?.question ?: ""}",
                HtmlHttpImageGetter(binding.description, "n", true)
            )
            binding.recyclerPoll.visibility = View.GONE
            // Clearing the adapter keeps a recycled holder from holding on to an earlier poll's
            // options.
            binding.recyclerPoll.adapter = null
            binding.layoutChange.visibility = View.VISIBLE
            binding.layoutDiscussion.visibility = View.VISIBLE
            // For example vote 12 gives "12 Claps"; a null vote or discussion gives "0 Claps".
            binding.claps.text = "${discussion?.vote ?: 0} Claps"
            // type 1 means the user has clapped this discussion
            binding.claps.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    if (discussion?.type == 1) R.color.colorTab else R.color.colorBlack
                )
            )
            // A null answer count or discussion gives "0 Replies".
            binding.comment.text = "${discussion?.answer ?: 0} Replies"
        }

        // The topic is the name of the first subject whose id equals subjectId; no match or a null
        // id leaves it empty.
        binding.topic.text = listSubject.firstOrNull { it.id == subjectId }?.subjectName ?: ""
        binding.name.text = user?.name ?: ""

        // initials of the user's name, shown while the avatar is missing
        var initials = ""
        // Takes the first character of each space-separated part, e.g. "ab cd" gives "ac"; doubled
        // spaces give empty parts that add nothing, and a null user gives "".
        for (i in (user?.name ?: "").split(" ")) {
            initials += i.firstOrNull() ?: ""
        }
        binding.placeholder.text = initials
        // Placeholder, spinner and image are reset on every bind because a recycled holder may
        // still show the previous row's avatar.
        binding.placeholder.visibility = View.VISIBLE
        binding.profileProgressbar.visibility = View.GONE
        binding.image.setImageDrawable(null)
        // The spinner and the Glide load start only when imageId is neither null nor empty;
        // otherwise the initials stay visible.
        if (!user?.imageId.isNullOrEmpty()) {
            binding.profileProgressbar.visibility = View.VISIBLE
            Glide.with(context!!)
                .asBitmap()
                .load("https://backend.example/${user!!.imageId}")
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.profileProgressbar.visibility = View.GONE
                        // Returning false lets Glide carry on with its usual failure handling; the
                        // initials stay on screen.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.profileProgressbar.visibility = View.GONE
                        // The initials are hidden only once a bitmap has arrived, so a failed load
                        // keeps them visible.
                        binding.placeholder.visibility = View.GONE
                        // false lets Glide go on to set the bitmap into binding.image.
                        return false
                    }
                })
                .into(binding.image)
        }
        // Listeners are set again on every bind; they read adapterPosition when tapped, so they
        // follow the holder's current position.
        holder.clickView()
    }

    inner class MyViewHolder(val binding: DiscussionRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set once per holder, since the nested RecyclerView keeps its layout manager across
         * binds.
         */
        init {
            binding.recyclerPoll.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        fun clickView() {
            binding.claps.setOnClickListener {
                onItemClickListener.onLikeClick(listDiscussion[adapterPosition], adapterPosition)
            }
            binding.comment.setOnClickListener {
                onItemClickListener.onRepliesClick(listDiscussion[adapterPosition], adapterPosition)
            }
        }
    }

    /**
     * Gets the tapped row's item and its position for a clap or a replies tap.
     */
    interface OnItemClickListener {
        fun onLikeClick(data: ModelAdapterDiscussion, position: Int)
        fun onRepliesClick(data: ModelAdapterDiscussion, position: Int)
    }
}
