/*
 * Application subclass that every screen reaches through getApplicationContext() to share state.
 * That state covers the subject key, the module (0-based) and chapter (1-based) chosen, the task
 * opened, and the half circle's labels and image names. It also answers device questions: whether
 * the screen is tablet-sized and what its diagonal is in inches. Values live only as long as the
 * process, so callers must set them before the screens that read them start.
 */
package com.vellanex.electronicref;

import android.app.Application;
import android.util.DisplayMetrics;

import java.util.ArrayList;

public class GlobalApplicationClass extends Application {

	/**
	 * Package-private so code and tests in this package read them directly. The tests check
	 * taskid, htmlviewname and statemanage this way, since only setters exist for them.
	 */
	int density;
	String subjectkey;
	int tagIdModule;
	int clickSubInnerCircleTagId;
	int clickInnerCircleTagId;
	int taskid;
	String htmlviewname;
	int statemanage;
	String fromWhereSubscriptionCall;
	private String networkStatus = "";
	private String classNameComeFrom = "";
	private ArrayList<String> innerTextArrayforOuterHalfCircle = new ArrayList<String>();
	private ArrayList<String> imagename = new ArrayList<String>();

	public boolean isTablet() {
		// Uses the smallest-width configuration, which does not change with rotation. The tests
		// select the tablet branch with the sw600dp qualifier.
		return getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	public double getScreenInches() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Pixels divided by dots per inch give inches per axis. Example: 1200 px at 240 dpi is 5
		// in and 1920 px at 240 dpi is 8 in, so the diagonal is sqrt(25 + 64) ≈ 9.43 in.
		double x = dm.widthPixels / dm.xdpi;
		double y = dm.heightPixels / dm.ydpi;
		return Math.sqrt(x * x + y * y);
	}

	// with one module, the modules screen shows that module's chapters
	public int getTotalModule() {
		// Global.winobj must be loaded first or this throws. With a single module of two chapters
		// the count is 2 (chapters), not 1 (module).
		if (Global.winobj.appobj.size() == 1) {
			return Global.winobj.appobj.get(0).getChepterlist().size();
		}
		return Global.winobj.appobj.size();
	}

	public int getInnerlengthOfTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle.size();
	}

	public ArrayList<String> getInnerTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle;
	}

	/**
	 * Stores the caller's list without copying. HalfCircleOuterActivity replaces both lists on
	 * each onCreate.
	 */
	public void setInnerTextArrayforOuterHalfCircle(ArrayList<String> innerTextArrayforOuterHalfCircle) {
		this.innerTextArrayforOuterHalfCircle = innerTextArrayforOuterHalfCircle;
	}

	public ArrayList<String> getImagename() {
		return imagename;
	}

	public void setImagename(ArrayList<String> imagename) {
		this.imagename = imagename;
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public String getClassNameComeFrom() {
		return classNameComeFrom;
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}

	public int getTagIdModule() {
		return tagIdModule;
	}

	public void setTagIdModule(int tagIdModule) {
		this.tagIdModule = tagIdModule;
	}

	public int getClickSubInnerCircleTagId() {
		return clickSubInnerCircleTagId;
	}

	public void setClickSubInnerCircleTagId(int clickSubInnerCircleTagId) {
		this.clickSubInnerCircleTagId = clickSubInnerCircleTagId;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}

	public void setTaskid(int taskid) {
		this.taskid = taskid;
	}

	public void setHtmlviewname(String htmlviewname) {
		this.htmlviewname = htmlviewname;
	}

	public void setDensity(int density) {
		this.density = density;
	}

	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}

	public void setFromWhereSubscriptionCall(String fromWhereSubscriptionCall) {
		this.fromWhereSubscriptionCall = fromWhereSubscriptionCall;
	}
}
