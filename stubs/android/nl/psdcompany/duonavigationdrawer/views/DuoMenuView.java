/*
 * Stand-in for the DuoNavigationDrawer library's menu, which no registry serves: a ListView of the
 * adapter's options, whose row clicks reach OnMenuClickListener.onOptionClicked. It has no header
 * or footer.
 */
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class DuoMenuView extends ListView {

    public DuoMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuClickListener(final OnMenuClickListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onOptionClicked(position, parent.getItemAtPosition(position));
            }
        });
    }

    public interface OnMenuClickListener {
        /**
         * This stub never calls onFooterClicked or onHeaderClicked, unlike the library's menu,
         * which calls them when its footer or header is clicked.
         */
        void onFooterClicked();

        void onHeaderClicked();

        void onOptionClicked(int position, Object objectClicked);
    }
}
