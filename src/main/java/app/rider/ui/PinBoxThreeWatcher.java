/*
 * Moves focus from the third code box to the fourth as soon as the third holds any text, so typing
 * a verification code steps forward one box at a time.
 */
package app.rider.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvarex.provati.rider_ui.VerificationCode;

public class PinBoxThreeWatcher implements TextWatcher {
    private final VerificationCode codeView;

    public PinBoxThreeWatcher(final VerificationCode codeView) {
        this.codeView = codeView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the box's current text rather than the callback arguments; clearing the box leaves
        // focus where it is.
        if (!VerificationCode.getCodeField3(codeView).getText().toString().isEmpty()) {
            VerificationCode.getCodeField4(codeView).requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
