/*
 * Shows a fixed confirmation view with the Alipay image and a message to pay in Alipay after
 * checking the details. Retaining the instance keeps the fragment across configuration changes,
 * but the view is still inflated again each time.
 */
package com.calrarex.pay.pa.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrarex.pay.R;

public class AlipayFragment extends Fragment{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setRetainInstance(true);
		View view = inflater.inflate(
				R.layout.papasdk_pay_show_icon, null);
		ImageView image_icon = view.findViewById(R.id.image_icon);
		TextView message = view.findViewById(R.id.message);
		message.setText("确认无误后去支付宝付款");
		image_icon.setImageResource(R.drawable.papasdk_alipay_back_image);
		return view;
	}
}
