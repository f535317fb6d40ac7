/*
 * Lets the user pick a PDF from the app's private files folder, or hands off to the system file
 * picker, and returns the choice to the calling activity. onCreate sets the layout and, after a
 * short delay, populateAttachments fills mAttachmentList with a browse row followed by every PDF
 * that getfile finds, then attaches PdfAdapter. Taps come back through mItemListener. Row 0
 * launches the picker, whose result onActivityResult passes straight back. Any other row returns
 * its path and closes the screen.
 */
package com.seldenor.trustbadge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityPdfBinding
import com.seldenor.ui.listeners.AdapterOnclickListener

import parser.ApiResponse4

import java.io.File

class PdfActivity : AppCompatActivity(){
    lateinit var mBinding : ActivityPdfBinding
    /**
     * Backs the adapter directly, so a list index equals a row position: index 0 is the browse row
     * and the rest are PDFs in scan order.
     */
    private val mAttachmentList = ArrayList<ApiResponse4>()
    /**
     * Collects every directory and PDF visited during the recursive scan.
     */
    private val fileList = ArrayList<File>()
    /**
     * Checked in onActivityResult to recognise the picker's reply.
     */
    private val FILE_UPLOAD_REQUEST_CODE = 112

    private val mItemListener = object : AdapterOnclickListener {
        override fun onClick(position: Int) {
            // The first entry opens the system file picker instead of returning a listed PDF
            if (position == 0){
                // The wildcard type lets the picker offer any kind of file, not only PDFs.
                val type: String = "*/*"
                val filesearchintent = Intent(Intent.ACTION_GET_CONTENT)
                filesearchintent.type = type
                startActivityForResult(
                    Intent.createChooser(filesearchintent , "Choose a file"),
                    FILE_UPLOAD_REQUEST_CODE
                )
            } else {
                val intent = Intent()
                // The caller reads the absolute path from the "Filepath" extra.
                intent.putExtra("Filepath", mAttachmentList[position].FILEPATH)
                setResult(RESULT_OK, intent)
                finish()
            }

        }
    }

    private fun hideProgressDialog() {
        mBinding.pbLoader.visibility = View.GONE
    }

    private fun showProgressDialog() {
        mBinding.pbLoader.visibility = View.VISIBLE
    }

    /**
     * Walks the tree depth first, appending to the shared fileList and mAttachmentList rather than
     * to fresh lists, so repeated calls accumulate. Each nested call has its own try. If a
     * subdirectory fails, only that subtree is lost and the parent loop continues.
     */
    fun getfile(dir: File): ArrayList<File>{
        try {
        // listFiles returns null for an unreadable directory; assigning that to a non-null array
        // throws, and the catch ends this level.
        val listFile: Array<File> = dir.listFiles()
        if (listFile.isNotEmpty()) {
            for (aListFile in listFile) {
                if (aListFile.isDirectory) {
                    fileList.add(aListFile)
                    getfile(aListFile)

                } else {
                    // The match is case-sensitive, so "report.PDF" is not listed.
                    if (aListFile.name.endsWith(".pdf")) {
                        fileList.add(aListFile)

                        var attachment = ApiResponse4()
                        attachment.FILENAME = aListFile.name
                        attachment.FILEPATH = aListFile.absolutePath
                        mAttachmentList.add(attachment)
                    }

                }
            }
        }} catch (e : Exception){
        e.printStackTrace()
    }
        return fileList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves this screen open.
        if (requestCode == FILE_UPLOAD_REQUEST_CODE && resultCode == RESULT_OK) {
            try{
            // The picker's Intent is forwarded unchanged, so the caller gets the content URI in
            // the result data rather than a "Filepath" extra.
            setResult(Activity.RESULT_OK, data)
            finish()
            } catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Constants.disableScreenshot(this@PdfActivity)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pdf)

        // The Handler posts to the main looper, and the binding is already set when the delayed
        // fill runs 500 ms later.
        Handler().postDelayed({
            populateAttachments(this)
        },500)

        mBinding.ibBack.setOnClickListener {
           finish()
        }
    }

    /**
     * Renders ApiResponse4 rows using the list it is given; row 0 gets the menu icon, and every
     * row reports taps to the registered listener.
     */
    class PdfAdapter (private val mContext: Context, private val mModelList: List<ApiResponse4>?)  : RecyclerView.Adapter<PdfAdapter.MyViewHolder>() {

        inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val fileName: TextView = view.findViewById<View>(R.id.tvPdf) as AppCompatTextView
            val holder : LinearLayout = view.findViewById<View>(R.id.holder) as LinearLayout
            val fileicon : AppCompatImageView = view.findViewById<View>(R.id.icpdf) as AppCompatImageView
        }
        private var mListener: AdapterOnclickListener? = null

        override fun getItemCount(): Int {
            // A null list yields no rows, so onBindViewHolder's !! is never reached.
            return mModelList?.size?:0
        }

        fun setOnclickListener(listener : AdapterOnclickListener){
            this.mListener = listener
        }

        companion object {
            /** A row's tap (PdfAlbumMatchClickListener case 0). */
            @JvmStatic
            fun onItemClick(adapter: PdfAdapter, position: Int, view: View?) {
                adapter.mListener?.onClick(position)
            }
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            val mp = mModelList!![position]
            holder.fileName.text = mp.FILENAME
            if (position == 0) {
                holder.fileicon.setBackgroundResource(R.drawable.ic_menu)
            }
            else{
                holder.fileicon.setBackgroundResource(R.drawable.pdf)
            }

            // The position is captured at bind time and is the index the listener uses into
            // mAttachmentList.
            holder.holder.setOnClickListener {
                mListener?.onClick(position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // create a new view
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.pdf_item, parent, false)


            return MyViewHolder(itemView)
        }
    }

    private fun setAdapter(){
        val mPdfAdapter = PdfAdapter(this , mAttachmentList)
        mBinding.pdfRecycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.pdfRecycleView.adapter = mPdfAdapter
        mPdfAdapter.setOnclickListener(mItemListener)

        // The loader is hidden only after the adapter is attached.
        hideProgressDialog()
    }

    companion object {
        /** Lists the browse entry and the PDFs of the app's files (androidx.camera.camera2.internal.T case 12). */
        @JvmStatic
        fun populateAttachments(activity: PdfActivity) = with(activity) {
                try{
                showProgressDialog()

                // Added before the scan so that it sits at index 0, which both the adapter icon
                // and mItemListener treat as the browse action.
                val attachmentslist = ApiResponse4()
                attachmentslist.FILENAME = "Browse other docs"
                attachmentslist.FILEPATH = ""
                mAttachmentList.add(attachmentslist)

                // Only the app's internal files directory and its subfolders are searched.
                val targetPath = File(filesDir.absolutePath)
                getfile(targetPath)

                setAdapter()
             }catch (e : Exception){e.printStackTrace()}
        }
    }
}
