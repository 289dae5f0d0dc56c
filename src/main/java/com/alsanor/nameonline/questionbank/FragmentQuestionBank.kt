/*
 * Builds the question-bank screen. It hides the bottom navigation, sets the toolbar, and fills
 * three lists with fixed entries: a horizontal row of options, a two-column summary grid and a
 * vertical list of switches. The fragment itself is the click listener for both the option and the
 * switch adapters, so taps come back to onPlanClick and onSwitchClick. These update the same list
 * objects the adapters were given. The start button swaps in FragmentQuestionTest and adds that
 * step to the back stack.
 */
package com.alsanor.nameonline.questionbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.courses.adapter.AdapterCourseOption
import com.alsanor.nameonline.courses.model.ModelCourseOption
import com.alsanor.nameonline.daily_test.test.FragmentQuestionTest
import com.alsanor.nameonline.databinding.FragmentQuestionBankBinding
import com.alsanor.nameonline.questionbank.adapter.AdapterQuestionBankSwitch
import com.alsanor.nameonline.questionbank.adapter.AdapterQuestionSummary
import com.alsanor.nameonline.questionbank.model.ModelQuestionBankSwitch
import com.alsanor.nameonline.questionbank.model.ModelQuestionSummary

private const val TAG = "FragmentQuestionBank"

class FragmentQuestionBank : Fragment(), AdapterCourseOption.OnItemClickListener,
    AdapterQuestionBankSwitch.OnItemClickListener {

    /**
     * Assigned at the start of onCreateView, and every other member reads it only after that
     * point.
     */
    private lateinit var binding: FragmentQuestionBankBinding
    private lateinit var adapterCourseOption: AdapterCourseOption
    private lateinit var adapterQuestionSummary: AdapterQuestionSummary
    private lateinit var adapterQuestionBankSwitch: AdapterQuestionBankSwitch

    /**
     * These list objects are the ones passed to the adapters, so they are filled and changed in
     * place rather than reassigned.
     */
    private val listOption = ArrayList<ModelCourseOption>()
    private val listSummary = ArrayList<ModelQuestionSummary>()
    private val listSwitch = ArrayList<ModelQuestionBankSwitch>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentQuestionBankBinding.inflate(inflater, container, false)

        initToolbar()
        initRecycler()

        binding.btnStart.setOnClickListener {
            // Because of addToBackStack, pressing back from the test brings this fragment back and
            // runs onCreateView again.
            parentFragmentManager.beginTransaction().replace(R.id.main_fragment, FragmentQuestionTest())
                .addToBackStack(null).commit()
        }

        return binding.root
    }

    /**
     * Both casts throw ClassCastException unless the hosting activity is MainActivity.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).setToolbar2("Question Bank", true, false)
    }

    private fun initRecycler() {

        //option
        adapterCourseOption = AdapterCourseOption(requireContext(), listOption, this)
        binding.recyclerOption.adapter = adapterCourseOption
        binding.recyclerOption.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Filling the list after setting the adapter is fine here: this still runs inside
        // onCreateView, before the RecyclerView has laid out or asked for any items.
        prepareOption()

        //summary
        adapterQuestionSummary = AdapterQuestionSummary(requireContext(), listSummary)
        binding.recyclerSummary.adapter = adapterQuestionSummary
        binding.recyclerSummary.layoutManager = GridLayoutManager(requireContext(), 2)
        prepareSummary()

        //switch
        adapterQuestionBankSwitch = AdapterQuestionBankSwitch(requireContext(), listSwitch, this)
        binding.recyclerToggle.adapter = adapterQuestionBankSwitch
        binding.recyclerToggle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        prepareSwitch()
    }

    private fun prepareSwitch() {
        // Clearing first keeps entries from doubling when onCreateView runs again after returning
        // from the back stack, since the lists are fields that outlive the view.
        listSwitch.clear()
        listSwitch.add(ModelQuestionBankSwitch(getString(R.string.qb_text9), false))
        listSwitch.add(ModelQuestionBankSwitch(getString(R.string.qb_text10), false))
        listSwitch.add(ModelQuestionBankSwitch(getString(R.string.qb_text11), false))
        listSwitch.add(ModelQuestionBankSwitch(getString(R.string.qb_text12), false))
    }

    private fun prepareOption() {
        listOption.clear()
        // Organic starts as the only selected option, and onPlanClick keeps a single selection
        // after that.
        listOption.add(ModelCourseOption("Organic", true))
        listOption.add(ModelCourseOption("Inorganic", false))
        listOption.add(ModelCourseOption("Physical", false))
    }

    private fun prepareSummary() {
        listSummary.clear()
        // Each entry holds a count shown as text, a label taken from resources and a bar drawable.
        listSummary.add(ModelQuestionSummary("40", getString(R.string.qb_text13), R.drawable.ic_graph_bar))
        listSummary.add(ModelQuestionSummary("30", getString(R.string.qb_text14), R.drawable.ic_graph_bar_green))
        listSummary.add(ModelQuestionSummary("50", getString(R.string.qb_text15), R.drawable.ic_graph_bar_red))
        listSummary.add(ModelQuestionSummary("20", getString(R.string.qb_text16), R.drawable.ic_graph_bar_purple))
    }

    override fun onPlanClick(data: ModelCourseOption) {
        // Example: tapping Physical sets Organic and Inorganic to false and Physical to true, then
        // the whole row is redrawn.
        listOption.forEach { option ->
            option.isSelected = data == option
        }
        adapterCourseOption.notifyDataSetChanged()
    }

    override fun onSwitchClick(data: ModelQuestionBankSwitch, isChecked: Boolean) {
        // Entries are matched by name, so any switch that shares the tapped one's name gets the
        // same state. No adapter notification follows, and only the model is updated.
        listSwitch.forEach { item ->
            if (item.name == data.name) {
                item.isSelected = isChecked
            }
        }
    }
}
