/*
 * Robolectric tests for tapping a task row found by the module-scope search. Each builds modules
 * with Fixtures, gathers search data, and shows the inline search with a fresh text field, list
 * and container. A tap types a chapter title and clicks the second filtered row, the chapter's
 * video. Global and the stored preferences decide whether the phone video action opens, or a
 * sign-in, purchase or network toast appears instead.
 */
package com.vellanex.electronicref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The checks in front of a task found by the module-scope search: guest, purchase and network. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTaskTapTest {

	private static final String VIDEO = "com.vellanex.electronicref.videoViewActivity_slab";
	private Activity host;
	private EditText editText;
	private ListView listView;

	@Before
	public void setUp() {
		Fixtures.resetGlobal();
		Fixtures.gas().setSubjectkey("ohms_law");
		host = Fixtures.host();
	}

	private void search(int... chapters) {
		Fixtures.modules(chapters);
		new GlobalSearchData(host).getDataForGlobalSearch();
		editText = new EditText(host);
		listView = new ListView(host);
		new GlobalSearchCode(host).showGlobalSearchDialog(editText, listView, new LinearLayout(host));
	}

	/** Taps the video of the chapter with the given title; the action opened, or null. */
	private String tapVideo(String chapter) {
		editText.setText(chapter);
		// Position 1 because row 0 is the chapter itself and its first task is the video.
		listView.performItemClick(null, 1, 1);
		return Fixtures.started(host);
	}

	@Test
	public void guestOpensOnlyTheFreeTasks() {
		Fixtures.prefs().edit().putBoolean("GuestLogin", true).commit();
		search(1, 1, 1);
		// A guest may open module 1 but not module 2.
		assertEquals(VIDEO, tapVideo("m1c1"));
		assertNull(tapVideo("m2c1"));
		assertEquals(host.getString(R.string.sign_in_text), ShadowToast.getTextOfLatestToast());

		Global.GlobalSearchList.clear();
		// The list is static, so the old rows are cleared first. With one module of two chapters a
		// guest may open only chapter 1.
		search(2);
		assertEquals(VIDEO, tapVideo("m1c1"));
		assertNull(tapVideo("m1c2"));
		assertEquals(host.getString(R.string.sign_in_text), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signedInUserOpensPaidTasksOnlyWhenBought() {
		search(1, 1, 1);
		// A signed-in user without a purchase may open module 2 but not module 3.
		assertEquals(VIDEO, tapVideo("m2c1"));
		assertNull(tapVideo("m3c1"));
		assertEquals(host.getString(R.string.purchase_in_text), ShadowToast.getTextOfLatestToast());

		Global.mainsubject = true;
		assertEquals(VIDEO, tapVideo("m3c1"));
		Global.mainsubject = false;

		Fixtures.prefs().edit().putBoolean("Inappohms_law", true).commit();
		assertEquals(VIDEO, tapVideo("m3c1"));
		// 311 and lesson_hd are the fixture values for the first task of the third module's first
		// chapter, copied onto the application.
		assertEquals(311, Fixtures.gas().taskid);
		assertEquals("lesson_hd", Fixtures.gas().htmlviewname);
	}

	@Test
	public void purchaseMadeElsewhereUnlocksTheSubject() {
		// This general flag unlocks the paid module without the subject-specific purchase key.
		Fixtures.prefs().edit().putBoolean("InappDoneornot", true).commit();
		search(1, 1, 1);
		assertEquals(VIDEO, tapVideo("m3c1"));
	}

	@Test
	public void offlineTaskShowsTheNetworkError() {
		search(1, 1);
		// Offline after the data is built, so rows are listed and only the tap is refused.
		Fixtures.offline();
		assertNull(tapVideo("m1c1"));
		assertEquals(host.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}
}
