/*
 * ArrayAdapter over SearchBean rows that lets the base class inflate or reuse each row.
 */
package com.vellanex.electronicref;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class GlobalSearchAdapter extends ArrayAdapter<SearchBean> {

	public GlobalSearchAdapter(Context context, int resource, List<SearchBean> searchList) {
		super(context, resource, searchList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row layout must be a bare TextView for this cast to hold. The text is then
		// overwritten with the title instead of toString().
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getTitle());
		return row;
	}
}
