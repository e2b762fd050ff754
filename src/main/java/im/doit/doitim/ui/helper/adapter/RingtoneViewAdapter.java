/*
 * Lists ringtones for picking in a ListView, with a Mute row first. The constructor loads the
 * saved ringtone URL and the name-to-URL map from RingtoneUtils. getView maps each position to a
 * name and URL, sets the row whose URL matches the saved one as checked in the ListView, and
 * stores the URL in the row's tag.
 */
package im.doit.doitim.ui.helper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.LocalSettings;
import im.doit.doitim.utils.RingtoneUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RingtoneViewAdapter extends BaseAdapter {

    public String urlRingtone = null;
    private LinkedHashMap<String, String> ringtones = new LinkedHashMap<String, String>();
    private List<String> ringtoneNames;

    private Context mContext;
    private ListView mListView;

    public RingtoneViewAdapter(Context context, ListView listView) {
        super();

        urlRingtone = LocalSettings.getUrlRingtone();

        ringtones  = RingtoneUtils.getRingtonesName(context);
        // Names follow the map's iteration order; getView indexes them by position minus one.
        ringtoneNames = new ArrayList<>(ringtones.keySet());

        mContext = context;
        mListView = listView;

    }

    @Override
    public int getCount() {
        // One extra row holds Mute at position 0, so every ringtone row is offset by one.
        return ringtones.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RingtoneViewHolder holder;
        if (view == null) {
            holder = new RingtoneViewHolder(mContext);
        } else {
            // The row view is itself the holder, so a recycled view is cast back.
            holder = (RingtoneViewHolder) view;
        }
        String name;
        String url;
        boolean checked;
         if (i == 0) {
            name = ViewUtils.getText(R.string.mute);
            url = "";
            // Mute is checked when the saved ringtone URL is empty.
            checked = (StringUtils.isEmpty(urlRingtone));
        } else {
            name = ringtoneNames.get(i - 1);
            url = ringtones.get(name);
            // For example, if the saved URL equals the second name's URL, row 2 is checked.
            if (urlRingtone != null && urlRingtone.equals(url)) {
                checked = true;
            } else {
                checked = false;
            }
        }

        mListView.setItemChecked(i, checked);

        holder.setViewContent(name, checked, url);

        return holder;
    }


    private class RingtoneViewHolder extends RelativeLayout {
        public TextView nameTV;

        public RingtoneViewHolder(Context context) {
            super(context);

            inflate(context, R.layout.ringtone_with_listview_item, this);

            nameTV = (TextView) findViewById(R.id.name);

        }

        public void setViewContent(String name, boolean isChecked, String url) {


            nameTV.setText(name);
            this.setTag(url);
        }
    }
}
