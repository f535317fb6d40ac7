/*
 * Shares one observable Boolean through a view model; the getter returns that same holder.
 */
package com.seldenor.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewmodel : ViewModel() {

    var mIsShown = MutableLiveData<Boolean>()
    fun showBottomNavigationBar() = mIsShown
}
