/*
 * TextView built from layout XML, since it has only the attribute-set constructor. setBt shows a
 * bitmap as the top compound drawable at its intrinsic size, with the text below.
 */
package com.vellanex.electronicref;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A task of the half circle: its image above its name.
 */
public class MyView extends TextView {

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBt(Bitmap bitmap) {
		setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), bitmap), null, null);
	}
}
