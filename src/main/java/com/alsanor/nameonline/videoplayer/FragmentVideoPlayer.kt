/*
 * Inflates the video-player layout and, while creating its view, asks the hosting MainActivity to
 * hide its toolbar and bottom navigation.
 */
package com.alsanor.nameonline.videoplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.databinding.FragmentVideoPlayerBinding

class FragmentVideoPlayer : Fragment() {

    private lateinit var binding: FragmentVideoPlayerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)

        initToolbar()

        return binding.root
    }

    /**
     * Requires the fragment to be hosted by MainActivity, because the cast throws for any other
     * activity.
     */
    private fun initToolbar() {
        (activity as MainActivity).hideToolbar()
        (activity as MainActivity).showBottomNav(false)
    }





}
