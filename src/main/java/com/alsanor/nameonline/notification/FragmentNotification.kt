/*
 * Shows the notification list screen: on view creation it inflates the binding, sets the host
 * activity's toolbar and hides its bottom navigation, gets the view model, sends the token-based
 * notification request and observes the result, then attaches a vertical list. The view model must
 * be set before the request is made, and the binding must exist before the list and empty-state
 * views are touched. The fragment also acts as the list's click listener.
 */
package com.alsanor.nameonline.notification

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.databinding.FragmentNotificationBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.notification.adapter.AdapterNotification
import com.alsanor.nameonline.notification.viewmodel.NotificationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "FragmentNotification"

@AndroidEntryPoint
class FragmentNotification : Hilt_FragmentNotification(),AdapterNotification.OnItemClickListener {


    /**
     * These are lateinit and assigned only in onCreateView, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:FragmentNotificationBinding
    private lateinit var viewModel:NotificationViewModel
    private lateinit var adapterNotification: AdapterNotification

    /**
     * Hilt fills this in when the fragment attaches, so the token is available by the time
     * onCreateView reads it.
     */
    @Inject
    lateinit var sharedPreference: SharedPreference


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=FragmentNotificationBinding.inflate(inflater,container,false)
        initToolbar()
        // The view model must be created before notificationAPI reads it.
        setViewModel()
        notificationAPI()
        initRecycler()
        return binding.root
    }

    /**
     * Both casts throw if the fragment is hosted by any activity other than MainActivity.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).setToolbar2("Notification",true,false)
    }

    private fun setViewModel() {
        // Scoped to this fragment, so the same model instance is returned across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
    }

    /**
     * Exactly one of the list and the empty layout is visible after each call.
     */
    private fun showEmpty(isEmpty: Boolean) {
        if (isEmpty){
            binding.recyclerView.visibility=View.GONE
            binding.layoutEmpty.visibility=View.VISIBLE
        }else{
            binding.recyclerView.visibility=View.VISIBLE
            binding.layoutEmpty.visibility=View.GONE
        }
    }

    private fun initRecycler() {
        // getItemCount returns this count, so the list shows three rows.
        adapterNotification= AdapterNotification(context,3,this)
        binding.recyclerView.adapter=adapterNotification
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL, false)
        showEmpty(false)
    }

    private fun notificationAPI() {
        viewModel.notificationAPI(sharedPreference.token)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.getNotificationAPI().observe(viewLifecycleOwner) {
            Log.d(TAG, "notificationAPI: $it")
            when(it.status) {
                Status.LOADING->{

                }
                Status.SUCCESS->{

                }
                Status.ERROR->{
                }
            }
        }
    }

    override fun onNotificationClick(data: Int) {

    }


}
