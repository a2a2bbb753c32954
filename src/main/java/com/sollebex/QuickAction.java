package com.sollebex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup list of action titles shown by an anchor view. A tap passes the entry's position and id
 * to the listener, then closes the popup.
 */
public class QuickAction {
    private final Context context;
    private final LinearLayout container;
    private final PopupWindow popup;
    private OnActionItemClickListener listener;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        container = new LinearLayout(context);
        // 0 lays the titles out in a row, 1 in a column, as LinearLayout counts them.
        container.setOrientation(orientation);
        popup = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
    }

    public void addActionItem(final ActionItem action) {
        final int pos = container.getChildCount();
        TextView item = new TextView(context);
        item.setText(action.getTitle());
        item.setTextColor(Color.BLACK);
        item.setTextSize(16);
        item.setPadding(32, 24, 32, 24);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(QuickAction.this, pos, action.getActionId());
                }
                popup.dismiss();
            }
        });
        container.addView(item);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }
}
