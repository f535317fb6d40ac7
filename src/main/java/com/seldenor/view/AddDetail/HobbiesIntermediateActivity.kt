package com.seldenor.view.AddDetail

import androidx.appcompat.app.AppCompatActivity
import com.seldenor.ui.addhobbies.HobbiesModel

/**
 * The hobbies intermediate page as far as its list and view model reach it: one group a row (a
 * title and its hobby chips), sent on by HobbiesIntemediateViewModel.updateHobbies.
 */
class HobbiesIntermediateActivity : AppCompatActivity() {
    class HobbiesIntermediateModel(val title: String, val hobbiesViewList: ArrayList<HobbiesModel>)
}
