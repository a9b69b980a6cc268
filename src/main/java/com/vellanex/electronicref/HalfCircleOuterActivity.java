/*
 * Builds the chapter screen from shared state. It looks up the chosen chapter, derives one label
 * and one image name per task kind present, and stores both lists on GlobalApplicationClass. It
 * then opens the encrypted preferences to mark each task done or not, and hands lists of equal
 * length to the half-circle list and the grid. The module and chapter ids must be set on
 * GlobalApplicationClass, and Global.winobj loaded, before this activity starts.
 */
package com.vellanex.electronicref;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * The chapter screen: the tasks of chapter gas.getClickSubInnerCircleTagId() (1-based) of module
 * gas.getTagIdModule() in Global.winobj, as a half circle (ScrollAdapter) and as a grid
 * (CustomGridAdapter).
 */
public class HalfCircleOuterActivity extends Activity {

	public static Activity activity;
	GlobalApplicationClass gas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.halfcircle_outer);
		// Static field overwritten by each new instance.
		activity = this;
		gas = (GlobalApplicationClass) getApplicationContext();
		// The chapter id is 1-based, hence the -1: module 0, chapter 1 reads
		// appobj.get(0).getChepterlist().get(0). Ids out of range throw IndexOutOfBoundsException.
		ChepterBean chapter = Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist()
				.get(gas.getClickSubInnerCircleTagId() - 1);

		ArrayList<String> texts = new ArrayList<String>();
		if (chapter.isVideobool()) texts.add("Video");
		if (chapter.isQuizbool()) texts.add("Quiz");
		if (chapter.isTutorialbool()) texts.add("Tutorial");
		if (chapter.isCardbool()) texts.add("FlashCard");
		ArrayList<String> imagenames = new ArrayList<String>();
		for (String text : texts) {
			// Image names are the labels in lower case, e.g. FlashCard becomes flashcard. They
			// must match drawable resource names.
			imagenames.add(text.toLowerCase());
		}
		gas.setInnerTextArrayforOuterHalfCircle(texts);
		gas.setImagename(imagenames);

		// Same file name that Fixtures.prefs() opens, so keys the tests write are read here. With
		// no stored user the key is empty, which leaves every done key ending in an underscore.
		SharedPreferences sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		String userKey = sharedPreferences.getString("user_key", "");
		ArrayList<MyBean> scrollViews = new ArrayList<MyBean>();
		ArrayList<GridBean> gridItems = new ArrayList<GridBean>();
		for (int position = 0; position < texts.size(); position++) {
			scrollViews.add(new MyBean());
			// getIdentifier returns 0 when no drawable has that name.
			Bitmap image = BitmapFactory.decodeResource(getResources(),
					getResources().getIdentifier(imagenames.get(position), "drawable", getPackageName()));
			int greenflag = isDone(sharedPreferences, texts.size(), position, userKey) ? 1 : 0;
			gridItems.add(new GridBean(greenflag, image, texts.get(position)));
		}
		((ListView) findViewById(R.id.halfcircle_listView)).setAdapter(new ScrollAdapter(scrollViews, this));
		((GridView) findViewById(R.id.halfcircle_gridView)).setAdapter(new CustomGridAdapter(this, R.layout.grid_item, gridItems));
	}

	// the done keys that ScrollAdapter rings green by
	private boolean isDone(SharedPreferences sp, int count, int position, String userKey) {
		// Common key tail: module (1-based), task position (1-based), user key. For module 0,
		// position 2 and no user this gives 1_3_.
		String tail = (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey;
		// A tablet chapter with a single task kind counts as done only when both the video and
		// quiz keys are set. These two keys carry no appid.
		if (gas.isTablet() && count == 1) {
			return sp.getBoolean("InnerCircleVideoDoneOrNot_" + tail, false)
					&& sp.getBoolean("InnerCircleQuizDoneOrNot_" + tail, false);
		}
		// This key joins appid and module directly, and phones put a double underscore before the
		// position. For appid 0, module 0, position 2 and no user: 0_1__3_ on a phone, 0_1_3_ on a
		// tablet.
		String knowtoStandards = Global.appid + "_" + (gas.getTagIdModule() + 1) + (gas.isTablet() ? "_" : "__")
				+ (position + 1) + "_" + userKey;
		// Otherwise any one of the five keys marks the position done. For appid 0 the tutorial key
		// at position 2 is InnerCircleTutorialDoneOrNot_0_1_3_, the one the grid test sets.
		return sp.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + tail, false)
				|| sp.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + tail, false)
				|| sp.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + tail, false)
				|| sp.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + knowtoStandards, false)
				|| sp.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + tail, false);
	}
}
