/*
 * Shows a horizontal list of profile cards: name, age and height, a photo or placeholder, and a
 * send-interest button. The button's label, visibility and enabled state depend on the branch
 * taken through b.v, eiExpFlag, the stored mail_to_message value and each row's INTERESETSENT.
 * Taps on the name, photo or button go to a SimilarProfileCallback. setSimilarProfileCallback must
 * be called before the first tap, and the adapter must be attached to a RecyclerView. Otherwise
 * the lateinit fields throw UninitializedPropertyAccessException.
 */
package com.seldenor.view.matches

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.VhSimilarProfilesBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Rows come from AppState's POST_EI_SUGGESTIONS_LIST, or from rows when a list is passed in (the
 * profile page's strips). An eiExpFlag of 0 shows the send-interest button in the "F" branch, and
 * any other value hides it.
 */
class SimilarProfilesAdapter(val mContext:Context, val eiExpFlag : Int, private val rows: ArrayList<parser.ProfileSummary>? = null) : RecyclerView.Adapter<SimilarProfilesAdapter.VhSimilarProfiles>() {
    private lateinit var mCallback : SimilarProfileCallback
    private lateinit var mRecyclerView : RecyclerView
    /**
     * Read once when the adapter is created. Only the "P" branch uses it: 1 picks the
     * mail-to-message labels, and any other value picks the basic mail labels.
     */
    private var mail_to_message = Util.SharedHelpers.getStoredValue(0, "MAILTOMESSAGE", "null cannot be cast to non-null type kotlin.Int") as Int
    
    override fun onCreateViewHolder(parent : ViewGroup, viewType: Int): VhSimilarProfiles {
        val binding = DataBindingUtil.inflate<VhSimilarProfilesBinding>(LayoutInflater.from(parent.context), R.layout.vh_similar_profiles,
                parent, false, null)
        return VhSimilarProfiles(binding!!)
    }
    
    /**
     * getItemCount : Gets the size of the SimilarProfiles
     */
    override fun getItemCount(): Int {
        // A non-null rows wins even when empty. An empty list passed in gives 0 items and never
        // falls back to the AppState list. onBindViewHolder picks its list the same way, so count
        // and data stay in step.
        return rows?.size ?: if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null) AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size else 0
    }
    
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }
    
    /**
     * onBindViewHolder : Binding each Profile with adapters
     */
    override fun onBindViewHolder(holder: VhSimilarProfiles, position: Int) {
        val similarProfile = (rows ?: AppState.getInstance().POST_EI_SUGGESTIONS_LIST)[position]
        holder.binding.tvName.text = similarProfile.NAME
        if (similarProfile.AGEHEIGHT!=null){
            holder.binding.tvAgeHeight.text = similarProfile.AGEHEIGHT
            
        }
        else{
        // Cleared explicitly so a recycled holder does not keep the previous profile's age and
        // height.
        holder.binding.tvAgeHeight.text = ""
        }
        if (similarProfile.PHOTOAVAILABLE == "Y"){
            // Only the first URL is shown, so a row marked "Y" needs at least one entry in
            // PHOTOURL.
            val photoUrl = similarProfile.PHOTOURL[0]
            Constants.loadGlideImage(mContext, photoUrl, holder.binding.ivProfilePic,
                -1, R.drawable.list_photo_bg, 5)
        }
        else{
            // The placeholder uses the opposite avatar to the member's gender: "M" gives the f
            // avatar, and any other value, including null, gives the m avatar.
            val placeholderRes = when (AppState.getInstance().getMemberGender()) {"M" -> R.drawable.add_photo_f_75x75_avatar
                else -> R.drawable.add_photo_m_75x75_avatar}
            // The dimension is converted to whole pixels and used as the corner radius.
            val placeholder_size = mContext.resources.getDimension(R.dimen._15sdp).toInt()
            Glide.with(mContext).load(placeholderRes)
                .apply(RequestOptions().transform(RoundedCorners(placeholder_size)))
                .into(holder.binding.ivProfilePic)
        }
        if (androidx.appcompat.graphics.drawable.b.v("F")){
            // Visibility is set in both branches because holders are reused. Leaving one branch
            // out would carry the last row's state over.
            if (eiExpFlag==0){
                holder.binding.tvSendInterest.visibility = View.VISIBLE
            }
            else{
                holder.binding.tvSendInterest.visibility = View.GONE
            }
            // A sent interest disables the button so the same profile cannot be sent twice from
            // this row. Any other value re-enables it for recycled holders.
            if (similarProfile.INTERESETSENT == 1) {
                holder.binding.tvSendInterest.setText(R.string.interestSent)
                holder.binding.tvSendInterest.isEnabled = false
            }
            else {
                holder.binding.tvSendInterest.setText(R.string.interest)
                holder.binding.tvSendInterest.isEnabled = true
            }
        }
        else if (androidx.appcompat.graphics.drawable.b.v("P")){
            // In this branch the button is always visible, whatever eiExpFlag is.
            holder.binding.tvSendInterest.visibility = View.VISIBLE
            if (mail_to_message==1){
                if (similarProfile.INTERESETSENT == 1) {
                    holder.binding.tvSendInterest.setText(R.string.mail_to_message_text_sent)
                    holder.binding.tvSendInterest.isEnabled = false
                }
                else {
                    holder.binding.tvSendInterest.setText(R.string.mail_to_message_text)
                    holder.binding.tvSendInterest.isEnabled = true
                }
            }
            else{
                if (similarProfile.INTERESETSENT == 1) {
                    holder.binding.tvSendInterest.setText(R.string.srch_basic_mail_sent)
                    holder.binding.tvSendInterest.isEnabled = false
                }
                else {
                    holder.binding.tvSendInterest.setText(R.string.srch_basic_mail)
                    holder.binding.tvSendInterest.isEnabled = true
                }
            }
        }
        
        // Listeners are set again on every bind because the holder may now show a different row.
        holder.binding.tvName.setOnClickListener(onNameClick@{
        // adapterPosition is read at tap time, not taken from the bound position. It is -1
        // (NO_POSITION) while the item is being removed, and such taps are dropped.
        if (holder.adapterPosition > RecyclerView.NO_POSITION)
            mCallback.onSimilarProfileClick(it, mRecyclerView,holder.adapterPosition)
        })
        
        holder.binding.ivProfilePic.setOnClickListener MultiClickListener@{
        if (holder.adapterPosition > RecyclerView.NO_POSITION)
        mCallback.onSimilarProfileClick(it, mRecyclerView,holder.adapterPosition)
        }
        
        // The action callback gets the card's root view instead of the RecyclerView, so the
        // receiver can update this card.
        holder.binding.tvSendInterest.setOnClickListener(onSendInterestClick@{
        if (holder.adapterPosition > RecyclerView.NO_POSITION)
            mCallback.onSimilarProfileActionClick(it, holder.binding.root,holder.adapterPosition)
        })
    }
    
    class VhSimilarProfiles(val binding: VhSimilarProfilesBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** A tap on a similar profile's name or photo (MatchesSimilarClickListener / MatchesMultiClickListener). */
        @JvmStatic
        fun dispatchNameClick(holder: VhSimilarProfiles, adapter: SimilarProfilesAdapter, view: View) {
            // Uses the same position check and callback as the tvName listener set in
            // onBindViewHolder.
            if (holder.adapterPosition > RecyclerView.NO_POSITION)
                adapter.mCallback.onSimilarProfileClick(view, adapter.mRecyclerView, holder.adapterPosition)
        }

        /**
         * Photo taps behave exactly like name taps.
         */
        @JvmStatic
        fun dispatchPhotoClick(holder: VhSimilarProfiles, adapter: SimilarProfilesAdapter, view: View) = dispatchNameClick(holder, adapter, view)
    }
    
    /**
     * SimilarProfileCallback : Handles clicks on a similar profile and on its send-interest action
     */
    interface SimilarProfileCallback {
        /**
         * root is the tapped card's root view, and position is the holder's current adapter
         * position.
         */
        fun onSimilarProfileActionClick(v : View, root: View, position: Int)
        fun onSimilarProfileClick(v : View,mRecyclerView: View,position: Int)
    }
    
    /**
     * setSimilarProfileCallback : Add OnClickListener Callback for SimilarProfileCallback functions
     */
    fun setSimilarProfileCallback(callback : SimilarProfileCallback) {
        mCallback = callback
    }
}
