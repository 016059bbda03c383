/*
 * Auto-complete adapter for cities that suggests names starting with the typed text. A private
 * copy of the starting list feeds the filter, while the ArrayAdapter's own list holds the
 * suggestions currently shown.
 */
package com.dradelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.dradelix.R;
import com.dradelix.bean.Citybean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends ArrayAdapter<Citybean> {
	List<Citybean> city;
	private LayoutInflater layoutInflater;


	public CityAdapter(Context context, int textViewResourceId,
			List<Citybean> citys) {
		super(context, textViewResourceId, citys);
		// Kept apart from the list handed to super, because publishResults clears and refills that
		// one; this copy is the only full source left to filter against.
		this.city = new ArrayList<Citybean>(citys.size());
		this.city.addAll(citys);
		layoutInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = layoutInflater.inflate(R.layout.citynameadapter, null);
		}
		Citybean customer = getItem(position);
		TextView name = (TextView) view.findViewById(R.id.txtcity);
		name.setText(customer.getCity_name());
		return view;
	}

	@Override
	public Filter getFilter() {
		return mfilter;
	}

	private Filter mfilter = new Filter() {
		@Override
		public String convertResultToString(Object resultValue) {
			// Supplies the text placed into the input field when a suggestion is picked.
			return ((Citybean) resultValue).getCity_name();
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Case-insensitive prefix match: "pu" keeps "Pune" but not "Kanpur". A null constraint
			// returns results with count 0.
			FilterResults results = new FilterResults();
			if (constraint != null) {
				ArrayList<Citybean> suggestions = new ArrayList<Citybean>();
				for (Citybean customer : city) {
					if (customer.getCity_name().toLowerCase()
							.startsWith(constraint.toString().toLowerCase())) {
						suggestions.add(customer);
					}
				}
				results.values = suggestions;
				results.count = suggestions.size();
				return results;
			} else {
				return results;
			}
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// When nothing matches, or there was no constraint, the full city list is shown again
			// rather than an empty one.
			clear();
			if (results != null && results.count > 0) {
				addAll((ArrayList<Citybean>) results.values);
			} else {
				addAll(city);
			}
			notifyDataSetChanged();
		}
	};


}
