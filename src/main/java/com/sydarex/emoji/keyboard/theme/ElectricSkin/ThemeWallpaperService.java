/*
 * Live wallpaper service whose engine paints one drawable resource, scaled to the surface size,
 * each time the wallpaper becomes visible. The engine records the surface size in onSurfaceChanged
 * and uses it at draw time. Touch events are turned off.
 */
package com.sydarex.emoji.keyboard.theme.ElectricSkin;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class ThemeWallpaperService  extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new WallpaperDrawEngine();
	}
	
	final class WallpaperDrawEngine extends Engine{
		
		/**
		 * Hold the size from the latest onSurfaceChanged; both are 0 until it first runs.
		 */
		private int surfaceWidth;
		private int surfaceHeight;
		
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
            setTouchEventsEnabled(false);
		}
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int w,
				int h) {
			super.onSurfaceChanged(holder, format, w, h);
			surfaceWidth = w;
			surfaceHeight = h;
		}
		
		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if(visible){
				// draw the wallpaper image stretched over the whole surface
				final SurfaceHolder holder = getSurfaceHolder();
				// The bitmap is decoded again on every show. A null source rect scales the whole
				// bitmap into the destination, so a 1080 by 1920 surface gets the image stretched
				// to exactly 1080 by 1920, whatever its aspect ratio.
				Canvas canvas = holder.lockCanvas();
				canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper), null, new Rect(0, 0, surfaceWidth, surfaceHeight), new Paint());
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
