/*
 * Maps a list of title models onto views: count, item and id come straight from the list and its
 * index, and getView fills the text1 view of a platform one-line row with that entry's title.
 */
package app.calvilio.shortnewsdaily.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.calvilio.shortnewsdaily.Model.NavigationTitleModel;

import java.util.ArrayList;

/**
 * The drawer menu's adapter: one text row per NavigationTitleModel, in the list's order.
 */
public class MyMenuAdapter extends BaseAdapter {
    /**
     * Kept by reference, so changes the caller makes to this list appear only after the adapter is
     * told the data changed.
     */
    private ArrayList<NavigationTitleModel> titleModels;

    public MyMenuAdapter(ArrayList<NavigationTitleModel> titleModels) {
        this.titleModels = titleModels;
    }

    @Override
    public int getCount() {
        return titleModels.size();
    }

    @Override
    public Object getItem(int position) {
        return titleModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an entry's id moves if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(titleModels.get(position).getTitle());
        return convertView;
    }
}
