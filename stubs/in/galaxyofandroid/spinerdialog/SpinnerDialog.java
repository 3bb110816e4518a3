// Stand-in for the searchable spinner-dialog library: a dialog listing the items, filtered by a search
// box; showSpinerDialog() shows it and a tap reports the item and its index in the original list to onSpinerItemClick.
package in.galaxyofandroid.spinerdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class SpinnerDialog {
    public final Activity activity;
    public final List items;
    public final String title;
    public OnSpinnerItemClick onSpinerItemClick;
    public AlertDialog dialog;

    public SpinnerDialog(Activity activity, List items, String title) {
        this.activity = activity;
        this.items = items;
        this.title = title;
    }

    public void showSpinerDialog() {
        final ArrayList<String> shown = new ArrayList<>();
        for (Object item : items) {
            shown.add(String.valueOf(item));
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, shown);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(activity);
        search.setHint("Search");
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        layout.addView(search);
        layout.addView(list);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().toLowerCase();
                shown.clear();
                for (Object item : items) {
                    if (String.valueOf(item).toLowerCase().contains(query)) {
                        shown.add(String.valueOf(item));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            String item = shown.get(position);
            if (onSpinerItemClick != null) {
                onSpinerItemClick.onClick(item, items.indexOf(item));
            }
            dialog.dismiss();
        });
        dialog = new AlertDialog.Builder(activity).setTitle(title).setView(layout).setNegativeButton("Close", null).create();
        dialog.show();
    }
}
