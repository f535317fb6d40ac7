package com.seldenor.view.mailbox

import RetrofitBase.BinaryImageJsonAdapter
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.AdapMailboxIdentityBadgeBinding
import com.seldenor.databinding.AdapMailboxRowBinding
import com.seldenor.databinding.AdapMbPendingHeaderBinding
import com.seldenor.databinding.AwreplyAddphotoBinding
import com.seldenor.databinding.CbsBannerLayoutBinding
import com.seldenor.databinding.FemaleSafetyBannerLayoutBinding
import com.seldenor.databinding.HeaderListItemBinding
import com.seldenor.databinding.InboxDeclinedAssistPromoBinding
import com.seldenor.databinding.InboxDeclinedPromoBinding
import com.seldenor.databinding.LoadMoreFooterBinding
import com.seldenor.databinding.VhMailEndOfResultsBinding
import com.seldenor.model.api.entity.MailBoxRecord
import storage.PreferenceStore
import java.util.ArrayList

class MailBoxItemAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onAdapItemClick(view: View, position: Int, item: MailBoxRecord, MailNoTag: Int, mProfileImg: ImageView)
        fun onEndOfResultClick()
        fun assistSerVice()
        fun openPopupHighlight()
        fun onLongClick(view: View, position: Int)
        fun unBlockProfile(position: Int)
        fun identityBannerReadTrack(hideFlag: Int)
    }

    private var mHeaderList: ArrayList<String>? = null
    /**
     * These ids only need to be distinct from each other. The header's layout is chosen from the
     * tab type, not from its id.
     */
    private val TYPE_ITEM = 1
    private val TYPE_FOOTER = 2
    private val TYPE_BANNER = 3
    private val TYPE_END_OF_RESULTS_BANNER = 4
    private val TYPE_CBS_BANNER = 5
    private var TYPE_HEADER = 6
    private val TYPE_IDENTITY_BANNER = 7
    var context: FragmentActivity? = null
    private var mRobotoBold: Typeface? = null
    private var TABTYPE = RequestTypeNew.PENDING_UNIFIED

    /**
     * The context must be non-null because the font lookup unwraps it with !!. The fonts set here
     * can later be replaced through the setters.
     */
    constructor(context: FragmentActivity?, dataList: ArrayList<MailBoxRecord>, listener: OnItemClickListener) : this() {
        this.context = context
        this.dataList = dataList
        // The identity badge value is read once, at construction. A later change to it is not seen
        // by this adapter.
        mIdentityBadge = BinaryImageJsonAdapter.getElement("IdentityBadgeVerified", "", "null cannot be cast to non-null type kotlin.String") as String
        mListener = listener
        mRobotoBold = ResourcesCompat.getFont(
            context!!,
            R.font.lato_bold
        )
        mRobotoRegular = ResourcesCompat.getFont(
            context,
            R.font.lato
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_ITEM) {
            val adapMailboxRowBinding = AdapMailboxRowBinding.inflate(LayoutInflater.from(context),
                parent, false)
            viewHolder = ItemHolder(adapMailboxRowBinding)

        } else if (viewType == TYPE_FOOTER) {
            viewHolder = LoadMoreHolder(
                LoadMoreFooterBinding.inflate(LayoutInflater.from(context),
                    parent, false)
            )
        } else if (viewType == TYPE_IDENTITY_BANNER) {
            var adapMailrowBinding = AdapMailboxIdentityBadgeBinding.inflate(LayoutInflater.from(context),
                parent, false)
            return IdentityBadgeHolder(adapMailrowBinding)
        } else if (viewType == TYPE_BANNER) {
            viewHolder = FemalesafetyBanner(
                FemaleSafetyBannerLayoutBinding.inflate(LayoutInflater.from(context),
                    parent, false)
            )
        } else if (viewType == TYPE_END_OF_RESULTS_BANNER) {
            viewHolder = VhEndOfResults(VhMailEndOfResultsBinding.inflate(LayoutInflater.from(context),
                parent, false))
        } else if (viewType == TYPE_CBS_BANNER) {
            viewHolder = CBSBanner(
                CbsBannerLayoutBinding.inflate(LayoutInflater.from(context),
                    parent, false)
            )
        } else if (viewType == TYPE_HEADER) {
            // The header layout is picked from TABTYPE only when the holder is created. Every tab
            // shares TYPE_HEADER, so RecyclerView can rebind a recycled header made for an earlier
            // tab unless its pool is cleared.
            viewHolder = if (TABTYPE == RequestTypeNew.PENDING_UNIFIED) {
                PendingHeader(
                    AdapMbPendingHeaderBinding.inflate(LayoutInflater.from(context),
                        parent, false)
                )
            } else if (TABTYPE == RequestTypeNew.DECLINED_UNIFIED) {
                PreferenceStore.getInstance()
                // These keys carry the logged-in member's MatriID, so each flag is kept per
                // member. The cast to Int throws ClassCastException if a value of another type is
                // stored under the key.
                val profAnayz = PreferenceStore.getValue(0, AppState.getInstance().memberMatriID + "_Profile_Analyzer") as Int
                PreferenceStore.getInstance()
                val assistdeclined = PreferenceStore.getValue(0, AppState.getInstance().memberMatriID + "_Assist_decline_promo") as Int
                PreferenceStore.getInstance()
                // This key has no MatriID prefix, so every member on the device shares it.
                val mailBoxHoroscopeExpiryCount = PreferenceStore.getValue(0, "Horoscope_available") as Int
                val star_type = BinaryImageJsonAdapter.getElement("Star", "", "null cannot be cast to non-null type kotlin.String") as String
                // The declined tab alternates its promo header between even and odd mailbox visits
                if (AppState.getInstance().MAILBOX_VISIT_COUNT % 2 == 0) {
                    // On even visits the plain declined promo is shown when the profile-analyzer
                    // flag is 0 and at least one of these holds: member stats exist and
                    // PHOTOAVAILABLE is not "Y", the horoscope count is 0, or the star value is ""
                    // or "0". Otherwise the assisted promo is shown. Because && binds tighter than
                    // ||, the null check guards only the photo test.
                    if (profAnayz == 0 && (AppState.getInstance().memberStats != null && AppState.getInstance().memberStats["PHOTOAVAILABLE"] != "Y" || mailBoxHoroscopeExpiryCount == 0 || star_type.equals("") || star_type.equals("0"))) {
                        DeclinedHeader(
                            InboxDeclinedPromoBinding.inflate(LayoutInflater.from(context),
                                parent, false)
                        )
                    } else {
                        DeclinedAssitedHeader(
                            InboxDeclinedAssistPromoBinding.inflate(LayoutInflater.from(context),
                                parent, false)
                        )
                    }
                } else if (assistdeclined == 0) {
                    DeclinedAssitedHeader(
                        InboxDeclinedAssistPromoBinding.inflate(LayoutInflater.from(context),
                            parent, false)
                    )
                } else {
                    DeclinedHeader(
                        InboxDeclinedPromoBinding.inflate(LayoutInflater.from(context),
                            parent, false)
                    )
                }
            } else if (TABTYPE == RequestTypeNew.SENT_UNIFIED) {
                if (AppState.getInstance().MAILBOX_VISIT_COUNT % 2 == 0 && BinaryImageJsonAdapter.getMemberStat("PHOTOTHUMB") == null) {
                    AWPhotoHeader(AwreplyAddphotoBinding.inflate(LayoutInflater.from(context),
                        parent, false))
                }
                // The sent tab gets the add-photo header whatever the visit count or thumbnail
                // state.
                AWPhotoHeader(
                    AwreplyAddphotoBinding.inflate(LayoutInflater.from(context),
                        parent, false)
                )
            } else {
                FreeMemberPromoHeader(
                    HeaderListItemBinding.inflate(LayoutInflater.from(context),
                        parent, false)
                )
            }

        } else {
            val mMailboxRowBinding = AdapMailboxRowBinding.inflate(LayoutInflater.from(context),
                parent, false)
            viewHolder = ItemHolder(mMailboxRowBinding)
        }

        return viewHolder
    }

    /**
     * Every holder here takes a nullable binding but unwraps it with !!, so passing null throws at
     * construction.
     */
    class LoadMoreHolder(val binding: LoadMoreFooterBinding?) : RecyclerView.ViewHolder(binding!!.root)

    fun setHeaderList(mHeaderList: ArrayList<String>?) {
        this.mHeaderList = ArrayList()
        this.mHeaderList = mHeaderList
    }

    fun setMRobotoBold(mRobotoBold: Typeface?) {
        this.mRobotoBold = mRobotoBold
    }

    fun setMRobotoRegular(mRobotoRegular: Typeface?) {
        this.mRobotoRegular = mRobotoRegular
    }

    fun setMutualChip(mMutualSelected: Boolean) {
        this.mMutualSelected = mMutualSelected
    }

    fun setTotalCount(mTotalCount: Int) {
        this.mTotalCount = mTotalCount
    }

    /**
     * This affects only header holders created after the call. Headers already inflated keep their
     * layout.
     */
    fun setTabType(TabType: Int) {
        TABTYPE = TabType
    }

    class ItemHolder(val binding: AdapMailboxRowBinding?) : RecyclerView.ViewHolder(binding!!.root) {
        fun bind(item: MailBoxRecord) {
            binding?.setItemBinding(item)
        }
    }

    class DeclinedHeader(val binding: InboxDeclinedPromoBinding?) : RecyclerView.ViewHolder(binding!!.root)

    class DeclinedAssitedHeader(val binding : InboxDeclinedAssistPromoBinding?): RecyclerView.ViewHolder(binding!!.root)

    class AWPhotoHeader(val binding: AwreplyAddphotoBinding?) : RecyclerView.ViewHolder(binding!!.root)

    class PendingHeader(val binding: AdapMbPendingHeaderBinding?) : RecyclerView.ViewHolder(binding!!.root)

    class FreeMemberPromoHeader(val binding: HeaderListItemBinding?) : RecyclerView.ViewHolder(binding!!.root)

    class FemalesafetyBanner(val binding: FemaleSafetyBannerLayoutBinding?) : RecyclerView.ViewHolder(binding!!.root)

    class VhEndOfResults(val binding: VhMailEndOfResultsBinding?) : RecyclerView.ViewHolder(binding!!.root)

    class CBSBanner(val binding: CbsBannerLayoutBinding?) : RecyclerView.ViewHolder(binding!!.root) {

        fun bind(item: MailBoxRecord) {
            binding?.rowCBSData = item
        }
    }
    class IdentityBadgeHolder(val binding: AdapMailboxIdentityBadgeBinding?) : RecyclerView.ViewHolder(binding!!.root) {

        fun bind(item: MailBoxRecord) {
            binding?.rowData = item
        }
    }

}
