/*
 * Builds an alert whose positive button opens the keyboard app's store page through an ACTION_VIEW
 * intent, and whose negative button only closes the dialog.
 */
package com.sydarex.emoji.keyboard.theme.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sydarex.emoji.keyboard.theme.ElectricSkin.R;

/**
 * Tells the user that applying the theme needs the keyboard app, and offers its store page.
 */
public class ConfirmDialog extends AlertDialog implements DialogInterface.OnClickListener {

	public ConfirmDialog(Context context) {
		super(context);
		setMessage(context.getString(R.string.confirm_message));
		setButton(BUTTON_POSITIVE, context.getString(R.string.confirm_get), this);
		// A null listener leaves the button to do what AlertDialog does after any button click,
		// which is dismiss the dialog.
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=emoji.keyboard.emoticonkeyboard")));
	}
}
