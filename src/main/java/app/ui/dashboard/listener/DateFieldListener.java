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
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog, int i, int i1, int i2) {
        Log.e("SelectedDay", "+++>>>>>" + String.valueOf(i) + "," + String.valueOf(i1) + "," + String.valueOf(i2));
        // monthAbbreviation receives the zero-based month unchanged.
        String date = String.valueOf(i2) + " " + DateUtils.monthAbbreviation(i1) + ", " + String.valueOf(i);

        // The text is updated for any fieldKind. Only FROM_DATE and TO_DATE also store a
        // year-month-day value.
        activity.setDateText(fieldKind, date);
        if (fieldKind == AppConstants.FROM_DATE) {
            activity.fromDate = String.valueOf(i) + "-" + String.valueOf(i1 + 1) + "-" + String.valueOf(i2);

        } else if (fieldKind == AppConstants.TO_DATE) {
            activity.toDate = String.valueOf(i) + "-" + String.valueOf(i1 + 1) + "-" + String.valueOf(i2);

        }
    }

}
