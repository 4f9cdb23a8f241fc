/*
 * Sets MainActivity.actionPending back to false each time it runs, and touches nothing else.
 */
package galaxy.backgrounchanger.activities;

class ResetFlagRunnable implements Runnable {

    final MainActivity activity;

    ResetFlagRunnable(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    @Override
    public void run() {
        activity.actionPending = false;
    }
}
