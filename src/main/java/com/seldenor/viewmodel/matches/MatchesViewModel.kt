package com.seldenor.viewmodel.matches

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The matches tabs' shared text (the title the shims post), as far as this build reaches it. */
class MatchesViewModel : ViewModel() {
    val title = MutableLiveData<String>()

    companion object {
        /** A text posted for the matches screen (camera2 shim l): it becomes the title. */
        @JvmStatic
        fun handleText(target: MatchesViewModel, text: String?) {
            target.title.value = text ?: ""
        }
    }
}
