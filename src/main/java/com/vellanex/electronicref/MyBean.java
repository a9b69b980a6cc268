package com.vellanex.electronicref;

/**
 * One task of the half circle; ScrollAdapter shows one MyView for each.
 */
public class MyBean {
}
