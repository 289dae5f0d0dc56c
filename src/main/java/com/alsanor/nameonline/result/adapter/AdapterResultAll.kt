/*
 * Binds each TestResults entry to a row built through view binding, showing rank, name, score and
 * either the user's picture or initials. Missing data falls back to an empty name, a score of "0"
 * and no highlight.
 */
package com.alsanor.nameonline.result.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.ResultAllRecyclerBinding
import com.alsanor.nameonline.result.response.TestResults
import com.bumptech.glide.Glide

/**
 * The leaderboard: one row per result in the order given (highest score first), the rank being
 * the row's position. The signed-in user's own row is highlighted.
 */
class AdapterResultAll(
    private val context: Context,
    private val listResult: ArrayList<TestResults>,
    private val userId: Int
) : RecyclerView.Adapter<AdapterResultAll.MyViewHolder>() {

    inner class MyViewHolder(val binding: ResultAllRecyclerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ResultAllRecyclerBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return listResult.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = listResult[position]
        val name = data.user?.name ?: ""
        holder.binding.text1.text = (position + 1).toString()
        holder.binding.name.text = name
        holder.binding.score.text = data.score ?: "0"
        var initials = ""
        // Joins the first character of each space-separated word, so "Red Fox" gives "RF"; empty
        // parts from doubled spaces add nothing, and an empty name leaves the initials empty.
        for (part in name.split(" ")) {
            initials += part.firstOrNull() ?: ""
        }
        holder.binding.placeholder.text = initials
        val imageId = data.user?.imageId
        // Both branches reset the placeholder and image, so a recycled row does not keep the
        // previous row's picture.
        if (imageId.isNullOrEmpty()) {
            holder.binding.placeholder.visibility = View.VISIBLE
            holder.binding.image.setImageDrawable(null)
        } else {
            holder.binding.placeholder.visibility = View.GONE
            // Glide loads the picture from a remote address ending in imageId into the image view.
            Glide.with(context).load("https://backend.quizapp.example/$imageId").into(holder.binding.image)
        }
        // A missing user gives null, which never equals userId, so that row stays white; colouring
        // both cases clears a highlight left by recycling.
        holder.binding.layout.setBackgroundColor(
            ContextCompat.getColor(context, if (data.user?.id == userId) R.color.backBlue else R.color.colorWhite)
        )
    }
}
