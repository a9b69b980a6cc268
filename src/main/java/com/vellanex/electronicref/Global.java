/*
 * Keeps app-wide state in mutable static fields that screens read and write directly. Values
 * persist across screens and across tests until reset, as Fixtures.resetGlobal does.
 */
package com.vellanex.electronicref;

import java.util.ArrayList;

/**
 * State shared by the screens of the app.
 */
public class Global {

	// the library: roots, each with its channels, each with its subjects
	public static ArrayList<RootBean> rootarray = new ArrayList<RootBean>();
	/**
	 * The search tests expect channelid and appid to be set when a subject is opened. appid also
	 * becomes part of the done keys that HalfCircleOuterActivity reads.
	 */
	public static int rootid;
	public static int channelid;
	public static int appid;
	public static int channelxml;

	// the chosen subject's modules, loaded by the module screen
	public static WindowObject winobj;
	public static ArrayList<WindowObject> windowobjlist;

	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<SearchBean>();
	public static GlobalSearchAdapter dataAdapter;
	public static int searchflag;
	public static boolean searchclick;
	public static boolean isGlobalSearchShowing;
	public static int flagForStopHandler;
	public static int flagForStopHandlerLB;

	public static boolean serversideornot = true;
	public static boolean mainsubject = false;
	/**
	 * Empty by default. The grid test expects a paid task to open InAppActivity instead of
	 * MasterInAppClass once this holds a market name.
	 */
	public static String market = "";
	public static boolean comboornot;
	public static boolean videologin;
	public static boolean refreshmoule;
	public static int flag;
	public static String type;
}
