/*
 * Shows a bottom sheet that cannot be cancelled and lists devices as radio buttons, so one can be
 * chosen. onCreateView asks the fragment-scoped view model for the list and observes both the list
 * and the update reply. handleDeviceList then builds one button per entry and tags it with that
 * entry's REGID and APPTYPE. Checking a button copies its label, regId and app type into fields,
 * and onUpdateClick sends the last two through updateDevice. When a successful update reply
 * reaches handleUpdateResponse, it passes the chosen label to the activity-scoped view model and
 * closes the sheet.
 */
package com.seldenor.ui.videocallhistory

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.databinding.ReceiveVideoCallEditLayoutBinding
import com.seldenor.login.LoginObserver
import com.seldenor.ui.callhistory.CallHistoryViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import parser.ApiResponse4
import parser.DeviceListResponse

class EditReceiveVideoCallLogFragment : BottomSheetDialogFragment() {
    private lateinit var mBinding: ReceiveVideoCallEditLayoutBinding
    /**
     * Scoped to the activity, so any fragment that gets the view model from the same activity sees
     * the device name set after a successful update.
     */
    private var mSharedViewModel: CallHistoryViewModel? = null
    /**
     * Scoped to this fragment; it fetches the device list and sends the update.
     */
    private var mViewModel: CallHistoryViewModel? = null
    /**
     * Filled from the checked button's tag and empty until a button is checked, which keeps
     * onUpdateClick from sending anything.
     */
    private var mRegId = ""
    private var mAppType = ""
    /**
     * Index of the entry whose SELECTED is "1". While it stays -1, getChildAt(-1) returns null and
     * nothing is preselected; if several entries are marked, the last one wins.
     */
    private var mSelectedIndex = -1
    /**
     * Label of the checked button, including the current-device suffix when present.
     */
    private var mSelectedDevice = ""

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.receive_video_call_edit_layout,
            container,
            false
        )
        // Outside taps and default back handling no longer close the sheet; the key listener below
        // handles back itself.
        isCancelable = false

        mViewModel = ViewModelProvider(this).get(CallHistoryViewModel::class.java)
        mSharedViewModel = ViewModelProvider(requireActivity()).get(CallHistoryViewModel::class.java)
        mBinding.apply {
            // The loader stays visible until a list with RESPONSECODE 1 arrives.
            deviceListLoader.visibility = View.VISIBLE
            vcScrollView.isScrollbarFadingEnabled = false

            mViewModel?.getDeviceListRequest()
            mViewModel?.let {
                it.deviceList?.observe(viewLifecycleOwner, { response -> handleDeviceList(this@EditReceiveVideoCallLogFragment, response) })

                // update the device
                mViewModel?.getDeviceUpdateResponse()?.observe(viewLifecycleOwner, LoginObserver(this@EditReceiveVideoCallLogFragment, 1))
            }

            // Button ids equal their list index, so checkedId finds the button built for that
            // entry.
            deviceListRG.setOnCheckedChangeListener { _, checkedId ->
                val radioButton: RadioButton = root.findViewById(checkedId)
                mSelectedDevice = radioButton.text.toString()
                // The tag is written in handleDeviceList as REGID,APPTYPE; for a tag "r1,2",
                // mRegId becomes "r1" and mAppType "2".
                val list = radioButton.tag.toString().split(",")
                mRegId = list[0]
                mAppType = list[1]
            }

            editReceiveVideoCallCloseIv.setOnClickListener(Util.RouterClickListener(this@EditReceiveVideoCallLogFragment, 10))

            deviceSelectionBgHolder.setOnClickListener(Util.ActionClickListener(this@EditReceiveVideoCallLogFragment, 10))

            val dialog: Dialog? = requireDialog()
            // Consumes the back key and dismisses directly, because isCancelable is false.
            dialog?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    true
                } else false
            }
        }
        return mBinding.root
    }

    companion object {
        /** Close tapped (Util.RouterClickListener case 10). */
        @JvmStatic
        fun onCloseClick(fragment: EditReceiveVideoCallLogFragment, view: View?) = fragment.dismiss()

        /** The device chosen (Util.ActionClickListener case 10). */
        @JvmStatic
        fun onUpdateClick(fragment: EditReceiveVideoCallLogFragment, view: View?) = with(fragment) {
            // Nothing is sent until a button is checked.
            mViewModel?.let {
                if (mRegId.isNotEmpty()) it.updateDevice(mRegId, mAppType)
            }
        }

        /** The member's devices (LiveDataObserver mode 1): one radio button each, the receiving one checked. */
        @JvmStatic
        fun handleDeviceList(target: EditReceiveVideoCallLogFragment, response: DeviceListResponse?) = with(target) {
            mBinding.apply {
                    // Any other code, or a null reply, leaves the list hidden and the loader
                    // running.
                    if (response?.RESPONSECODE == 1) {
                        deviceListLoader.visibility = View.GONE
                        deviceListMasterLayout.visibility = View.VISIBLE

                        val rdbtn = arrayOfNulls<RadioButton>(response.DEVICEINFOLIST.size)

                        for (index in response.DEVICEINFOLIST.indices) {
                            rdbtn[index] = RadioButton(requireActivity())
                            // Ids start at 0, which matches the index stored in mSelectedIndex and
                            // later passed to getChildAt.
                            rdbtn[index]!!.id = index
                            //setText
                            if (response.DEVICEINFOLIST[index].REGID == AppState.getInstance().regId) {
                                rdbtn[index]!!.text =
                                    response.DEVICEINFOLIST[index].DEVICENAMENAME + getString(R.string.vc_current_device)
                            } else {
                                rdbtn[index]!!.text =
                                    response.DEVICEINFOLIST[index].DEVICENAMENAME
                            }
                            // Comma-joined so the checked-change listener can split it back into
                            // regId and app type.
                            rdbtn[index]!!.tag =
                                response.DEVICEINFOLIST[index].REGID + "," + response.DEVICEINFOLIST[index].APPTYPE

                            if (response.DEVICEINFOLIST[index].SELECTED == "1") {
                                mSelectedIndex = index
                            }
                            rdbtn[index]!!.typeface = ResourcesCompat.getFont(requireContext(), R.font.lato)
                            val rprms = RadioGroup.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // Adds 25 pixels of space below each button.
                            rprms.setMargins(0, 0, 0, 25)
                            rdbtn[index]!!.layoutParams = rprms
                            deviceListRG.addView(rdbtn[index])
                        }
                        // When an entry is preselected, checking it here fires the checked-change
                        // listener, which fills the device name, regId and app type from that button.
                        deviceListRG.getChildAt(mSelectedIndex)?.let { deviceListRG.check(it.id) }
                    }
            }
        }

        @JvmStatic
        fun handleUpdateResponse(target: EditReceiveVideoCallLogFragment, response: ApiResponse4?) = with(target) {
                    if (response?.RESPONSECODE == 1) {
                        // Only a confirmed update publishes the chosen name to the activity-scoped
                        // model.
                        mSharedViewModel?.setSelectedDevice(mSelectedDevice)
                        Toast.makeText(requireActivity(), "${response.MESSAGE}", Toast.LENGTH_SHORT)
                            .show()
                        dismiss()
                        mViewModel?.apply {
                            // Clearing the stored reply means a later observer of updateDevice
                            // does not receive this success again.
                            updateDevice?.value = null
                        }
                    }
        }
    }
}
