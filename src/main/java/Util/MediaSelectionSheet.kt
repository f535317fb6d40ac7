/*
 * Shows a bottom sheet with upload-photo, take-photo and close actions. onCreateView inflates the
 * binding, and onViewCreated then attaches one listener to each of the three views, giving every
 * listener this sheet and 0.
 */
package Util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.seldenor.databinding.MediaSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MediaSelectionSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MediaSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned root view
        // itself.
        binding = MediaSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getInt("request_code")
        binding.layoutUploadPhoto.setOnClickListener(UploadPhotoClickListener(this, 0))
        binding.layoutTakePhoto.setOnClickListener(TakePhotoClickListener(this, 0))
        binding.imgClose.setOnClickListener(CloseClickListener(this, 0))
    }
}
