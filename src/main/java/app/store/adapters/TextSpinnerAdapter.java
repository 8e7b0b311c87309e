/*
 * Binds PlanItem rows to a spinner through TextRowAdapter; each row's text is the plan's name from
 * getPlanName.
 */
package app.store.adapters;

import android.content.Context;

import app.plan.model.PlanItem;

import java.util.List;

/**
 * Plan spinner rows showing each plan's name.
 */
public class TextSpinnerAdapter extends TextRowAdapter<PlanItem> {

    public TextSpinnerAdapter(Context context, List<PlanItem> plans) {
        super(context, plans);
    }

    @Override
    String textOf(PlanItem item) {
        return item.getPlanName();
    }
}
