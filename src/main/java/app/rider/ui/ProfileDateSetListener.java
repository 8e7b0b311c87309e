/*
 * Writes the date chosen in the profile's date picker into the date of birth field as
 * year-month-day.
 */
package app.rider.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.alvarex.provati.rider_ui.ProfileActivity;

public class ProfileDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final ProfileActivity activity;

    public ProfileDateSetListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        // The picker's month is zero-based, hence the +1. There is no zero padding, so 5 March
        // 1990 becomes "1990-3-5".
        activity.etDateOfBirth.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
    }
}
