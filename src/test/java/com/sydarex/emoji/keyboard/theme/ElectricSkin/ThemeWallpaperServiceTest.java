/*
 * Checks that the manifest registers ThemeWallpaperService as a live wallpaper and that its
 * engine, once shown through AppHost.showWallpaper, draws the wallpaper drawable at the origin of
 * a 1080 by 1920 surface.
 */
package com.sydarex.emoji.keyboard.theme.ElectricSkin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.Manifest;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeWallpaperServiceTest {

	@Test
	public void registeredWallpaperDrawsItsImageOverTheSurfaceOnceVisible() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		List<ResolveInfo> services = context.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		// The WallpaperInfo constructor parses the service's wallpaper meta-data, so this fails if
		// that is missing; the first resolved service is taken to be this app's.
		assertEquals(ThemeWallpaperService.class.getName(), new WallpaperInfo(context, services.get(0)).getServiceName());
		assertEquals(Manifest.permission.BIND_WALLPAPER, services.get(0).serviceInfo.permission);
		assertEquals("Bitmap for resource:" + context.getPackageName() + ":drawable/wallpaper at (0,0) with height=1920 and width=1080",
				shadowOf(AppHost.showWallpaper()).getDescription());
	}
}
