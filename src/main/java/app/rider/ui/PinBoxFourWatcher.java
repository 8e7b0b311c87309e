/*
 * Moves focus from the fourth code box to the fifth as soon as the fourth holds any text, so
 * typing a verification code steps forward one box at a time.
 */
package app.rider.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvarex.provati.rider_ui.VerificationCode;

public class PinBoxFourWatcher implements TextWatcher {
    private final VerificationCode codeView;

    public PinBoxFourWatcher(final VerificationCode codeView) {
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
        if (!VerificationCode.getCodeField4(codeView).getText().toString().isEmpty()) {
            VerificationCode.getCodeField5(codeView).requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
