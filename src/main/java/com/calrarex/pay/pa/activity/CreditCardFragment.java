/*
 * Displays a grid of twelve bank logos with their names. onCreateView fills unionItems with fixed
 * drawable and name pairs, inflates the grid layout, sets spacing and a selector, and hands the
 * list to UnionAdapter. Because the fragment is retained, unionItems lasts as long as the fragment
 * while its views are recreated.
 */
package com.calrarex.pay.pa.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.calrarex.pay.R;
import com.calrarex.pay.adapter.UnionAdapter;
import com.calrarex.pay.adapter.UnionItem;

import java.util.ArrayList;
import java.util.List;

public class CreditCardFragment extends Fragment {
	/**
	 * Starts with capacity 0 and is filled only in onCreateView.
	 */
	private List<UnionItem> unionItems = new ArrayList<UnionItem>(0);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setRetainInstance(true);
		// the retained instance keeps its list, so rebuild it for each new view
		unionItems.clear();
		// This order is the cell order in the grid, filled row by row.
		unionItems.add(new UnionItem(R.drawable.papasdk_gsyh_papa, "工商银行"));
		unionItems.add(new UnionItem(R.drawable.papasdk_jsyh_papa, "建设银行"));
		unionItems.add(new UnionItem(R.drawable.papasdk_zsyh_papa, "招商银行"));
		unionItems.add(new UnionItem(R.drawable.papasdk_zgyh_papa, "中国银行"));
		unionItems.add(new UnionItem(R.drawable.papasdk_gdyh_papa, "光大银行"));
		unionItems.add(new UnionItem(R.drawable.papasdk_yzcx_papa, "邮政银行"));
		unionItems.add(new UnionItem(R.drawable.papasdk_xyyh_papa, "兴业银行"));
		unionItems.add(new UnionItem(R.drawable.papasdk_gfyh_papa, "广发银行"));
		unionItems.add(new UnionItem(R.drawable.papasdk_pfyh_papa, "浦发银行"));
		unionItems.add(new UnionItem(R.drawable.papasdk_msyh_papa, "民生银行"));
		unionItems.add(new UnionItem(R.drawable.papasdk_zxyh_papa, "中信银行"));
		unionItems.add(new UnionItem(R.drawable.papasdk_payh_papa, "平安银行"));
		View view = inflater.inflate(R.layout.papasdk_unionpay_fragment_layout, null);
		GridView grideView = view.findViewById(R.id.grideView);
		// These spacing values are in pixels, not density-independent units.
		grideView.setVerticalSpacing(25);
		grideView.setHorizontalSpacing(25);
		grideView.setSelector(R.drawable.papasdk_alph_drawable);
		// getActivity() is not null here, since onCreateView runs while the fragment is attached.
		grideView.setAdapter(new UnionAdapter(getActivity(), unionItems));
		return view;
	}
}
