/*
 * AdView subclass adding no behaviour; the placement constructor serves code, and the AttributeSet
 * ones serve layout XML inflation.
 */
package com.quasara.netconrecov.android;

import android.content.Context;
import android.util.AttributeSet;

import com.toolkit.base.widget.AdView;

public class HomeIconAdView extends AdView {

	public HomeIconAdView(Context context, String placement) {
		super(context, placement);
	}

	public HomeIconAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HomeIconAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
