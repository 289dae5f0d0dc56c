/*
 * Lists teachers with a photo, a full name and a subject name. Each bind starts a Glide load of
 * the teacher's image from an id-based URL. An initials placeholder stays visible until the load
 * succeeds and is hidden in the success callback. The subject name comes from matching the
 * teacher's subjectId against the separate subject list given to the constructor.
 */
package com.alsanor.nameonline.home.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.home.response.subject.Subjects
import com.alsanor.nameonline.home.response.teacher.TeacherInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.ArrayList

class AdapterHomeTeacher(
        private var context: Context?,
        private var listTeacher: ArrayList<TeacherInfo>,
        private var listSubject: ArrayList<Subjects>,
        private var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterHomeTeacher.MyViewHolder>() {

    interface OnItemClickListener {
        fun onTeacherClick(data: TeacherInfo)

    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name : TextView = itemView.findViewById(R.id.name)
        val subject : TextView = itemView.findViewById(R.id.subject)
        val image : ImageView = itemView.findViewById(R.id.image)
        val placeholder : TextView = itemView.findViewById(R.id.placeholder)

        fun clickView() {
            itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    // The teacher is looked up by the holder's position at tap time, so the
                    // listener gets the entry the card now shows.
                    onItemClickListener.onTeacherClick(listTeacher[adapterPosition])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_teacher, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listTeacher.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentTeacher = listTeacher[position]
        val url = "https://backend.example/${currentTeacher.imageId}"
        // The placeholder is made visible again on every bind, because a recycled holder may still
        // have it GONE from an earlier teacher whose image loaded.
        holder.placeholder.visibility = View.VISIBLE

        // context!! means a non-null context is required at bind time, even though the constructor
        // accepts null.
        Glide.with(context!!).load(url).listener(object : RequestListener<Drawable>{
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                holder.placeholder.visibility = View.VISIBLE
                // Returning false lets Glide go on with its usual failure handling for the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide still put the drawable into the ImageView; this
                // listener only toggles the placeholder.
                holder.placeholder.visibility = View.GONE
                return false
            }

        }).into(holder.image)

        // The middle name is left out when it is null or empty, so the full name has no double
        // space.
        val fullName = if(currentTeacher.middleName.isNullOrEmpty())
            "${currentTeacher.firstName} ${currentTeacher.lastName}"
        else
            "${currentTeacher.firstName} ${currentTeacher.middleName} ${currentTeacher.lastName}"

        holder.name.text = fullName
        var initials = ""
        // Takes the first character of each space-separated word, e.g. "Ann Lee Ray" gives "ALR";
        // empty pieces add nothing.
        fullName.split(" ").forEach {
            initials += it.firstOrNull() ?: ""
        }
        holder.placeholder.text = initials
        // the last subject with a matching id wins
        var subjectName = ""
        // If no subject matches, the subject text stays empty.
        listSubject.forEach {
            if (currentTeacher.subjectId == it.subjectId) subjectName = it.subjectName ?: ""
        }
        holder.subject.text = subjectName
        holder.clickView()
    }
}
