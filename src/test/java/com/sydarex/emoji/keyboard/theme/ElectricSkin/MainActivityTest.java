/*
 * Robolectric tests of MainActivity, each on a fresh activity that setUp gets from AppHost.launch
 * with its first frames already run. They cover the preview pager and its dots, the Tablet turn
 * while dragging, which keyboard apply targets or the dialog when none is installed, the board
 * failure ending the wiggle, the share chooser and back.
 */
package com.sydarex.emoji.keyboard.theme.ElectricSkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.sydarex.emoji.keyboard.theme.view.JazzyViewPager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private JazzyViewPager pager;

	@Before
	public void setUp() {
		controller = AppHost.launch();
		activity = controller.get();
		pager = activity.findViewById(R.id.preview_pager);
	}

	@Test
	public void previewShowsTheImagesAndTheIndicatorFollowsThePage() {
		// Page 0's view is an ImageView, and sameAs compares its bitmap pixel for pixel with the
		// decoded preview_1 resource.
		Bitmap first = ((BitmapDrawable) ((ImageView) pager.findViewFromObject(0)).getDrawable()).getBitmap();
		assertTrue(first.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.preview_1)));
		Bitmap dots = draw(activity.findViewById(R.id.circle_page_indicator));
		// Jumping to page 3 without smooth scrolling fires onPageSelected, so the indicator
		// redraws with a different dot filled.
		pager.setCurrentItem(3, false);
		assertFalse(draw(activity.findViewById(R.id.circle_page_indicator)).sameAs(dots));
		// After the jump page 0 is no longer a child of the pager, so no child matches its
		// recorded object.
		assertNull(pager.findViewFromObject(0));
		assertEquals(3, pager.getChildCount());
	}

	@Test
	public void tabletPagesTurnWhileThePagerScrolls() {
		pager.beginFakeDrag();
		// Dragging left by half the width gives an offset near 0.5, so with the Tablet effect page
		// 0 turns about 15 degrees and page 1 about -15; each check wants more than 1 degree away
		// from 0.
		pager.fakeDragBy(-pager.getWidth() / 2);
		assertNotEquals(0, pager.findViewFromObject(0).getRotationY(), 1);
		assertNotEquals(0, pager.findViewFromObject(1).getRotationY(), 1);
	}

	@Test
	public void applyHandsTheThemeToTheEmoticonKeyboardElseTheKitkatKeyboard() {
		// With only the first package installed, apply targets it; once the second is installed as
		// well, apply targets the second, so it takes precedence.
		install("com.kitkatandroid.keyboard");
		assertApplyStarts("com.kitkatandroid.keyboard");
		install("emoji.keyboard.emoticonkeyboard");
		assertApplyStarts("emoji.keyboard.emoticonkeyboard");
	}

	@Test
	public void applyWithoutAKeyboardOffersItsStorePage() {
		// No keyboard is installed in this test, so apply shows the dialog, and its positive
		// button starts the store intent.
		activity.findViewById(R.id.apply_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// the dialog's first frame lifts the barrier that holds the click
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=emoji.keyboard.emoticonkeyboard", store.getDataString());
	}

	@Test
	public void getMoreReportsTheBoardsFailureAndEndsTheWiggle() {
		// The wiggle is read from the private animatorSet field and is already running after
		// launch ran its frames.
		AnimatorSet wiggle = ReflectionHelpers.getField(activity, "animatorSet");
		assertTrue(wiggle.isStarted());
		controller.pause().resume();
		assertEquals(1, wiggle.getChildAnimations().size());
		// The board loader reports loading and then failure, so both toasts show with the failure
		// text last, and after the next pause and resume the wiggle is no longer started.
		activity.findViewById(R.id.get_more_button).performClick();
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.on_loading)));
		assertEquals(activity.getString(R.string.on_error), ShadowToast.getTextOfLatestToast());
		controller.pause().resume();
		assertFalse(wiggle.isStarted());
	}

	@Test
	public void shareSendsThePackageNameThroughAChooser() {
		shadowOf(activity).clickMenuItem(R.id.menu_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(activity.getString(R.string.action_share_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
	}

	@Test
	public void backFinishes() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = 1;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	private void assertApplyStarts(String keyboard) {
		activity.findViewById(R.id.apply_button).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// For emoji.keyboard.emoticonkeyboard that is the class
		// emoji.keyboard.emoticonkeyboard.kbd.ThemeManagerNew, with NEW_TASK as the only flag.
		assertEquals(keyboard, intent.getComponent().getPackageName());
		assertEquals(keyboard + ".kbd.ThemeManagerNew", intent.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
		assertEquals(activity.getPackageName(), intent.getStringExtra(keyboard + ".ApplyTheme"));
	}

	private static Bitmap draw(View view) {
		// The view must already be laid out, since a bitmap needs a width and height above zero.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
