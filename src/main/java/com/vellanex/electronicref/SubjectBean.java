/*
 * One subject, read from a subject element's key, name and image attributes; missing attributes
 * give null. Opening it from search passes its key, e.g. flip_flops, to setSubjectkey.
 */
package com.vellanex.electronicref;

public class SubjectBean {

	private final String subjectkey;
	private final String subjectname;
	private final String imagename;

	public SubjectBean(String subjectkey, String subjectname, String imagename) {
		this.subjectkey = subjectkey;
		this.subjectname = subjectname;
		this.imagename = imagename;
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public String getSubjectname() {
		return subjectname;
	}

	public String getImagename() {
		return imagename;
	}
}
