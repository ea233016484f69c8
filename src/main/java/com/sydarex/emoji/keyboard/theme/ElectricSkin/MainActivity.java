/*
 * Shows this keyboard theme's preview images in a swipeable pager and offers two actions. Apply
 * hands the theme's package name to whichever supported keyboard app is installed, and shows a
 * dialog when neither is present. Get more starts a BoardLoader load. StartApp ads are set up in
 * onCreate, and the resume, pause and back events are forwarded to the ad object. The get-more
 * button wiggles through a looping AnimatorSet until it is clicked. The animationDone flag, set by
 * that click, is read by onResume and by the animator listener to stop the loop. The options menu
 * offers a plain-text share.
 */
package com.sydarex.emoji.keyboard.theme.ElectricSkin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import board.sdk.client.api.core.loader.BoardLoader;
import board.sdk.client.api.core.loader.OnErrorListener;
import board.sdk.client.api.core.loader.OnLoadingListener;

import com.sydarex.emoji.keyboard.theme.view.CirclePageIndicator;
import com.sydarex.emoji.keyboard.theme.view.ConfirmDialog;
import com.sydarex.emoji.keyboard.theme.view.JazzyViewPager;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity{

	private ConfirmDialog confirmDialog; 
	private Button applyButton, getMoreButton;
	private JazzyViewPager previewPager;
	private CirclePageIndicator pageIndicator;
	/**
	 * Built with this activity at field-initialisation time; onResume, onPause and onBackPressed
	 * forward their events to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Assigned near the end of onCreate; the get-more handler calls load only when it is non-null.
	 */
	BoardLoader emojiBoard;
	/**
	 * Array order is the page order, and its length is the pager's page count.
	 */
	private int[] previewImages = {
		R.drawable.preview_1,
		R.drawable.preview_2,
		R.drawable.preview_3,
		R.drawable.preview_4,
		R.drawable.preview_5
		};
	private AnimatorSet animatorSet;
	/**
	 * Set to true only by the get-more click and never reset here, so once it is clicked the
	 * wiggle stays off for the life of this activity instance.
	 */
	boolean animationDone = false;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The StartApp SDK is initialised before the splash and slider calls that follow.
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.main);
		StartAppAd.showSlider(this);
		// Created once and reused; it is shown only when apply finds neither keyboard app
		// installed.
		confirmDialog = new ConfirmDialog(this);
		 
		applyButton = findViewById(R.id.apply_button);
		applyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// prefer the emoticon keyboard, fall back to the KitKat keyboard, otherwise ask the user
				if(getEmoticonVersionCode()>0){
					// Targets the theme manager activity inside the keyboard package by explicit
					// class name. The extra's key is that package's name plus ApplyTheme, and its
					// value is this theme's own package name. Both helpers return -1 when the
					// package is missing, so an installed package whose versionCode is 0 is also
					// skipped by the greater-than-zero test.
					Intent applyThemeIntent = new Intent();
					applyThemeIntent.setClassName("emoji.keyboard.emoticonkeyboard", "emoji.keyboard.emoticonkeyboard.kbd.ThemeManagerNew");
					applyThemeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    			applyThemeIntent.putExtra("emoji.keyboard.emoticonkeyboard.ApplyTheme", getPackageName());
	    			startActivity(applyThemeIntent);
				}else if(getKitkatVersionCode()>0){
					Intent applyThemeIntent = new Intent();
					applyThemeIntent.setClassName("com.kitkatandroid.keyboard", "com.kitkatandroid.keyboard.kbd.ThemeManagerNew");
					applyThemeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    			applyThemeIntent.putExtra("com.kitkatandroid.keyboard.ApplyTheme", getPackageName());
	    			startActivity(applyThemeIntent);
				}else{
					confirmDialog.show();
				}
			}
		});
		
		getMoreButton = findViewById(R.id.get_more_button);
		getMoreButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(emojiBoard!=null){
					// Loading progress and failure are each reported only as a short toast.
					emojiBoard.load(new OnLoadingListener() {
						@Override
						public void onLoading() {
							Toast.makeText(MainActivity.this, R.string.on_loading, Toast.LENGTH_SHORT).show();	
						}
					}, new OnErrorListener() {		
						@Override
						public void onError() {
							Toast.makeText(MainActivity.this, R.string.on_error, Toast.LENGTH_SHORT).show();
						}	
					});
				}
				// Ends the wiggle after its current cycle or at the next onResume, even when no load was started.
				animationDone = true;
			}
		});
		
		previewPager = findViewById(R.id.preview_pager);
        // The pager gets its adapter and transition effect first, and then the indicator is bound
        // to it.
        previewPager.setAdapter(new PreviewPagerAdapter());
        previewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
        pageIndicator = findViewById(R.id.circle_page_indicator);
        pageIndicator.setViewPager(previewPager);
		
		emojiBoard = BoardLoader
				.create(this, "kk_emoji_board", 594,
						562);
		
		// Left empty here; onResume adds the rotation animation and the restart listener the first
		// time it runs while animationDone is false.
		animatorSet = new AnimatorSet();
    }
	
	@Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
        if(!animationDone){
        	// wiggle the "get more" button until it has been clicked; a wiggle set up by an earlier
        	// onResume still loops, so it is not set up again
        	if(animatorSet.isStarted())
        		return;
        	// Rotation keyframes in degrees swing out by 10, 6 and 3 each way and end at 0, so
        	// every cycle finishes upright. With the 500 ms start delay and 1500 ms duration set
        	// below, each restart from the listener waits 500 ms and then rotates for 1500 ms,
        	// which is about 2 seconds per cycle.
        	animatorSet.playTogether(ObjectAnimator.ofFloat(getMoreButton, "rotation", 0, 10, -10, 6, -6, 3, -3, 0));
        	// Restarting from onAnimationEnd makes the wiggle loop until "get more" has been clicked.
        	animatorSet.addListener(new AnimatorListenerAdapter() {
        		@Override
        		public void onAnimationEnd(Animator animation) {
        			super.onAnimationEnd(animation);
        			if(!animationDone)
        				animatorSet.start();
        		}
        	});
        	animatorSet.setDuration(1500);
        	animatorSet.setStartDelay(500);
        	animatorSet.start();
        }else{
        	// Cancelling makes Android call onAnimationEnd, where the listener sees animationDone
        	// is true and does not restart.
        	animatorSet.cancel();
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        startAppAd.onPause();
    }
    
    @Override
    public void onBackPressed() {
    	startAppAd.onBackPressed();
        super.onBackPressed();
    }
    
    /**
     * Returns the installed versionCode of the KitKat keyboard package, or -1 when getPackageInfo
     * throws NameNotFoundException. Flags 0 asks for no extra package details.
     */
    private int getKitkatVersionCode(){
    	int returnValue = -1;
		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager
			    .getPackageInfo("com.kitkatandroid.keyboard", 0);
			if(packageInfo!=null){
				returnValue = packageInfo.versionCode;
			}
			
		} catch (PackageManager.NameNotFoundException e) {
			// not installed
		}
		return returnValue;
    }
    
    /**
     * Same lookup for the emoticon keyboard package. Apply checks this one first, so it wins when
     * both keyboards are installed.
     */
    private int getEmoticonVersionCode(){
    	int returnValue = -1;
		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager
			    .getPackageInfo("emoji.keyboard.emoticonkeyboard", 0);
			if(packageInfo!=null){
				returnValue = packageInfo.versionCode;
			}
			
		} catch (PackageManager.NameNotFoundException e) {
			// not installed
		}
		return returnValue;
    }
    
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue;
        switch (item.getItemId()) {
        case R.id.menu_share:
        	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					// The share text is a string resource formatted with this app's package name;
					// it is sent through a chooser.
					shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.action_share_text, getPackageName()));
					startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.action_share_title)));
            returnValue = true;
            break;
        default:
            // Any other item is passed on to the default handling, and its result is returned.
            returnValue = super.onOptionsItemSelected(item);
            break;
        }
        return returnValue;
    }
	
	/**
	 * Each page is an ImageView created on demand. The view itself is returned as the page key, so
	 * isViewFromObject is a plain identity test.
	 */
	final class PreviewPagerAdapter extends PagerAdapter{
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public int getCount() {
			return previewImages.length;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Positions past the end of previewImages get no page.
			if(position >= getCount())
				return null;
			ImageView previewImageView = new ImageView(MainActivity.this);
			previewImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			previewImageView.setImageResource(previewImages[position]);
			previewImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			container.addView(previewImageView);
			// The view is registered with the pager under its position, and destroyItem later
			// finds it through the pager by that position rather than through its object argument.
			previewPager.setObjectForPosition(previewImageView, position);
			return previewImageView;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(previewPager.findViewFromObject(position));
		}
	}
}
