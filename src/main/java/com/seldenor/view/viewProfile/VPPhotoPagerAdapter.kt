/*
 * Shows a member's profile photos in a ViewPager, one page per URL in items. instantiateItem
 * inflates a page, sets its status label through setMemPhotoStatus, then reads two stored
 * preferences. Those values choose between a blurred photo with an upgrade prompt and a normal
 * Glide load that falls back to a gender avatar on failure. Taps go to the listener given to
 * setOnClickListener: a photo tap sends the page position, and the own-profile protection label
 * sends -1. The upgrade button opens AddPhotoScreen.
 */
package com.seldenor.view.viewProfile

import Util.CommonHelper
import Util.SharedHelpers
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.photo.AddPhotoScreen
import com.seldenor.photo.BlurTransformation
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import storage.PreferenceStore

/**
 * Only URL strings from items are loaded. An empty status is one of the conditions for blurring.
 * Pages at index RESTRICTEDPHOTOPOS or higher are candidates for the blur.
 */
class VPPhotoPagerAdapter(private val mcontext: Activity, private val items: List<String>, private val PhotoProtected: String,
                          private val fromownprofile: Boolean, private val isSameGender: Boolean,
                          var status: String, var PHOTOTIGHTNCONTENT: String?,var RESTRICTEDPHOTOPOS: Int,var PHOTOTIGHTNLABEL : String?) : PagerAdapter() {
    /**
     * Stays null until setOnClickListener is called; while it is null, taps are silently ignored.
     */
    private var mOnclickListener: AdapterOnclickListener? = null
    /**
     * instantiateItem returns the page view itself as the key, so the key can be removed straight
     * from the container.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(container.context)
                .inflate(R.layout.vp_photo_item, container, false)
        val imageView: ImageView = layout.findViewById(R.id.vpprofImg)
        val memprofpic: ImageView = layout.findViewById(R.id.vpDefaultImg)
        val status_txt: TextView = layout.findViewById(R.id.vpRequestPhoto)
        val fullProfileLayout: ConstraintLayout = layout.findViewById(R.id.vpFullProfDetails)
        val layout_upgrade: LinearLayout = layout.findViewById(R.id.photoviewer_container)
        val btn_upgrade: TextView = layout.findViewById(R.id.upgrade_btn)
        val gender_img: ImageView = layout.findViewById(R.id.member_image)
        val gender_txt: TextView = layout.findViewById(R.id.gender_content)
        val blur_sub_head: TextView = layout.findViewById(R.id.subContent)
        // Reports this page's index; setMemPhotoStatus may replace this listener on the
        // own-profile path.
        fullProfileLayout.setOnClickListener { onPhotoClick(this, position) }

        // Every page passes items[0], not items[position], so the label depends on the first photo
        // only.
        setMemPhotoStatus(status_txt, items[0], fullProfileLayout)
        PreferenceStore.getInstance()
        // Each static getValue read follows a different store selection call, getInstance for the
        // restriction days and getDefaultInstance for photo availability; the order is kept as
        // shown.
        val blurString = PreferenceStore.getValue("", "RESTRICTIONCREATEDDAYS").toString()
        PreferenceStore.getDefaultInstance()
        val photoAvail = PreferenceStore.getValue("", "Photo_available") as String

        // Restricted photos past the allowed position are shown blurred with an upgrade prompt
        if(((blurString == "2" || blurString == "0") && position >= RESTRICTEDPHOTOPOS && photoAvail.equals("N",true) && !PhotoProtected.equals("Y",true) && ! PhotoProtected.equals("C",true)) && status.isEmpty()){
            layout_upgrade.visibility =View.VISIBLE

            // An empty or null label leaves the button text from the layout unchanged.
            PHOTOTIGHTNLABEL?.let {
                if(!PHOTOTIGHTNLABEL.equals("",false)) {
                    btn_upgrade.text = Constants.fromAppHtml(PHOTOTIGHTNLABEL)
                }
            }
            // For a female member the sub heading is shown even when the content below has no "~"
            // part.
            if(AppState.getInstance().memberGender == "F"){
                blur_sub_head.visibility = View.VISIBLE
            }

            PHOTOTIGHTNCONTENT?.let {
                if(!PHOTOTIGHTNCONTENT.equals("",false) ){
                    // The content is split on "~". For "A~B", gender_txt gets A and the sub
                    // heading gets B; for "A~B~C", C is dropped. A string with no tilde goes
                    // entirely to gender_txt.
                    if ((PHOTOTIGHTNCONTENT.toString().split("~")).size > 1) {
                        gender_txt.text = Constants.fromAppHtml(PHOTOTIGHTNCONTENT.toString().split("~")[0])
                        blur_sub_head.text = Constants.fromAppHtml(PHOTOTIGHTNCONTENT.toString().split("~")[1])
                        blur_sub_head.visibility = View.VISIBLE
                    }else{
                        gender_txt.text = Constants.fromAppHtml(PHOTOTIGHTNCONTENT)
                    }
                }
            }

            // The blurred image goes into gender_img inside the upgrade container, not into
            // imageView, which stays as the layout left it.
            Glide.with(mcontext).load(items[position])
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 6)))
                .into(gender_img)

        }else {
            layout_upgrade.visibility = View.GONE
            // The listener only swaps which of the two image views is visible. Returning false in
            // both callbacks lets Glide still apply its normal handling to the target.
            Glide.with(mcontext.applicationContext).load(items[position]).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    memprofpic.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                    // The avatar matches the viewing member's gender for their own profile or a
                    // same-gender profile, and the opposite gender otherwise. For example, a male
                    // viewer looking at another profile that is not same-gender gets the female
                    // avatar.
                    if (AppState.getInstance().memberGender == "M") {
                        if (fromownprofile || isSameGender) {
                            memprofpic.setImageDrawable(ContextCompat.getDrawable(mcontext, R.drawable.ic_male_avatarvc))
                        } else {
                            memprofpic.setImageDrawable(ContextCompat.getDrawable(mcontext, R.drawable.ic_female_avatarvc))
                        }
                    } else {
                        if (fromownprofile || isSameGender) {
                            memprofpic.setImageDrawable(ContextCompat.getDrawable(mcontext, R.drawable.ic_female_avatarvc))
                        } else {
                            memprofpic.setImageDrawable(ContextCompat.getDrawable(mcontext, R.drawable.ic_male_avatarvc))
                        }
                    }
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    imageView.visibility = View.VISIBLE
                    memprofpic.visibility = View.GONE
                    return false
                }
            }).apply(RequestOptions().s(true).f()).into(imageView)
        }
        // Attached on every page, including pages where the upgrade container is hidden.
        btn_upgrade.setOnClickListener { onAddPhotoClick(this) }
        // The same view is added and returned, because isViewFromObject compares the two by
        // identity.
        container.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * The first branch runs when the photo URL is empty and a status text exists. The protection
     * codes "C" and "Y" are checked only after that. In any other case the label keeps its layout
     * visibility and text.
     */
    fun setMemPhotoStatus(status_txt: TextView, image: String, vpFullProfDetails: ConstraintLayout) {
        if (image.isEmpty() && status.isNotEmpty()) {
            status_txt.text = status
            status_txt.visibility = View.VISIBLE
        } else if (PhotoProtected.equals("C", true) || PhotoProtected.equals("Y", true)) {
            status_txt.visibility = View.VISIBLE
            if (PhotoProtected.equals("C", true)) {
                status_txt.text = "VISIBLE ON ACCEPTANCE"
                status_txt.setBackgroundColor(Color.parseColor("#23000000"))
            } else if (PhotoProtected.equals("Y", true)) {
                // A sent-request status is shown as is; any other status falls back to the
                // request-to-view text.
                if (status == mcontext.resources?.getString(R.string.sent_request_vp)) {
                    status_txt.text = status
                } else {
                    SharedHelpers.setTextResource(mcontext,R.string.request_to_view_photo,status_txt)
                }
                // On one's own profile, this text overrides the one just set, and the page tap now
                // reports -1 instead of the position.
                if (fromownprofile) {
                    status_txt.text = mcontext.resources.getString(R.string.photo_protect)
                    status_txt.setBackgroundColor(Color.parseColor("#23000000"))
                    vpFullProfDetails.setOnClickListener { onMemPhotoStatusClick(this) }
                }
            }
        }
    }

    /**
     * A private instance method; the companion reaches it through the adapter it is passed.
     */
    private fun onPhotoClick(adapter: VPPhotoPagerAdapter, i: Int) {
        if (adapter.mOnclickListener != null) {
            adapter.mOnclickListener!!.onClick(i)
        }
    }

    /**
     * Pass null to stop tap reports.
     */
    fun setOnClickListener(mOnclickListener: AdapterOnclickListener?) {
        this.mOnclickListener = mOnclickListener
    }

    companion object{
        /** The handler the merged click listener classes call for a tapped photo page. */
        @JvmStatic
        fun onPhotoClick(adapter: VPPhotoPagerAdapter, i: Int, view: android.view.View) = adapter.onPhotoClick(adapter, i)

        /** The photo protection status tapped (Util.DispatchClickListener). */
        @JvmStatic
        fun handleDispatchClick(adapter: VPPhotoPagerAdapter, view: android.view.View) = onMemPhotoStatusClick(adapter)

        /**
         * Records the analytics event before starting AddPhotoScreen, and tags the launch with the
         * source "EnlargePhoto".
         */
        private fun onAddPhotoClick(adapter: VPPhotoPagerAdapter){
            AnalyticsManager.sendEvent("Add photo","AddPhotoToViewPhoto",CommonHelper.appendAndGet(StringBuilder(),AppState.screenname,"-Add photo-Click"))
            val intent = Intent(adapter.mcontext, AddPhotoScreen::class.java)
            intent.putExtra("AddPhotoPageSource", "EnlargePhoto")
            adapter.mcontext.startActivity(intent)
        }
        /**
         * -1 lets the listener tell a protection-label tap apart from a photo tap, which always
         * carries a page index of 0 or more.
         */
        private fun onMemPhotoStatusClick(adapter: VPPhotoPagerAdapter) {
            if (adapter.mOnclickListener != null) {
                adapter.mOnclickListener!!.onClick(-1)
            }
        }
    }
}
