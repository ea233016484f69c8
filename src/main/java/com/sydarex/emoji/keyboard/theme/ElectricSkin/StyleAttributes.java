/*
 * Holds constant integer arrays, one per named group of attributes. Only indicatorAttrs and
 * viewPagerAttrs are public for other classes to read; the other four are private to this class
 * and are not read within it.
 */
package com.sydarex.emoji.keyboard.theme.ElectricSkin;

public final class StyleAttributes {
	public static final int[] indicatorAttrs = {
		16842948, 16842964, 2130771978, 2130771980, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986
	};
	public static final int[] viewPagerAttrs = {
		2130771968, 2130771969, 2130771970, 2130771971
	};
	private static final int[] switchPreferenceAttrs = {
		16842964, 2130771978, 2130771979, 2130771980, 2130771981, 2130771987, 2130771988
	};
	private static final int[] themePreferenceAttrs = {
		16842901, 16842904, 16842964, 2130771979, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 
		2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999
	};
	private static final int[] theme9PatchAttrs = {
		16842964, 2130771979, 2130772000, 2130772001, 2130772002
	};
	private static final int[] drawableButtonAttrs = {
		2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977
	};
	
}
