/*
 * Holds one quiz task's order number, taksid and HTML view name. Opening it from search copies the
 * view name, e.g. quiz.html, to the application.
 */
package com.vellanex.electronicref;

public class QuizBean {

	private final int orderno;
	private final int taksid;
	private final String quizhtmlview;

	public QuizBean(int orderno, int taksid, String quizhtmlview) {
		this.orderno = orderno;
		this.taksid = taksid;
		this.quizhtmlview = quizhtmlview;
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getQuizhtmlview() {
		return quizhtmlview;
	}
}
