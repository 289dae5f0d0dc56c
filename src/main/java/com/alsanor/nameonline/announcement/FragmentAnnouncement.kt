/*
 * Fetches announcements with the stored token and shows them as a vertical list. onCreateView
 * inflates the binding, then sets up the toolbar, view model and recycler before starting the
 * request, because the observer relies on viewModel and adapterAnnouncement already being
 * initialised. The fragment and the adapter share listAnnouncement. On SUCCESS the observer clears
 * and refills that list, then notifies the adapter. ERROR shows a toast, and any other status is
 * ignored.
 */
package com.alsanor.nameonline.announcement

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.announcement.adapter.AdapterAnnouncement
import com.alsanor.nameonline.announcement.response.Announcement
import com.alsanor.nameonline.announcement.response.AnnouncementResponse
import com.alsanor.nameonline.announcement.viewmodel.AnnouncementViewModel
import com.alsanor.nameonline.databinding.FragmentAnnouncementBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

const val TAG = "FragmentAnnouncement"

@AndroidEntryPoint
class FragmentAnnouncement : Hilt_FragmentAnnouncement() ,AdapterAnnouncement.OnItemClickListener{

    private lateinit var viewModel: AnnouncementViewModel
    private lateinit var binding: FragmentAnnouncementBinding
    private lateinit var adapterAnnouncement: AdapterAnnouncement
    @Inject
    lateinit var sharedPreference: SharedPreference
    /**
     * This same instance is passed to the adapter, so changes here show up in the list;
     * reassigning the field would cut that link.
     */
    private var listAnnouncement: ArrayList<Announcement> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        binding = FragmentAnnouncementBinding.inflate(inflater,container,false)

        initToolbar()
        setViewModel()
        initRecycler()
        announcementAPI()

        return binding.root
    }

    /**
     * Casts the host to MainActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private fun initToolbar(){
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).setToolbar2("Announcement",true,false)

    }
    private fun setViewModel() {
        // Scoped to this fragment, so the same view model is returned after a configuration
        // change.
        viewModel = ViewModelProvider(this)[AnnouncementViewModel::class.java]
    }

    private fun initRecycler(){
        adapterAnnouncement = AdapterAnnouncement(requireContext() ,listAnnouncement ,this)
        binding.recyclerView.adapter = adapterAnnouncement
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext() ,RecyclerView.VERTICAL ,false)
    }

    private fun announcementAPI(){
        // Runs every time the view is created, so returning to this screen requests the data
        // again.
        viewModel.announcementAPI(sharedPreference.getToken())
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never touches a stale binding.
        viewModel.announcementAPI.observe(viewLifecycleOwner, Observer {

            Log.d(TAG, "Announcement: $it")

            when(it.status){
                Status.SUCCESS -> {
                    // Clearing before parsing means a parse failure leaves an empty list rather
                    // than stale items.
                    listAnnouncement.clear()
                    try {
                        // it.data is parsed as a JSON string; fromJson may return null, hence the
                        // let, and malformed JSON is caught and logged below.
                        val response = Gson().fromJson(it.data ,AnnouncementResponse::class.java)
                        response?.let { listAnnouncement.addAll(it.announcement) }
                    } catch (e: Exception) {
                        Log.d(TAG, "announcementAPI: ${e.message}")
                    }

                    // Runs whether or not parsing succeeded, so the list always reflects the
                    // cleared or refilled state.
                    adapterAnnouncement.notifyDataSetChanged()
                }

                Status.ERROR -> Toast.makeText(context,it.message,Toast.LENGTH_LONG).show()

                else -> {}

            }
        } )
    }

    override fun onAnnouncementClick(data: Announcement) {

    }


}
