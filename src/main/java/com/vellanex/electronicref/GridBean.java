/*
 * Built by HalfCircleOuterActivity for each task kind, in the same order as the half circle's
 * labels. CustomGridAdapter draws the image, label and tick from it.
 */
package com.vellanex.electronicref;

import android.graphics.Bitmap;

/**
 * One task of the chapter grid; greenflag 1 when the task is done.
 */
public class GridBean {

	private final int greenflag;
	private final Bitmap imageId;
	private final String imageText;

	public GridBean(int greenflag, Bitmap imageId, String imageText) {
		this.greenflag = greenflag;
		this.imageId = imageId;
		this.imageText = imageText;
	}

	public int getGreenflag() {
		return greenflag;
	}

	public Bitmap getImageId() {
		return imageId;
	}

	public String getImageText() {
		return imageText;
	}
}
