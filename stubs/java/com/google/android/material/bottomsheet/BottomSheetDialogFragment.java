// Stand-in for Material's com.google.android.material.bottomsheet.BottomSheetDialogFragment: here a
// plain DialogFragment, the sheet's view being the dialog's content.
package com.google.android.material.bottomsheet;

import androidx.fragment.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {
}
