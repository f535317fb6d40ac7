/*
 * Lets the user choose one image and hands its content URI string back to the calling activity.
 * onCreate reads the album name extra and picks a source: every image in MediaStore, the system
 * photo picker, or the images whose bucket display name matches. Each image becomes a
 * CustomGallery holding its content URI, and the list feeds the grid adapter. A grid tap reaches
 * onPhotoClick, which sets RESULT_OK with the URI string and finishes. A picker result goes
 * through onImagePicked to the same place, or finishes with no result if nothing was chosen.
 */
package com.seldenor.trustbadge

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.BaseColumns._ID
import android.provider.MediaStore

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil

import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.ActivityTrustBadgeSingleAlbumBinding
import com.seldenor.home.BaseActivityNew
import com.seldenor.photo.CustomGallery

import java.util.ArrayList

class TrustBadgeSingleAlbumActivity : BaseActivityNew(), TrustBadgeAlbumAdapter.OnPhotoClickListener {

    lateinit var mBinding: ActivityTrustBadgeSingleAlbumBinding
    private val exe_track = ExceptionTrack.getInstance()
    lateinit var mGridAdapter: TrustBadgeAlbumAdapter
    /**
     * Set once in onCreate before the adapter is built; in the picker branch it stays empty, so
     * the grid shows nothing.
     */
    var mPhotosList: ArrayList<CustomGallery>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_trust_badge_single_album)
        statusbartransparentBase()

        val albumName = intent.getStringExtra(Constants.KEY_ALBUM_NAME)
        // The match ignores case, so "all pictures" also selects the full-library query.
        if (albumName.equals("All Pictures", true)){
            mPhotosList = getGalleryPhotos()
        }else if (albumName.equals("External Library", ignoreCase = true)) {
            mPhotosList = ArrayList()
            // Let the system photo picker choose a single image
            val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                onImagePicked(this, uri)
            }
            pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }else{
            // A null from getAlbumPhotos, meaning the query threw, becomes an empty list so the
            // adapter always receives a list.
            mPhotosList = getAlbumPhotos(albumName!!) ?: ArrayList()
        }
        mBinding.tvAlbumName.text = albumName
        mGridAdapter = TrustBadgeAlbumAdapter(this,mPhotosList!!)
        mGridAdapter.setOnPhotoClickListener(this)
        mBinding.gvGallery.adapter = mGridAdapter

        mBinding.ibBack.setOnClickListener { finish() }
    }

    private fun getAlbumPhotos(albumName: String): ArrayList<CustomGallery>? {
       var cursor: Cursor? = null
        try {
            val sortOrder = MediaStore.Images.Media.DATE_TAKEN
            val tmpGalleryList = ArrayList<CustomGallery>()

            // The album name is passed as a bound argument, so a name containing quotes cannot
            // break the selection.
            val selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?"
            cursor = this.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, selection, arrayOf(albumName), "$sortOrder DESC"
            )

            if (cursor != null) {
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val galleryData = CustomGallery()
                        val imageId = cursor.getLong(cursor.getColumnIndexOrThrow(_ID))
                        if(imageId.toString().isNotEmpty()) {
                            galleryData.sdcardPath =
                                Uri.withAppendedPath(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "" + imageId
                                )
                        }
                        tmpGalleryList.add(galleryData)
                    }
                }
                cursor.close()
            }
            return tmpGalleryList
        }catch (e: Exception){
            // The exception may come after the query opened the cursor, so it is closed here as
            // well.
            if(cursor!=null){
                cursor.close()
            }
            return null
        }

    }

    /**
     * Lists every external image, projecting only _ID and ordering by _id descending. Errors are
     * printed, and the rows read before the failure are still returned.
     */
    private fun getGalleryPhotos():ArrayList<CustomGallery>{
        val tmpGalleryList = ArrayList<CustomGallery>()
        var cursor: Cursor? = null
        try {
            val projection = arrayOf(_ID)

            val resolver = this@TrustBadgeSingleAlbumActivity.contentResolver
            cursor = resolver?.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null, "_id DESC"
            )

            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val galleryData = CustomGallery()
                    val imageId = cursor.getLong(cursor.getColumnIndexOrThrow(_ID))
                    if(imageId.toString().isNotEmpty()) {
                        galleryData.sdcardPath =
                            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageId)
                    }
                    tmpGalleryList.add(galleryData)
                }
                cursor.close()
            }
        }catch (e: Exception){
            e.printStackTrace()
        } finally {
            // Runs whether or not the loop threw, so the cursor is released on both paths.
            cursor?.close()
        }
        return tmpGalleryList
    }

    /**
     * The value stored under KEY_PHOTO_PATH is a content URI string, not a file path. Grid taps
     * and picker results both end here. An exception is logged through exe_track and leaves the
     * activity open.
     */
    override fun onPhotoClick(imagePath: String) {
        try {
            val intent = Intent()
            intent.putExtra(Constants.KEY_PHOTO_PATH, imagePath)
            setResult(RESULT_OK, intent)
            finish()
        }catch (e: Exception){
            exe_track.TrackLog(e)
        }
    }

    companion object {
        /** Back tapped (Util.RouterClickListener case 8). */
        @JvmStatic
        fun onBackClick(activity: TrustBadgeSingleAlbumActivity, view: android.view.View?) = activity.finish()

        /** The system picker's photo, or none (androidx.camera.camera2.internal.O). */
        @JvmStatic
        fun onImagePicked(activity: TrustBadgeSingleAlbumActivity, uri: Uri?) = with(activity) {
                // A null uri means the picker was dismissed; finishing without setResult leaves
                // the caller with RESULT_CANCELED.
                if (uri != null) {
                    // Converting the URI to a string gives the caller the same form of value that
                    // a grid tap returns.
                    val fileNamePath = ""+uri.toString()
                    onPhotoClick(fileNamePath.trim())
                } else {
                    finish()
                }
        }
    }
}
