/*
 * Drives the settings walkthrough screen with synthetic touch pairs and checks, after each swipe,
 * which slab image fills ImageView01 and which one of the four page dots is lit. It then checks
 * that the next button starts the sign-in screen and finishes the activity.
 */
package com.vellanex.electronicref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToUseActivityforSettingTest {

	private static void swipe(HowToUseActivityforSetting activity, float from, float to) {
		// Both events share y=100 and differ only in x, so only the horizontal distance from
		// `from` to `to` decides the gesture.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 100, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, to, 100, 0));
	}

	private static int shown(HowToUseActivityforSetting activity, int id) {
		// The Robolectric shadow remembers the resource id a drawable was loaded from, so the
		// checks compare ids rather than pixels.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static void assertPage(HowToUseActivityforSetting activity, int image, int enabledDot) {
		assertEquals(image, shown(activity, R.id.ImageView01));
		int[] dots = {R.id.leftPointImage, R.id.centerPointImage, R.id.rightPointImage, R.id.lastPointImage};
		for (int dot : dots) {
			assertEquals(dot == enabledDot ? R.drawable.point_enable : R.drawable.point_desable, shown(activity, dot));
		}
	}

	@Test
	public void swipesStepThroughThePagesAndNextOpensSignIn() {
		HowToUseActivityforSetting activity = Robolectric.buildActivity(HowToUseActivityforSetting.class).setup().get();
		assertPage(activity, R.drawable.splash_landscape_1_slab, R.id.leftPointImage);

		// A 100-pixel leftward drag leaves the first page as it is, while each 200-pixel drag
		// below moves one page on.
		swipe(activity, 500, 400);
		assertPage(activity, R.drawable.splash_landscape_1_slab, R.id.leftPointImage);

		swipe(activity, 500, 300);
		assertPage(activity, R.drawable.splash_landscape_2_slab, R.id.centerPointImage);
		swipe(activity, 500, 300);
		assertPage(activity, R.drawable.splash_landscape_3_slab, R.id.rightPointImage);
		swipe(activity, 500, 300);
		assertPage(activity, R.drawable.splash_landscape_4_slab, R.id.lastPointImage);
		// A rightward drag of 200 pixels steps back from page four to page three.
		swipe(activity, 300, 500);
		assertPage(activity, R.drawable.splash_landscape_3_slab, R.id.rightPointImage);

		activity.findViewById(R.id.next_imageView).performClick();
		assertEquals("com.vellanex.electronicref.createAccountAndSignInActivity_slab",
				shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}
}
