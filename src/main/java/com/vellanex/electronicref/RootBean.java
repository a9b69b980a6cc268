/*
 * Top level of the library tree. XmlParserNew adds channels directly to the returned list.
 */
package com.vellanex.electronicref;

import java.util.ArrayList;

public class RootBean {

	private final ArrayList<RootchannelBean> rootchannelBeans = new ArrayList<RootchannelBean>();

	public ArrayList<RootchannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}
}
