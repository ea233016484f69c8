/*
 * Draws one dot per page of a ViewPager in a centred row, filling the current page's dot.
 * setViewPager records the pager's current item and registers a listener that stores each selected
 * page and redraws. onDraw reads the adapter's count on every draw, so it needs setViewPager
 * called first with an adapter in place.
 */
package com.sydarex.emoji.keyboard.theme.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.sydarex.emoji.keyboard.theme.ElectricSkin.StyleAttributes;

/**
 * Draws a dot for each page of a ViewPager, the current page's filled, and follows page changes.
 */
public class CirclePageIndicator extends View {

	private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float radius;
	private ViewPager viewPager;
	private int currentPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleAttributes.indicatorAttrs);
		fillPaint.setColor(a.getColor(4, Color.WHITE));
		pagePaint.setColor(a.getColor(5, Color.GRAY));
		radius = a.getDimension(6, 8);
		a.recycle();
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		currentPage = viewPager.getCurrentItem();
		// The pager holds a single listener of this kind, so this one replaces any set on it
		// earlier.
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentPage = position;
				invalidate();
			}
		});
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = viewPager.getAdapter().getCount();
		// the dots stand three radii apart, centred in the view
		float x = (getWidth() - (count - 1) * 3 * radius) / 2;
		for (int i = 0; i < count; i++) {
			// With four pages, radius 8 and width 200, x is (200 - 72) / 2 = 64 and the dots sit
			// at 64, 88, 112 and 136.
			canvas.drawCircle(x + i * 3 * radius, getHeight() / 2f, radius, i == currentPage ? fillPaint : pagePaint);
		}
	}
}
