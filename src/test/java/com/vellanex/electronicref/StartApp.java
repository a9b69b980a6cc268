/*
 * Runs the real launch path to print its output, not to pass or fail: nothing is asserted, so a
 * failure shows only as an exception. The launcher class comes from the package manager rather
 * than a fixed name. The printed channels and subjects are read from the static Global.rootarray
 * after setup.
 */
package com.vellanex.electronicref;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;

import java.nio.file.Paths;

import cdn.CdnServer;

/**
 * Starts the app as a launcher would, under Robolectric: the manifest's launcher activity, with the
 * CDN stand-in from stubs/ reached through the JVM's proxy settings. Prints what it parsed and the
 * screen it opens when the video completes. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		CdnServer cdn = new CdnServer(Paths.get("stubs/cdn"));
		try {
			HowToUseVideoActivityTest.pointCdnAt(cdn.getPort());
			// Runs the download inside execute() so that Global.rootarray is filled before the
			// loops below read it.
			ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage("com.vellanex.electronicref");
			System.out.println("launcher: " + launch.getComponent().getClassName());
			// asSubclass throws ClassCastException if the launcher class is not an Activity.
			Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

			// If the download failed, Global.rootarray is empty and these loops print nothing.
			for (RootBean root : Global.rootarray) {
				for (RootchannelBean channel : root.getRootchannelBeans()) {
					System.out.println("channel: " + channel.getChannelTitle());
					for (SubjectBean subject : channel.getSubjectlist()) {
						System.out.println("  subject: " + subject.getSubjectname() + " (" + subject.getSubjectkey() + ")");
					}
				}
			}
			ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.howtouse_videoviewid));
			System.out.println("video playing: " + video.getVideoURIString());
			video.getOnCompletionListener().onCompletion(null);
			// getNextStartedActivity gives null if completion started nothing, which ends the run
			// with a NullPointerException.
			System.out.println("video completed, opens: " + shadowOf(activity).getNextStartedActivity().getAction()
					+ (activity.isFinishing() ? ", start screen finished" : ""));
		} finally {
			cdn.stop();
		}
	}
}
