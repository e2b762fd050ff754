// Stand-in for the swipe-menu list library's SwipeMenuRecyclerView (com.tubb.smrv), which no
// reachable registry serves. The rows (SwipeHorizontalMenuLayout) do their own swiping, so this
// is a plain RecyclerView that layouts can name.
package com.tubb.smrv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
