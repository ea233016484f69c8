/*
 * Stand-in for the board SDK, which no registry serves. There is no board server to reach, so
 * load reports loading, then the failure, as the SDK does when it can't load.
 */
package board.sdk.client.api.core.loader;

import android.app.Activity;

public class BoardLoader {

	public static BoardLoader create(Activity activity, String boardName, int width, int height) {
		return new BoardLoader();
	}

	public void load(OnLoadingListener loadingListener, OnErrorListener errorListener) {
		loadingListener.onLoading();
		errorListener.onError();
	}
}
