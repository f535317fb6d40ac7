/*
 * Displays a list of ArrayClass key/value entries in a RecyclerView and filters it by prefix as
 * the user types. The constructor fixes the full list in dumvalues, along with an optional
 * selected key and a page mode. getFilter builds its matches from that full list, and
 * publishResults swaps them into values, which every bind and count reads. Row styling depends on
 * the entry key, pageFrom and AppState's loadType, and clicks are reported by adapter position
 * through the listener set with setonitmclick.
 */
package com.seldenor;

import Util.Helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.common.ArrayClass;
import com.seldenor.common.Constants;

import RetrofitBase.ThreadJsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
	/**
	 * The entries currently displayed; each filter result replaces this list while dumvalues keeps
	 * the unfiltered one, so positions passed to the click listener refer to this list.
	 */
	public List<ArrayClass> values;
	private final List<ArrayClass> dumvalues;
	private final Activity activity;
	private int SelectedValue = 0;
	private int pageFrom = 0;



	/**
	 * A leading "-Select-" entry is removed from the caller's list itself. ids[0], unless it is
	 * -99, becomes the selected key to highlight, and ids[1] sets pageFrom; for example, (ctx,
	 * list, -99, 99) selects nothing and uses page mode 99.
	 */
	public ListAdapter(Activity ctx, List<ArrayClass> values, int... ids) {
		if (values.size() > 0 && values.get(0).getValue().equalsIgnoreCase("-Select-")){
            values.remove(0);
        }
		this.values = values;
		this.dumvalues = values;
		activity = ctx;
		if(ids.length>0){
			if (ids[0]!=(-99)) {
				SelectedValue = ids[0];
			}
			if(ids.length>1){
				pageFrom = ids[1];
			}
		}
	}

	@Override
	public Filter getFilter() {
		Filter filter = new Filter() {

			@SuppressWarnings("unchecked")
			@SuppressLint("DefaultLocale")
			@Override
			public FilterResults performFiltering(CharSequence constraint) {

				FilterResults oReturn = new FilterResults();
				List<ArrayClass> results = new ArrayList<>();
				ArrayList<ArrayClass> duplicateRemovedList = new ArrayList<>();
				if (constraint != null && !constraint.equals("")) {
					constraint = constraint.toString().trim();
					int length = constraint.length();
					List<String> splitvals;
					String value;
					for (ArrayClass list : dumvalues) {
						value = list.getValue();
						// Each value is split into words on whitespace, '-', '/' and '+', and it
						// matches when any word starts with the constraint, ignoring case. If the
						// constraint is longer than a word, the start of the whole value is
						// compared instead, so for "Post Graduate" the constraint "gra" matches
						// the second word and "post g" matches the whole value.
						splitvals = Arrays.asList(value.split("\\s+|-|/|\\+"));
						for (String searchval : splitvals) {
							if (length <= searchval.length()) {
								if (searchval.substring(0, length).equalsIgnoreCase((String) constraint)) {
									results.add(list);
									break;
								}
							} else if (length <= value.length()) {
								if (value.substring(0, length).equalsIgnoreCase((String) constraint)) {
									results.add(list);
									break;
								}
							}
						}

					}
					// Entries whose key has already been seen are dropped, keeping the first one
					// in list order.
					ArrayList<Integer> templist = new ArrayList<Integer>();
					for(ArrayClass vals:results){
						if (!templist.contains(vals.getKey())){
							duplicateRemovedList.add(vals);
							templist.add(vals.getKey());
						}
					}
					oReturn.values = duplicateRemovedList;
				} else {
					// A null or empty constraint restores the full unfiltered list.
					oReturn.values = dumvalues;
				}
				return oReturn;
			}

			@SuppressLint("NewApi")
			@Override
			public void publishResults(CharSequence constraint,
										  FilterResults results) {
				try{
					values = (List<ArrayClass>) results.values;
					// The activity's no_found_view is shown only when the result list is empty.
					if(activity!=null && values!=null) {
						activity.findViewById(R.id.no_found_view).setVisibility(View.GONE);
						if (values.size()==0)
							activity.findViewById(R.id.no_found_view).setVisibility(View.VISIBLE);
					}
					notifyDataSetChanged();
				}catch (Exception e){
					e.printStackTrace();
				}
			}

		};

		return filter;
	}

	@Override
	public int getItemCount() {
		return  (values == null) ? 0: values.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ViewHolderitem holderitem= (ViewHolderitem) holder;
		holderitem.txt.setText(Constants.fromAppHtml(values.get(position).getValue()));
		if (AppState.getInstance().loadType == 6 || AppState.getInstance().loadType == 46 || AppState.getInstance().loadType == 51)
			holderitem.txt.setTypeface(null);
		// Rows with key 505050 get black text on a transparent background, with bold type in page
		// mode 99 or, otherwise, only when loadType is 6, 46 or 51.
		if (values.get(position).getKey() == 505050) {
			if (pageFrom == 99) {
				Helpers.setActivityTextColor(activity, R.color.bm_black, holderitem.txt);
				holderitem.txt.setBackgroundColor(Color.TRANSPARENT);
				holderitem.txt.setTypeface(null);
				holderitem.txt.setTypeface(holderitem.txt.getTypeface(), Typeface.BOLD);
			}
			else {
				if (values.get(position).getKey() == 505050) {
					Helpers.setActivityTextColor(activity, R.color.bm_black, holderitem.txt);
					holderitem.txt.setBackgroundColor(Color.TRANSPARENT);
					if (AppState.getInstance().loadType == 6
							|| AppState.getInstance().loadType == 46
							|| AppState.getInstance().loadType == 51)
						holderitem.txt.setTypeface(
							holderitem.txt.getTypeface(), Typeface.BOLD);
				} else {
					Helpers.setActivityTextColor(activity, R.color.mat_font_subtitle, holderitem.txt);
				}
			}

			String txtvalue = values.get(position).getValue();
			if(pageFrom == 99) {
				holderitem.txt.setText(Constants.fromAppHtml(txtvalue));
			}
		} else {
			if(pageFrom == 99) {
				Helpers.setActivityTextColor(activity, R.color.bm_black, holderitem.txt);
				holderitem.txt.setTypeface(null);
				holderitem.txt.setTypeface(holderitem.txt.getTypeface(), Typeface.NORMAL);
			}else {
				Helpers.setActivityTextColor(activity, R.color.mat_font_title, holderitem.txt);
			}

			// Highlighting applies when loadType is 111, 55 or 48 or a selected key was given. The
			// row whose key equals SelectedValue gets the green border colour and every other row
			// is reset to transparent, which matters because recycled holders keep their previous
			// background.
			if((AppState.getInstance().loadType == 111 || AppState.getInstance().loadType == 55 || AppState.getInstance().loadType == 48) || SelectedValue!=0) {
				if (values.get(position).getKey()==SelectedValue)
					holderitem.txt.setBackgroundColor(activity.getResources().getColor(R.color.green_border));
				else
					holderitem.txt.setBackgroundColor(Color.TRANSPARENT);
			}else
				holderitem.txt.setBackgroundColor(Color.TRANSPARENT);

		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View v = ThreadJsonAdapter.inflateView(parent, R.layout.matriidview, parent, false);
		ViewHolderitem holderitem= new ViewHolderitem(v);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is called without a null check, so setonitmclick must be called
				// before any row can be clicked.
				mlistner.onitemclick(holderitem.getBindingAdapterPosition());
			}
		});
		return holderitem;
	}

	public class ViewHolderitem extends RecyclerView.ViewHolder {
		TextView txt;

		public ViewHolderitem(View itemView) {
			super(itemView);
			txt=itemView.findViewById(R.id.MultipleMatriId);

		}
	}

	public interface OnItemCLiCk{
		void onitemclick(int pos);
	}
	private OnItemCLiCk mlistner;
	public void setonitmclick(OnItemCLiCk listner){
		mlistner=listner;
	}
}
