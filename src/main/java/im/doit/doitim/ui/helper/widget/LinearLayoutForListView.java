package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Shows every row of an adapter as a child, top to bottom, without scrolling or recycling.
 */
public class LinearLayoutForListView extends LinearLayout {
    private OnClickListener onItemClickListener;

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The listener gets the tapped row; rows added from now on get it.
     */
    public void setOnItemClickListener(OnClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Appends the adapter's rows; callers remove the old rows first.
     */
    public void setAdapter(BaseAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, this);
            if (onItemClickListener != null) {
                row.setOnClickListener(onItemClickListener);
            }
            addView(row);
        }
    }
}
