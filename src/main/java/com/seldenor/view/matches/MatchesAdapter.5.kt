package com.seldenor.view.matches

import RetrofitBase.ApiClient
import RetrofitBase.BmApiInterface
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.newviewprofile.PaymentPromoIntermediatePage
import com.seldenor.upgrade.UpgradeMain
import com.bumptech.glide.Glide
import com.bumptech.glide.util.Executors
import parser.PromoData
import storage.PreferenceStore
import webservice.ApiParamBuilder
import java.util.ArrayList
import java.util.Locale
import java.util.Random
import kotlin.jvm.internal.Ref

// Matches list adapter: the promo banner binding, the promo click handlers and the
// wedding and pending banner setup for the matches list.
class MatchesAdapter(
        private var mActivity: Activity?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback {
    private var membertype: String = ""
    private lateinit var mItemClickListener: MatchesItemClickListener
    private var weddingPromoBanner_flag = false
    lateinit var mMatchesList: ArrayList<MatchesListDAO>
    private var source = 0
    private var retailPromoBanner_flag = false
    private var promo_25_rand = 0
    private var promo_25slot: String? = null
    private var promo_25 = false

    interface MatchesItemClickListener {
        fun onItemClick(v: View, parentView: View, position: Int)
        fun onSimilarProfileClick(v: View, parentView: View, position: Int)
        fun onSimilarProfileActionClick(v: View, parentView: View, position: Int)
        fun onListActionClick(v: View, parentView: View, position: Int)
        fun acceptPromo(promo_name: String?, promo_image: String?, promo_accept: Int)

    }

    /**
     * Only members of type "F" with a listener set pass the pending promo on, with accept code 2.
     * The pendingPromoCount index must lie within Pendingpromolist.
     */
    private fun pendingBannerClick(matchesAdapter: MatchesAdapter,pendingPromoCount: Ref.IntRef,
                                   view:View) {
        if (matchesAdapter.membertype == "F")
            if (matchesAdapter::mItemClickListener.isInitialized)
            matchesAdapter.mItemClickListener.acceptPromo(AppState.getInstance().Pendingpromolist[pendingPromoCount.element].NAME,
            AppState.getInstance().Pendingpromolist[pendingPromoCount.element].PHOTO, 2)
    }

    /**
     * Every star gets its own PPStarClick bound to this holder. The whole card is GONE unless
     * PP_AWARENESS_CARD is 1.
     */
    private fun setPPAwarenessCard(holder: ViewHolderPPAwarenessCard, position: Int) {
        if (HomeScreen.PP_AWARENESS_CARD == 1) {
            holder.itemView.visibility = View.VISIBLE
            holder.getStar1().setOnClickListener(PPStarClick(holder))
            holder.getStar2().setOnClickListener(PPStarClick(holder))
            holder.getStar3().setOnClickListener(PPStarClick(holder))
            holder.getStar4().setOnClickListener(PPStarClick(holder))
            holder.getStar5().setOnClickListener(PPStarClick(holder))

        } else {
            holder.itemView.visibility = View.GONE
        }

    }

    /*
    * Method to set the payment promo banner in the matches list.
    * */
    private fun setPaymentPromoBanner(promo_holder: ViewHolderPaymentPromo , position: Int){
        // Only the first entry of AppState's promo list is shown. The list must be non-empty when
        // this row binds, and that entry must be a PromoData, or the get or the cast throws.
        val mPromo: PromoData = (AppState.getInstance().getPromoList().get(0)) as PromoData

        if(mPromo.TYPE.equals("PaymentPromo", true) || mPromo.TYPE.equals("AddOnPromo", true)){
            promo_holder.getPaymentPromoContainer().visibility = View.VISIBLE
            promo_holder.getImagelayout().visibility = View.GONE
            var fontStyle = 0
            // Bold applies only when none of the four styles is "normal" and at least one is
            // "bold". With HEADING "bold" and the rest "italic" this gives BOLD, but a single
            // "normal" keeps all four at 0. The offer text is forced bold below either way.
            if (!mPromo.TemplateList.HEADINGTEXTSTYLE.equals("normal", true) &&
                !mPromo.TemplateList.OFFERTEXTSTYLE.equals("normal", true) &&
                !mPromo.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equals("normal", true) &&
                !mPromo.TemplateList.CTATEXTSTYLE.equals("normal", true) &&
                (mPromo.TemplateList.HEADINGTEXTSTYLE.equals("bold", true) ||
                mPromo.TemplateList.OFFERTEXTSTYLE.equals("bold", true) ||
                mPromo.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equals("bold", true) ||
                        mPromo.TemplateList.CTATEXTSTYLE.equals("bold", true))){
                fontStyle = Typeface.BOLD
            }
            promo_holder.getPromo_offer_heading().text = Constants.fromAppHtml(mPromo.TemplateList.HEADING)
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // every *TEXTCOLOR and CTABGCOLOR field must hold a colour such as "#RRGGBB".
            promo_holder.getPromo_offer_heading().setTextColor(Color.parseColor(mPromo.TemplateList.HEADINGTEXTCOLOR))
            promo_holder.getPromo_offer_heading().setTypeface(null, fontStyle)
            // Only the value "1" enlarges the offer text. Any other value instead changes the
            // promo_offer constraint in a cloned ConstraintSet and applies it back to the
            // container.
            if (mPromo.TemplateList.OFFERVALINRS == "1"){
                promo_holder.getPromo_offer().setTextSize(TypedValue.COMPLEX_UNIT_PX,mActivity!!.getResources().getDimension(R.dimen._18sdp))
            }else {
                val set1 = ConstraintSet()
                set1.clone(promo_holder.getPaymentPromoContainer())
                set1.f(R.id.promo_offer).d.w = 0.738f
                set1.a(promo_holder.getPaymentPromoContainer())
            }
            promo_holder.getPromo_offer().text = Constants.fromAppHtml(mPromo.TemplateList.OFFERCONTENT)
            promo_holder.getPromo_offer().setTextColor(Color.parseColor(mPromo.TemplateList.OFFERTEXTCOLOR))
            promo_holder.getPromo_offer().setTypeface(promo_holder.getPromo_offer().typeface, Typeface.BOLD)
            promo_holder.getPromo_offer_sub_content().text = Constants.fromAppHtml(mPromo.TemplateList.OFFERSUBCONTENT)
            promo_holder.getPromo_offer_sub_content().setTextColor(Color.parseColor(mPromo.TemplateList.OFFERSUBCONTENTTEXTCOLOR))
            promo_holder.getPromo_offer_sub_content().setTypeface(promo_holder.getPromo_offer_sub_content().typeface, fontStyle)

            // A new promo_btn_bg is set first so the CTABGCOLOR step below works on that drawable
            // and then sets it back on the button.
            promo_holder.getPromo_offer_cta().background = mActivity.let { activity ->
                activity?.resources?.getDrawable(R.drawable.promo_btn_bg)
            }
            promo_holder.getPromo_offer_cta().text = Constants.fromAppHtml(mPromo.TemplateList.CTATEXT)
            promo_holder.getPromo_offer_cta().setTextColor(Color.parseColor(mPromo.TemplateList.CTATEXTCOLOR))
            promo_holder.getPromo_offer_cta().setTypeface(promo_holder.getPromo_offer_cta().typeface, fontStyle)
            val promoCtaBg = promo_holder.getPromo_offer_cta().background
            DrawableCompat.a_2.g(promoCtaBg, Color.parseColor(mPromo.TemplateList.CTABGCOLOR))
            promo_holder.getPromo_offer_cta().background = promoCtaBg
            // INVISIBLE rather than GONE keeps the sub content's space in the layout. The bottom
            // text borrows the sub content's colour and typeface.
            if(mPromo.TYPE.equals("AddOnPromo", true)){
                promo_holder.getPromo_offer_sub_content().visibility = View.INVISIBLE
                promo_holder.getPromo_offer_btm_txt().text = Constants.fromAppHtml(mPromo.TemplateList.BOTTOMTEXT)
                promo_holder.getPromo_offer_btm_txt().setTextColor(Color.parseColor(mPromo.TemplateList.OFFERSUBCONTENTTEXTCOLOR))
                promo_holder.getPromo_offer_btm_txt().setTypeface(promo_holder.getPromo_offer_sub_content().typeface, fontStyle)
                val promoCTA = promo_holder.getPromo_offer_cta().layoutParams as ConstraintLayout.LayoutParams
                val mPromoParams = promo_holder.getPromo_offer_heading().layoutParams as ConstraintLayout.LayoutParams
                mPromoParams.E = 0.8f
                promo_holder.getPromo_offer_heading().setLayoutParams(mPromoParams);
                // Only PCKID 54, 270 and 101 change the CTA params. A null or any other PCKID
                // falls through and leaves them as they are.
                if (mPromo.TemplateList.PCKID?.equals("54", true) == true)
                    promoCTA.E = 0.85f
                else  if (mPromo.TemplateList.PCKID?.equals("270", true) == true)
                    promoCTA.E = 0.88f
                else  if (mPromo.TemplateList.PCKID?.equals("101", true) == true)
                    promoCTA.E = 0.80f
                promo_holder.getPromo_offer_cta().setLayoutParams(promoCTA);
            }
            val bgImageRequest = Glide.with(mActivity!!.applicationContext).load(mPromo.TemplateList.BGIMAGE)
            bgImageRequest.F(PromoImageTarget(promo_holder, promo_holder.getPaymentPromoContainer()), null, bgImageRequest, Executors.a)
            // The bind-time position is captured here. Both handlers remove the list item at that
            // index on an AddOnPromo click.
            promo_holder.getPaymentPromoContainer().setOnClickListener { view -> promoBannerAction(this@MatchesAdapter, mPromo, position, view) }
            promo_holder.getPromo_offer_cta().setOnClickListener { view -> promoBannerActionAlt(this@MatchesAdapter, mPromo, position, view) }
        }
        // This is a separate check, not an else. A TYPE outside the three handled here leaves both
        // views as an earlier bind of this holder set them.
        if (mPromo.TYPE.equals("Other", true)) {
            promo_holder.getPaymentPromoContainer().visibility = View.GONE;
            promo_holder.getImagelayout().visibility = View.VISIBLE
            // AutoRenewalNRI loads through OtherImageTarget; every other name loads straight into
            // the image.
            if (mPromo.NAME?.equals("AutoRenewalNRI", true) == true) {

                val otherImageRequest = Glide.with(mActivity!!.applicationContext).load(mPromo.PHOTO)
                otherImageRequest.F(OtherImageTarget(promo_holder, promo_holder.getOtherImage()), null, otherImageRequest, Executors.a)
            }
            else {
                Constants.loadGlideImage(mActivity!!, mPromo.PHOTO, promo_holder.getOtherImage(), 0, 0, 1);

            }
            promo_holder.getOtherImage().setOnClickListener { view -> autoRenewalClick(mPromo, this@MatchesAdapter, position, view) }
        }
    }

    /*
   * Launching the payment promo banner actions
   * */
    private fun promoBannerAction(matchesAdapter: MatchesAdapter, mPromoAtIndex: PromoData, position: Int,
                                   view: View){
        val mScreenName = MatchesFragment.getInstance(matchesAdapter.mActivity).getFaScreenName()
        if (mPromoAtIndex.TYPE.equals("AddOnPromo", true)) {
            AppState.getInstance().is_banner_removed = true
            if (mPromoAtIndex.TemplateList.PCKID.equals("101")) {
                AnalyticsManager.sendEvent("UpgradePromoBanner",
                        "Listview-ProfileHighlighter-NRI-$mScreenName", "Clicked")
            }
            else if (mPromoAtIndex.TemplateList.PCKID.equals("54")) {
                AnalyticsManager.sendEvent("UpgradePromoBanner",
                        "Listview-AstroMatch-NRI-$mScreenName", "Clicked")
            }
            else if (mPromoAtIndex.TemplateList.PCKID.equals("270")) {
                AnalyticsManager.sendEvent("UpgradePromoBanner",
                        "Listview-TopPlacement-NRI-$mScreenName", "Clicked")
            }
            var previewUrl = mPromoAtIndex.TemplateList.URL
            previewUrl = previewUrl.replace("https://portal.example", "https://portal.example", false).replace("\\", "", false)
            val intent3 = Intent(matchesAdapter.mActivity, PaymentPromoIntermediatePage::class.java)
            intent3.putExtra("ADDONURL", previewUrl)
            intent3.putExtra("fromPage", "intermediateAddOn")
            matchesAdapter.mActivity!!.startActivity(intent3)
            // removeAt throws IndexOutOfBoundsException if the captured position is past the
            // current end of the list.
            matchesAdapter.mMatchesList.removeAt(position)
            matchesAdapter.notifyItemChanged(position)
            AppState.getInstance().clearPromoList()
        } else {
            val upgrade = Intent(matchesAdapter.mActivity!!.applicationContext, UpgradeMain::class.java)
            matchesAdapter.mActivity!!.startActivity(upgrade)
            // overridePendingTransition has to follow startActivity to apply to that launch.
            matchesAdapter.mActivity!!.overridePendingTransition(R.anim.left_right, R.anim.right_left)
        }
    }

    /**
     * This follows promoBannerAction step for step, except that the upgrade path uses safe calls,
     * so a null activity skips the launch instead of throwing.
     */
    private fun promoBannerActionAlt(matchesAdapter: MatchesAdapter, mPromoAtIndex: PromoData, position: Int,
                                   view: View) {
        val mScreenName = MatchesFragment.getInstance(matchesAdapter.mActivity).getFaScreenName()
        val isAddOn = mPromoAtIndex.TYPE.equals("AddOnPromo", true)
        if (isAddOn) {
            AppState.getInstance().is_banner_removed = true
            if (mPromoAtIndex.TemplateList.PCKID.equals("101")) {
                AnalyticsManager.sendEvent("UpgradePromoBanner",
                    "Listview-ProfileHighlighter-NRI-$mScreenName", "Clicked")
            }
            else if (mPromoAtIndex.TemplateList.PCKID.equals("54")) {
                AnalyticsManager.sendEvent("UpgradePromoBanner",
                    "Listview-AstroMatch-NRI-$mScreenName", "Clicked")
            }
            else if (mPromoAtIndex.TemplateList.PCKID.equals("270")) {
                AnalyticsManager.sendEvent("UpgradePromoBanner",
                    "Listview-TopPlacement-NRI-$mScreenName", "Clicked")
            }
            var previewUrl = mPromoAtIndex.TemplateList.URL
            previewUrl = previewUrl.replace("https://portal.example", "https://portal.example", false).replace("\\", "", false)
            val intent3 = Intent(matchesAdapter.mActivity, PaymentPromoIntermediatePage::class.java)
            intent3.putExtra("ADDONURL", previewUrl)
            intent3.putExtra("fromPage", "intermediateAddOn")
            matchesAdapter.mActivity!!.startActivity(intent3)
            matchesAdapter.mMatchesList.removeAt(position)
            matchesAdapter.notifyItemChanged(position)
            AppState.getInstance().clearPromoList()
        } else {
            val upgrade = Intent(matchesAdapter.mActivity?.applicationContext, UpgradeMain::class.java)
            matchesAdapter.mActivity?.startActivity(upgrade)
            matchesAdapter.mActivity?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
        }
    }
    /*
    * Click on the promo image: NRI auto renewal request, else the upgrade page.
    * */
    private fun autoRenewalClick(mPromoAtIndex: PromoData, matchesAdapter: MatchesAdapter, position: Int,
                                  view: View){
        if (mPromoAtIndex.NAME?.equals("AutoRenewalNRI", true) == true) {
            AnalyticsManager.sendEvent("UpgradePromoBanner",
                    "Listview-AutoRenewal-NRI-Matches",
                    "ContinueMembership-Clicked")

            // Request 1340 is sent with the single parameter "1". The version argument joins
            // APPVERSION and APPVERSIONCODE with '~'. The call is kept in ApiClient.callList after
            // it is queued.
            val bai = ApiClient.getInstance().getRetrofit().create(BmApiInterface::class.java)
            val urlParam = Constants.constructApiUrlMap(ApiParamBuilder().buildParams(1340, arrayOf("1")))
            val call = bai.autorenewelNri(Constants.APPVERSION + '~' +
                    Constants.APPVERSIONCODE, urlParam)
            ApiClient.getInstance().callApi(call, AutoRenewalListener(matchesAdapter,position), 1340)
            ApiClient.callList.add(call)
            AnalyticsManager.sendEvent("UpgradePromoBanner",
                    "Listview-AutoRenewal-NRI-Matches",
                    "ContinueMembership-Clicked")
        }else {
            val upgrade = Intent(matchesAdapter.mActivity?.applicationContext, UpgradeMain::class.java)
            matchesAdapter.mActivity?.startActivity(upgrade)
            matchesAdapter.mActivity?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
        }
    }

    private fun setWeddingPromoBanner(wedding_posting_holder: ViewHolderListBanner, position: Int) {
        wedding_posting_holder.getBajafinparent().visibility = View.GONE
        weddingPromoBanner_flag = true

        PreferenceStore.getInstance()
        // The launch count decides the banner. An even count above 0 with a non-empty retail image
        // shows the retail banner, so 4 shows retail and 3 shows a wedding service. At 0 no image
        // is loaded.
        val TotalLaunchCount = PreferenceStore.getValue(0, "PREF_TOTAL_LAUNCH_COUNT") as Int

        PreferenceStore.getInstance()
        // The cast needs "retailbannerimg" to hold a String, because the null default does not
        // pass as String.
        val retailBanner = PreferenceStore.getValue(null, "retailbannerimg") as String

        wedding_posting_holder.getLinear_search_img_promo().visibility=View.VISIBLE

        if ((TotalLaunchCount>0 && TotalLaunchCount%2==0) && (retailBanner!="")){
            weddingPromoBanner_flag = false
            retailPromoBanner_flag = true
            Constants.loadGlideImage(mActivity!!.applicationContext, retailBanner, wedding_posting_holder.getSearch_img_promo(), -1, -1, 1)
            promo_25slot = "retailbanner"
        }
        else if (TotalLaunchCount > 0) {
            // This path needs the activity to be a HomeScreen for the casts to succeed.
            if (((mActivity!! as HomeScreen).weddingservicelist != null) && ((mActivity!! as HomeScreen).weddingservicelist.size > 0)) {

                // promo_25 latches the random index, so later binds in this adapter show the same
                // wedding service instead of drawing a new one.
                if (!promo_25) {
                    promo_25 = true
                    promo_25_rand = Random().nextInt((mActivity!! as HomeScreen).weddingservicelist.size)
                }
                Constants.loadGlideImage(mActivity!!.applicationContext, (mActivity!! as HomeScreen).weddingservicelist[promo_25_rand].getWeddingImage(), wedding_posting_holder.getSearch_img_promo(), -1, -1, 1)
                var s = (mActivity!! as HomeScreen).weddingservicelist[promo_25_rand].getName()
                // The service name is lowercased with the device's default locale before it
                // becomes the slot name.
                s = s.toLowerCase(Locale.getDefault())
                promo_25slot = s
                source = (mActivity!! as HomeScreen).weddingservicelist[promo_25_rand].getWeddingId()
            }
        }

        // Both banner taps are wired only once a click listener has been set. Before that, this
        // bind adds no click handlers.
        if (::mItemClickListener.isInitialized) {
            wedding_posting_holder.getPymt_search_banner().setOnClickListener { view -> paymentSearchBannerClick(this, wedding_posting_holder, view) }
            wedding_posting_holder.getSearch_img_promo().setOnClickListener { view -> searchImagePromoClick(this, wedding_posting_holder, view) }

        }
    }

}
