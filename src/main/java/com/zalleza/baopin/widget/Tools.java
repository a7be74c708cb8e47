/*
 * Shows centred custom toasts built from an inflated layout with an optional icon and a message.
 * Both methods share the static _toast. Each call cancels any toast still held and creates a new
 * one, so a new message replaces the old one instead of queuing behind it.
 */
package com.zalleza.baopin.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleza.baopin.R;

public class Tools {
	/**
	 * Shared by both overloads; it holds the last toast shown so that the next call can cancel it.
	 */
	private static Toast _toast = null;
	
	public static void toast(Context context, int iconId, String msg, int duration) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View api_notice = inflater.inflate(R.layout.layout_toast, null);
		ImageView iv_toast = api_notice.findViewById(R.id.iv_toast);
		// An iconId of 0 means no icon; GONE removes the image from the layout so it takes no
		// space.
		if (iconId != 0) {
			iv_toast.setVisibility(View.VISIBLE);
			iv_toast.setImageResource(iconId);
		} else {
			iv_toast.setVisibility(View.GONE);
		}
		TextView tv_toast = api_notice.findViewById(R.id.tv_toast);
		
		// After this block _toast is always null, so the next check always builds a new Toast for
		// this context.
		if (_toast != null) {
			_toast.cancel();
			_toast = null;
		}
		
		if (_toast == null) {
			_toast = new Toast(context);
		}
		tv_toast.setText(msg);
		_toast.setView(api_notice);
		_toast.setGravity(Gravity.CENTER, 0, 0);
		// The caller's duration goes straight to setDuration, which expects Toast.LENGTH_SHORT or
		// Toast.LENGTH_LONG.
		_toast.setDuration(duration);
		_toast.show();
	}

	/**
	 * Picks a preset icon and message from a type string; the duration is always short.
	 */
	public static void toast(Context context, String type) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View api_notice = inflater.inflate(R.layout.layout_toast, null);
		ImageView iv_toast = api_notice.findViewById(R.id.iv_toast);
		iv_toast.setVisibility(View.VISIBLE);
		TextView tv_toast = api_notice.findViewById(R.id.tv_toast);
		String msg = "";
		// An unknown type leaves the icon visible with no image set and shows an empty message.
		switch (type) {
			case "T_NETWORK_FAIL":
				iv_toast.setImageResource(R.drawable.icon_toast_network_fail);

			msg = "您的网络已断开\n请检查您的网络";
				break;
			case "T_SUCCESS":
				iv_toast.setImageResource(R.drawable.icon_toast_success);
				msg = "完成";
				break;
			case "T_FAIL":
				iv_toast.setImageResource(R.drawable.icon_toast_fail);

				msg = "失败";
				break;
			default:
				break;
		}

		// Uses the same cancel-and-replace steps as the other overload, so a preset toast also
		// replaces any custom one still showing.
		if (_toast != null) {
			_toast.cancel();
			_toast = null;
		}

		if (_toast == null) {
			_toast = new Toast(context);
		}
		tv_toast.setText(msg);
		_toast.setView(api_notice);
		_toast.setGravity(Gravity.CENTER, 0, 0);
		_toast.setDuration(Toast.LENGTH_SHORT);
		_toast.show();
	}
}
