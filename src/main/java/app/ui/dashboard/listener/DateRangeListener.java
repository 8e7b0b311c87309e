/*
 * Applies a picked date to the dashboard activity the same way DateFieldListener does: it logs the
 * pick, shows it as day, month abbreviation and year in the field selected by fieldKind, and saves
 * it as a year-month-day string in fromDate or toDate.
 */
package app.ui.dashboard.listener;

import android.util.Log;

import app.util.AppConstants;
import app.util.DateUtils;

import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardActivity;

public class DateRangeListener implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    public final MerchantDashboardActivity activity;
    public final int fieldKind;

    public DateRangeListener(MerchantDashboardActivity activity, int fieldKind) {
        this.activity = activity;
        this.fieldKind = fieldKind;
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Log.e("SelectedDay", "+++>>>>>" + String.valueOf(year) + "," + String.valueOf(monthOfYear) + "," + String.valueOf(dayOfMonth));
        String date = String.valueOf(dayOfMonth) + " " + DateUtils.monthAbbreviation(monthOfYear) + ", " + String.valueOf(year);

        // A fieldKind that matches neither FROM_DATE nor TO_DATE still updates the shown text but
        // leaves both stored dates unchanged.
        activity.setDateText(fieldKind, date);
        if (fieldKind == AppConstants.FROM_DATE) {
            activity.fromDate = String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth);

        } else if (fieldKind == AppConstants.TO_DATE) {
            // Adding one turns the zero-based monthOfYear into a calendar month, so index 11
            // becomes 12.
            activity.toDate = String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth);

        }

    }
}
