package com.sydarex.emoji.keyboard.theme.view;

import java.util.HashMap;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.sydarex.emoji.keyboard.theme.ElectricSkin.StyleAttributes;

/**
 * A ViewPager that moves its pages by a transition effect while it scrolls.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		Standard,
		Tablet
	}

	private TransitionEffect transitionEffect;
	private HashMap<Integer, Object> objects = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleAttributes.viewPagerAttrs);
		transitionEffect = TransitionEffect.values()[a.getInt(0, 0)];
		a.recycle();
	}

	public void setTransitionEffect(TransitionEffect transitionEffect) {
		this.transitionEffect = transitionEffect;
	}

	public void setObjectForPosition(Object object, int position) {
		objects.put(position, object);
	}

	/**
	 * Returns the child view of the object recorded for the position, or null if none is attached.
	 */
	public View findViewFromObject(int position) {
		Object object = objects.get(position);
		for (int i = 0; i < getChildCount(); i++) {
			if (getAdapter().isViewFromObject(getChildAt(i), object))
				return getChildAt(i);
		}
		return null;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		if (transitionEffect == TransitionEffect.Tablet) {
			// the left page turns about its right edge, the right page about its left edge
			turn(findViewFromObject(position), 1, 30 * offset);
			turn(findViewFromObject(position + 1), 0, -30 * (1 - offset));
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}

	private void turn(View page, int edge, float degrees) {
		if (page != null) {
			page.setPivotX(edge * page.getWidth());
			page.setRotationY(degrees);
		}
	}
}
