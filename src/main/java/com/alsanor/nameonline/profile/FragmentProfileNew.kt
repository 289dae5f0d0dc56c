/*
 * Shows the signed-in user's profile summary: name, initials or avatar, test and question
 * statistics, a horizontal subject filter and, for paid users, the current plan. onCreate sends
 * the view model requests using the stored token. onCreateView binds the views and attaches
 * LiveData observers that parse each JSON result with Gson into a model and fill the matching
 * views. onViewCreated builds the subject list adapter that the subject observer later refills.
 * Tapping a subject asks for the question statistics again, filtered by that subject's id, and the
 * same observer redraws the counts.
 */
package com.alsanor.nameonline.profile

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.FragmentProfileNewBinding
import com.alsanor.nameonline.discussion.model.ModelSubjectOption
import com.alsanor.nameonline.home.response.subject.SubjectResponse
import com.alsanor.nameonline.home.response.subject.Subjects
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.profile.adapter.AdapterSubject
import com.alsanor.nameonline.profile.model.ModelPaymentResponse
import com.alsanor.nameonline.profile.model.ModelStatQuestionResponse
import com.alsanor.nameonline.profile.model.ModelStatResponse
import com.alsanor.nameonline.profile.model.ModelTestGraphResponse
import com.alsanor.nameonline.profile.viewmodel.ProfileViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Fragment whose view-model requests start in onCreate and whose results are drawn by observers
 * attached to the view lifecycle, so the views are rebound whenever the view is recreated.
 */
@AndroidEntryPoint
class FragmentProfileNew : Hilt_FragmentProfileNew(), AdapterSubject.OnItemClickListener {

    /**
     * Assigned in onCreateView; touching it before then throws because it is lateinit.
     */
    private lateinit var binding: FragmentProfileNewBinding
    /**
     * Scoped to the fragment, so request results survive view recreation and are delivered again
     * when observers reattach.
     */
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Subject options shown in rvSubject; prepareOption refills this same list object in place and
     * onPlanClick flips its selection flags.
     */
    var listTabTitles = ArrayList<ModelSubjectOption>()
    /**
     * Created in onViewCreated, which runs before LiveData delivers to observers bound to the view
     * lifecycle, so observer callbacks can call it.
     */
    private lateinit var subjectAdapter: AdapterSubject
    /**
     * Supplies the token, paid flag and profile fields read throughout this fragment.
     */
    @Inject
    lateinit var sharedPreference: SharedPreference
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated first and then bound, so the binding and the returned view are
        // the same tree.
        val view = inflater.inflate(R.layout.fragment_profile_new, container, false)
        binding = FragmentProfileNewBinding.bind(view)
        // initToolbar casts the host activity, so this fragment must be hosted by MainActivity.
        initToolbar()
        // A failure while filling the name, initials or avatar is only logged, so the observers
        // below are still attached.
        try {
            initView()
        }catch (e:Exception){
            Log.d("tstmyprofilre", "onCreateView: ${e.message}")
        }
        // Opens the full profile screen in the main container; the back stack entry lets Back
        // return here.
        binding.llProfile.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.main_fragment, FragmentProfile())
                .addToBackStack(null)
                .commit()
        }
        // Observers are registered with viewLifecycleOwner so they stop when this view is
        // destroyed and do not leak it.
        observerProfileStat()
        observerProfileStatQuestion()
        observerSubjectApi()
        obsesrvePlanApi()
        return view
    }

    /**
     * Draws test scores over dates on the line chart, hiding chartProgress once a result or error
     * arrives.
     */
    private fun observeTestGraphApi() {
        viewModel.testGraphAPIObserver().observe(viewLifecycleOwner){
            when(it.status) {
                Status.SUCCESS -> {
                    binding.chartProgress.visibility = View.GONE
                    if (it.data!=null){
                        try {
                            var response = Gson().fromJson(
                                it.data,
                                ModelTestGraphResponse::class.java
                            )
                            // With no scores the chart is hidden instead of drawn empty.
                            if (response.result.score.isNotEmpty()){
                                // i is the x position of each pair and matches the index
                                // MyAxisFormatter uses to look up the date label.
                                var i = 0;
                                val entries = ArrayList<Entry>()
                            // zip pairs dates with scores and stops at the shorter list.
                            for (data in response.result.date.zip(response.result.score)){
                                // "NaN" scores are skipped but i still advances, so later points
                                // keep their date. For example scores "50","NaN","70" give points
                                // (0,50) and (2,70) under labels 0 to 2. A non-numeric score makes
                                // toFloat throw, and the catch below logs it.
                                if (data.second != "NaN"){
                                    entries.add(Entry(i.toFloat(), data.second.toFloat()))
                                }
                                i++
                            }

                                setDataToLineChart(entries,response.result.date)
                            }else{
                                binding.lineChart.visibility = View.GONE
                            }

                        }catch (e: Exception)
                        {
                            Log.d("logdata", "obsesrvePlanApi: "+e.message)
                        }
                    }
                }
                Status.ERROR -> {
                    Log.d("logdata", "obsesrvePlanApi: "+it.message)
                    binding.chartProgress.visibility = View.GONE
                }
                Status.LOADING -> {
                    binding.chartProgress.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * Chart styling: no touch or zoom, no grid or description, x labels at the bottom one step
     * apart, and the left axis with no labels or line.
     */
    private fun setUpLineChart() {
        binding.lineChart.setTouchEnabled(false)
        binding.lineChart.setPinchZoom(false)
        binding.lineChart.setDoubleTapToZoomEnabled(false)
        // adding animation to the
        // line chart
        binding.lineChart.animateX(300,Easing.Linear)


        // on below line we are disabling
        // description of our graph.
        binding.lineChart.getDescription().setEnabled(false);

        // on below line we are setting
        // grid lines to false.
        binding.lineChart.getXAxis().setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole indices so each maps to one date.
        binding.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.lineChart.getXAxis().setGranularity(1f)

        // on below line we are disabling right axis.
        binding.lineChart.getAxisRight().setEnabled(false);
        // Extra right and top offsets leave room for the legend at the top and for value labels
        // near the edges.
        binding.lineChart.setExtraRightOffset(30f)
        binding.lineChart.setExtraTopOffset(30f)
        binding.lineChart.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL)

        binding.lineChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        binding.lineChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)

        binding.lineChart.getLegend().setTextSize(12f)
        binding.lineChart.getLegend().setTextColor(resources.getColor(R.color.colorBlack))

        binding.lineChart.getLegend().setForm(Legend.LegendForm.LINE)
        binding.lineChart.getAxisLeft().setDrawGridLines(false);
        binding.lineChart.getAxisLeft().setDrawAxisLine(false)
        binding.lineChart.getXAxis().setDrawAxisLine(false)
        binding.lineChart.getAxisLeft().setDrawLabels(false)
        binding.lineChart.getAxisLeft().setTextColor(resources.getColor(R.color.colorBlack))
        binding.lineChart.getXAxis().setTextColor(resources.getColor(R.color.colorBlack))
    }
    /**
     * Sets the label formatter and a single green smoothed data set, then redraws.
     */
    private fun setDataToLineChart(entries: ArrayList<Entry>, xAxisData: List<String>) {
        // The formatter maps each x index back to its string in xAxisData.
        binding.lineChart.xAxis.valueFormatter = MyAxisFormatter(xAxisData)
        // on below line we are creating a dataset
        // for our line chart.
        val dataSet = LineDataSet(entries, "Test History")
        dataSet.lineWidth = 3f
        dataSet.valueTextSize=12f
        // CUBIC_BEZIER draws a smoothed curve through the points instead of straight segments.
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER;
        dataSet.setDrawHighlightIndicators(false)
        dataSet.color = ContextCompat.getColor(requireContext(), R.color.colorGreen)
        dataSet.valueTextColor = ContextCompat.getColor(requireContext(), R.color.colorBlack)
        // on below line we are creating a new variable
        // and initializing it with array list as well
        // for Line data and passing dataset to it.
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(dataSet)
        val lineData = LineData(dataSets)


        // on below line we are setting data to our chart.
        binding.lineChart.data = lineData
        // invalidate forces a redraw with the new data.
        binding.lineChart.invalidate()
    }
    /**
     * Shows the latest payment: plan name, formatted purchase and expiry times, elapsed share of
     * the period and whole months left.
     */
    private fun obsesrvePlanApi() {
        viewModel.getPaymentLastObserver().observe(viewLifecycleOwner){
            when(it.status) {
                Status.SUCCESS -> {
                    // Only sent for paid users (see onCreate), so this runs only when isPaidUser
                    // was true.
                    if (it.data!=null){
                        try {
                            var prodList = Gson().fromJson(
                                it.data,
                                ModelPaymentResponse::class.java
                            )
                            val moduleId = prodList.payment.moduleId
                            val purchaseDate = prodList.payment.entDate
                            val subscriptionPeriod = prodList.payment.subscriptionPeriod
                            val expiryDate =  prodList.payment.expireDate
                            val purchaseDateFormattted = formateDate(purchaseDate)
                            val expiryDateFormattted = formateDate(expiryDate)
                            // Revealed again here because onViewCreated sets it from the paid flag
                            // alone.
                            binding.groupPlan.visibility = View.VISIBLE
                            binding.tvPlan.text = moduleId
                            binding.tvPurchaseOn.text = purchaseDateFormattted
                            binding.tvExpiresOn.text = expiryDateFormattted
                            // Expiry goes first because the helper takes the end date as date2 and
                            // the start as date1.
                            val datepercentage = getDateDifferenceInPercentage(expiryDate,purchaseDate)
                            // toInt truncates, so 49.99 shows as 49 on the bar while the text
                            // keeps 49.99.
                            binding.progressLinear.progress = datepercentage.toInt()
                            binding.tvPercent.text = "$datepercentage%"
                            // This counts whole 30-day blocks from now to expiry. For example, 365
                            // days left gives 12.
                            val totalRemainMonths = getTotalMonths(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(Date()),expiryDate)
                            binding.tvSubscriptionPeriod.text = "$subscriptionPeriod Months"
                            binding.tvRemaining.text = "$totalRemainMonths Months Remaining"


                        }catch (e: Exception)
                        {
                            // When parsing or date handling fails and the raw object carries a
                            // message field, the plan group is hidden; the cast treats data as a
                            // JsonObject.
                            if ((it.data as JsonObject).get("message")!=null){
                                binding.groupPlan.visibility = View.GONE
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    Log.d("logdata", "obsesrvePlanApi: "+it.message)
                }
                Status.LOADING -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Converts a server timestamp with milliseconds and a UTC offset into a readable day, date and
     * 12-hour time string. A string that does not match makes parse throw ParseException, which
     * reaches the caller's catch.
     */
    private fun formateDate(purchasedDate: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        val dd = sdf.parse(purchasedDate)
        val sdf2 = SimpleDateFormat("EEE , dd MMMM yyyy, hh:mm aa")
        return sdf2.format(dd!!)    }

    // Share of the period between date1 and date2 that has already passed, rounded to two decimals
    private fun getDateDifferenceInPercentage(date2: String, date1: String): Double {
        // Rounding through the "0.00" pattern keeps two decimals before turning the text back into
        // a Double.
        val decimalFormat = DecimalFormat("0.00")
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        val d1 = sdf.parse(date1)
        val d2 = sdf.parse(date2)
        // newDate is the current time in epoch milliseconds, read back as a Long two lines down.
        val newDate = Date().time.toString()
        val diffInMillis = d1!!.time
        val diffInMillisNew = newDate.toLong()
        val diffOutMillis = d2!!.time
        // (now − start) / (end − start) × 100, e.g. start day 0, end day 30 and now day 15 give
        // 50.0. Before the start it is negative, past the end it is above 100.
        val percentage = (diffInMillisNew.toDouble() - diffInMillis.toDouble()) / (diffOutMillis.toDouble() - diffInMillis.toDouble()) * 100
        return decimalFormat.format(percentage).toDouble()
    }
    /**
     * Whole days from oldDate to newDate, negative when newDate is earlier.
     */
    private fun getDateDiff(oldDate: String, newDate: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        val oldD = sdf.parse(oldDate)
        val newD = sdf.parse(newDate)
        // Only the subtraction is guarded; a parse failure above throws to the caller.
        return try {
            val diff: Long = newD!!.time - oldD!!.time
            // convert truncates toward zero, so 36 hours count as 1 day.
            TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
    /**
     * Returns days divided by 30 with integer division, which truncates toward zero. Past expiry
     * the days are negative, so 45 days ago gives −1.
     */
    private fun getTotalMonths(startDate: String, endDate: String): Long {
        val date1 = getDateDiff(startDate,endDate)
        val weeks = date1 %7 ==0L
        val month = date1 / 30
        val week = date1 / 7
        return month
    }


    /**
     * Fills the name, email, initials placeholder and avatar from stored preferences.
     */
    private fun initView() {

        // Falls back to the phone number when no name is stored.
        binding.name.setText(if (sharedPreference.name.isNullOrEmpty()) sharedPreference.phone else sharedPreference.name)
        binding.email.setText(sharedPreference.email)
        val nameList = ArrayList<String>()
        // Collects the first letter of each space-separated word; empty pieces from repeated
        // spaces are skipped. "Ada Lovelace" gives "A" and "L".
        sharedPreference.name.split(' ').forEach { word -> word.firstOrNull()?.toString()?.let { nameList.add(it) } }
        // Joins the letters into "AL"; with no letters reduceOrNull returns null and the
        // placeholder gets null.
        var display  = nameList.reduceOrNull { acc, str ->
            acc + str
        }
        binding.placeholder.text = display
        binding.placeholder.visibility = View.VISIBLE
        // Loads the avatar from the backend path stored in preferences into the image view.
        binding.image.let {
            Glide.with(context!!)
                .load("https://backend.example/" + sharedPreference.imageLink)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide run its normal failure handling; the initials
                        // stay visible.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: com.bumptech.glide.load.DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The initials are hidden only once the image is ready; returning false
                        // lets Glide set the drawable itself.
                        binding.placeholder.visibility = View.GONE
                        return false
                    }
                }).into(it)
        }
    }

    /**
     * Fills the correct, incorrect and revision counts, both at first load and after each subject
     * tap.
     */
    private fun observerProfileStatQuestion() {
        viewModel.getProfileStatQuestionObserver().observe(viewLifecycleOwner){
            when(it.status) {
                Status.SUCCESS -> {
                    if (it.data!=null){
                        try {
                            var response = Gson().fromJson(
                                it.data,
                                ModelStatQuestionResponse::class.java
                            )
                            setDataToQuestions(response)

                        }catch (e: Exception)
                        {

                            // A parse failure is shown to the user as a short toast.
                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT).show()

                        }
                    }
                }
                Status.ERROR -> {
                    Log.d("error", "observerProfileStatQuestion: "+it.message)
                }
                Status.LOADING -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Fills the attempted and total test counts and the arc.
     */
    private fun observerProfileStat() {
        viewModel.getProfileStatTestObserver().observe(viewLifecycleOwner){
            when(it.status) {
                Status.SUCCESS -> {
                    if (it.data!=null){
                        try {
                            var response = Gson().fromJson(
                                it.data,
                                ModelStatResponse::class.java
                            )
                            setDataToView(response)

                        }catch (e: Exception)
                        {

                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT).show()

                        }
                    }
                }
                Status.ERROR -> {
                    Log.d("error", "observerProfileStatQuestion: "+it.message)
                }
                Status.LOADING -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Feeds the subject list once the subject request succeeds.
     */
    private fun observerSubjectApi() {
        viewModel.getSubjectAPIObserver().observe(viewLifecycleOwner){
            when(it.status) {
                Status.SUCCESS -> {
                    if (it.data!=null){
                        try {
                            var response = Gson().fromJson(
                                it.data,
                                SubjectResponse::class.java
                            )
                            prepareOption(response.subjects)
                        }catch (e: Exception)
                        {

                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT).show()

                        }
                    }
                }
                Status.ERROR -> {
                    Log.d("error", "observerProfileStatQuestion: "+it.message)
                }
                Status.LOADING -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Rebuilds the options: an "All" entry with id −1, selected, followed by one entry per
     * subject.
     */
    private fun prepareOption(subjects: ArrayList<Subjects>?) {
        listTabTitles.clear()
        // A null or empty list leaves the options empty, with no "All" entry.
        if (!subjects.isNullOrEmpty()){
            listTabTitles.add(ModelSubjectOption(-1,"All",true))
            subjects.forEach {
                // A missing id becomes 0 and a missing name becomes "Subject".
                listTabTitles.add(ModelSubjectOption(it.subjectId ?:0,it.subjectName ?: "Subject",false))

            }
        }
        // Called even when the list was emptied, so stale items disappear.
        subjectAdapter.notifyDataSetChanged()
    }

    private fun setDataToView(stats: ModelStatResponse) {
        // The total is shown as "of N" next to the attempted count.
        binding.tvTotalTest.text = "of ${stats.totalTestCount}"
        binding.tvTestAttempted.text = stats.userTestCount.toString()
        binding.tvTestAttempted2.text = stats.userTestCount.toString()
        // The arc progress is the raw attempted count.
        binding.seekArc.progress = stats.userTestCount
    }

    private fun setDataToQuestions(stats: ModelStatQuestionResponse) {
        binding.tvCorrect.text = stats.correct.toString()
        binding.tvIncorrect.text = stats.incorrect.toString()
        binding.tvRevision.text = stats.revision.toString()
        // Attempted is correct plus incorrect, so 12 correct and 3 incorrect show 15; revision is
        // not counted.
        binding.tvQuestionAttempt.text = "${stats.correct + stats.incorrect}"
    }

    /**
     * Requests are sent here rather than in onCreateView, so they run once per fragment and not
     * again each time the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getProfileStatTest(sharedPreference.token)
        viewModel.subjectAPI(sharedPreference.token)
        viewModel.getProfileStatQuestion(sharedPreference.token)
        // The payment request is sent only for paid users.
        if (sharedPreference.isPaidUser){
            viewModel.getPaymentLast(sharedPreference.token)
        }
    }

    /**
     * Precondition: the host is MainActivity, otherwise the cast throws ClassCastException.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(true)
        (activity as MainActivity).setToolbar1("Profile",true)
    }

    /**
     * Sets the plan group from the paid flag and attaches the subject adapter to listTabTitles.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("testuser", "onViewCreated: ${sharedPreference.isPaidUser}")
        // Non-paid users never see the plan group because no payment request is sent for them.
        if (sharedPreference.isPaidUser){
            binding.groupPlan.visibility = View.VISIBLE
        }else{
            binding.groupPlan.visibility = View.GONE
        }

        subjectAdapter = AdapterSubject(requireContext(), listTabTitles, this,false)
        // Horizontal list of subject options.
        binding.rvSubject.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvSubject.adapter = subjectAdapter
    }

    /**
     * Adapter callback when a subject option is tapped.
     */
    override fun onPlanClick(data: ModelSubjectOption) {
        // Exactly the options equal to the tapped one are marked selected; the rest are cleared.
        listTabTitles.forEach {
            it.isSelected = data == it
        }
        subjectAdapter.notifyDataSetChanged()
        // The "All" entry (id −1) asks without a subject id; any other asks for that subject only.
        if (data.id != -1) {
            viewModel.getProfileStatQuestion(sharedPreference.token, data.id)
        } else {
            viewModel.getProfileStatQuestion(sharedPreference.token)

        }
    }

    /**
     * Turns chart x values into date labels by index.
     */
    inner class MyAxisFormatter(val xAxisData: List<String>) : IndexAxisValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            // toInt truncates, so 1.7 maps to index 1.
            val xIndex = value.toInt()
            // Indexes outside the list give an empty label instead of throwing.
            return if (xIndex < xAxisData.size && xIndex >= 0) xAxisData[xIndex] else ""
        }
    }
}
