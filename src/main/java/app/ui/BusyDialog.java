/*
 * Wraps an Android Dialog that shows the busy layout on a translucent theme, with optional message
 * text and colour. Every constructor builds the dialog the same way: theme, content view, then the
 * cancel flags. They differ only in whether the window is fullscreen and whether they fill the
 * message view. Callers then drive it through show and dismiss.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.widget.TextView;

import app.res.ResourceIds.LayoutIds;
import app.res.ResourceIds.ViewIds;

public class BusyDialog
{
	public final Dialog dialog;
	/**
	 * Stays null with the two constructors that take no message, since only the message
	 * constructors look the view up.
	 */
	public TextView messageView;

	public BusyDialog(Context context, boolean cancelable)
	{
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		// requestWindowFeature must come before setContentView; Android throws if a feature is
		// requested after content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(LayoutIds.busylayout);
		dialog.setCancelable(cancelable);
		// One flag controls both the back button and tapping outside, so a non-cancelable dialog
		// closes only through dismiss.
		dialog.setCanceledOnTouchOutside(cancelable);

	}

	public BusyDialog(Context context, boolean cancelable, String message)
	{
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(LayoutIds.busylayout);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);

		messageView = dialog.findViewById(ViewIds.busytextview);
		// Concatenating with "" turns a null message into the text "null" instead of passing null
		// to setText.
		messageView.setText("" + message);
		// Message constructors without a colour argument use white text.
		messageView.setTextColor(Color.WHITE);
	}

	public BusyDialog(Context context, boolean cancelable, String message, int color)
	{
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(LayoutIds.busylayout);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);

		messageView = dialog.findViewById(ViewIds.busytextview);
		messageView.setText("" + message);
		// color is a packed ARGB int, as setTextColor expects, not a colour resource ID.
		messageView.setTextColor(color);

	}

	public BusyDialog(Context context, boolean cancelable, boolean isFullscreen)
	{
		if (isFullscreen)
		{
			dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		else
		{
			// Only the fullscreen branch also requests FEATURE_NO_TITLE; on this path the theme
			// alone sets the window style.
			dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		}
		dialog.setContentView(LayoutIds.busylayout);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);

	}

	public BusyDialog(Context context, boolean cancelable, String message, boolean isFullscreen)
	{
		if (isFullscreen)
		{
			dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		else
		{
			dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		}
		dialog.setContentView(LayoutIds.busylayout);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);

		messageView = dialog.findViewById(ViewIds.busytextview);
		messageView.setText("" + message);
		messageView.setTextColor(Color.WHITE);
	}

	public BusyDialog(Context context, boolean cancelable, String message, int color, boolean isFullscreen)
	{
		if (isFullscreen)
		{
			dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		else
		{
			dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		}
		dialog.setContentView(LayoutIds.busylayout);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);

		messageView = dialog.findViewById(ViewIds.busytextview);
		messageView.setText("" + message);
		messageView.setTextColor(color);

	}

	public void dismiss()
	{
		if (dialog != null) dialog.dismiss();
	}

	public void show()
	{
		// The context given to the constructor must be able to host a window, such as an Activity.
		// An application context or a finished Activity makes show throw
		// WindowManager.BadTokenException.
		dialog.show();
	}
}
