/*
 * Shows each bank of the card grid as a cell with its logo above its name.
 */
package com.calrarex.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrarex.pay.R;

import java.util.List;

/**
 * Backs the bank grid with a list of UnionItem, one cell per item in list order.
 */
public class UnionAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Kept by reference rather than copied, so getCount and getView read whatever the list holds
	 * when they are called.
	 */
	private final List<UnionItem> items;

	public UnionAdapter(Context context, List<UnionItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while the list order does.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is refilled instead of inflated again; attachToRoot false takes layout
		// parameters from the grid without adding the view, which the grid does itself.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.papasdk_union_item, parent, false);
		UnionItem item = items.get(position);
		((ImageView) view.findViewById(R.id.union_logo)).setImageResource(item.getDrawable());
		((TextView) view.findViewById(R.id.union_name)).setText(item.getName());
		return view;
	}
}
