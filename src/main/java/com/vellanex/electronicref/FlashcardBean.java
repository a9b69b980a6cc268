/*
 * Holds one flashcard task's order number, taksid and HTML view name, all final. Search passes the
 * view name, e.g. card.html, on to GlobalApplicationClass.
 */
package com.vellanex.electronicref;

public class FlashcardBean {

	private final int orderno;
	private final int taksid;
	private final String flashcardhtmlview;

	public FlashcardBean(int orderno, int taksid, String flashcardhtmlview) {
		this.orderno = orderno;
		this.taksid = taksid;
		this.flashcardhtmlview = flashcardhtmlview;
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getFlashcardhtmlview() {
		return flashcardhtmlview;
	}
}
