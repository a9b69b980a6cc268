/*
 * Starts the video intro screen with its library download routed to a local CdnServer. It checks
 * the channels and subjects parsed into Global.rootarray and the splash video that plays. It also
 * checks that completing the video starts the library screen and finishes the intro. With no
 * server listening, the library stays empty and the intro stays open.
 */
package com.vellanex.electronicref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;

import cdn.CdnServer;

@RunWith(RobolectricTestRunner.class)
public class HowToUseVideoActivityTest {

	@Before
	public void setUp() {
		// Global.rootarray is static, so each test starts from a fresh empty list rather than from
		// whatever an earlier test parsed.
		Global.rootarray = new ArrayList<RootBean>();
		// the download runs to its end inside execute(), so the test sees its result at once
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void tearDown() {
		// The proxy properties are JVM-wide, and clearing them keeps later tests in the same JVM
		// from sending HTTP to a server that has already been stopped.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	static void pointCdnAt(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@Test
	public void startDownloadsTheLibraryAndOpensItWhenTheVideoEnds() throws Exception {
		CdnServer cdn = new CdnServer(Paths.get("stubs/cdn"));
		try {
			pointCdnAt(cdn.getPort());
			HowToUseVideoActivity activity = Robolectric.buildActivity(HowToUseVideoActivity.class).setup().get();

			// The expected values come from the XML served out of stubs/cdn: the first root has
			// three channels, and the second channel's second subject is flip_flops.
			RootchannelBean channel = Global.rootarray.get(0).getRootchannelBeans().get(1);
			assertEquals(3, Global.rootarray.get(0).getRootchannelBeans().size());
			assertEquals("Digital Circuits", channel.getChannelTitle());
			assertEquals("flip_flops", channel.getSubjectlist().get(1).getSubjectkey());
			assertEquals("Flip-Flops", channel.getSubjectlist().get(1).getSubjectname());
			assertTrue(((GlobalApplicationClass) activity.getApplication()).density > 0);

			ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.howtouse_videoviewid));
			assertEquals("android.resource://com.vellanex.electronicref/" + R.raw.splashvideo, video.getVideoURIString());
			assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
			// The shadow never plays the video, so the test calls the completion listener itself
			// to reach the code that runs when playback ends.
			video.getOnCompletionListener().onCompletion(null);
			assertEquals("com.vellanex.electronicref.libraryactivity", shadowOf(activity).getNextStartedActivity().getAction());
			assertTrue(activity.isFinishing());
		} finally {
			cdn.stop();
		}
	}

	@Test
	public void startWithTheCdnUnreachableLeavesTheLibraryEmpty() throws Exception {
		int port;
		// Binding to port 0 yields a free port, and closing the socket at once leaves nothing
		// listening there, so the download through that proxy fails to connect.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		pointCdnAt(port);
		HowToUseVideoActivity activity = Robolectric.buildActivity(HowToUseVideoActivity.class).setup().get();

		assertTrue(Global.rootarray.isEmpty());
		assertFalse(activity.isFinishing());
	}
}
