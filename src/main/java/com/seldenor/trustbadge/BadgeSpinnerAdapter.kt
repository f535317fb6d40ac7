/*
 * Renders IdProof items for a spinner through ArrayAdapter. Each item's displayname appears in a
 * bold text view when it is selected and in a plain one otherwise. Drop-down rows show a divider,
 * while the closed spinner view hides it. Row taps pass their position to an optional listener.
 * Both the row click handler and the static onItemViewClick check that the lateinit listener is
 * set, so taps before setOnSpinnerClickListener are ignored.
 */
package com.seldenor.trustbadge

import Util.CommonHelper
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.seldenor.R
import com.seldenor.databinding.RowIdProofBinding
import com.seldenor.model.api.entity.IdProof
import java.util.ArrayList

class BadgeSpinnerAdapter(
	context: Context, resource: Int, idProofsList: ArrayList<IdProof>)
	: ArrayAdapter<IdProof>(context, resource, idProofsList) {

	lateinit var mListener: OnSpinnerClickListener

	var mDataList: ArrayList<IdProof> = arrayListOf()

	var mContext = context

	init {
		// mDataList takes the same list given to ArrayAdapter, and createItemView indexes it by
		// position.
		mDataList = idProofsList
	}

	interface OnSpinnerClickListener {
		fun onBadgeSpinClick(pos: Int)
	}

	fun setOnSpinnerClickListener(listener: OnSpinnerClickListener) {
		mListener = listener
	}

	companion object {
		/** A row's tap (BadgeAdapterClickListener case 0). */
		@JvmStatic
		fun onItemViewClick(adapter: BadgeSpinnerAdapter, pos: Int, view: View?) {
			if (adapter::mListener.isInitialized) adapter.mListener.onBadgeSpinClick(pos)
		}
	}

	override fun getDropDownView(pos: Int, cnView: View?, prnt: ViewGroup): View {
		return createItemView(pos, cnView, prnt, 1)
	}

	override fun getView(pos: Int, cnView: View?, prnt: ViewGroup): View {
		return createItemView(pos, cnView, prnt, 2)
	}

	// check == 1 marks a drop-down row, which shows the divider
	private fun createItemView(pos: Int, convertView: View?, prnt: ViewGroup, check: Int): View {
		// convertView is never reused, so every call builds a fresh row binding.
		val binding = CommonHelper.inflateBinding(prnt, R.layout.row_id_proof, prnt, false, null) as RowIdProofBinding

		val mIdProof = mDataList[pos]
		// Exactly one of the two text views is visible per row, chosen by isSelected.
		if (mIdProof.isSelected) {
			binding.tvIdProofBold.visibility = View.VISIBLE
			binding.tvIdProof.visibility = View.GONE
			binding.tvIdProofBold.text = mIdProof.displayname
		} else {
			binding.tvIdProofBold.visibility = View.GONE
			binding.tvIdProof.visibility = View.VISIBLE
			binding.tvIdProof.text = mIdProof.displayname
		}

		if (check == 1) {
			binding.divider.visibility = View.VISIBLE
		} else {
			binding.divider.visibility = View.GONE
		}

		// Each row captures its own pos, so a tap on row 2 reports 2.
		binding.root.setOnClickListener {
			if(::mListener.isInitialized)
				mListener.onBadgeSpinClick(pos)
		}
		return binding.root
	}
}
