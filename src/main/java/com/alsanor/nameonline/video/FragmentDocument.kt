/*
 * Inflates the document layout and, when the host is ActivityVideo, logs whether that activity's
 * current video has any entries in its resources list. The download button gets a click listener
 * whose body is empty.
 */
package com.alsanor.nameonline.video

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alsanor.nameonline.databinding.FragmentDocumentBinding

class FragmentDocument : Fragment() {


    private lateinit var binding: FragmentDocumentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDocumentBinding.inflate(inflater, container, false)


        // The type check comes before the cast, so any other host skips the size check and only
        // the inflated view is returned.
        if (activity is ActivityVideo) {
            if ((activity as ActivityVideo).currentVideo.resourses.size > 0) {
                Log.d("test", "onCreateView: size greater than 0")
            }
        }

        binding.btnDownload.setOnClickListener {
        }

        return binding.root
    }


}
