/*
 * Shows a grid of gallery entries as images, keeping each row's inflated binding in the view tag
 * so that recycled rows reuse it when Glide loads the photo. A tap on a row, or a call to the
 * static onItemClick, sends the entry's trimmed sdcardPath to the OnPhotoClickListener. Until
 * setOnPhotoClickListener has been called, such taps do nothing.
 */
package com.seldenor.trustbadge

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.VhTrustBadgeAlbumBinding
import com.seldenor.photo.CustomGallery

class TrustBadgeAlbumAdapter(val mContext: Activity,
                             val data: ArrayList<CustomGallery>) : BaseAdapter() {

    private val exe_track = ExceptionTrack.getInstance()
    /**
     * This is lateinit, so reading it before assignment throws; every caller checks isInitialized
     * first.
     */
    lateinit var listener: OnPhotoClickListener

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): CustomGallery = data[position]

    /**
     * The ids are plain positions, so an entry's id changes if the list is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val viewHolder: VhTrustAlbum
        var mediaGridRow = convertView

        // Only a fresh row is inflated and tagged with its holder; a recycled row gets its
        // existing binding back from the tag.
        if (mediaGridRow == null) {

            viewHolder = VhTrustAlbum()
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            viewHolder.binding = DataBindingUtil.inflate(inflater, R.layout.vh_trust_badge_album, parent, false)
            mediaGridRow = viewHolder.binding?.root
            mediaGridRow?.tag = viewHolder

        } else {
            viewHolder = mediaGridRow.tag as VhTrustAlbum
        }

        try {
            var imageURL: String
            imageURL = data[position].sdcardPath.toString().trim();
            // Only spaces are encoded, so a path like "/a b.jpg" becomes "/a%20b.jpg".
            if (imageURL.contains(" ")) {
                imageURL = imageURL.replace(" ".toRegex(), "%20")
            }
            Constants.loadGlideImage(mContext, imageURL, viewHolder.binding?.ivPhoto, -1, R.color.grey, 8)

        } catch (e: Exception) {
            // The error is logged and not rethrown, so one bad entry still leaves a row to return.
            exe_track.TrackLog(e)
        }

        // The listener is set again on every bind, so a recycled row reports its current position
        // rather than the old one.
        viewHolder.binding?.root?.setOnClickListener {
            try {
                if (this::listener.isInitialized)
                    listener.onPhotoClick(data[position].sdcardPath.toString().trim())
            } catch (e: Exception) {
                exe_track.TrackLog(e)
            }
        }
        return mediaGridRow!!
    }

    companion object {
        /** A photo's tap (PdfAlbumMatchClickListener case 1). */
        @JvmStatic
        fun onItemClick(adapter: TrustBadgeAlbumAdapter, position: Int, view: View?) {
            if (adapter::listener.isInitialized) adapter.listener.onPhotoClick(adapter.data[position].sdcardPath.toString().trim())
        }
    }

    internal inner class VhTrustAlbum {
        var binding: VhTrustBadgeAlbumBinding? = null
    }

    fun setOnPhotoClickListener(listener: OnPhotoClickListener){
        this.listener = listener
    }
    interface OnPhotoClickListener{
        fun onPhotoClick(path:String)
    }

}
