package app.jobs.listeners;

/**
 * Implemented by fragments shown in MainActivity that handle the back key themselves.
 */
public interface OnBackPressListener {

    /**
     * @return true when the activity should go on with its own back handling, false when the
     * fragment has already moved elsewhere.
     */
    boolean onBackPressed();
}
