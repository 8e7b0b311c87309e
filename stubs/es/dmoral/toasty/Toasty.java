// Stand-in for Toasty (styled toast library, not served here): error and success toasts. Text
// toasts can't be styled on current Android, so both are plain toasts whose text is the message.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Has none of the library's info, warning and normal toasts.
 */
public final class Toasty {

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
