/*
 * Robolectric tests for the search at its three scopes: channel, subject and module. Each reads
 * the same library file into Global and builds the rows for one scope. That sets Global.searchflag
 * to 1, 2 or 3, and the tests check row counts, titles and the '&'-joined ids. Taps go through the
 * search dialog or the inline list. They check which screen starts and which ids land on Global
 * and GlobalApplicationClass.
 */
package com.vellanex.electronicref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {

	private Activity host;
	private EditText editText;
	private ListView listView;

	@Before
	public void setUp() throws Exception {
		Fixtures.resetGlobal();
		// The path is relative to the directory the tests run from; parseRootLibrary closes the
		// stream itself.
		new XmlParserNew().parseRootLibrary(new FileInputStream("stubs/cdn/library/xml/library_org_1.xml"));
		host = Fixtures.host();
	}

	private void showDialog() {
		new GlobalSearchCode(host).showGlobalSearchDialog();
		// The dialog's own text field and list are looked up by id, so taps go through the shown
		// dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		editText = dialog.findViewById(R.id.editTextGS);
		listView = dialog.findViewById(R.id.globalsearch_listView);
	}

	private String tap(String text, int position) {
		editText.setText(text);
		// Clicks with no view; position and id are the same index in the filtered list.
		listView.performItemClick(null, position, position);
		return Fixtures.started(host);
	}

	private String shownTitle(int position) {
		// Asks the adapter for a fresh row view to read the title GlobalSearchAdapter set.
		return ((TextView) listView.getAdapter().getView(position, null, listView)).getText().toString();
	}

	@Test
	public void channelScopeListsChannelsWithSubjectsAndOpensThem() {
		new GlobalSearchData(host).getDataForGlobalSearchchannel();
		assertEquals(1, Global.searchflag);
		assertEquals(10, Global.GlobalSearchList.size());
		assertEquals("Digital Circuits", Global.GlobalSearchList.get(4).getTitle());
		assertEquals("1", Global.GlobalSearchList.get(4).getId());
		// Ids join indexes with '&': row 4 carries the single index 1 and row 3 the pair 0&2.
		assertEquals("0&2", Global.GlobalSearchList.get(3).getId());

		showDialog();
		// Filtering ignores case, so FLIP matches Flip-Flops only.
		editText.setText("FLIP");
		assertEquals(1, listView.getAdapter().getCount());
		assertEquals("Flip-Flops", shownTitle(0));

		// Opening a subject sets channelid, appid and the subject key, and starts the phone module
		// action.
		assertEquals("com.vellanex.electronicref.module_slab", tap("flip", 0));
		assertEquals(1, Global.channelid);
		assertEquals(1, Global.appid);
		assertEquals("flip_flops", Fixtures.gas().getSubjectkey());

		// Another subject leads to a different phone action, and the host finishes.
		assertEquals("com.vellanex.electronicref.goSalesTrainActivity_slab", tap("power", 0));
		assertEquals(2, Global.channelid);
		assertTrue(host.isFinishing());
	}

	@Test
	public void subjectScopeInlineShowsItsListWhileTypingAndChecksTheNetwork() {
		Global.channelid = 1;
		// Subject scope lists the subjects of Global.channelid only, two here, with one-index ids.
		new GlobalSearchData(host).getDataForGlobalSearchSubject();
		assertEquals(2, Global.searchflag);
		assertEquals(2, Global.GlobalSearchList.size());
		assertEquals("1", Global.GlobalSearchList.get(1).getId());

		editText = new EditText(host);
		listView = new ListView(host);
		LinearLayout parent = new LinearLayout(host);
		new GlobalSearchCode(host).showGlobalSearchDialog(editText, listView, parent);

		// The inline form also checks the network; online here, so the subject opens.
		assertEquals("com.vellanex.electronicref.module_slab", tap("gates", 0));
		// Typing shows the container and filters the list to one row.
		assertEquals(View.VISIBLE, parent.getVisibility());
		assertEquals(1, listView.getAdapter().getCount());
		assertEquals(0, Global.appid);
		assertEquals("logic_gates", Fixtures.gas().getSubjectkey());

		// An empty query hides the container.
		editText.setText("");
		assertEquals(View.GONE, parent.getVisibility());

		Fixtures.offline();
		assertNull(tap("flip", 0));
		assertEquals(host.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moduleScopeListsModulesChaptersAndTasksAndOpensThem() {
		// A stored chapter count for subject ohms_law, module 1 and this user lets module 1 list
		// two chapters.
		Fixtures.prefs().edit().putString("user_key", "ann@example.com")
				.putInt("totalsubmodule_ohms_law_1_ann@example.com_", 2).commit();
		Fixtures.gas().setSubjectkey("ohms_law");
		Fixtures.modules(2, 1);
		new GlobalSearchData(host).getDataForGlobalSearch();
		assertEquals(3, Global.searchflag);
		// Module 1, its two chapters with four tasks each; Module 2 with its one chapter (no stored count)
		assertEquals(17, Global.GlobalSearchList.size());
		// Rows: 0 Module 1, 1 its chapter 1, 2–5 tasks, 6 chapter 2 (id 1&2), 7–10 tasks, 11
		// Module 2, 12 its chapter, 13–16 tasks.
		assertEquals("1&2", Global.GlobalSearchList.get(6).getId());
		// A task id is module, chapter, position, task id, view name; a video contributes its
		// hdvideo value.
		assertEquals("1&1&1&111&lesson_hd", Global.GlobalSearchList.get(2).getId());
		assertEquals("1&2&4&124&card.html", Global.GlobalSearchList.get(10).getId());
		assertEquals("2&1&2&212&quiz.html", Global.GlobalSearchList.get(14).getId());

		// A second build with one module keeps the earlier 17 rows, then modules(2, 1) is restored
		// for the taps.
		Fixtures.modules(1);
		new GlobalSearchData(host).getDataForGlobalSearch();
		assertEquals(17, Global.GlobalSearchList.size());
		Fixtures.modules(2, 1);

		showDialog();
		// A module row opens the first-level chapter screen and sets the 0-based module index, 1
		// for Module 2.
		assertEquals("com.vellanex.electronicref.halfCircleOuterActivityfirst_slab", tap("module 2", 0));
		assertEquals(1, Fixtures.gas().getTagIdModule());

		// A chapter row sets module 0 and chapter 2 (1-based), the ids HalfCircleOuterActivity
		// reads.
		assertEquals("com.vellanex.electronicref.halfCircleOuterActivity_slab", tap("m1c2", 0));
		assertEquals(0, Fixtures.gas().getTagIdModule());
		assertEquals(2, Fixtures.gas().getClickSubInnerCircleTagId());

		// Filtered row 2 of m1c2 is its quiz: row 0 is the chapter, 1 the video, 2 the quiz.
		assertEquals("com.vellanex.electronicref.newQuiz_slab", tap("m1c2", 2));
		assertEquals(122, Fixtures.gas().taskid);
		assertEquals("quiz.html", Fixtures.gas().htmlviewname);
		assertTrue(host.isFinishing());
	}

	@Test
	public void moduleScopeWithOneModuleListsItsChapters() {
		// A single module changes the row shape: there is no module row, and ids drop the module
		// index.
		Fixtures.modules(2);
		new GlobalSearchData(host).getDataForGlobalSearch();
		assertEquals(10, Global.GlobalSearchList.size());
		// Rows: 0 chapter 1, 1–4 its tasks, 5 chapter 2 with id 2, 6–9 its tasks.
		assertEquals("2", Global.GlobalSearchList.get(5).getId());
		// Row 8 is chapter 2's third task: chapter, position, task id 123, view name.
		assertEquals("2&3&123&tutorial.html", Global.GlobalSearchList.get(8).getId());

		showDialog();
		assertEquals("com.vellanex.electronicref.halfCircleOuterActivity_slab", tap("m1c2", 0));
		assertEquals(0, Fixtures.gas().getTagIdModule());
		assertEquals(2, Fixtures.gas().getClickSubInnerCircleTagId());

		// The flashcard is at filtered position 4, after the chapter, video, quiz and tutorial.
		assertEquals("com.vellanex.electronicref.flashcard_slab", tap("m1c2", 4));
		assertEquals(124, Fixtures.gas().taskid);
		assertEquals("card.html", Fixtures.gas().htmlviewname);
	}
}
