/*
 * Checks the half-circle chapter screen's list, where each row is a MyView whose text names a task
 * and whose top icon's ring colour shows whether that task is done. A tap opens the task's screen,
 * the in-app purchase screen, or a network error toast. Fixtures resets the shared Global state
 * and builds the module data before each test. Done flags and the subscription flag live in shared
 * preferences and must be written before the row reading them is built. Native graphics mode gives
 * the bitmaps real pixels for ring to sample.
 */
package com.vellanex.electronicref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The chapter screen's half circle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrollAdapterTest {

	private HalfCircleOuterActivity activity;
	private ListView list;

	@Before
	public void setUp() {
		Fixtures.resetGlobal();
		Fixtures.modules(2, 1);
	}

	private void show(int module, int chapter) {
		activity = Fixtures.chapterScreen(module, chapter);
		list = activity.findViewById(R.id.halfcircle_listView);
	}

	private MyView task(int position) {
		// A null convertView makes the adapter build a new view on each call, so a row reflects
		// the preferences as they stand at that moment, which the last tablet test relies on.
		return (MyView) list.getAdapter().getView(position, null, list);
	}

	private String tap(int position) {
		task(position).performClick();
		return Fixtures.started(activity);
	}

	private static int ring(MyView view) {
		// Index 1 of the compound drawables is the top one; the pixel 4 px down at mid-width is
		// where the tests expect the ring's colour.
		Bitmap icon = ((BitmapDrawable) view.getCompoundDrawables()[1]).getBitmap();
		return icon.getPixel(icon.getWidth() / 2, 4);
	}

	private static void subscribe() {
		// commit writes synchronously, so the next show already sees the subscription.
		Fixtures.gas().getSharedPreferences("subscription", Context.MODE_PRIVATE).edit()
				.putBoolean("goslaes_subcription", true).commit();
	}

	@Test
	public void firstTaskOfTheFirstModuleOpensAtOnceAndDoneTasksRingGreen() {
		// This flag is what turns row 1, the Quiz, green below; row 0 has no flag and keeps the
		// grey of an undone task.
		Fixtures.prefs().edit().putBoolean("InnerCircleQuizDoneOrNot_0_1_2_", true).commit();
		show(0, 1);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Quiz", task(1).getText().toString());
		assertEquals(Color.parseColor("#008000"), ring(task(1)));
		assertEquals(Color.parseColor("#787374"), ring(task(0)));

		assertEquals("com.vellanex.electronicref.videoViewActivity_slab", tap(0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void otherTasksNeedTheSubscription() {
		show(0, 1);
		// Without a subscription, tapping row 1 leads to MasterInAppClass and records this screen
		// as the caller.
		assertEquals(MasterInAppClass.class.getName(), tap(1));
		assertEquals("HalfCircleOuterActivity", Fixtures.gas().fromWhereSubscriptionCall);

		subscribe();
		show(1, 1);
		assertEquals("com.vellanex.electronicref.videoViewActivity_slab", tap(0));
		assertEquals("com.vellanex.electronicref.flashcard_slab", tap(3));
	}

	@Test
	public void tutorialTasksSetTheTutorialType() {
		// Null video and quiz lists leave the tutorial as the chapter's first task, so row 0 opens
		// the tutorial screen.
		ArrayList<ChepterBean> chapters = new ArrayList<ChepterBean>(Arrays.asList(new ChepterBean("Tutorial first", "img",
				null, null, Fixtures.chapter(1, 1).getTutoriallist(), Fixtures.chapter(1, 1).getFlashcardlist())));
		Global.winobj.appobj.set(0, new AppBean("Module 1", "img", chapters));
		show(0, 1);
		assertEquals("com.vellanex.electronicref.tutorialActivity_slab", tap(0));
		assertEquals("tutorial", Global.type);
	}

	@Test
	@Config(qualifiers = "sw600dp-w960dp-h600dp")
	public void tabletOpensTheTabletScreens() {
		subscribe();
		show(1, 1);
		assertEquals("Tutorial", task(2).getText().toString());
		assertEquals("com.vellanex.electronicref.tutorialActivity", tap(2));
		assertEquals("tutorial", Global.type);
	}

	@Test
	@Config(qualifiers = "sw600dp-w960dp-h600dp")
	public void tabletSingleTaskChapterRingsGreenOnlyWhenVideoAndQuizAreDone() {
		// A chapter with only a video list gives a single row, which on the tablet rings green
		// only once both the video flag and the quiz flag are set.
		Global.winobj.appobj.get(1).getChepterlist().set(0, new ChepterBean("Video only", "img",
				Fixtures.chapter(2, 1).getVideolist(), null, null, null));
		Fixtures.prefs().edit().putBoolean("InnerCircleVideoDoneOrNot_2_1_", true).commit();
		show(1, 1);
		assertEquals("Video", task(0).getText().toString());
		assertEquals(Color.parseColor("#787374"), ring(task(0)));

		Fixtures.prefs().edit().putBoolean("InnerCircleQuizDoneOrNot_2_1_", true).commit();
		assertEquals(Color.parseColor("#008000"), ring(task(0)));
	}

	@Test
	public void offlineTapShowsTheNetworkError() {
		show(0, 1);
		// Going offline after the screen is built moves the check to tap time: nothing starts, and
		// a toast shows the network error string.
		Fixtures.offline();
		assertNull(tap(0));
		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}
}
