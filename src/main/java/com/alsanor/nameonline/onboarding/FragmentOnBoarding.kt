/*
 * Shows the onboarding pages in a ViewPager2 with a tab indicator. Skip or Done records that
 * onboarding was shown and replaces this fragment with the login fragment. onCreateView inflates
 * the binding first, and prepareViewPager then builds the pages, attaches the adapter and
 * mediator, and wires the buttons. A page-change callback swaps Next for Done and hides Skip on
 * the last page. The fragment must be hosted by LoginActivity, whose sharedPreference stores the
 * shown flag.
 */
package com.alsanor.nameonline.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alsanor.nameonline.LoginActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.FragmentOnBoardingBinding
import com.alsanor.nameonline.login.FragmentLogin
import com.google.android.material.tabs.TabLayoutMediator

class FragmentOnBoarding : Fragment() {

    /**
     * Filled by prepareList, which clears it first, so a recreated view does not get duplicate
     * pages.
     */
    private val listPager = ArrayList<ModelOnBoarding>()
    private lateinit var binding: FragmentOnBoardingBinding
    private lateinit var adapterPagerOnBoarding: AdapterPagerOnBoarding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, because prepareViewPager reads views from it.
        prepareViewPager()
        return binding.root
    }

    private fun prepareViewPager() {
        prepareList()
        adapterPagerOnBoarding = AdapterPagerOnBoarding(listPager)
        binding.viewPager.adapter = adapterPagerOnBoarding
        // The tab setup lambda is empty, so the tabs get no text or icon and only mark the current
        // position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> }.attach()

        binding.btnSkip.setOnClickListener {
            goToLogin()
        }
        binding.btnDone.setOnClickListener {
            goToLogin()
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With three pages, only position 2 matches itemCount - 1 and shows Done;
                // positions 0 and 1 show Next and Skip.
                if (position == binding.viewPager.adapter!!.itemCount - 1) {
                    binding.btnNext.visibility = View.GONE
                    binding.btnDone.visibility = View.VISIBLE
                    // Skip becomes INVISIBLE rather than GONE, so it keeps its place in the
                    // layout.
                    binding.btnSkip.visibility = View.INVISIBLE
                    binding.btnSkip.isClickable = false
                } else {
                    binding.btnNext.visibility = View.VISIBLE
                    binding.btnDone.visibility = View.GONE
                    binding.btnSkip.visibility = View.VISIBLE
                    binding.btnSkip.isClickable = true
                }
            }
        })

        binding.btnNext.setOnClickListener {
            // Next is gone on the last page, so in practice this runs only from the earlier pages
            // and moves forward one.
            if (binding.viewPager.currentItem < binding.viewPager.adapter!!.itemCount) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        }
    }

    /**
     * The cast throws if the host is not LoginActivity. replace is committed without
     * addToBackStack, so Back does not return to onboarding.
     */
    private fun goToLogin() {
        (activity as LoginActivity).sharedPreference.setOnBoardingShown(true)
        parentFragmentManager.beginTransaction()
            .replace(R.id.login_fragment, FragmentLogin()).commit()
    }

    /**
     * Builds three pages, each pairing two string resources with a drawable; this needs the
     * fragment attached for getString.
     */
    private fun prepareList() {
        listPager.clear()
        listPager.add(
            ModelOnBoarding(
                getString(R.string.ob_text1),
                getString(R.string.ob_text2),
                R.drawable.ic_onboarding_1
            )
        )
        listPager.add(
            ModelOnBoarding(
                getString(R.string.ob_text3),
                getString(R.string.ob_text4),
                R.drawable.ic_onboarding_2
            )
        )
        listPager.add(
            ModelOnBoarding(
                getString(R.string.ob_text5),
                getString(R.string.ob_text6),
                R.drawable.ic_onboarding_3
            )
        )
    }
}
