/*
 * Holds a module's title, image name and chapter list in final fields set once by the constructor.
 * The rest of the app reaches chapters through Global.winobj.appobj.
 */
package com.vellanex.electronicref;

import java.util.ArrayList;

/**
 * One module of a subject, with its chapters.
 */
public class AppBean {

	private final String apptitle;
	private final String appimagename;
	private final ArrayList<ChepterBean> chepterlist;

	public AppBean(String apptitle, String appimagename, ArrayList<ChepterBean> chepterlist) {
		this.apptitle = apptitle;
		this.appimagename = appimagename;
		this.chepterlist = chepterlist;
	}

	public String getApptitle() {
		return apptitle;
	}

	public String getAppimagename() {
		return appimagename;
	}

	/**
	 * Returns the stored list itself, so callers share it. Positions in it are 0-based, while the
	 * chapter screen's chapter id is 1-based.
	 */
	public ArrayList<ChepterBean> getChepterlist() {
		return chepterlist;
	}
}
