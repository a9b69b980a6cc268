/*
 * Holds one chapter's title, image name and up to four task lists, one per kind. The is…bool
 * checks let HalfCircleOuterActivity build its task labels in a fixed order: video, quiz,
 * tutorial, flashcard. Kinds whose list is null are skipped.
 */
package com.vellanex.electronicref;

import java.util.ArrayList;

/**
 * One chapter of a module; a task kind is present when its list is given (not null).
 */
public class ChepterBean {

	private final String subtitle;
	private final String subimageview;
	private final ArrayList<VideoBean> videolist;
	private final ArrayList<QuizBean> quizlist;
	private final ArrayList<TutorialBean> tutoriallist;
	private final ArrayList<FlashcardBean> flashcardlist;

	public ChepterBean(String subtitle, String subimageview, ArrayList<VideoBean> videolist,
			ArrayList<QuizBean> quizlist, ArrayList<TutorialBean> tutoriallist,
			ArrayList<FlashcardBean> flashcardlist) {
		this.subtitle = subtitle;
		this.subimageview = subimageview;
		this.videolist = videolist;
		this.quizlist = quizlist;
		this.tutoriallist = tutoriallist;
		this.flashcardlist = flashcardlist;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getSubimageview() {
		return subimageview;
	}

	/**
	 * An empty but non-null list still counts as present, so the chapter screen still lists that
	 * kind.
	 */
	public boolean isVideobool() {
		return videolist != null;
	}

	public boolean isQuizbool() {
		return quizlist != null;
	}

	public boolean isTutorialbool() {
		return tutoriallist != null;
	}

	public boolean isCardbool() {
		return flashcardlist != null;
	}

	/**
	 * Each getter returns the stored list, or null when that kind is absent, so check the matching
	 * is…bool first.
	 */
	public ArrayList<VideoBean> getVideolist() {
		return videolist;
	}

	public ArrayList<QuizBean> getQuizlist() {
		return quizlist;
	}

	public ArrayList<TutorialBean> getTutoriallist() {
		return tutoriallist;
	}

	public ArrayList<FlashcardBean> getFlashcardlist() {
		return flashcardlist;
	}
}
