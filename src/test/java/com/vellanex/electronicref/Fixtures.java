/*
 * Test helpers that put shared static state into a known shape, open screens under Robolectric and
 * read back what they started. Global must be reset before each test because statics outlive a
 * single test. modules() rebuilds Global.winobj the way the module screen would. chapterScreen
 * sets the ids on the application before building the activity that reads them.
 */
package com.vellanex.electronicref;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.securepreferences.SecurePreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Shared state for the tests: Global reset, the stored keys and a module list as the module screen loads it. */
final class Fixtures {

	/**
	 * Sets the Global fields the tests rely on back to their declared defaults; the other fields
	 * keep their values.
	 */
	static void resetGlobal() {
		Global.rootarray = new ArrayList<RootBean>();
		Global.rootid = 0;
		Global.channelid = 0;
		Global.appid = 0;
		Global.winobj = null;
		Global.GlobalSearchList = new ArrayList<SearchBean>();
		Global.searchflag = 0;
		Global.serversideornot = true;
		Global.mainsubject = false;
		Global.market = "";
		Global.type = null;
		Global.flag = 0;
	}

	static GlobalApplicationClass gas() {
		// The application instance that screens reach through getApplicationContext(), so setters
		// called here are seen there.
		return (GlobalApplicationClass) RuntimeEnvironment.getApplication();
	}

	static Activity host() {
		// A plain activity, created, started and resumed, that hosts dialogs and launches intents
		// in the search tests.
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** The screen the activity started last: its action, else its class; null when none. */
	static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Prefers the action, since most screens start by action. For intents by class, like
		// MasterInAppClass, it falls back to the component name. Each call removes that intent
		// from the queue.
		return next == null ? null : next.getAction() != null ? next.getAction() : next.getComponent().getClassName();
	}

	/** Opens the chapter screen as the search does, for a module (0-based) and chapter (1-based). */
	static HalfCircleOuterActivity chapterScreen(int module, int chapter) {
		gas().setTagIdModule(module);
		gas().setClickSubInnerCircleTagId(chapter);
		// The suffix follows the same isTablet() check the app uses.
		String action = "com.vellanex.electronicref.halfCircleOuterActivity" + (gas().isTablet() ? "" : "_slab");
		return Robolectric.buildActivity(HalfCircleOuterActivity.class, new Intent(action)).setup().get();
	}

	/** The app's encrypted preferences, as every screen opens them. */
	static SharedPreferences prefs() {
		Context context = RuntimeEnvironment.getApplication();
		// A new SecurePreferences on the same file name HalfCircleOuterActivity uses, so writes
		// here are read there.
		return new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes NetworkStatus report no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Chapter "M<module>C<chapter>" with one task of each kind; task ids count up from (module*10+chapter)*10. */
	static ChepterBean chapter(int module, int chapter) {
		// Module 1, chapter 2 gives 120, so its tasks get 121 to 124; the search test checks 124.
		int id = (module * 10 + chapter) * 10;
		return new ChepterBean("M" + module + "C" + chapter, "chapter_image",
				new ArrayList<VideoBean>(Arrays.asList(new VideoBean(1, id + 1, "stream", "lesson_hd", "lesson_sd", "mobile", "http"))),
				new ArrayList<QuizBean>(Arrays.asList(new QuizBean(2, id + 2, "quiz.html"))),
				new ArrayList<TutorialBean>(Arrays.asList(new TutorialBean(3, id + 3, "tutorial.html"))),
				new ArrayList<FlashcardBean>(Arrays.asList(new FlashcardBean(4, id + 4, "card.html"))));
	}

	/** Global.winobj with the given number of chapters in each module. */
	static void modules(int... chapters) {
		// Replaces winobj entirely. For example, modules(2, 1) gives Module 1 with M1C1 and M1C2,
		// and Module 2 with M2C1.
		Global.winobj = new WindowObject();
		for (int m = 1; m <= chapters.length; m++) {
			ArrayList<ChepterBean> list = new ArrayList<ChepterBean>();
			for (int c = 1; c <= chapters[m - 1]; c++) {
				// Module and chapter numbers start at 1 here, so titles and task ids match what
				// the search tests type and expect, e.g. 111 and 212.
				list.add(chapter(m, c));
			}
			Global.winobj.appobj.add(new AppBean("Module " + m, "module_image", list));
		}
	}
}
