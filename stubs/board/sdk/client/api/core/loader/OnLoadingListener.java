/*
 * Part of the board SDK stand-in (see BoardLoader).
 */
package board.sdk.client.api.core.loader;

public interface OnLoadingListener {
	void onLoading();
}
