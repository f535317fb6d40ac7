/*
 * Hosts a MatchesFragment and sets up the toolbar, the chip row, and the save-search and filter
 * buttons from whichever extras the launching intent carries. onCreate turns the "^"-separated
 * criteria into mCriteria and picks an API request type from a search, a saved search, the
 * discover category or an "ApiRequestType" extra. It then hands that type to the fragment as
 * arguments and attaches the fragment. For discover sections, the view model's city-list response
 * fills mCityList through onDiscoverLoaded, and chip taps rerun the fragment's search with a STAR
 * criterion merged in. Activity results go to the first MatchesFragment found, and setTitleText
 * and setFilterIcon let callers update the toolbar.
 */
package com.seldenor.view.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.ActivitySearchBinding
import com.seldenor.search.RefineNewActivity
import com.seldenor.search.SaveSearchDialog
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.view.matches.MatchesFragment

import org.json.JSONArray
import org.json.JSONObject
import parser.ReferenceDataResponse

class SearchActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivitySearchBinding
    private var mAdapter: SearchViewAdapter?= null
    private var mRecyclerView: RecyclerView?= null
    private var mViewModel: SearchViewModel?= null
    private var imageBack: ImageButton? = null
    private var title_bar_text: TextView? = null
    /**
     * Starts at -1 and is overwritten by the intent branches and the discover category. It must
     * stay non-null, because the fragment arguments and the refine intent both read it with !!.
     */
    private var mRequestType: Int? = -1
    private var toolbarTitle = ""

    /**
     * Insertion-ordered, so key and value lists built from it line up index by index.
     */
    private var mDiscoverppinfo = LinkedHashMap<String, String>()
    private var mCityList = ArrayList<LocationModel>()
    /**
     * Built while the map is still empty, so both lists start empty and are filled only in
     * onDiscoverLoaded.
     */
    private var mModelValueList = ArrayList(mDiscoverppinfo.values)
    private var mModelKeyList = ArrayList(mDiscoverppinfo.keys)

    /**
     * -1 means the screen was not opened from a discover section. Values 0 to 3 select a discover
     * request type in onCreate.
     */
    private var frm_sec_discover : Int = -1
    /** The search's criteria and its list, which a chip tap narrows. */
    private val mCriteria = ArrayMap<String, String>()
    private var mFragment: MatchesFragment? = null

    /**
     * The refine (1327) and save-search (1018) screens are started by this activity, so their
     * results land here. They are passed on to the first MatchesFragment found, and the loop stops
     * there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is MatchesFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
                break
            }
        }
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        Constants.transparentStatusbar(this)
        mRecyclerView = findViewById(R.id.horizontal_prefered_location)
        imageBack = findViewById(R.id.backIcon)
        title_bar_text = findViewById(R.id.title_bar_text)
        mAdapter= SearchViewAdapter(this,mCityList)
        val horizantalLayout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView?.setHasFixedSize(true)
        // Created before the intent branches because they call callDiscoverAPI and setFaScreenName
        // on it. The transaction at the end of onCreate attaches it.
        val fragment = MatchesFragment.getInstance(this@SearchActivity)
        mFragment = fragment
        // Tells the refine screen whether it was opened from a result list; it is set to true only
        // by the search and saved-search branches.
        var searchResult_Refine = false
        // The category index is read only when this extra is present; otherwise it keeps -1. The
        // discover screens send it as an Int, so its presence is what counts.
        if(intent.hasExtra("FROM_SEC_DISCOVER")){
            mRecyclerView?.visibility = View.VISIBLE
            frm_sec_discover = intent.extras!!.getInt("FROM_SEC_DISCOVER")
        }
        // The criteria ("KEY=value^KEY=value…") of a search or a saved search go with the request.
        for (pair in (intent.getStringExtra("SEARCH_RESULT_URL") ?: intent.getStringExtra("SAVED_SEARCH_RESULT_URL") ?: "").split("^"))
            if (pair.contains("=")) mCriteria[pair.substringBefore("=")] = pair.substringAfter("=")
        // These branches are not exclusive. When several extras are present, a later matching
        // branch overwrites the request type, title and visibilities set by an earlier one.
        if (intent.getStringExtra("SEARCH_RESULT_URL") != null) {
            // A discover section's search keeps the chip row shown above.
            if (frm_sec_discover == -1) mRecyclerView?.visibility = View.GONE
            mBinding.saveSearchTv.visibility = View.VISIBLE
            mBinding.filterIcon.visibility = View.VISIBLE
            // Starts loading results with the parsed criteria straight away, before the fragment
            // has its arguments or is attached.
            fragment.callDiscoverAPI(frm_sec_discover, mCriteria)
            mRequestType = RequestTypeNew.SEARCH_PROFILES
            searchResult_Refine = true
            title_bar_text?.text = getText(R.string.search_results_title)
            fragment.setFaScreenName("SearchResults")
        }
        if (intent.getStringExtra("RECENTLY_VIEW") != null) {
            mRecyclerView?.visibility = View.GONE
            mBinding.saveSearchTv.visibility = View.GONE
            mBinding.filterIcon.visibility = View.GONE
            mBinding.horizontalPreferedLocation.visibility = View.GONE
            // 1301 is matched again in setTitleText to pick the same title.
            mRequestType = 1301
            title_bar_text?.text = getText(R.string.lp_your_view_matches)
            fragment.setFaScreenName("YourViewedMatches")
        }
        if (intent.getStringExtra("DASHBOARD_EXTENDED_MATCHES") != null) {
            mRecyclerView?.visibility = View.GONE
            mBinding.saveSearchTv.visibility = View.GONE
            mBinding.filterIcon.visibility = View.GONE
            mBinding.horizontalPreferedLocation.visibility = View.GONE
            mRequestType = RequestTypeNew.NODE_EXTENDED_MATCHES
            title_bar_text?.text = getText(R.string.dash_extended_matches)
            fragment.setFaScreenName("ExtendedMatches")
        }

        if (intent.getStringExtra("SAVED_SEARCH_RESULT_URL") != null) {
            mRecyclerView?.visibility = View.GONE
            mBinding.saveSearchTv.visibility = View.GONE
            mBinding.filterIcon.visibility = View.VISIBLE
            mBinding.horizontalPreferedLocation.visibility = View.GONE
            mRequestType = RequestTypeNew.NODE_SAVE_SEARCH_RESULT
            fragment.callDiscoverAPI(frm_sec_discover, mCriteria)
            searchResult_Refine = true
            title_bar_text?.text = getText(R.string.search_results_title)
            fragment.setFaScreenName("SavedSearchResults")
        }

        mBinding.filterIcon.setOnClickListener {
            val mIntent = Intent(this, RefineNewActivity::class.java)
            // Passes the request type current at tap time, which reflects every override made in
            // onCreate.
            mIntent.putExtra("ApiRequestType", mRequestType!!)
            mIntent.putExtra("SearchResultActivity", searchResult_Refine)
            // The result comes back through onActivityResult, which forwards it to the fragment.
            startActivityForResult(mIntent, 1327)
            AnalyticsManager.sendScreenViewFA(this, GAVariables.EVENT_PRE_ACTION + "/" + "Refine")
        }
        mBinding.saveSearchTv.setOnClickListener { view -> onSaveSearchClick(this, view) }

        // ViewModelProviders scopes the view model to this activity, so it is kept across
        // configuration changes.
        mViewModel=ViewModelProviders.of(this).get(SearchViewModel::class.java)
        mRecyclerView?.layoutManager= horizantalLayout

        mRecyclerView?.adapter = mAdapter
        // The discover section picks the request type by category; otherwise it comes from the intent
        when(frm_sec_discover){
            0 ->{
                 mRequestType = RequestTypeNew.DISCOVER_PREFERRED_LOCATION

            }
            1 ->{
                mRequestType = RequestTypeNew.DISCOVER_PREFERRED_PROFESSION
            }
            2 ->{
                mRequestType = RequestTypeNew.DISCOVER_PREFERRED_STAR
            }
            3 ->{
                mRequestType = RequestTypeNew.DISCOVER_PREFERRED_EDUCATION
            }
            else -> {
                val intent = intent
                // getIntExtra falls back to 0 when the extra is absent. 0 matches none of the
                // branches below, so the earlier request type stays.
                val fromRequestType = intent?.getIntExtra("ApiRequestType", 0)
                if (fromRequestType != null && fromRequestType == RequestTypeNew.NODE_EXTENDED_MATCHES) {
                    mRequestType = fromRequestType
                    mBinding.titleBarText.text = getString(R.string.dash_extended_matches)
                    mBinding.saveSearchTv.visibility = View.GONE
                    mBinding.filterIcon.visibility = View.GONE
                    mBinding.horizontalPreferedLocation.visibility = View.GONE
                } else if (fromRequestType != null && fromRequestType == 1612) {
                    mRequestType = fromRequestType
                    // Kept in toolbarTitle so that setTitleText can reuse it when the type is
                    // 1612.
                    toolbarTitle = if (intent.getStringExtra("title") != null) intent.getStringExtra("title")!! else "Matches"
                    mBinding.titleBarText.text = toolbarTitle
                    mBinding.saveSearchTv.visibility = View.GONE
                    mBinding.filterIcon.visibility = View.GONE
                    mBinding.horizontalPreferedLocation.visibility = View.GONE
                } else if (fromRequestType != null && fromRequestType == 1387) {
                    mRequestType = fromRequestType
                    mBinding.titleBarText.text = getString(R.string.dash_online_matches)
                    mBinding.saveSearchTv.visibility = View.GONE
                    mBinding.filterIcon.visibility = View.GONE
                    mBinding.horizontalPreferedLocation.visibility = View.GONE
                }
            }
        }

        val args = Bundle()
        // InAppIds travels with the arguments only for type 1612.
        args.putInt("ApiRequestType", mRequestType!!)
        if (mRequestType != null && mRequestType == 1612) {
            args.putString("InAppIds", intent.getStringExtra("InAppIds"))
        }
        fragment.setArguments(args)
        val fragmentManager = supportFragmentManager
        // replace swaps out whatever fragment already sits in the container.
        fragmentManager.beginTransaction().replace(R.id.container, fragment)
                .commit()
        imageBack?.setOnClickListener { view -> onBackClick(this, view) }

        // The chip data is fetched only for discover sections.
        if(frm_sec_discover != -1){
            mViewModel?.getCityListApi()
            // The observer is tied to this activity's lifecycle, so it stops delivering once the
            // activity is destroyed.
            mViewModel?.cityResponse?.observe(this) { response -> onDiscoverLoaded(this, response) }
        }
    }

    /**
     * The icon shows whether a refine filter is currently applied.
     */
    fun setFilterIcon(isFilterApplied: Boolean) {
        if (isFilterApplied) {
            mBinding.filterIcon.setImageResource(R.drawable.icn_sort_added_vector)
        } else {
            mBinding.filterIcon.setImageResource(R.drawable.sort_icon)
        }
    }

    fun setTitleText(profileCount: Int) {
        // Each request type maps to its own title, and any other type gets an empty title.
        val title: String = when {
            mRequestType != null && mRequestType == RequestTypeNew.NODE_EXTENDED_MATCHES -> {
                getString(R.string.dash_extended_matches)
            }
            mRequestType != null && mRequestType == 1301 -> {
                getString(R.string.lp_your_view_matches)
            }
            mRequestType != null && mRequestType == RequestTypeNew.NODE_SAVE_SEARCH_RESULT -> {
                getString(R.string.search_results_title)
            }
            mRequestType != null && mRequestType == RequestTypeNew.SEARCH_PROFILES -> {
                getString(R.string.search_results_title)
            }

            mRequestType != null && mRequestType == 1387 -> {
                getString(R.string.dash_online_matches)
            }
            mRequestType != null && mRequestType == 1612 -> {
                toolbarTitle
            }
            else -> {
                ""
            }
        }
        // For a search with 120 profiles the title reads "<search results title> (…)", with the
        // count formatted by AppState.formatMatchCount. An unmatched type shows only " (…)".
        val matches = StringBuilder().append(title).append(" (").append(AppState.getInstance().formatMatchCount(profileCount)).append(')').toString()
        title_bar_text?.text = matches
    }

    /**
     * Attached to the adapter only after onDiscoverLoaded has filled the chip list.
     */
    val mListener = object :AdapterOnclickListener{
        override fun onClick(position: Int) {
            // When no chip is selected nothing happens, so deselecting the last chip leaves the
            // current results in place.
            if (!mAdapter?.getSelectedItens()!!.isEmpty()) {
                val values = StringBuilder()
                for (i in mAdapter!!.getSelectedItens().indices)
                    // Each selected item's keys are appended through their string form, with a "~"
                    // after each one. trim removes only whitespace, so the final "~" stays in the
                    // value.
                    values.append(mAdapter!!.getSelectedItens()[i].keys).append("~")
                val value = values.toString().trim()
                // The chips are stars: the list is searched again with the chosen ones, its refine kept.
                val refine = ArrayMap<String, String>()
                // Copies the entries into a new map, so neither the fragment's refine nor
                // mCriteria is changed. The fragment's current refine is preferred so that earlier
                // refinements persist.
                refine.putAll(mFragment?.refine ?: mCriteria)
                // Replaces any STAR value from an earlier tap or from the refine screen.
                refine["STAR"] = value
                mFragment?.callDiscoverAPI(frm_sec_discover, refine)
            }
        }

    }


    companion object {
        @JvmStatic
        fun onDiscoverLoaded(activity: SearchActivity, response: ReferenceDataResponse?) { with(activity) {
                // A null response leaves the chip list unchanged.
                if(response!=null){
                    val jsonObject= JSONObject(response.EDUCATION)
                    val jsonArray= JSONArray()
                    jsonArray.put(jsonObject)
                    val resultSet = jsonObject.toJSONArray(jsonArray)

                    // COMMONSTAR is the source of the chips. Keys and values come from the same
                    // ordered map, so index i in each list forms one chip.
                    mDiscoverppinfo.putAll(response.COMMONSTAR)
                    mModelValueList.addAll(mDiscoverppinfo.values)
                    mModelKeyList.addAll(mDiscoverppinfo.keys)

                    for(i in mModelKeyList.indices){
                        mCityList.add(LocationModel(mModelKeyList[i],mModelValueList[i]))
                    }

                    // The listener is set here so that taps act only once the chips exist.
                    mAdapter?.setOnclickListener(mListener)
                    // Redraws the chip row now that mCityList has been filled.
                    mAdapter?.notifyDataSetChanged()

                }

        } }

        @JvmStatic
        fun onBackClick(activity: SearchActivity, view: View?) { with(activity) {
            finish() 
        } }

        @JvmStatic
        fun onSaveSearchClick(activity: SearchActivity, view: View?) { with(activity) {
            // The criteria the results were last fetched with, chips and refine included.
            val mUrl = mFragment?.refine?.entries?.joinToString("^") { it.key + "=" + it.value } ?: intent.getStringExtra("SEARCH_RESULT_URL")
            // Built with the application-wide context from BmAppstate rather than this activity.
            val intent = Intent(BmAppstate.getInstance().context, SaveSearchDialog::class.java)
            intent.putExtra("SaveSearch", mUrl)
            // 1018 is the request code; the result arrives in onActivityResult and goes to the
            // fragment.
            startActivityForResult(intent, 1018)

        } }
    }
}
