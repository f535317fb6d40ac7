package com.seldenor.view.matches

import android.app.Activity
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables

/**
 * This adapter binds banner and promo rows from AppState and passes taps to
 * MatchesItemClickListener.
 */
class MatchesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback {

    /**
     * This is refreshed from AppState.memberType on every banner bind.
     */
    private var membertype: String = ""
    private lateinit var mItemClickListener: MatchesItemClickListener
    private lateinit var mRecyclerView: RecyclerView
    /**
     * This must be non-null before binding, because the setters dereference it with !!.
     */
    internal var mActivity: Activity? = null

    interface MatchesItemClickListener {
        fun acceptPromo(name: String?, photo: String?, type: Int)

        fun onItemClick(view: View, parent: View, position: Int)

        fun onListActionClick(view: View, parent: View, position: Int)

        fun onSimilarProfileActionClick(view: View, parent: View, position: Int)

        fun onSimilarProfileClick(view: View, parent: View, position: Int)
    }

    /**
     * The blocks run in order and later ones override earlier visibility. The renew and expiry
     * banners load into the same ImageView, so the expiry image replaces the renew image.
     * RENEWALCONTENT1, checked last, hides the image promo whatever came before.
     */
    private fun setBanner(h: ViewHolderListBanner, pos: Int) {
        (h).bajafinparent!!.visibility = View.GONE
        // This sets the analytics pre-action as a side effect of every bind. A true ViewType
        // counts as grid.
        if(AppState.getInstance().ViewType){
            GAVariables.EVENT_PRE_ACTION="Matches-Grid"
        }else{
            GAVariables.EVENT_PRE_ACTION="Matches-List"
        }
        membertype = AppState.getInstance().memberType
        // A non-empty promo URL first hides the image. The next block shows it again unless
        // PAYMENTPROMOTYPE is 2.
        if(!AppState.getInstance().paymentmatchespromo.equals("",true)){
            h.linear_search_img_promo!!.visibility=View.GONE
        }
        if(AppState.getInstance().PAYMENTPROMOTYPE !=2 && !AppState.getInstance().paymentmatchespromo.equals("",true)) {
            when {
                AppState.getInstance().rand == 1 -> {
                    h.linear_search_img_promo!!.visibility=View.VISIBLE
                    Constants.loadGlideImage(mActivity!!, AppState.getInstance().paymentmatchespromo, h.search_img_promo!!, -1, -1, 1);
                }
                AppState.getInstance().rand == 2 -> {
                    if(!AppState.getInstance().paymentmatchespromo.equals("",true)) {
                        h.linear_search_img_promo!!.visibility=View.VISIBLE
                        Constants.loadGlideImage(mActivity!!, AppState.getInstance().paymentmatchespromo, h.search_img_promo!!, -1, -1, 1);
                    }
                }
                AppState.getInstance().rand == 3 -> {
                    if(!AppState.getInstance().paymentmatchespromo.equals("",true)) {
                        h.linear_search_img_promo!!.visibility=View.VISIBLE
                        Constants.loadGlideImage(mActivity!!, AppState.getInstance().paymentmatchespromo, h.search_img_promo!!, -1, -1, 1);
                    }
                }
                else -> {
                    if(!AppState.getInstance().paymentmatchespromo.equals("",true)) {
                        h.linear_search_img_promo!!.visibility=View.VISIBLE
                        Constants.loadGlideImage(mActivity!!, AppState.getInstance().paymentmatchespromo, h.search_img_promo!!, -1, -1, 1);
                    }
                }
            }
        }else if (AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype == "M") {
            (h).paymt_one!!.visibility = View.VISIBLE
            // A null mActivity throws here through !!. mActivity must be set before any banner row
            // is bound.
            h.paymt_one!!.setBackgroundColor(mActivity?.let {
                ContextCompat.getColor(it,
                        R.color.assistedpromo
                )
            }!!)
            (h).promo_txt!!.text = mActivity?.resources?.getString(R.string.assisted_matrimomy)
            h.promo_btn!!.text = mActivity?.resources?.getString(R.string.get_it_now)
            h.promo_txt!!.setTextColor(mActivity?.let {
                ContextCompat.getColor(it, R.color.mat_font_title)
            }!!)
            // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being
            // scaled a second time.
            h.promo_txt!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity!!.resources.getDimension(R.dimen._14sp))
            h.promo_btn!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity!!.resources.getDimension(R.dimen._13sp))
            h.promo_btn!!.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue);
            // This removes any start, top, end or bottom icons from the button.
            h.promo_btn!!.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            (h).img_promo!!.setImageResource(R.drawable.male)
        } else if (AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype == "F") {
            (h).paymt_one!!.visibility = View.VISIBLE
            h.paymt_one!!.setBackgroundColor(mActivity?.let {
                ContextCompat.getColor(it,
                        R.color.assistedpromo
                )
            }!!)
            (h).promo_txt!!.text = mActivity!!.resources.getString(R.string.get_assisted_service)
            h.promo_btn!!.text = mActivity!!.resources.getString(R.string.get_it_now)
            h.promo_txt!!.setTextColor(mActivity?.let {
                ContextCompat.getColor(it, R.color.mat_font_title)
            }!!)
            h.promo_txt!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity!!.resources.getDimension(R.dimen._14sp))
            h.promo_btn!!.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue);
            h.promo_btn!!.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            h.promo_btn!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity!!.resources.getDimension(R.dimen._13sp))
                (h).img_promo!!.setImageResource(R.drawable.female)
        }

        if (AppState.getInstance().renew && AppState.getInstance().PAYMENTPROMOTYPE != 2) {
            h.linear_search_img_promo!!.visibility=View.VISIBLE
            Constants.loadGlideImage(mActivity!!.applicationContext, AppState.getInstance().paymentmatchespromo, h.search_img_promo!!, -1, -1, 1);
        }
        if(AppState.getInstance().PAYMENTEXPIRYBANNER!=null &&!AppState.getInstance().PAYMENTEXPIRYBANNER.equals("",true)){
            h.linear_search_img_promo!!.visibility=View.VISIBLE
            Constants.loadGlideImage(mActivity!!.applicationContext, AppState.getInstance().PAYMENTEXPIRYBANNER, h.search_img_promo!!, -1, -1, 1);
        }
        if(AppState.getInstance().RENEWALCONTENT1!=null &&!AppState.getInstance().RENEWALCONTENT1.equals("",true)){
            // The renewal banner takes priority over the image promo and hides it. Its text is
            // parsed as HTML through fromAppHtml.
            h!!.paymnt_newrenew!!.visibility=View.VISIBLE
            h.linear_search_img_promo!!.visibility=View.GONE
            h!!.renew_txt1!!.text = Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT1
            )
            (h).renew_txt1!!.setTextColor(mActivity?.let { ContextCompat.getColor(it, R.color.mat_font_title) }!!)
            (h).renew_txt1!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity!!.resources.getDimension(R.dimen._14sp))
            h!!.renew_note!!.visibility=View.VISIBLE
            // When RENEWALCONTENT2 is empty, renew_txt2 keeps its previous text.
            if(AppState.getInstance().RENEWALCONTENT2!=null&&!AppState.getInstance().RENEWALCONTENT2.equals("",true)){
                h!!.renew_txt2!!.text = Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT2
                )
            }
        }
        // Click listeners are attached only if a listener was set before this bind. Setting it
        // later does not reach rows that are already bound.
        if (this::mItemClickListener.isInitialized) {
            h.pymt_search_banner!!.setOnClickListener { view ->
                mItemClickListener.onItemClick(view!!, mRecyclerView, h.adapterPosition)
            }
            h.search_img_promo!!.setOnClickListener { view ->
                mItemClickListener.onItemClick(view!!, mRecyclerView, h.adapterPosition)
            }
        }
    }

    private fun setEIBanner(h: ViewHolderListEIpromo, pos: Int) {
        // Any failure here (a missing list entry, a zero count, a null field) is only printed. The
        // row keeps whatever was set before it, such as eipromo already being visible.
        try{
            h.eipromo!!.visibility= View.VISIBLE
            membertype = AppState.getInstance().memberType
            // One promo row every 60 positions; wrap around the accepted list.
            var acceptPromoShowedCount = pos / 60
            // The index wraps only once it passes the last slot. For example, pos 180 gives 3, and
            // with a count of 2 that becomes 3 % 2 = 1. A count of 0 makes the % throw, and the
            // catch below absorbs it.
            if(acceptPromoShowedCount> AppState.getInstance().Acceptedpromolistcount- 1){
                acceptPromoShowedCount%=AppState.getInstance().Acceptedpromolistcount
            }
                // Names over 12 characters are cut to the first 12 plus "..", so "ABCDEFGHIJKLMN"
                // shows as "ABCDEFGHIJKL..". Only this shortened form goes through fromAppHtml.
                if(AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).NAME.length>12) {
                    h.eipromo_name!!.text = Constants.fromAppHtml(AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).NAME.subSequence(0,12).toString()+"..")
                }else{
                    h.eipromo_name!!.text = AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).NAME
                }
                if (AppState.getInstance().memberGender == "M") {
                    // COMTYPE "13" selects the "you accepted" wording and "14" selects the
                    // "accepted you" wording. Any other value, or a gender other than M or F,
                    // leaves both text views with whatever they last held.
                    if (AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).COMTYPE.equals("13",true)) {
                        (h).eipromotext_view!!.setText(mActivity!!.resources.getString(R.string.you_accepted_her))
                        (h).eipromotext_view2!!.text = Constants.fromAppHtml("<b> It's your turn to contact her on<br>" + AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHONENO + "</b>")
                    } else if (AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).COMTYPE.equals("14",true)) {
                        (h).eipromotext_view!!.setText(mActivity!!.resources.getString(R.string.she_accepted_you))
                        (h).eipromotext_view2!!.text = Constants.fromAppHtml("<b> It's your turn to contact her on<br>" + AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHONENO + "</b>")
                    }
                } else if (AppState.getInstance().memberGender == "F") {
                    if (AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).COMTYPE.equals("13",true)) {
                        (h).eipromotext_view!!.setText(mActivity!!.resources.getString(R.string.you_accepted_him))
                        (h).eipromotext_view2!!.text = Constants.fromAppHtml("<b> It's your turn to contact him on<br>" + AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHONENO + "</b>")
                    } else if (AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).COMTYPE.equals("14",true)) {
                        (h).eipromotext_view!!.setText(mActivity!!.resources.getString(R.string.he_accepted_you))
                        (h).eipromotext_view2!!.text = Constants.fromAppHtml("<b> It's your turn to contact him on<br>" + AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHONENO + "</b>")
                    }
                }
            // The placeholder avatar is chosen only when PHOTO is exactly empty. It is the
            // opposite gender's avatar: M members get the _f image.
            if(AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHOTO!=null && AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHOTO!="") {
                Constants.loadGlideImage(mActivity!!.applicationContext,AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHOTO,h.eipromoimg!!, -1, -1, 1)
            }else if(AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHOTO.equals("",true)&&AppState.getInstance().memberGender == "M"){
                (h).eipromoimg!!.setImageDrawable(ContextCompat.getDrawable(mActivity!!, R.drawable.add_photo_f_75x75_avatar));
            }else if(AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHOTO.equals("",true)&&AppState.getInstance().memberGender == "F"){
                (h).eipromoimg!!.setImageDrawable(ContextCompat.getDrawable(mActivity!!, R.drawable.add_photo_m_75x75_avatar));
            }
            h.call_now!!.text = mActivity!!.resources.getString(R.string.call_nowtxt)
            // The listener reads the list again at click time using the captured index. Type 1
            // marks an accepted promo; the pending promo sends 2.
            h.eipromo!!.setOnClickListener {
                if (this::mItemClickListener.isInitialized) {
                    mItemClickListener.acceptPromo(AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).NAME, AppState.getInstance().Acceptedpromolist.get(acceptPromoShowedCount).PHOTO,1)
                }
            }
        }catch (e:Exception){e.printStackTrace()}
    }

    private fun setEIpendingBanner(h: ViewHolderListpendingtpromo, pos: Int) {
        try {
            h.eipendingpromo!!.visibility = View.VISIBLE
            membertype = AppState.getInstance().memberType
            // One promo row every 60 positions; wrap around the pending list.
            var pendingPromoShowedCount = pos / 60

            // This follows the same wrap rule as the accepted list, bounded by
            // Pendingpromolistcount. A count of 0 throws, and the catch below absorbs it.
            if (pendingPromoShowedCount > AppState.getInstance().Pendingpromolistcount - 1) {
                pendingPromoShowedCount %= AppState.getInstance().Pendingpromolistcount
            }
                if (AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).NAME.length > 12) {
                    h.eipendingpromo_name!!.text = Constants.fromAppHtml(AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).NAME.subSequence(0, 12).toString() + "..")
                } else {
                    h.eipendingpromo_name!!.text = AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).NAME
                }
                // Only M and F get text. For any other gender value the two text views keep what
                // they last held.
                if (AppState.getInstance().memberGender == "M") {
                        (h).eipendingpromotext_view!!.setText(mActivity?.getString(R.string.why_wait_for_her_reply))
                        (h).eipendingpromotext_view2!!.text = Constants.fromAppHtml("<b> Contact her directly on<br>" + AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHONENO + "</b>")

                } else if (AppState.getInstance().memberGender == "F") {
                        (h).eipendingpromotext_view!!.setText(mActivity?.getString(R.string.why_wait_for_him_reply))
                        (h).eipendingpromotext_view2!!.text = Constants.fromAppHtml("<b> Contact him directly on<br>" + AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHONENO + "</b>")

                }
            // As with the accepted promo, the opposite gender's placeholder is used only for an
            // exactly empty PHOTO.
            if (AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHOTO != null && AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHOTO != "") {
                Constants.loadGlideImage(mActivity?.applicationContext,AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHOTO,h.eipendingpromoimg!!, -1, -1, 1)

            } else if (AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHOTO.equals("", true) && AppState.getInstance().memberGender == "M") {
                (h).eipendingpromoimg!!.setImageDrawable(ContextCompat.getDrawable(mActivity!!, R.drawable.add_photo_f_75x75_avatar))
            } else if (AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHOTO.equals("", true) && AppState.getInstance().memberGender == "F") {
                (h).eipendingpromoimg!!.setImageDrawable(ContextCompat.getDrawable(mActivity!!, R.drawable.add_photo_m_75x75_avatar))
            }

            h.pending_view_phone_num!!.text = mActivity?.getString(R.string.view_phno_small)
            h.eipendingpromo!!.setOnClickListener {
                if (this::mItemClickListener.isInitialized) {
                    mItemClickListener.acceptPromo(AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).NAME, AppState.getInstance().Pendingpromolist.get(pendingPromoShowedCount).PHOTO, 2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
