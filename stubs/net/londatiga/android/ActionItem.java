// Replacement for the quick-action popup library (not available here): one entry of the popup.
package net.londatiga.android;

public class ActionItem {
	final int actionId;
	final String title;

	public ActionItem(int actionId, String title) {
		this.actionId = actionId;
		this.title = title;
	}
}
