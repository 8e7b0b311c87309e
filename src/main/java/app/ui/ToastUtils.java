/*
 * Static helpers that show one-off toasts: a plain long toast, a toast with a given duration, and
 * a centred, dark, white-text toast that closes when tapped.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils
{
	public static void showToast(Context context, String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static void showToastWithDuration(Context context, String message, int duration)
	{
		Toast.makeText(context, message, duration).show();
	}

	public static void showStyledToast(Context context, String message, String duration)
	{
		Toast toast;
		// Only "s", in either case, picks the short duration; any other text gives a long toast,
		// and a null duration throws NullPointerException.
		if (duration.equalsIgnoreCase("s"))
			toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		else
			toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		View toastView = toast.getView();
		// #CC000000 is black with alpha CC, that is 204 of 255, or about 80% opacity.
		toastView.setBackgroundColor(Color.parseColor("#CC000000"));
		TextView toastTextView = toastView.findViewById(android.R.id.message);
		toastTextView.setTextColor(Color.WHITE);
		toastTextView.setShadowLayer(4, 4, 4, 4);
		toastView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Tapping hides the toast early. toast is effectively final, which lets the
				// anonymous class capture it.
				toast.cancel();

			}
		});

		toastView.invalidate();
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
