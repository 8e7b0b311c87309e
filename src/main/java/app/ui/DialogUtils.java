/*
 * Static helpers that build standard Android dialogs and show toasts. The three dialog builders
 * and createProgressDialog only create and return the dialog, leaving show and dismiss to the
 * caller. The two toast methods share one Toast in lastToast, so a new message replaces the text
 * of the current toast instead of stacking another.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

public class DialogUtils
{

	/**
	 * Created on the first toast call and reused afterwards. It keeps the context of that first
	 * call, so later contexts are ignored.
	 */
	public static Toast lastToast;

	public static ProgressDialog createProgressDialog(Context context, String message)
	{
		ProgressDialog dialog = new ProgressDialog(context);
		// It cannot be cancelled with the back button, so the caller must dismiss it when the work
		// ends.
		dialog.setCancelable(false);
		dialog.setMessage(message);
		return dialog;
	}

	public static void showShortToast(Context context, String message)
	{
		if (message == null) return;
		// A null context is tolerated only once a toast exists; before that, the call shows
		// nothing.
		if (lastToast == null && context != null)
		{
			// The duration is fixed when the toast is first made. So after a showShortToast,
			// showLongToast reuses the short toast and its duration, and the other way round.
			lastToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		}
		if (lastToast != null)
		{
			lastToast.setText(message);
			lastToast.show();
		}
	}

	public static void showLongToast(Context context, String message)
	{
		if (message == null) return;
		if (lastToast == null && context != null)
		{
			lastToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		}
		if (lastToast != null)
		{
			lastToast.setText(message);
			lastToast.show();
		}
	}

	/**
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param yesLabel
	 * @param noLabel
	 * @param yesListener
	 * @param noListener
	 * @return - the constructed dialog
	 */

	public static Dialog createConfirmDialog(Context context, String title, String message, String yesLabel, String noLabel,
			DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		// A null listener still adds the button; tapping it just closes the dialog.
		builder.setPositiveButton(yesLabel, yesListener);
		builder.setNegativeButton(noLabel, noListener);
		return builder.create();
	}

	/**
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param posLabel
	 * @param posListener
	 * @return - the alert dialog
	 */

	public static Dialog createAlertDialog(Context context, String title, String message, String posLabel,
			DialogInterface.OnClickListener posListener)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		// A null listener still adds the button, which then only closes the dialog.
		builder.setPositiveButton(posLabel, posListener);
		return builder.create();
	}

	/**
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param v
	 * @param yesLabel
	 * @param noLabel
	 * @param yesListener
	 * @param noListener
	 * @return - the dialog
	 */

	public static Dialog createCustomViewDialog(Context context, String title, String message, View v, String yesLabel, String noLabel,
			DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		// v must not already have a parent, or attaching it to the dialog throws
		// IllegalStateException.
		builder.setView(v);
		builder.setPositiveButton(yesLabel, yesListener);
		builder.setNegativeButton(noLabel, noListener);
		return builder.create();
	}
}
