/*
 * Fills a list or grid with icon tiles, one per IdName entry: each row shows the entry's id as an
 * image and its name as text in the regular typeface.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import api.model.IdName;
import app.util.FontUtils;

import com.alvarex.provati.R;

public class HomeIconAdapter extends ArrayAdapter<IdName> {

    public int layoutResId;
    public Context context;
    public IdName[] items = null;

    public HomeIconAdapter(Context context, int layoutResId,IdName[] items) {

        super(context, layoutResId,items);
        this.layoutResId = layoutResId;
        this.context = context;
        this.items=items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused; the cast means the
        // context given to the constructor must be an Activity, or this throws ClassCastException.
        View row = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
        ImageView imageView=row.findViewById(R.id.ivHomeId2);
        TextView textView=row.findViewById(R.id.tvHomeId2);

        IdName item = items[position];

        // item.id is passed straight to setImageResource, so it must be a drawable resource id.
        imageView.setImageResource(item.id);
        textView.setText(item.name);
        textView.setTypeface(FontUtils.getRegularTypeface(getContext()));

        return row;
    }
}
