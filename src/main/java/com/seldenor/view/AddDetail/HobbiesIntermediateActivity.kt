/*
 * Loads the hobby groups and the member's saved picks in one request, builds a row model per group
 * with each chip marked if its key was saved, and hands the list to HobbiesItemAdapter. Save shows
 * the loader and passes the same group list to the view model. Its reply reaches update as a
 * CommonResult and is parsed into StatusResponse. That value is set on status, whose observer
 * hides the loader, shows the message and closes the page on RESPONSECODE 1.
 */
package com.seldenor.view.AddDetail

import RetrofitBase.ApiClient
import RetrofitBase.BinaryImageJsonAdapter
import RetrofitBase.BmApiInterface
import RetrofitBase.ResponseListener
import Util.SharedHelpers
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.HobbiesIntermediatepageNewBinding
import com.seldenor.model.api.CommonResult
import com.seldenor.ui.addhobbies.HobbiesModel
import com.seldenor.viewmodel.adddetail.HobbiesIntemediateViewModel
import parser.HobbiesResponse
import parser.HobbiesResponse2
import parser.StatusResponse
import retrofit2.Response
import webservice.ApiParamBuilder
import java.util.Observable
import java.util.Observer

/**
 * The hobbies page: every choice the server lists, one group a row (a title and its hobby chips),
 * the member's stored ones marked (editpproffetch 8: HOBB_OUTPUT and HOBBIESINFO, reply 1029).
 * Submit sends the picks group by group (HobbiesIntemediateViewModel.updateHobbies); the server's
 * status closes the page, or its message is shown.
 */
open class HobbiesIntermediateActivity : AppCompatActivity(), ResponseListener, Observer {
    class HobbiesIntermediateModel(val title: String, val hobbiesViewList: ArrayList<HobbiesModel>)

    lateinit var mBinding: HobbiesIntermediatepageNewBinding
    /**
     * The same list object goes to the adapter and to updateHobbies, so selection changes made on
     * its HobbiesModel items are what a submit reads.
     */
    val groups = ArrayList<HobbiesIntermediateModel>()
    /** The status of the last submit. */
    val status = MutableLiveData<StatusResponse?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.hobbies_intermediatepage_new)
        mBinding.rvHobbies.layoutManager = LinearLayoutManager(this)
        // The observer is tied to this activity's lifecycle, so status changes reach the page only
        // while it is active.
        status.observe(this, statusObserver())
        val viewModel = HobbiesIntemediateViewModel(this)
        viewModel.addObserver(this)
        mBinding.tvSave.setOnClickListener {
            mBinding.pbLoader.visibility = View.VISIBLE
            viewModel.updateHobbies(groups)
        }
        val builder = StringBuilder()
        BinaryImageJsonAdapter.appendPrefix(builder, "~")
        val call = SharedHelpers.createService(BmApiInterface::class.java).appfetchprofile_text(builder.append(Constants.APPVERSIONCODE).toString(),
            Constants.constructApiUrlMap(ApiParamBuilder().buildParams("editpproffetch", "8", "editpproffetch")))
        ApiClient.getInstance().enqueueCall(call, this, 1029)
    }

    /** What follows a submit's status (the popup form observes it through AddHobbiesObserver). */
    open fun statusObserver(): androidx.lifecycle.Observer<in StatusResponse?> = androidx.lifecycle.Observer { onStatus(it) }

    fun onStatus(response: StatusResponse?) {
        mBinding.pbLoader.visibility = View.GONE
        Toast.makeText(this, response?.MESSAGE ?: getString(R.string.try_ltr), Toast.LENGTH_SHORT).show()
        // Only RESPONSECODE 1 closes the page; a null status shows the fallback text, and any
        // other code keeps the page open with the server message or the fallback.
        if (response?.RESPONSECODE == 1) finish()
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>, url: String) {
        mBinding.pbLoader.visibility = View.GONE
        // The one reply is read twice, as the choice groups and as the stored picks; without
        // HOBB_OUTPUT the list stays empty once the loader hides.
        val choices = ApiClient.parseResponse(response, HobbiesResponse::class.java).HOBB_OUTPUT ?: return
        val stored = ApiClient.parseResponse(response, HobbiesResponse2::class.java).HOBBIESINFO
        // The groups in the order the submit sends them (ApiRequestBuilder requestupdate "5").
        val picked = listOf(stored?.HOBBIESSELECTED, stored?.INTERESTSSELECTED, stored?.MUSICSELECTED, stored?.BOOKSSELECTED,
            stored?.MOVIESSELECTED, stored?.SPORTSSELECTED, stored?.FOODSELECTED, stored?.DRESSSTYLESELECTED, stored?.LANGUAGESSELECTED)
        choices.entries.forEachIndexed { i, group ->
            val keys = picked.getOrNull(i).orEmpty().split("~")
            groups.add(HobbiesIntermediateModel(group.key, ArrayList(group.value.map { HobbiesModel(it.key, it.value).apply { isSelected = it.key in keys } })))
        }
        mBinding.rvHobbies.adapter = HobbiesItemAdapter(this, groups)
    }

    override fun onReceiveError(requestCode: Int, errorMsg: String) {
        mBinding.pbLoader.visibility = View.GONE
        Toast.makeText(this, R.string.try_ltr, Toast.LENGTH_SHORT).show()
    }

    /** The submit's reply (the view model's CommonResult). */
    override fun update(observable: Observable?, arg: Any?) {
        // Notifications that carry anything other than a CommonResult are ignored.
        val result = arg as? CommonResult ?: return
        status.value = ApiClient.parseResponse(result.response, StatusResponse::class.java)
    }
}
