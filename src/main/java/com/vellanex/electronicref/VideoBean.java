/*
 * Holds one video task: order number, id and five named source strings, all final. Its id getter
 * is getTaskid, not getTaksid as on the other task beans. The search tests expect opening a video
 * task to copy its hdvideo value, e.g. lesson_hd, into GlobalApplicationClass.htmlviewname.
 */
package com.vellanex.electronicref;

public class VideoBean {

	private final int orderno;
	private final int taskid;
	private final String streamingvideo;
	private final String hdvideo;
	private final String sdvideo;
	private final String mobilevideo;
	private final String httpvideo;

	public VideoBean(int orderno, int taskid, String streamingvideo, String hdvideo, String sdvideo,
			String mobilevideo, String httpvideo) {
		this.orderno = orderno;
		this.taskid = taskid;
		this.streamingvideo = streamingvideo;
		this.hdvideo = hdvideo;
		this.sdvideo = sdvideo;
		this.mobilevideo = mobilevideo;
		this.httpvideo = httpvideo;
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaskid() {
		return taskid;
	}

	public String getStreamingvideo() {
		return streamingvideo;
	}

	public String getHdvideo() {
		return hdvideo;
	}

	public String getSdvideo() {
		return sdvideo;
	}

	public String getMobilevideo() {
		return mobilevideo;
	}

	public String getHttpvideo() {
		return httpvideo;
	}
}
