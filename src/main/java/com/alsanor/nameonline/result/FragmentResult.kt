/*
 * Shows the result screen for one finished test, reading the test id and Test object from the
 * arguments and firing a result request and a rank request through ResultViewModel with the stored
 * token. Both LiveData observers parse the raw data string with Gson. The result list fills
 * listResult, which the recycler adapter shares, and sets the highest score. The rank response
 * fills the personal stats, the progress bar and the peer comparison. resultApi registers its
 * observer before initRecycler creates the adapter, but LiveData delivers only once the view
 * lifecycle is started, after onCreateView returns, so the adapter exists by then.
 */
package com.alsanor.nameonline.result

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.answer.FragmentAnswer
import com.alsanor.nameonline.daily_test.response.Test
import com.alsanor.nameonline.databinding.FragmentResultBinding
import com.alsanor.nameonline.databinding.LayoutStatBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.result.adapter.AdapterResultAll
import com.alsanor.nameonline.result.response.RankResponse
import com.alsanor.nameonline.result.response.ResultResponse
import com.alsanor.nameonline.result.response.TestResults
import com.alsanor.nameonline.result.response.UserStat
import com.alsanor.nameonline.result.viewmodel.ResultViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

private const val TAG = "FragmentResult"
@AndroidEntryPoint
class FragmentResult : Hilt_FragmentResult() {
    private lateinit var binding: FragmentResultBinding
    private lateinit var viewModel: ResultViewModel
    /**
     * Shared by reference with AdapterResultAll, so it is refilled in place and never reassigned.
     */
    private var listResult = arrayListOf<TestResults>()
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var testId = 0
    private lateinit var testInfo: Test
    /**
     * Bound on the same root as binding, so it reaches the stat layout's views inside the fragment
     * layout by id.
     */
    private lateinit var statBinding:LayoutStatBinding
    @Inject
    lateinit var sharedPreference: SharedPreference
    private lateinit var adapterResultAll: AdapterResultAll
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResultBinding.inflate(inflater,container,false)
        // The generated bind throws if any view id of the stat layout is missing from the fragment
        // layout.
        statBinding = LayoutStatBinding.bind(binding.root)
        setViewModel()
        binding.btnCheck.setOnClickListener {
            Log.d("btncliked", "onCreateView: ")
            // Replaces the main container with FragmentAnswer for the same testId; the back stack
            // entry lets back return here.
            parentFragmentManager.beginTransaction().replace(R.id.main_fragment,FragmentAnswer.newInstance(testId)
            ).addToBackStack(null).commit()
        }
        // The requests start only when arguments exist.
        arguments?.let {
            testId = it.getInt("test id",0)
            // A missing "test info" entry makes this cast of null to the non-null Test throw.
            testInfo = it.getSerializable("test info") as Test
            resultApi()
            rankApi()
        }
        statBinding.tvTotalQuestion.text = testInfo.total.toString()
        initToolbar()
        initView()
        initRecycler()
        observeRankApi()
        return binding.root
    }

    private fun observeRankApi() {
        // Runs for each state the rank LiveData emits while the view is at least started.
        viewModel.rankResponseObserve().observe(viewLifecycleOwner){
            Log.d("FragmentResult", "resultApi: $it")
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {

                    // If the fragment is detached, activity is null and nothing is updated.
                    activity?.runOnUiThread {
                        if (it.data != null) {
                            try {

                                val response =
                                    Gson().fromJson(it.data, RankResponse::class.java)
                                // An empty score covers a null userStat, a null score, and a score
                                // that is really empty.
                                var score = response.userStat?.let { stat -> stat.score ?: "" } ?: ""

                                // No score means the user has no personal stats for this test
                                if(score.isEmpty()){
                                    statBinding.mygroup.visibility = View.GONE
                                    statBinding.space.visibility = View.VISIBLE
                                    binding.btnCheck.visibility = View.GONE
                                    binding.divider1.visibility = View.GONE
                                }else{
                                    binding.btnCheck.visibility = View.VISIBLE
                                    statBinding.mygroup.visibility = View.VISIBLE
                                    statBinding.space.visibility = View.GONE
                                    binding.divider1.visibility = View.VISIBLE
                                    statBinding.myScore.text = score
                                    // A null wrong count shows as empty text instead of the string
                                    // "null".
                                    statBinding.tvInCorrect.text  = if(response.userStat?.cntWrong==null) "" else "" +response.userStat?.cntWrong

                                    // The non-null assertions hold here because a non-empty score
                                    // needs a non-null userStat; testStat.total serves as the
                                    // number of students who appeared.
                                    setValue(response.userStat?.cntCorrect ?: 0,response.testStat.total, response.userStat!!.rank,response.userStat!!)

                                }

                                statBinding.appearedStudents.text = (response.testStat.total+200).toString()
                            } catch (e: Exception) {
                                Log.d("FragmentResult", "observeRankApi: " + e?.message)
                                Toast.makeText(context, "Error: " + e?.message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }


                    }

                }
                Status.ERROR -> {
                    Log.d("FragmentResult", "resultApi:Error ${it.message}")



                }
            }
        }
    }

    private fun setValue(myCorrect: Int,totalAppeared: Int, myRank: Int,userStat: UserStat) {
        var totalQuestions = testInfo.total!!
        statBinding.tvRank.text = myRank.toString()
        statBinding.tvCorrect.text = userStat.cntCorrect.toString()
        // For example, 20 questions, 12 correct and 5 wrong leave 3 unattempted.
        var unattempted = totalQuestions-userStat.cntCorrect-(userStat.cntWrong ?: 0)
        statBinding.tvUnAttempted.text = unattempted.toString()
        try{
            // For 12/5/3 out of 20, the bar gets progress 60 and secondary 85. Max is
            // 60+25+15=100, so the three rounded parts always fill the bar, even when rounding
            // sums them to 99 or 101.
            var correctPercentage =getPercent(totalQuestions,myCorrect)
            statBinding.progressIndicator.setProgress(correctPercentage)
            var incorrectPercentage = getPercent(totalQuestions,userStat.cntWrong?:0)
            statBinding.progressIndicator.secondaryProgress =  (correctPercentage+ incorrectPercentage)
            statBinding.progressIndicator.max = (correctPercentage+ incorrectPercentage+getPercent(totalQuestions,unattempted))
            Log.d("testmyprogress", "correct: ${correctPercentage}" + "incorrect :${correctPercentage+ incorrectPercentage}" + "unatempted: ${correctPercentage+ incorrectPercentage+getPercent(totalQuestions,unattempted)}")
        }catch (e:java.lang.Exception){
            Log.d("FragmentResult", "observeRankApi:2 " + e?.message)
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
            Log.d(TAG, "setValue: ${e.message}")
        }

        // A correct count of zero skips the ranking and shows an encouragement message with the
        // bar at 0.
        if(myCorrect.toString()!="0"){
            // For rank 10 out of 40 appeared, getPercent gives 25, so the seek bar shows 75. The
            // text below computes (40-10)/40 and also gives 75.
            var betterThanPercent = 100 - getPercent(totalAppeared,myRank)
            Log.d("testmypercenty p", "setValue: ${betterThanPercent}" )
            statBinding.seek.setProgress(betterThanPercent)
            statBinding.textView16.setHtml("You have performed better than <b>${getPercentProgress(totalAppeared,myRank)}%</b> of your peers",
                HtmlHttpImageGetter(statBinding.textView16, "n",true)
            )
        }else{
            statBinding.seek.setProgress(0)
            statBinding.textView16.setHtml("You can perform better than your peers next time.",
                HtmlHttpImageGetter(statBinding.textView16, "n",true)
            )
        }

    }


    /**
     * Rounds half up, so 1 of 3 gives 33 and 1 of 8 gives 13. A zero total divides to NaN or
     * infinity, which Math.round turns into 0 or Int.MAX_VALUE.
     */
    private fun getPercent(total:Int,myCount:Int):Int{
        return  Math.round(((myCount.toFloat()/total.toFloat())*100)).toInt()
    }
    /**
     * Share of the total that ranks after myCount, for example total 40 and myCount 10 gives 75.
     */
    private fun getPercentProgress(total:Int,myCount:Int):Int{
        return  Math.round((((total.toFloat()-myCount.toFloat())/total.toFloat())*100)).toInt()
    }

    /**
     * The response arrives in the observer set up by observeRankApi.
     */
    private fun rankApi() {
        viewModel.myRankApi(sharedPreference.token,testId)
    }

    /**
     * The host must be MainActivity, or the cast throws; the bottom navigation is hidden while
     * this screen shows.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).setToolbar2("Result",true,false)
    }

    /**
     * Scoped to this fragment, so the ViewModel survives configuration changes of this fragment
     * instance.
     */
    private fun setViewModel() {
        viewModel=
            ViewModelProvider(this).get(ResultViewModel::class.java)

    }

    private fun initRecycler() {

            // The adapter keeps the listResult reference, so later clear/addAll plus
            // notifyDataSetChanged update the rows.
            adapterResultAll = AdapterResultAll(requireContext(), listResult,sharedPreference.userId)
            binding.recyclerView.adapter=adapterResultAll
            binding.recyclerView.layoutManager= LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)

    }

    private fun initView() {

        // The stored relative image path is appended to the backend base address.
        val imageLink = sharedPreference.imageLink
        val image = "https://backend.quizapp.example/$imageLink"

        glideImage(binding.image, image, binding.placeholder)

        binding.name.text = sharedPreference.name

        var initials = ""

        // Takes the first character of each space-separated word. Consecutive spaces give empty
        // parts, which add nothing.
        for (part in sharedPreference.name.split(" ")) {
            initials += part.firstOrNull() ?: ""
        }
        binding.placeholder.text = initials

    }

    private fun glideImage(imageView: ImageView, image: String, placeholder: TextView) {

        // The initials stay visible until Glide delivers a drawable.
        placeholder.visibility =  View.VISIBLE

        Glide.with(requireContext()).load(image).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                placeholder.visibility =  View.VISIBLE
                // Returning false lets Glide still apply its own failure handling to the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                placeholder.visibility =  View.GONE
                // Returning false lets Glide still set the drawable on the ImageView.
                return false
            }

        }).into(imageView)
    }
    private fun resultApi() {
        // The error layout is cleared before each request so a previous failure does not linger.
        binding.layoutError.visibility = View.GONE
        Log.d(TAG, "resultApi: ${testId}")
        viewModel.resultAPI(sharedPreference.token,testId)

    // Each call registers one more observer on the same LiveData.
    viewModel.getResultAPI().observe(viewLifecycleOwner){
        Log.d(TAG, "resultApi: $it")
        when (it.status) {
            Status.LOADING -> {

            }

            Status.SUCCESS -> {

                if (it.data != null) {
                    try {

                            val response=
                                Gson().fromJson(it.data, ResultResponse::class.java)
                            // Replaced in place rather than by a new list, since the adapter holds
                            // this object.
                            listResult.clear()
                            listResult.addAll(response.testResults)
                             adapterResultAll.notifyDataSetChanged()

                            if(listResult.isNotEmpty()){
                                // Shows the first entry's score, with null as 0. This is the
                                // highest score only when the server lists results in descending
                                // score order.
                                statBinding.highestScore.text = (listResult.get(0).score?:0).toString()
                            }


                    } catch (e: Exception) {
                        Log.d(TAG, "observeRankApi: " + e?.message)
                        Toast.makeText(context, "Error: " + e?.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                // The main layout is shown on success even when data was null or parsing failed.
                binding.layoutError.visibility = View.GONE
                binding.layoutMain.visibility = View.VISIBLE
            }
            Status.ERROR -> {
                Log.d(TAG, "resultApi:Error ${it.message}")
                // On error the whole main content is swapped for the error layout.
                binding.layoutError.visibility = View.VISIBLE
                binding.layoutMain.visibility = View.GONE


            }
        }
    }
    }

}
