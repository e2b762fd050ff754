/*
 * Single-method callback that receives the clicked View.
 */
package im.doit.doitim.ui.helper.listener;

import android.view.View;

public interface OnLayoutClickListener {

    void click(View view);
}
