/*
 * One channel of the library. Title and image are set at construction. The subject list starts
 * empty, and XmlParserNew fills it through the list getSubjectlist() returns.
 */
package com.vellanex.electronicref;

import java.util.ArrayList;

public class RootchannelBean {

	private final String channelTitle;
	private final String channelimage;
	private final ArrayList<SubjectBean> subjectlist = new ArrayList<SubjectBean>();

	public RootchannelBean(String channelTitle, String channelimage) {
		this.channelTitle = channelTitle;
		this.channelimage = channelimage;
	}

	public String getChannelTitle() {
		return channelTitle;
	}

	public String getChannelimage() {
		return channelimage;
	}

	public ArrayList<SubjectBean> getSubjectlist() {
		return subjectlist;
	}
}
