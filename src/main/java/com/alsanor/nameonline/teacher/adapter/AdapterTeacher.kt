/*
 * Shows teachers in a RecyclerView, one row each with a photo, full name, initials placeholder and
 * subject name. The subject list is fixed at construction, and the teacher list is replaced
 * through updateList. For each row, onBindViewHolder loads the photo with Glide from a fixed base
 * address plus the image id, keeps the initials placeholder visible until the image arrives, and
 * finds the subject name by id. Tapping a row hands that row's teacher to the OnItemClickListener.
 */
package com.alsanor.nameonline.teacher.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.HomeTeacherBinding
import com.alsanor.nameonline.home.response.subject.Subjects
import com.alsanor.nameonline.home.response.teacher.TeacherInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AdapterTeacher(
    private val context: Context,
    private val listSubject: ArrayList<Subjects>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<AdapterTeacher.MyViewHolder>() {
    /**
     * Starts empty, so no rows appear until updateList supplies a list.
     */
    private var listItems: ArrayList<TeacherInfo> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_teacher, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = listItems[position]

        val imgUrl = "https://backend.example/" + data.imageId

        // Reset to visible on every bind because a recycled row may still have it hidden from an
        // earlier successful load.
        holder.binding.placeholder.visibility = View.VISIBLE

        Glide.with(context)
            .load(imgUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // make visible placeholder to cover the failure
                    holder.binding.placeholder.visibility = View.VISIBLE
                    return false // important to return false so the error placeholder can be placed
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // hide placeholder after image was set successfully
                    holder.binding.placeholder.visibility = View.GONE
                    // Returning false lets Glide still put the drawable into the image view
                    // itself.
                    return false
                }
            })
            .into(holder.binding.image)

        // Takes the first character of each space-separated word, e.g. "Ann Lee" gives "AL"; an
        // empty word from a double space adds nothing.
        fun String.initials(): String = split(" ").map { it.firstOrNull() ?: "" }.joinToString("")

        // A null or empty middle name is treated the same, so no double space appears between
        // first and last name.
        val name = if (data.middleName.isNullOrEmpty()) {
            data.firstName + " " + data.lastName
        } else {
            data.firstName + " " + data.middleName + " " + data.lastName
        }

        holder.binding.name.text = name
        holder.binding.placeholder.text = name.initials()

        var subjectName = ""
        // The loop never stops early, so if several subjects share the id the last one wins; no
        // match leaves the text empty.
        for (subject in listSubject) {
            if (data.subjectId == subject.subjectId) {
                subjectName = subject.subjectName ?: ""
            }
        }

        holder.binding.subject.text = subjectName

        // Initialize on click listener while binding
        holder.clickView()
    }

    // Return the size of your data set (invoked by the layout manager)
    override fun getItemCount(): Int {
        return listItems.size
    }

    fun updateList(listGiven: ArrayList<TeacherInfo>, oldCount: Int, newCount: Int) {
        listItems = listGiven
        // Rebinds every visible row, so each one is drawn again from the new list.
        this.notifyDataSetChanged()
    }

    // Provide a reference to the views for each data item
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = HomeTeacherBinding.bind(view)

        // Function to define a onCLick Listener
        fun clickView() {
            binding.root.setOnClickListener {
                // adapterPosition is read when the row is tapped, not when it was bound.
                onItemClickListener.onTeacherClick(listItems[adapterPosition])
            }
        }
    }

    // Define the interface OnItemClickListener
    interface OnItemClickListener {
        fun onTeacherClick(data: TeacherInfo)
    }
}
