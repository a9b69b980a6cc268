/*
 * Wraps the module list in a public mutable field that callers fill in place.
 */
package com.vellanex.electronicref;

import java.util.ArrayList;

/**
 * The chosen subject's modules, as the module screen loads them into Global.winobj.
 */
public class WindowObject {

	public ArrayList<AppBean> appobj = new ArrayList<AppBean>();
}
