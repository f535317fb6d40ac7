/*
 * Shows a swipeable pager of profile pages whose contents come from the profile list shared
 * through AppState. onCreate reads the start position and page type from the intent's parcel,
 * builds the adapter with this activity as its callback target, and opens the pager there. Pages
 * then call back here to fade the toolbar, move to the next profile, refresh the list or close the
 * screen. Results from launched screens with code 111 update the text view a page last marked as
 * clicked, set a matching preference flag and are forwarded to the first fragment. The toolbar,
 * pager and adapter are only set in onCreate, so no other method may run before it.
 */
package com.seldenor.view.viewProfile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.WebViewActivity
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.BmToast
import com.seldenor.common.Constants
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.newviewprofile.VpCommonDet
import storage.PreferenceStore

class ViewProfileNewActivity : AppCompatActivity(),ViewProfilePagerAdapter.CommunicateAdapter {

    var vpPagerAdapter: ViewProfilePagerAdapter? = null
    var next_fragment: Fragment? = null
    private var currentpage: Int = 0
    private var page_type: Int? = 0
    var store_extra_obj_matriid: String? = null
    var store_extra_obj: ViewprofileParserNew? = null
    private var vpParcelDet: ViewProfileIntentData? = null
    private var screenview: Int? = 0
    private var Frompage: String? = null
    private var fromViewSimilar: Boolean = false
    private lateinit var toolbar:Toolbar
    private lateinit var toolbarTitle:TextView
    private lateinit var closeActivity:ImageView
    lateinit var vpViewpager : ViewPager
    var clickedTextView : TextView? = null
    private var actiontaken: Boolean = false
    private var requestType: Int = 0
    private var text:String = ""

    /**
     * If page type 0's list is empty, the screen closes. Otherwise the adapter is refreshed, the
     * given index becomes the current page, and that profile's MATRIID is shown as the title over
     * a fully transparent bar. Any exception, such as an index past the list's end, is only
     * printed.
     */
    fun Ignore_next(current: Int) {
        try {
            if(AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE == 0 && AppState.getInstance().Basiclist.size == 0){
                vpPagerAdapter?.notifyDataSetChanged()
                finish()
            }
            else {
                vpPagerAdapter?.notifyDataSetChanged()
                currentpage = current
                changeABTransparant(AppState.getInstance().Basiclist[currentpage].MATRIID , 0)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun changeABTransparant(title: String?, alpha: Int){
        // Posting to the UI thread lets pages call this from any thread before the views are
        // touched.
        runOnUiThread { setActionBarState(title, alpha) }
    }

    /**
     * At alpha 255 the bar is opaque, so icons turn dark grey (50,50,50). Below 255 they turn
     * white so they stay visible over the profile image. For example, alpha 0 gives white icons
     * with the white-icon drawable, and a value above 255 leaves the icons as they were.
     */
    private fun setActionBarState(title: String?, alpha: Int){
        toolbarTitle.text = title
        toolbar.background.alpha = alpha
        if(alpha == 255)
            supportActionBar?.setHomeAsUpIndicator(changeBackArrowColor(this,Color.rgb (50, 50, 50),R.drawable.ic_call_black))
        else if(alpha < 255)
            supportActionBar?.setHomeAsUpIndicator(changeBackArrowColor(this,Color.rgb (255, 255, 255),R.drawable.ic_call_vec))
    }

    /**
     * The AppCompat back arrow is found by its resource name at run time and tinted. The overflow
     * icon gets the same tint, and the call and shortlist menu items both take the given icon. It
     * returns the tinted arrow, or null if no drawable matches the name.
     */
    fun changeBackArrowColor (context: Context, colorCode: Int, icon:Int): Drawable? {
        val upArrow = ContextCompat.getDrawable(
            this,
            context.resources.getIdentifier("abc_ic_ab_back_material", "drawable", context.packageName)
        )
        upArrow?.setColorFilter(colorCode, PorterDuff.Mode.SRC_ATOP)
        val drawable = toolbar.overflowIcon
        drawable?.setColorFilter(colorCode, PorterDuff.Mode.SRC_ATOP)

        if(toolbar.menu != null){
            val ph = toolbar.menu.findItem(R.id.vp_call)
            val Not = toolbar.menu.findItem(R.id.vp_shortlist)
            ph?.setIcon(icon)
            Not?.setIcon(icon)
        }
        return upArrow
    }

    fun getViewSimilar() {
        this.fromViewSimilar = true
    }

    /** A profile page that can start the voice call screen once the call permission is given. */
    interface moveVoiceInterface {
        fun moveActivity()
    }

    // What the profile pages ask of their host: the pager (whose swiping a page turns off), the
    // next profile, home, and the bar that follows the page's scroll.
    val vpViewPager: ProfileViewPager get() = vpViewpager as ProfileViewPager
    /**
     * It throws if it is read before onCreate has built the adapter.
     */
    val mPagerAdapter: ViewProfilePagerAdapter get() = vpPagerAdapter!!
    var temp_tab_flag: Boolean = false
    var destinationMatriId: String? = ""
    var fromMatriId: String? = ""

    fun next() {
        // This scrolls smoothly one page ahead. On the last page ViewPager keeps the index within
        // range, so nothing moves.
        vpViewpager.setCurrentItem(vpViewpager.currentItem + 1, true)
    }

    fun backToHome() {
        finish()
    }

    fun removeNonBasiclistElement() {
        vpPagerAdapter?.notifyDataSetChanged()
    }

    fun changeABTransparantNew(title: String?, alpha: Int) = changeABTransparant(title, alpha)

    /** The bar fades in as the page scrolls down (scrollY pixels, fully shown from 255). */
    fun changeABTransparant(scrollY: Int, type: Int) = changeABTransparant(toolbarTitle.text?.toString(), Math.min(255, Math.max(0, scrollY)))

    /**
     * The current title is kept and the bar is made fully opaque.
     */
    fun actionBarTransBack() = changeABTransparant(toolbarTitle.text?.toString(), 255)

    fun showActionBar(matriId: String?) = changeABTransparant(matriId, 255)

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 111 is handled. Any other result is dropped here and is not passed on
        // to fragments.
        if (resultCode == 111) {
            if (data != null) {
                // A missing ACTIONTYPE becomes -1, which matches no case in updateSharedPref.
                requestType = data.getIntExtra("ACTIONTYPE", -1)
                actiontaken = data.getBooleanExtra("ACTIONTAKEN", false)

                // A page must set clickedTextView before it launches the screen that returns this
                // result, or the forced unwraps throw.
                if (actiontaken && data.getStringExtra("ActualTextValue") != null) {
                    text = data.getStringExtra("ActualTextValue")!!
                    clickedTextView!!.setText(text)
                    clickedTextView!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.theme_orange))
                    updateSharedPref(requestType)
                }
                // Only the first attached fragment receives the result.
                for (fragment in supportFragmentManager.fragments) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                    break
                }
            }
        }
    }

    public override fun onCreate(oldInstance: Bundle?){
        super.onCreate(oldInstance)
        setContentView(R.layout.activity_view_profile_new)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        closeActivity = findViewById<ImageView>(R.id.close_activity)

        setSupportActionBar(toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The bar starts fully transparent so the profile header shows through it, and scrolling
        // raises its alpha later.
        toolbar.background.alpha = 0
        Constants.transparentStatusbar(this)
        val vpDets = intent.getBundleExtra("vpdetails")
        if (vpDets != null)
            // Without the "vpdetails" bundle vpParcelDet stays null, and the forced unwraps when
            // the adapter is built then throw.
            vpParcelDet = vpDets.getParcelable("parcelVpData")
        screenview = vpParcelDet?.screenview
        Frompage = vpParcelDet?.FromPage

        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue)
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name))
        // This ensures the shared list exists before the adapter or Ignore_next read its size.
        if(AppState.getInstance().Basiclist == null)
            AppState.getInstance().Basiclist = ArrayList(LinkedHashSet())
        vpViewpager = findViewById<ViewPager>(com.seldenor.R.id.vpViewpager)


        if(AppState.getInstance().Basiclist == null){
            val intent = Intent(applicationContext, HomeScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        else {
            page_type = vpParcelDet?.page_type

            // In the shortlist-notification mode the toolbar is replaced by a close image. The
            // pager is padded 40/30 px with clipping off and a 20 px margin, so neighbouring
            // profiles show at the edges.
            if(VpCommonDet.mFromshortlistNotify) {
                toolbar.visibility = View.GONE
                closeActivity.visibility = View.VISIBLE
                vpViewpager.clipToPadding = false
                vpViewpager.setPadding(40, 30, 40, 30)
                vpViewpager.pageMargin = 20
            }
        }
        vpPagerAdapter?.notifyDataSetChanged()

        // The parcel must hold both page_type and position. This activity is passed as the
        // CommunicateAdapter, so the adapter can ask for the pager position.
        vpPagerAdapter = ViewProfilePagerAdapter(this, supportFragmentManager, vpParcelDet!!.page_type!!, this)
        vpViewpager.adapter = vpPagerAdapter
        vpViewpager.setCurrentItem(vpParcelDet!!.position!!, true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back goes through the default handling, which closes the screen. Every key, back or not,
        // is reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event)
            return true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false leaves the up button unhandled by the activity.
        if (item.itemId == android.R.id.home) {
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun pagerposition(): Int {
     // Pages use this to learn which profile index is showing.
     return vpViewpager.currentItem

    }

    override fun removeExtraProfilesfromList(){
        vpViewpager.currentItem
    }

    fun showCommonWarn(toast: String?, showtime: Int) {
        BmToast.DisplayToast(this, toast, showtime)
    }

    private fun statusbartransparent() {
        try {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            WebViewActivity.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = ContextCompat.getColor(
                this,
                R.color.themegreen
            )
        } catch (e: Exception) {
        }

    }
    private fun updateSharedPref(requestType: Int) {

        // Each request type maps to one preference key: 1 is Smoking, 2 Drinking, 3 Eating and 6
        // AncestralOrigin. Other values write nothing. For example, ACTIONTYPE 2 stores "Drinking"
        // = "1".
        when(requestType){
            1-> updateSmoking()
            2->updateDrinking()
            3->updateFood()
            6->updateAncestralOrigin()
        }
    }
    private fun updateSmoking() {
        PreferenceStore.getInstance()
        // These flags are stored as the string "1". Only the ancestral origin flag below uses "Y".
        PreferenceStore.putValue("Smoking","1")
    }
    private fun updateDrinking() {
        PreferenceStore.getInstance()
        PreferenceStore.putValue("Drinking","1")
    }
    private fun updateFood() {
        PreferenceStore.getInstance()
        PreferenceStore.putValue("Eating","1")
    }
    private fun updateAncestralOrigin() {
        PreferenceStore.getInstance()
        PreferenceStore.putValue("AncestralOrigin","Y")
    }
}
