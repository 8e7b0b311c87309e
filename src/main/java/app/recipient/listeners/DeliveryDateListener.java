/*
 * Writes the date chosen in a DatePickerDialog into the activity's delivery-date field as
 * year-month-day text.
 */
package app.recipient.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.alvarex.provati.merchant_mvp.add_delivery.ui.RecipientDetailsActivity;

public class DeliveryDateListener implements DatePickerDialog.OnDateSetListener {

    public final RecipientDetailsActivity activity;
    public DeliveryDateListener(RecipientDetailsActivity activity) {
      this.activity = activity;
    }

    /**
     * The numbers are not zero-padded, so month 0 and day 7 give text ending in -1-7.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // the picker's month is zero-based
        RecipientDetailsActivity.getDeliveryDateField(activity).setText(year + "-" + (month +1) + "-" + day);
    }
}
