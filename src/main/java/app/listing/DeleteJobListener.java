package app.listing;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import database.FavouriteDbHelper;

import app.support.TaskDispatcher;
import common.AppConstants;
import network.HttpRequest;

/**
 * Confirmed delete of a job row: a saved favourite is removed from the local table, a provider's
 * job is deleted on the server, and its row leaves the list once the request is over
 * (TaskDispatcher kind 15).
 */
public final class DeleteJobListener implements DialogInterface.OnClickListener {

    public final int position;
    public final AppliedJobAdapter adapter;
    public final String jobId;

    public DeleteJobListener(int position, AppliedJobAdapter adapter, String jobId) {
        this.position = position;
        this.adapter = adapter;
        this.jobId = jobId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (adapter.kind == 0) {
            SQLiteDatabase db = new FavouriteDbHelper(adapter.context, 1).getWritableDatabase();
            // A job with no local row deletes nothing and gives no error.
            db.delete("favourite", "id=?", new String[]{jobId});
            db.close();
            // The row after removal takes over this position. The range change rebinds rows from
            // here on so they pick up their new positions.
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.items.size());
        } else {
            HttpRequest request = HttpRequest.create(AppConstants.deleteJobUrl + jobId);
            request.method = "GET";
            request.timeout = 120000;
            request.dispatcher = new TaskDispatcher(15, new AppliedJobItem(adapter, position));
            request.execute();
        }
        // The dialog closes in both cases, before the server has answered.
        dialog.dismiss();
    }
}
