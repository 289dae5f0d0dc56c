/*
 * Shows a fixed list of six question-and-answer pairs in a vertical RecyclerView. onCreateView
 * inflates the layout, then sets up the host MainActivity: it hides the bottom navigation and sets
 * a toolbar with a back button. It then builds the adapter around listFAQs and fills that list.
 * Questions are literal strings, and the answers come from string resources.
 */
package com.alsanor.nameonline.profile.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.FragmentFaqBinding
import com.alsanor.nameonline.profile.adapter.AdapterFAQ
import com.alsanor.nameonline.profile.model.ModelFAQ

class FragmentFAQ:Fragment() {

    private lateinit var binding: FragmentFaqBinding
    private lateinit var adapterFAQ: AdapterFAQ
    /**
     * This list outlives the view for as long as the fragment instance lives, so it persists when
     * onCreateView runs again after returning from the back stack.
     */
    private val listFAQs = ArrayList<ModelFAQ>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //init the layout
        binding = FragmentFaqBinding.inflate(inflater, container, false)

        initToolbar()
        initRecycler()

        return binding.root
    }

    /**
     * The host is cast to MainActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)

        (activity as MainActivity).setToolbar2(
            title = "FAQs",
            back = true,
            search = false
        )
    }

    private fun initRecycler() {
        // The adapter is handed listFAQs while it is still empty. prepareFAQs fills it straight
        // afterwards, before onCreateView returns the root view.
        adapterFAQ = AdapterFAQ(requireContext(), listFAQs)
        binding.recyclerView.apply {
            adapter = adapterFAQ
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        prepareFAQs()
    }

    private fun prepareFAQs() {
        // Clearing first stops a second onCreateView on the same instance from appending the six
        // entries again, which would show twelve.
        listFAQs.clear()
        // If the fragment has no context, the answer falls back to an empty string rather than
        // null.
        listFAQs.add(ModelFAQ("Which Platform does Alsanor app runs on?", context?.getString(R.string.one) ?: ""))
        listFAQs.add(ModelFAQ("Which courses are available on Alsanor right now?", context?.getString(R.string.two) ?: ""))
        listFAQs.add(ModelFAQ("Does this app need subscription to access the courses.", context?.getString(R.string.three) ?: ""))
        listFAQs.add(ModelFAQ("How valid/authentic is the courses materials/resources?", context?.getString(R.string.four) ?: ""))
        listFAQs.add(ModelFAQ("Can I see the result and test conducted on the app?", context?.getString(R.string.five) ?: ""))
        listFAQs.add(ModelFAQ("Does my profile or profile activity show to other users?", context?.getString(R.string.six) ?: ""))


    }
}
