/*
 * Holds the views of a group header row and writes the header entity's title into the name view.
 */
package im.doit.doitim.ui.helper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.DataEntity;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    TextView groupNameTextView;
    TextView groupCountTextView;


    public GroupViewHolder(View itemView) {
        super(itemView);
        groupNameTextView = (TextView) itemView.findViewById(R.id.group_name);
        groupCountTextView = (TextView) itemView.findViewById(R.id.group_count);
    }

    public void bindViews(DataEntity obj) {
        groupNameTextView.setText(obj.getTitle());
    }
}
