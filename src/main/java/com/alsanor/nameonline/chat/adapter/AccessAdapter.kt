package com.alsanor.nameonline.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.alsanor.nameonline.R
import com.alsanor.nameonline.chat.model.AccessItem
import com.alsanor.nameonline.databinding.AccessSpinnerRowBinding

// define the class AccessAdapter that extends the ArrayAdapter class with the type AccessItem
class AccessAdapter(context: Context, var accessList: ArrayList<AccessItem>) :
    ArrayAdapter<AccessItem>(context, 0, accessList) {

    // override the getView method to initialize the view for each item in the list
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // reuse the recycled view if there is one, otherwise inflate a new view from the access_spinner_row layout
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.access_spinner_row, parent, false)
        // bind the item at this position to the view
        return initView(position, view, parent)
    }

    // override the getDropDownView method to initialize the view for each item in the dropdown list
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // reuse the recycled view if there is one, otherwise inflate a new view from the access_spinner_row layout
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.access_spinner_row, parent, false)
        // bind the item at this position to the view
        return initView(position, view, parent)
    }

    // define the initView method that takes the position, convertView, and parent as parameters
    private fun initView(position: Int, convertView: View, parent: ViewGroup): View {
        // get a reference to the binding object for the view
        val binding = AccessSpinnerRowBinding.bind(convertView)
        // get the AccessItem object at the specified position in the accessList
        val item = accessList[position]

        // set the image and text of the spinnerImageViewName and spinnerTextViewName views, respectively
        binding.spinnerImageViewName.setImageResource(item.image)
        // item.name is a String, so this is the CharSequence overload of setText and the text
        // shows as given. Because getView and getDropDownView both bind through here with one
        // layout, the closed spinner and its dropdown rows look alike. Rows are reused, so every
        // field must be set here each time.
        binding.spinnerTextViewName.setText(item.name)

        // return the initialized view
        return convertView
    }
}
