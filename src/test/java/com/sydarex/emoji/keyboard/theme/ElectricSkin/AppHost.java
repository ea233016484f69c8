package com.sydarex.emoji.keyboard.theme.ElectricSkin;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as its host would, under Robolectric: MainActivity's screen, written to
 * target/screen.png and printed, and the live wallpaper's engine drawing its image.
 * Run it with: mvn -B test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

	/**
	 * Starts MainActivity and runs its first frames. The wiggle restarts itself, so frames run
	 * only as the clock advances.
	 */
	static ActivityController<MainActivity> launch() {
		ShadowChoreographer.setPaused(true);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		return controller;
	}

	/**
	 * Creates the wallpaper's engine, gives it a surface, allows drawing and makes it visible, as
	 * the system does; returns the canvas that the engine drew on.
	 */
	static Canvas showWallpaper() {
		WallpaperService.Engine engine = Robolectric.setupService(ThemeWallpaperService.class).onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 1080, 1920);
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		engine.onVisibilityChanged(true);
		return holder.lockCanvas();
	}

	@Test
	public void mainScreen() throws IOException {
		View screen = launch().get().getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		print(screen, "");
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.LEGACY)
	public void wallpaper() {
		System.out.println("wallpaper: " + Shadows.shadowOf(showWallpaper()).getDescription());
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() == View.VISIBLE) {
			System.out.println(indent + view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
			for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
