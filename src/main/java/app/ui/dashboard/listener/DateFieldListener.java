/*
 * Handles a date chosen in a material date picker for the dashboard activity. It logs the pick,
 * shows it as readable text in the field chosen by fieldKind, and stores a year-month-day string
 * in the activity's fromDate or toDate.
 */
package app.ui.dashboard.listener;

import android.util.Log;

import app.util.AppConstants;
import app.util.DateUtils;

import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardActivity;

public class DateFieldListener implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    public final MerchantDashboardActivity activity;
    public final int fieldKind;

    public DateFieldListener(MerchantDashboardActivity activity, int fieldKind) {
        this.activity = activity;
        this.fieldKind = fieldKind;
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        Log.e("SelectedDay", "+++>>>>>" + String.valueOf(year) + "," + String.valueOf(monthOfYear) + "," + String.valueOf(dayOfMonth));
        // The display text is the day, the month abbreviation, a comma and the year, and the
        // abbreviation is looked up with monthOfYear exactly as the picker passes it.
        String date = String.valueOf(dayOfMonth) + " " + DateUtils.monthAbbreviation(monthOfYear) + ", " + String.valueOf(year);

        activity.setDateText(fieldKind, date);
        if (fieldKind == AppConstants.FROM_DATE) {
            // monthOfYear is zero-based, so one is added, and no zero padding is applied; for
            // example, month index 0 with day 5 gives a string ending in -1-5.
            activity.fromDate = String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth);

        } else if (fieldKind == AppConstants.TO_DATE) {
            activity.toDate = String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth);

        }
    }

}
