/*
 * Streams the library file with a pull parser and acts only on start tags, matched by element
 * name. Nesting is therefore inferred from order: each channel attaches to the latest root, and
 * each subject to the latest channel. Unknown elements, including library, are skipped. The tree
 * is built in a local list and assigned to Global only after the whole stream is read, so a failed
 * parse leaves the previous library in place.
 */
package com.vellanex.electronicref;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the library file into Global.rootarray:
 * <pre>
 * &lt;library&gt;
 *   &lt;root&gt;
 *     &lt;channel title="..." image="..."&gt;
 *       &lt;subject key="..." name="..." image="..."/&gt;
 *     &lt;/channel&gt;
 *   &lt;/root&gt;
 * &lt;/library&gt;
 * </pre>
 */
public class XmlParserNew {

	public void parseRootLibrary(InputStream in) throws IOException {
		ArrayList<RootBean> roots = new ArrayList<RootBean>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			// A null encoding lets the parser detect it from the document.
			parser.setInput(in, null);
			RootBean root = null;
			RootchannelBean channel = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("root")) {
					root = new RootBean();
					roots.add(root);
				} else if (parser.getName().equals("channel")) {
					channel = new RootchannelBean(parser.getAttributeValue(null, "title"),
							parser.getAttributeValue(null, "image"));
					root.getRootchannelBeans().add(channel);
				} else if (parser.getName().equals("subject")) {
					channel.getSubjectlist().add(new SubjectBean(parser.getAttributeValue(null, "key"),
							parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "image")));
				}
			}
		} catch (XmlPullParserException e) {
			// Parse errors surface as IOException with the parser error as the cause, so callers
			// handle one exception type.
			throw new IOException("library file is not well formed", e);
		} finally {
			// Closes the caller's stream on every path, including failure.
			in.close();
		}
		Global.rootarray = roots;
	}
}
