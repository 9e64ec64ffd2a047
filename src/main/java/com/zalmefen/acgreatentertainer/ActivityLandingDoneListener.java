package com.zalmefen.acgreatentertainer;

import com.zalmefen.connect.dialoges.DialogCommonError;

/**
 * Internal Class to Handle Done Button listner and Close Current Activity
 */
class ActivityLandingDoneListener implements DialogCommonError.OnDoneClickListner{

    /**
     * The activity this listener finishes; fixed at construction, so one listener serves one
     * activity instance.
     */
    final ActivityLanding activityLanding;

    /**
     * Constructor to pass instance of Current Activity
     * @param activityLanding activity to close when done is clicked
     */
    ActivityLandingDoneListener(ActivityLanding activityLanding) {
        this.activityLanding = activityLanding;
    }

    @Override
    public void onDoneClicked() {
        // Closing the activity is the only effect of Done; no dialog state is read first.
        activityLanding.finish();
    }

}
