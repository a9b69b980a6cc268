/*
 * Holds one tutorial task's order number, taksid and HTML view name, all final. In the one-module
 * search test its row id ends 123&tutorial.html.
 */
package com.vellanex.electronicref;

public class TutorialBean {

	private final int orderno;
	private final int taksid;
	private final String tutorialhtmlview;

	public TutorialBean(int orderno, int taksid, String tutorialhtmlview) {
		this.orderno = orderno;
		this.taksid = taksid;
		this.tutorialhtmlview = tutorialhtmlview;
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getTutorialhtmlview() {
		return tutorialhtmlview;
	}
}
