/*
 * Checks the favourites list, which reads saved jobs from the local database. Jobs are saved the
 * way a user does it, through JobDetailsActivity, and then MainActivity's navigation selection
 * opens FavouriteFragment. Rows are read after a hand-run measure and layout pass. Deletion goes
 * through an AlertDialog, whose buttons the helper clicks before idling the looper so the result
 * has been applied.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.fragments.FavouriteFragment;
import app.listing.AppliedJobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The saved jobs from the local database, delete after confirming. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends AppTestBase {

    /**
     * Kept so a test can read the activity that a row click starts.
     */
    private MainActivity main;

    /** Saves the job through its details screen, as a user does. */
    private void save(String jobId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class).putExtra("job_id", jobId);
        JobDetailsActivity detail = Robolectric.buildActivity(JobDetailsActivity.class, intent).setup().get();
        // The save button is pressed only after loading has ended, so the loaded job's data is
        // what gets stored.
        waitUntil(() -> detail.progressBar.getVisibility() == View.GONE);
        detail.saveJobText.performClick();
    }

    private static AppliedJobAdapter.AppliedJobViewHolder row(FavouriteFragment favourites, int position) {
        // An exact 1080 by 1920 pass gives the list room to create holders for its first rows;
        // without a layout, findViewHolderForAdapterPosition returns null.
        favourites.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        favourites.recyclerView.layout(0, 0, 1080, 1920);
        return (AppliedJobAdapter.AppliedJobViewHolder) favourites.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling after the click lets the dialog's handler finish before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FavouriteFragment favourites() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The handler is called directly with the favourites item, and the looper idles so the
        // fragment transaction commits before the frame is read.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.menu_go_favourite));
        shadowOf(Looper.getMainLooper()).idle();
        return (FavouriteFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void savedJobsAreListedAndOneOpensItsDetails() {
        save("1");
        save("3");
        FavouriteFragment favourites = favourites();
        assertEquals(View.GONE, favourites.notFoundLayout.getVisibility());
        assertEquals(2, favourites.adapter.getItemCount());
        // Jobs 1 and 3 were saved in that order, so position 1 is job 3, Store Assistant.
        // Favourites hide the edit button, and view opens details with job_id 3.
        AppliedJobAdapter.AppliedJobViewHolder row = row(favourites, 1);
        assertEquals("Store Assistant", row.titleText.getText().toString());
        assertEquals(View.GONE, row.editButton.getVisibility());
        row.viewJobButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("job_id"));
    }

    @Test
    public void aSavedJobIsDeletedOnlyAfterConfirming() {
        save("1");
        save("2");
        FavouriteFragment favourites = favourites();
        AppliedJobAdapter.AppliedJobViewHolder row = row(favourites, 0);
        row.deleteButton.performClick();
        // Negative keeps both rows; positive then removes one from the adapter.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, favourites.adapter.getItemCount());
        row.deleteButton.performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, favourites.adapter.getItemCount());
        // the table too: a fresh list shows only the other job
        FavouriteFragment again = favourites();
        assertEquals(1, again.adapter.getItemCount());
        // Job 1 was at position 0, so job 2, Web Designer, is the one left in the table.
        assertEquals("Web Designer", ((model.Job) again.entries.get(0)).title);
        // the row that moved up deletes itself, not its old place
        row(favourites, 0).deleteButton.performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, favourites.adapter.getItemCount());
    }

    @Test
    public void noSavedJobsShowTheNotFoundView() {
        // With nothing saved, the not-found view is visible and the adapter is empty.
        FavouriteFragment favourites = favourites();
        assertEquals(View.VISIBLE, favourites.notFoundLayout.getVisibility());
        assertEquals(0, favourites.adapter.getItemCount());
    }
}
