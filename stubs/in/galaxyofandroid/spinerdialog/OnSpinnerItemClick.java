// Stand-in for the searchable spinner-dialog library's selection callback.
package in.galaxyofandroid.spinerdialog;

public interface OnSpinnerItemClick {
    // item: the chosen text; position: its index in the list given to the dialog.
    void onClick(String item, int position);
}
