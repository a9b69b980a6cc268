/*
 * Mutable search row. Its id joins indexes with '&', e.g. 1 or 0&2 in channel scope and
 * 1&1&1&111&lesson_hd for a task. GlobalSearchAdapter shows only the title.
 */
package com.vellanex.electronicref;

public class SearchBean {

	private String title;
	private String image;
	private String id;
	private String targetIntent;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTargetIntent() {
		return targetIntent;
	}

	public void setTargetIntent(String targetIntent) {
		this.targetIntent = targetIntent;
	}
}
