/*
 * An enum with the single constant NONE, taken by ActivityTracker.reportCreated.
 */
package com.mivorio.dev413647.app502112;

// what ActivityTracker adds to a screen's content layout
public enum ContentMode {
	NONE
}
