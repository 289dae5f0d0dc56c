/*
 * Shows a vertical list of Videos received in the arguments under "total videos", with the host
 * activity's current video passed to the adapter. A tap on a row, or a video pushed by
 * ActivityVideo through its about-data listener, takes the same path through onItemClick. That
 * path stores the video, asks the adapter to mark it after a short delay, and forwards it to the
 * listener held in the companion object. getNextVideos replaces the list with videos parsed from
 * the view model's JSON response and needs setViewModel to have run first.
 */
package com.alsanor.nameonline.video

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsanor.nameonline.courses.response.free_video.Videos
import com.alsanor.nameonline.databinding.FragmentVideoListBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.video.adapter.AdapterVideoList
import com.alsanor.nameonline.video.response.VideoResponse
import com.alsanor.nameonline.video.viewmodel.VideoViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "FragmentVideoList"

@AndroidEntryPoint
class FragmentVideoList : Hilt_FragmentVideoList(), AdapterVideoList.OnItemClickListener {
    companion object {
        /**
         * Held in the companion object, so every instance of this fragment shares one listener and
         * the last assignment wins.
         */
        var onItemClickListener: OnItemClickListener? = null
    }

    private lateinit var adapterVideoList: AdapterVideoList
    private lateinit var binding: FragmentVideoListBinding
    private lateinit var viewModel: VideoViewModel

    @Inject
    lateinit var sharedPreference: SharedPreference
    private var listVideo = ArrayList<Videos>()
    private var currentVideo = Videos()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentVideoListBinding.inflate(inflater, container, false)
        // Without arguments, the list stays empty and currentVideo stays a default Videos, yet the
        // recycler is still built from them.
        arguments?.let {
            listVideo.clear()
            // The clear acts on the previous list, which is then replaced by the deserialized one;
            // the unchecked cast expects an ArrayList of Videos.
            listVideo = it.getSerializable("total videos") as ArrayList<Videos>

            // Any host that is not ActivityVideoFree is cast to ActivityVideo, so a third host
            // type would throw ClassCastException here.
            if (activity is ActivityVideoFree) {
                currentVideo = (activity as ActivityVideoFree).currentVideo
            } else {
                currentVideo = (activity as ActivityVideo).currentVideo
            }


            Log.d(TAG, "onCreateView: " + currentVideo.title)

        }
        // Runs after the arguments block because the adapter receives currentVideo and listVideo
        // when it is constructed.
        initRecycler()

        if (activity is ActivityVideo)
            (activity as ActivityVideo).setAboutDataListener(object :
                ActivityVideo.OnAboutDataReceivedListener {
                override fun onDataReceived(model: Videos) {
                    Log.d(TAG, "onDataReceived: ")

                    if (model != null) {
                        onItemClick(model)
                    }
                }
            })
        return binding.root
    }

    /**
     * viewModel is lateinit, so this must run before getNextVideos or accessing it throws.
     */
    private fun setViewModel() {
        viewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
    }

    private fun initRecycler() {
        adapterVideoList = AdapterVideoList(
            requireContext(), currentVideo,
            listVideo, this

        )
        binding.recyclerView.adapter = adapterVideoList
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    // Called by the adapter; marks the clicked video and forwards it to the listener
    override fun onItemClick(data: Videos) {
        currentVideo = data
        // The adapter is updated 200 ms later on this thread's looper, while the listener below is
        // called at once.
        Handler().postDelayed({ adapterVideoList.setCurrentVideo(data) }, 200)
        onItemClickListener?.onVideoClick(data)
    }

    interface OnItemClickListener {
        fun onVideoClick(data: Videos)
    }

    private fun getNextVideos() {
        viewModel.nextVideosAPI(sharedPreference.token)
        // Each call registers another observer, bound to the view lifecycle.
        viewModel.nextVideoObserver().observe(viewLifecycleOwner)
        {
            Log.d(TAG, "getNextVideos: $it")
            when (it.status) {
                Status.SUCCESS -> {
                    // The list is cleared before parsing, so a null body or a failed parse leaves
                    // it empty when the adapter is told to redraw.
                    listVideo.clear()
                    if (it.data != null) {
                        try {
                            // it.data is parsed as VideoResponse JSON and only its videos are
                            // kept.
                            val response = Gson().fromJson(
                                it.data, VideoResponse::class.java
                            )
                            listVideo.addAll(response.videos)
                        } catch (e: Exception) {
                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    adapterVideoList.notifyDataSetChanged()
                }


                // Other statuses, such as loading, fall to the empty branch and change nothing.
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }

                else -> {
                }
            }
        }
    }
}
