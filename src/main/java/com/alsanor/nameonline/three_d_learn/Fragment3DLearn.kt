/*
 * Lists 3D learning entries read from a bundled JSON asset and opens the detail viewer when one is
 * tapped. onCreateView inflates the layout, sets up the toolbar, obtains a LearnViewModel and then
 * builds the RecyclerView. initRecycler hands listLearn to the adapter and fills it through
 * prepareData before attaching the adapter and a vertical layout manager. prepareData reads
 * "3d.json" from assets as a UTF-8 string and has Gson parse it into LearnResponseItem objects.
 * Taps come back through onItemClick with a Data item, whose modelId is passed to the activity's
 * navigation.
 */
package com.alsanor.nameonline.three_d_learn

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.databinding.Fragment3DLearnBinding
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.three_d_learn.adapter.Adapter3DLearn
import com.alsanor.nameonline.three_d_learn.adapter.Adapter3DLearnItem
import com.alsanor.nameonline.three_d_learn.response.Data
import com.alsanor.nameonline.three_d_learn.response.LearnResponseItem
import com.alsanor.nameonline.three_d_learn.viewmodel.LearnViewModel
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import javax.inject.Inject

private const val TAG = "Fragment3DLearn"

@AndroidEntryPoint
class Fragment3DLearn : Hilt_Fragment3DLearn(), Adapter3DLearnItem.OnItemClickListener {
    private lateinit var viewModel: LearnViewModel
    private lateinit var binding: Fragment3DLearnBinding

    @Inject
    lateinit var sharedPreference: SharedPreference
    private lateinit var adapter3DLearn: Adapter3DLearn
    /**
     * Lives as long as the fragment instance, not its view, so it survives view recreation.
     */
    private val listLearn by lazy { ArrayList<LearnResponseItem>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Fragment3DLearnBinding.inflate(inflater, container, false)
        initToolbar()
        setViewModel()
        initRecycler()
        return binding.root
    }

    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).setToolbar2("3D Learn", true, false)
    }

    private fun setViewModel() {
        viewModel = ViewModelProvider(this)[LearnViewModel::class.java]
    }

    /**
     * prepareData fills listLearn after the adapter has been built around it but before the
     * adapter is attached to the RecyclerView.
     */
    private fun initRecycler() {
        adapter3DLearn = Adapter3DLearn(requireContext(), listLearn, this)
        prepareData()

        binding.recyclerView.also {
            it.adapter = adapter3DLearn
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    private fun prepareData() {
        // Clearing first keeps entries from being added twice when the view is recreated and this
        // runs again on the same list.
        listLearn.clear()

        val readJson = loadJSONFromAsset("3d.json")
        // The !! throws if the asset could not be read, because loadJSONFromAsset returns null on
        // IOException.
        val dataList = convertJsonToList(readJson!!, LearnResponseItem::class.java)
        // Indexing [0] throws if the JSON array is empty.
        Log.d(TAG, "prepareData: ${dataList[0].name}")

        listLearn.addAll(dataList)
    }

    override fun onItemClick(position: Int, item: Data) {
        (activity as MainActivity).goTo3DDetail(item.modelId)
    }

    fun loadJSONFromAsset(filename: String): String? {
        var json: String? = null
        json = try {
            // The !! throws if the fragment is not attached to an activity.
            val inputStream: InputStream = activity!!.assets.open(filename)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            // Returns null straight from the catch block, so the assignment to json is skipped.
            return null
        }
        return json
    }

    inline fun <reified T> convertJsonToList(json: String, c: Class<T>): ArrayList<T> {
        // The anonymous TypeToken subclass records the full generic type ArrayList<T?>, and
        // reified T makes the real element type known at each call site. Gson can then build
        // LearnResponseItem objects instead of generic maps.
        val type = object : TypeToken<ArrayList<T?>?>() {}.type
        return Gson().fromJson(
            json,
            type
        )
    }
}
