/*
 * A Dialog subclass that shows an animated spinner with an optional message. createAndShow builds
 * it from the progress HUD style and layout, hides the message view when the text is blank,
 * centres and lightly dims the window, then shows it. The spinner's frame animation starts from
 * onWindowFocusChanged, and setMessage changes the text afterwards.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.ResourceIds.LayoutIds;
import app.res.ResourceIds.StyleIds;
import app.res.ResourceIds.ViewIds;

public class ProgressHud extends Dialog
{

	public ProgressHud(Context context)
	{
		super(context);
	}

	public ProgressHud(Context context, int theme)
	{
		super(context, theme);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{

		// Runs on both gaining and losing focus, after createAndShow has set the content view. The
		// cast fails unless the spinner view's background is an AnimationDrawable.
		ImageView imageView = findViewById(ViewIds.spinnerImageView);
		AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
		spinner.start();

	}

	public static ProgressHud createAndShow(Context context, CharSequence message, boolean cancelable)
	{

		ProgressHud dialog = new ProgressHud(context, StyleIds.ProgressHUD);
		dialog.setTitle("");
		dialog.setContentView(LayoutIds.progress_hud);
		// Blank means null or only whitespace, so "  " also hides the message view.
		if (message == null || message.toString().trim().length() == 0) dialog.findViewById(ViewIds.message).setVisibility(View.GONE);
		else
		{
			TextView txt = dialog.findViewById(ViewIds.message);
			txt.setText(message);
		}
		dialog.setCancelable(cancelable);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// dimAmount runs from 0 (no dimming) to 1 (fully dark), so 0.2 darkens what lies behind
		// the dialog only lightly.
		lp.dimAmount = 0.2f;
		dialog.getWindow().setAttributes(lp);
		dialog.show();
		return dialog;
	}

	public void setMessage(CharSequence message)
	{
		// Null or empty text is ignored and leaves the current text. Unlike createAndShow,
		// whitespace-only text is shown, and a message view hidden at creation is made visible
		// again.
		if (message != null && message.length() > 0)
		{
			findViewById(ViewIds.message).setVisibility(View.VISIBLE);
			TextView txt = findViewById(ViewIds.message);
			txt.setText(message);
			txt.invalidate();
		}
	}

}
