package app.store.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.plan.model.PlanItem;

import com.alvarex.provati.R;

import java.util.List;

/**
 * Plan spinner rows showing each plan's name, in the order of the list given.
 */
public class TextSpinnerAdapter extends ArrayAdapter<PlanItem> {

    public Context context;
    public List<PlanItem> plans;

    public TextSpinnerAdapter(Context context, List<PlanItem> plans) {
        super(context, R.layout.spinner_text_item, plans);
        this.context = context;
        this.plans = plans;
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
        textView.setText(plans.get(position).getPlanName());
        return row;
    }
}
