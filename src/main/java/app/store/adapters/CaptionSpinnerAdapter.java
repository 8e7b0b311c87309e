package app.store.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zone.model.ZoneItem;

import com.alvarex.provati.R;

import java.util.List;

/**
 * Zone spinner rows showing each zone's name, in the order of the list given.
 */
public class CaptionSpinnerAdapter extends ArrayAdapter<ZoneItem> {

    public Context context;
    public List<ZoneItem> zones;

    public CaptionSpinnerAdapter(Context context, List<ZoneItem> zones) {
        super(context, R.layout.spinner_text_item, zones);
        this.context = context;
        this.zones = zones;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.spinner_text_item, parent, false);
        TextView textView = row.findViewById(R.id.tvSpinnerText);
        textView.setText(zones.get(position).getZoneName());
        return row;
    }
}
