/*
 * Builds the shared list of search entries, Global.GlobalSearchList, from content trees already
 * loaded into static Global fields. It works at one of three levels: channels with their subjects,
 * the subjects of one channel, or modules with their chapters and each chapter's videos, quizzes,
 * tutorials and flashcards. Each entry is a SearchBean holding a title, an image name, an
 * ampersand-joined id that locates the item in the tree, and an action string naming the screen to
 * open; a "_slab" variant is picked whenever the application reports it is not a tablet. Each
 * builder writes Global.searchflag to record the level before checking the list, and leaves the
 * list alone if it already holds entries, so the list must be emptied elsewhere before a different
 * level can be built.
 */
package com.vellanex.electronicref;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

/**
 * Holds the application object and the encrypted preference store, so the three builders can query
 * device type, module totals and stored chapter counts.
 */
public class GlobalSearchData {
	Context mContext;
	SharedPreferences.Editor editor;
	/**
	 * Application object cast from the context; it supplies isTablet, getTotalModule and
	 * getSubjectkey to the builders.
	 */
	private GlobalApplicationClass gas;
	private SharedPreferences sharedPreferences;
    /**
     * Read once at construction and used as one segment of every chapter-count preference key, so
     * a change of user after construction is not seen by an existing instance.
     */
    private String userKey;

	/**
	 * Requires that the context's application object is a GlobalApplicationClass; otherwise the
	 * cast throws ClassCastException and construction fails.
	 */
	public GlobalSearchData(Context ctx) {
		mContext = ctx;
		gas = ((GlobalApplicationClass) mContext.getApplicationContext());
		// The store name is derived from the package name, so every instance in the same app opens
		// the same preference file.
		sharedPreferences = new SecurePreferences(mContext, "sharedPreferences_" + mContext.getPackageName());
		editor = sharedPreferences.edit();
        userKey=sharedPreferences.getString("user_key","");
	}

	/**
	 * Builds the module-level list. With more than one app object, each module is one app object
	 * whose chapters, and their content items, become entries beneath it; otherwise the first app
	 * object's chapters become the top-level entries. Entries are appended depth-first, so each
	 * chapter directly follows its module and each content item follows its chapter.
	 */
	public void getDataForGlobalSearch() {

		// An exception at any step leaves this method quietly, keeping whatever entries were
		// already added. The list can therefore be partly filled, and the size check below will
		// then block a later rebuild.
		try {

			Log.d("SearchListTotalModule()", "SearchListTotalModule()"
					+ gas.getTotalModule());
			// Level 3 marks module search. It is written before the size check, so the flag
			// changes even when the early return keeps entries that a different builder produced.
			Global.searchflag = 3;
			// Existing entries are reused as they are; the list is only built when it is empty.
			if (Global.GlobalSearchList.size() > 0) {

				return;

			}

			else {

				Log.d("inar SearchListTotalModule()",
						"inar SearchListTotalModule()"
								+ gas.getTotalModule());
				// More than one app object selects the two-tier layout (modules, then chapters),
				// and one app object selects the flat layout in the else branch. With an empty
				// appobj and a module total of at least one, the else branch reaches get(0), which
				// throws, and the catch turns that into a silent return.
				if (Global.winobj.appobj.size() > 1) {
					// Module numbers are 1-based and run up to the application's module total,
					// while appobj is 0-based, hence i - 1. A total larger than appobj's size
					// makes get throw at the first missing index, ending the build with the
					// earlier modules already listed.
					for (int i = 1; i <= gas.getTotalModule(); i++) {
						SearchBean sb = new SearchBean();
						sb.setTitle(Global.winobj.appobj.get(i - 1)
								.getApptitle());
						sb.setImage(Global.winobj.appobj.get(i - 1)
								.getAppimagename());
						// The top-level id is just the 1-based module number, e.g. "2" for
						// appobj.get(1).
						sb.setId(String.valueOf(i));
						if (gas.isTablet()) {
							sb.setTargetIntent("com.vellanex.electronicref.halfCircleOuterActivityfirst");
						} else {
							sb.setTargetIntent("com.vellanex.electronicref.halfCircleOuterActivityfirst_slab");
						}
						Global.GlobalSearchList.add(sb);
						// Logs the stored chapter count under a key built from Global.appid,
						// whereas the loop below reads one built from gas.getSubjectkey(); the two
						// show the same value only when those ids are equal.
						Log.d("submodulelength",
								"submodulelength"
										+ sharedPreferences.getInt(
												"totalsubmodule_"
												+ Global.appid
														+ "_" + i+"_"+userKey+"_",
												0));
						// The chapter count comes from preferences under "totalsubmodule_" +
						// subject key + "_" + module + "_" + user key + "_", defaulting to 1 when
						// absent. It is not compared with getChepterlist().size(), so a larger
						// stored count makes get(j - 1) throw and ends the build.
						for (int j = 1; j <= sharedPreferences.getInt(
								"totalsubmodule_"
										+ gas.getSubjectkey() + "_" + i + "_" + userKey + "_",
								1); j++) {
							SearchBean sb1 = new SearchBean();
							sb1.setTitle(Global.winobj.appobj.get(i - 1)
									.getChepterlist().get(j - 1).getSubtitle());
							sb1.setImage(Global.winobj.appobj.get(i - 1)
									.getChepterlist().get(j - 1)
									.getSubimageview());
							// The chapter id joins the module number and the 1-based chapter
							// number, e.g. module 2, chapter 3 gives "2&3".
							sb1.setId(new StringBuilder(String.valueOf(i)).append("&")
									.append(String.valueOf(j)).toString());
							if (gas.isTablet()) {
								sb1.setTargetIntent("com.vellanex.electronicref.halfCircleOuterActivity");
							} else {
								sb1.setTargetIntent("com.vellanex.electronicref.halfCircleOuterActivity_slab");
							}
							Global.GlobalSearchList.add(sb1);
							// Scratch values shared by the four content types below; each is
							// assigned before every use inside the item loops.
							int videosiz, order, tasksid, quizsiz, flashcardsiz, tutoralsiz;
							String htmlname;
							// A content type is listed only when its chapter flag is set; a set
							// flag with an empty list adds nothing.
							if (Global.winobj.appobj.get(i - 1).getChepterlist()
									.get(j - 1).isVideobool()) {
								videosiz = Global.winobj.appobj.get(i - 1)
										.getChepterlist().get(j - 1)
										.getVideolist().size();
								for (int k = 0; k < videosiz; k++) {
									order = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k).getOrderno();
									tasksid = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k).getTaskid();
									// Picks the video file name by checking the streaming, HD, SD,
									// mobile and HTTP fields in that order for the substring "hd",
									// and the first one containing it wins. For example, streaming
									// "a.mp4" and HD "b_hd.mp4" yield "b_hd.mp4". A null field
									// reached in this chain throws and stops the build.
									if (Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k)
											.getStreamingvideo().contains("hd")) {
										htmlname = Global.winobj.appobj.get(i - 1)
												.getChepterlist().get(j - 1)
												.getVideolist().get(k)
												.getStreamingvideo();
									} else if (Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k).getHdvideo()
											.contains("hd")) {
										htmlname = Global.winobj.appobj.get(i - 1)
												.getChepterlist().get(j - 1)
												.getVideolist().get(k)
												.getHdvideo();

									} else if (Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k).getSdvideo()
											.contains("hd")) {
										htmlname = Global.winobj.appobj.get(i - 1)
												.getChepterlist().get(j - 1)
												.getVideolist().get(k)
												.getSdvideo();

									} else if (Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k)
											.getMobilevideo().contains("hd")) {
										htmlname = Global.winobj.appobj.get(i - 1)
												.getChepterlist().get(j - 1)
												.getVideolist().get(k)
												.getMobilevideo();

									} else if (Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getVideolist().get(k).getHttpvideo()
											.contains("hd")) {
										htmlname = Global.winobj.appobj.get(i - 1)
												.getChepterlist().get(j - 1)
												.getVideolist().get(k)
												.getHttpvideo();

									} else {
										// When no field contains "hd", the SD file name is used as
										// it is.
										htmlname = Global.winobj.appobj.get(i - 1)
												.getChepterlist().get(j - 1)
												.getVideolist().get(k)
												.getSdvideo();

									}
									// Content entries take the chapter's subtitle as their title,
									// so all items of a chapter share one title; the image name
									// ("video", "quiz", "tutorial", "flashcard") tells the content
									// types apart.
									SearchBean sb2 = new SearchBean();
									sb2.setTitle(Global.winobj.appobj
											.get(i - 1).getChepterlist()
											.get(j - 1).getSubtitle());
									sb2.setImage("video");
									if (gas.isTablet()) {
										sb2.setTargetIntent("com.vellanex.electronicref.videoViewActivity");
									} else {
										sb2.setTargetIntent("com.vellanex.electronicref.videoViewActivity_slab");
									}
									// Five-part id of module, chapter, order number, task id and
									// file name: module 2, chapter 3, order 5, task 41 and file
									// "b_hd.mp4" give "2&3&5&41&b_hd.mp4". Because the file name
									// comes last, a name containing "&" adds further
									// ampersand-separated parts.
									sb2.setId(new StringBuilder(String.valueOf(i))
											.append("&")
											.append(String.valueOf(j))
											.append("&")
											.append(String.valueOf(order))
											.append("&")
											.append(String.valueOf(tasksid))
											.append("&")
											.append(htmlname).toString());
									Global.GlobalSearchList.add(sb2);

								}

							}
							// Quizzes follow the videos within the same chapter.
							if (Global.winobj.appobj.get(i - 1).getChepterlist()
									.get(j - 1).isQuizbool()) {
								quizsiz = Global.winobj.appobj.get(i - 1)
										.getChepterlist().get(j - 1).getQuizlist()
										.size();

								for (int k = 0; k < quizsiz; k++) {
									order = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getQuizlist().get(k).getOrderno();
									tasksid = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getQuizlist().get(k).getTaksid();
									// The quiz page name takes the file-name position in the id.
									htmlname = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getQuizlist().get(k).getQuizhtmlview();
									SearchBean sb2 = new SearchBean();
									sb2.setTitle(Global.winobj.appobj
											.get(i - 1).getChepterlist()
											.get(j - 1).getSubtitle());
									sb2.setImage("quiz");
									if (gas.isTablet()) {
										sb2.setTargetIntent("com.vellanex.electronicref.newQuiz");
									} else {
										sb2.setTargetIntent("com.vellanex.electronicref.newQuiz_slab");
									}
									sb2.setId(new StringBuilder(String.valueOf(i))
											.append("&")
											.append(String.valueOf(j))
											.append("&")
											.append(String.valueOf(order))
											.append("&")
											.append(String.valueOf(tasksid))
											.append("&")
											.append(htmlname).toString());
									Global.GlobalSearchList.add(sb2);

								}

							}
							// Tutorials come third, with ids built the same way and the tutorial
							// page name last.
							if (Global.winobj.appobj.get(i - 1).getChepterlist()
									.get(j - 1).isTutorialbool()) {
								tutoralsiz = Global.winobj.appobj.get(i - 1)
										.getChepterlist().get(j - 1)
										.getTutoriallist().size();

								for (int k = 0; k < tutoralsiz; k++) {
									order = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getTutoriallist().get(k)
											.getOrderno();
									tasksid = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getTutoriallist().get(k).getTaksid();
									htmlname = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getTutoriallist().get(k)
											.getTutorialhtmlview();
									SearchBean sb2 = new SearchBean();
									sb2.setTitle(Global.winobj.appobj
											.get(i - 1).getChepterlist()
											.get(j - 1).getSubtitle());
									sb2.setImage("tutorial");
									if (gas.isTablet()) {
										sb2.setTargetIntent("com.vellanex.electronicref.tutorialActivity");
									} else {
										sb2.setTargetIntent("com.vellanex.electronicref.tutorialActivity_slab");
									}
									sb2.setId(new StringBuilder(String.valueOf(i))
											.append("&")
											.append(String.valueOf(j))
											.append("&")
											.append(String.valueOf(order))
											.append("&")
											.append(String.valueOf(tasksid))
											.append("&")
											.append(htmlname).toString());
									Global.GlobalSearchList.add(sb2);

								}

							}
							// Flashcards come last, so a chapter's content entries always run
							// video, quiz, tutorial, flashcard.
							if (Global.winobj.appobj.get(i - 1).getChepterlist()
									.get(j - 1).isCardbool()) {

								flashcardsiz = Global.winobj.appobj.get(i - 1)
										.getChepterlist().get(j - 1)
										.getFlashcardlist().size();

								for (int k = 0; k < flashcardsiz; k++) {
									order = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getFlashcardlist().get(k)
											.getOrderno();
									tasksid = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getFlashcardlist().get(k)
											.getTaksid();
									htmlname = Global.winobj.appobj.get(i - 1)
											.getChepterlist().get(j - 1)
											.getFlashcardlist().get(k)
											.getFlashcardhtmlview();
									SearchBean sb2 = new SearchBean();
									sb2.setTitle(Global.winobj.appobj
											.get(i - 1).getChepterlist()
											.get(j - 1).getSubtitle());
									sb2.setImage("flashcard");
									if (gas.isTablet()) {
										sb2.setTargetIntent("com.vellanex.electronicref.flashcard");
									} else {
										sb2.setTargetIntent("com.vellanex.electronicref.flashcard_slab");
									}
									sb2.setId(new StringBuilder(String.valueOf(i))
											.append("&")
											.append(String.valueOf(j))
											.append("&")
											.append(String.valueOf(order))
											.append("&")
											.append(String.valueOf(tasksid))
											.append("&")
											.append(htmlname).toString());
									Global.GlobalSearchList.add(sb2);

								}

							}

						}

					}
					// Ends the method after the two-tier build, so the flat branch below never
					// runs for it.
					return;
				} else {
					// In the flat layout, module numbers index the chapters of appobj.get(0)
					// directly, so module i is chapter i - 1 of the single app object, and no
					// stored chapter count is read.
					for (int i = 1; i <= gas.getTotalModule(); i++) {
						SearchBean sb = new SearchBean();
						sb.setTitle(Global.winobj.appobj.get(0).getChepterlist()
								.get(i - 1).getSubtitle());
						sb.setImage(Global.winobj.appobj.get(0).getChepterlist()
								.get(i - 1).getSubimageview());
						// The id is the 1-based chapter position, e.g. "1" for the first chapter.
						sb.setId(String.valueOf(i));
						if (gas.isTablet()) {
							sb.setTargetIntent("com.vellanex.electronicref.halfCircleOuterActivity");
						} else {
							sb.setTargetIntent("com.vellanex.electronicref.halfCircleOuterActivity_slab");
						}
						Global.GlobalSearchList.add(sb);
						// This value is only logged; it bounds no loop in this branch.
						Log.d("submodulelength",
								"submodulelength"
										+ sharedPreferences.getInt(
												"totalsubmodule_"
												+ Global.appid
														+ "_" + i+"_"+userKey+"_",
												0));

						// The same scratch values as in the two-tier branch, assigned before each
						// use.
						int videosiz, order, tasksid, quizsiz, flashcardsiz, tutoralsiz;
						String htmlname;
						if (Global.winobj.appobj.get(0).getChepterlist().get(i - 1)
								.isVideobool()) {
							videosiz = Global.winobj.appobj.get(0).getChepterlist()
									.get(i - 1).getVideolist().size();
							for (int j = 0; j < videosiz; j++) {
								order = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(j).getOrderno();
								tasksid = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(j).getTaskid();
								// Chooses the video file with the same "hd" search order as the
								// two-tier branch, again falling back to the SD name.
								if (Global.winobj.appobj.get(0).getChepterlist()
										.get(i - 1).getVideolist().get(j)
										.getStreamingvideo().contains("hd")) {
									htmlname = Global.winobj.appobj.get(0)
											.getChepterlist().get(i - 1)
											.getVideolist().get(j)
											.getStreamingvideo();
								} else if (Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(j).getHdvideo()
										.contains("hd")) {
									htmlname = Global.winobj.appobj.get(0)
											.getChepterlist().get(i - 1)
											.getVideolist().get(j).getHdvideo();

								} else if (Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(j).getSdvideo()
										.contains("hd")) {
									htmlname = Global.winobj.appobj.get(0)
											.getChepterlist().get(i - 1)
											.getVideolist().get(j).getSdvideo();

								} else if (Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(j).getMobilevideo()
										.contains("hd")) {
									htmlname = Global.winobj.appobj.get(0)
											.getChepterlist().get(i - 1)
											.getVideolist().get(j)
											.getMobilevideo();

								} else if (Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getVideolist().get(j).getHttpvideo()
										.contains("hd")) {
									htmlname = Global.winobj.appobj.get(0)
											.getChepterlist().get(i - 1)
											.getVideolist().get(j).getHttpvideo();

								} else {
									htmlname = Global.winobj.appobj.get(0)
											.getChepterlist().get(i - 1)
											.getVideolist().get(j).getSdvideo();

								}

								SearchBean sb2 = new SearchBean();
								sb2.setTitle(Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1).getSubtitle());
								sb2.setImage("video");
								if (gas.isTablet()) {
									sb2.setTargetIntent("com.vellanex.electronicref.videoViewActivity");
								} else {
									sb2.setTargetIntent("com.vellanex.electronicref.videoViewActivity_slab");
								}
								// Flat ids have four parts with no chapter part: chapter 2 with
								// order 5, task 41 and file "b_hd.mp4" gives "2&5&41&b_hd.mp4",
								// one part shorter than the two-tier id for the same item.
								sb2.setId(new StringBuilder(String.valueOf(i)).append("&")
										.append(String.valueOf(order))
										.append("&")
										.append(String.valueOf(tasksid))
										.append("&").append(htmlname).toString());
								Global.GlobalSearchList.add(sb2);

							}

						}
						if (Global.winobj.appobj.get(0).getChepterlist().get(i - 1)
								.isQuizbool()) {
							quizsiz = Global.winobj.appobj.get(0).getChepterlist()
									.get(i - 1).getQuizlist().size();

							for (int j = 0; j < quizsiz; j++) {
								order = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1).getQuizlist()
										.get(j).getOrderno();
								tasksid = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1).getQuizlist()
										.get(j).getTaksid();
								htmlname = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1).getQuizlist()
										.get(j).getQuizhtmlview();
								SearchBean sb2 = new SearchBean();
								sb2.setTitle(Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1).getSubtitle());
								sb2.setImage("quiz");
								if (gas.isTablet()) {
									sb2.setTargetIntent("com.vellanex.electronicref.newQuiz");
								} else {
									sb2.setTargetIntent("com.vellanex.electronicref.newQuiz_slab");
								}
								// The quiz id has the same four-part flat shape, ending in the
								// quiz page name.
								sb2.setId(new StringBuilder(String.valueOf(i)).append("&")
										.append(String.valueOf(order))
										.append("&")
										.append(String.valueOf(tasksid))
										.append("&").append(htmlname).toString());
								Global.GlobalSearchList.add(sb2);

							}

						}
						if (Global.winobj.appobj.get(0).getChepterlist().get(i - 1)
								.isTutorialbool()) {
							tutoralsiz = Global.winobj.appobj.get(0)
									.getChepterlist().get(i - 1).getTutoriallist()
									.size();

							for (int l = 0; l < tutoralsiz; l++) {
								order = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getTutoriallist().get(l).getOrderno();
								tasksid = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getTutoriallist().get(l).getTaksid();
								htmlname = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getTutoriallist().get(l).getTutorialhtmlview();
								SearchBean sb2 = new SearchBean();
								sb2.setTitle(Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1).getSubtitle());
								sb2.setImage("tutorial");
								if (gas.isTablet()) {
									sb2.setTargetIntent("com.vellanex.electronicref.tutorialActivity");
								} else {
									sb2.setTargetIntent("com.vellanex.electronicref.tutorialActivity_slab");
								}
								sb2.setId(new StringBuilder(String.valueOf(i)).append("&")
										.append(String.valueOf(order))
										.append("&")
										.append(String.valueOf(tasksid))
										.append("&").append(htmlname).toString());
								Global.GlobalSearchList.add(sb2);

							}

						}
						if (Global.winobj.appobj.get(0).getChepterlist().get(i - 1)
								.isCardbool()) {

							flashcardsiz = Global.winobj.appobj.get(0)
									.getChepterlist().get(i - 1).getFlashcardlist()
									.size();

							for (int m = 0; m < flashcardsiz; m++) {
								order = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getFlashcardlist().get(m).getOrderno();
								tasksid = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getFlashcardlist().get(m).getTaksid();
								htmlname = Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1)
										.getFlashcardlist().get(m)
										.getFlashcardhtmlview();
								SearchBean sb2 = new SearchBean();
								sb2.setTitle(Global.winobj.appobj.get(0)
										.getChepterlist().get(i - 1).getSubtitle());
								sb2.setImage("flashcard");
								if (gas.isTablet()) {
									sb2.setTargetIntent("com.vellanex.electronicref.flashcard");
								} else {
									sb2.setTargetIntent("com.vellanex.electronicref.flashcard_slab");
								}
								sb2.setId(new StringBuilder(String.valueOf(i)).append("&")
										.append(String.valueOf(order))
										.append("&")
										.append(String.valueOf(tasksid))
										.append("&").append(htmlname).toString());
								Global.GlobalSearchList.add(sb2);

							}

						}

					}

				}

			}

		} catch (Exception f) {
		}
	}

	/**
	 * Builds the channel-level list: every channel under the current root, each followed directly
	 * by its subjects.
	 */
	void getDataForGlobalSearchchannel() {

		try {

			// Level 1 marks channel search; as in the other builders, it is written before the
			// size check.
			Global.searchflag = 1;

			if (Global.GlobalSearchList.size() > 0) {

				return;

			}

			else {

				Log.d("channela size",
						"channelsize"
								+ Global.rootarray.get(Global.rootid)
										.getRootchannelBeans().size());

				// The root is chosen by Global.rootid; an out-of-range id throws before anything
				// is added, and a later failure leaves the channels already added in the list.
				for (int i = 0; i < Global.rootarray.get(Global.rootid)
						.getRootchannelBeans().size(); i++) {

					SearchBean sb = new SearchBean();
					sb.setTitle(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(i).getChannelTitle());
					sb.setImage(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(i).getChannelimage());
					// Unlike the module builder, ids here are 0-based, so the first channel is
					// "0".
					sb.setId(String.valueOf(i));
					if (gas.isTablet()) {
						sb.setTargetIntent("com.vellanex.electronicref.goSalesTrainActivity");
					} else {
						sb.setTargetIntent("com.vellanex.electronicref.goSalesTrainActivity_slab");
					}
					Global.GlobalSearchList.add(sb);

					for (int j = 0; j < Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(i).getSubjectlist()
							.size(); j++) {
						SearchBean sb1 = new SearchBean();
						sb1.setTitle(Global.rootarray.get(Global.rootid)
								.getRootchannelBeans().get(i).getSubjectlist()
								.get(j).getSubjectname());
						sb1.setImage(Global.rootarray.get(Global.rootid)
								.getRootchannelBeans().get(i).getSubjectlist()
								.get(j).getImagename());
						// The subject id joins the 0-based channel and subject positions, e.g. the
						// second channel's first subject gives "1&0".
						sb1.setId(new StringBuilder(String.valueOf(i)).append("&")
								.append(String.valueOf(j)).toString());

						if (gas.isTablet()) {
							sb1.setTargetIntent("com.vellanex.electronicref.module");
						} else {
							sb1.setTargetIntent("com.vellanex.electronicref.module_slab");
						}

						Global.GlobalSearchList.add(sb1);

					}

				}
				return;
			}

		} catch (Exception f) {
		}
	}

	/**
	 * Builds the subject-level list for the single channel chosen by Global.rootid and
	 * Global.channelid, with one entry per subject and no entry for the channel itself.
	 */
	void getDataForGlobalSearchSubject() {

		try {

			// Level 2 marks subject search.
			Global.searchflag = 2;

			if (Global.GlobalSearchList.size() > 0) {

				return;

			}

			else {
				// Each subject becomes one entry that targets the module screen, the same target
				// the channel builder gives its subject entries.
				for (int j = 0; j < Global.rootarray.get(Global.rootid)
						.getRootchannelBeans().get(Global.channelid)
						.getSubjectlist().size(); j++) {
					SearchBean sb1 = new SearchBean();
					Log.d("loop",
							"loop"
									+ Global.rootarray.get(Global.rootid)
											.getRootchannelBeans()
											.get(Global.channelid)
											.getSubjectlist().get(j)
											.getSubjectname());
					sb1.setTitle(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(Global.channelid)
							.getSubjectlist().get(j).getSubjectname());
					sb1.setImage(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(Global.channelid)
							.getSubjectlist().get(j).getImagename());
					// The id is the 0-based subject position alone, with no channel part, matching
					// the second part of the channel builder's "i&j" ids.
					sb1.setId(String.valueOf(j));

					if (gas.isTablet()) {
						sb1.setTargetIntent("com.vellanex.electronicref.module");
					} else {
						sb1.setTargetIntent("com.vellanex.electronicref.module_slab");
					}

					Global.GlobalSearchList.add(sb1);
				}

				// Logs the size of the finished list; if a subject lookup throws first, this line
				// is skipped along with the rest.
				Log.d("list size", "list size" + Global.GlobalSearchList.size());

				return;
			}

		} catch (Exception f) {
		}
	}

}
