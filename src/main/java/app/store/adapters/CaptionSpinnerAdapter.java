/*
 * Gives TextRowAdapter each ZoneItem's text by returning getZoneName(), so a zone without a name
 * gives a null label.
 */
package app.store.adapters;

import android.content.Context;

import app.zone.model.ZoneItem;

import java.util.List;

/**
 * Zone spinner rows showing each zone's name.
 */
public class CaptionSpinnerAdapter extends TextRowAdapter<ZoneItem> {

    public CaptionSpinnerAdapter(Context context, List<ZoneItem> zones) {
        super(context, zones);
    }

    @Override
    String textOf(ZoneItem item) {
        return item.getZoneName();
    }
}
