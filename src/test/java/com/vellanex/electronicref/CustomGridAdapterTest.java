/*
 * Robolectric tests of the chapter screen's grid. Each test resets Global and sets the subject
 * key. It then loads two modules, the first with three chapters and the second with one. Taps ask
 * the adapter for a fresh cell view and click it. Fixtures.started then takes the next intent the
 * activity launched, so null means nothing started. The cases are a free tap, a guest beyond the
 * free part, a signed-in user without a purchase, and an offline device.
 */
package com.vellanex.electronicref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The chapter screen's grid. */
@RunWith(RobolectricTestRunner.class)
public class CustomGridAdapterTest {

	private HalfCircleOuterActivity activity;
	private GridView grid;

	@Before
	public void setUp() {
		Fixtures.resetGlobal();
		Fixtures.gas().setSubjectkey("ohms_law");
		// Module index 0 has chapters 1 to 3, and index 1 has only chapter 1.
		Fixtures.modules(3, 1);
	}

	private void show(int module, int chapter) {
		activity = Fixtures.chapterScreen(module, chapter);
		grid = activity.findViewById(R.id.halfcircle_gridView);
	}

	private View task(int position) {
		return grid.getAdapter().getView(position, null, grid);
	}

	private String tap(int position) {
		task(position).performClick();
		return Fixtures.started(activity);
	}

	@Test
	public void freeTaskOpensAndDoneTasksShowTheTick() {
		// Key for appid 0, module 0 (1 in the key), position 2 (3 in the key) and no user, so only
		// the Tutorial cell shows the tick.
		Fixtures.prefs().edit().putBoolean("InnerCircleTutorialDoneOrNot_0_1_3_", true).commit();
		show(0, 1);
		// Four cells, since the fixture chapter has all four kinds, in the order Video, Quiz,
		// Tutorial, FlashCard.
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("Tutorial", ((TextView) task(2).findViewById(R.id.grid_textId)).getText().toString());
		assertEquals(View.VISIBLE, task(2).findViewById(R.id.green_tick_image).getVisibility());
		assertEquals(View.INVISIBLE, task(1).findViewById(R.id.green_tick_image).getVisibility());

		// Chapter 1 of module 0 opens without sign-in or purchase. On a phone the quiz action
		// carries _slab, and the screen finishes after starting it.
		assertEquals("com.vellanex.electronicref.newQuiz_slab", tap(1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void guestOutsideTheFreeRangeIsAskedToSignIn() {
		// Guest state with a stored user key; the positive answer must clear all three.
		Fixtures.prefs().edit().putBoolean("GuestLogin", true).putString("user_key", "guest@gmail.com")
				.putBoolean("GooglePlusLogin", true).commit();
		show(1, 1);
		// Module 1 is beyond what a guest may open, so nothing starts and a dialog asks to log in.
		assertNull(tap(0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You need to login for further access!", shadowOf(dialog).getMessage().toString());
		// The negative button only dismisses. Idling the main looper lets the dismissal run before
		// the checks.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(Fixtures.started(activity));

		assertNull(tap(0));
		// A second tap shows a new dialog. Its positive button logs the guest out, sets
		// statemanage and Global.flag to 1, and opens the sign-in screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences prefs = Fixtures.prefs();
		assertFalse(prefs.getBoolean("GuestLogin", true));
		assertEquals("", prefs.getString("user_key", null));
		assertFalse(prefs.getBoolean("GooglePlusLogin", true));
		assertEquals(1, Fixtures.gas().statemanage);
		assertEquals(1, Global.flag);
		assertEquals("com.vellanex.electronicref.createAccountAndSignInActivity_slab", Fixtures.started(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "sw600dp-w960dp-h600dp")
	public void signedInUserOutsideTheFreeRangeOpensOnlyWhatIsBought() {
		// Chapter 3 of module 0 on a tablet needs a purchase. Without one the tap starts the
		// purchase class for result, and the screen stays open.
		show(0, 3);
		assertEquals("com.vellanex.electronicref.MasterInAppClass", tap(0));
		assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		assertFalse(activity.isFinishing());

		// With a market name set, the purchase goes to InAppActivity instead.
		Global.market = "kindle";
		assertEquals(InAppActivity.class.getName(), tap(0));

		// Global.mainsubject lets the tap through, here to the tablet video action without _slab.
		Global.mainsubject = true;
		assertEquals("com.vellanex.electronicref.videoViewActivity", tap(0));

		Global.mainsubject = false;
		// A stored purchase flag for the subject key unlocks the flashcard in the fourth cell.
		Fixtures.prefs().edit().putBoolean("Inappohms_law", true).commit();
		assertEquals("com.vellanex.electronicref.flashcard", tap(3));
	}

	@Test
	public void offlineTapShowsTheNetworkError() {
		show(0, 1);
		// Offline is set after the screen opens, so only the tap sees it and shows the toast.
		Fixtures.offline();
		assertNull(tap(0));
		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}
}
