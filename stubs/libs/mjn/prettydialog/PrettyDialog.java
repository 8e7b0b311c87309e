// Stand-in for PrettyDialog (dialog library, not served here): a dialog built in code with an
// icon, a title, a message and one button per addButton; a button runs its callback. The title and
// message are held by TextViews (getTitleView, getMessageView).
package libs.mjn.prettydialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

/**
 * Has none of the library's setTitleColor, setIconTint, setIconCallback, setTypeface and
 * setAnimationEnabled.
 */
public class PrettyDialog extends AppCompatDialog {

    private final LinearLayout content;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final int padding;

    public PrettyDialog(Context context) {
        super(context);
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);

        icon = new ImageView(context);
        icon.setVisibility(ImageView.GONE);
        content.addView(icon, new LinearLayout.LayoutParams(padding * 4, padding * 4));

        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.BLACK);
        title.setVisibility(TextView.GONE);
        content.addView(title);

        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(Color.DKGRAY);
        message.setVisibility(TextView.GONE);
        message.setPadding(0, padding / 2, 0, padding / 2);
        content.addView(message);

        setContentView(content);
    }

    public PrettyDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(TextView.VISIBLE);
        return this;
    }

    public PrettyDialog setMessage(String text) {
        message.setText(text);
        message.setVisibility(TextView.VISIBLE);
        return this;
    }

    /** The message's colour, a colour resource id. */
    public PrettyDialog setMessageColor(Integer colorRes) {
        message.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /** The icon, a drawable resource id. */
    public PrettyDialog setIcon(Integer drawableRes) {
        icon.setImageResource(drawableRes);
        icon.setVisibility(ImageView.VISIBLE);
        return this;
    }

    /** A button with its text colour and background colour (colour resource ids). */
    public PrettyDialog addButton(String text, Integer textColorRes, Integer backgroundColorRes,
                                  final PrettyDialogCallback callback) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(getContext(), backgroundColorRes));
        background.setCornerRadius(padding / 2f);
        button.setBackground(background);
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding / 2;
        content.addView(button, params);
        return this;
    }

    /** Stand-in only: the view that shows the title. */
    public TextView getTitleView() {
        return title;
    }

    /** Stand-in only: the view that shows the message. */
    public TextView getMessageView() {
        return message;
    }
}
