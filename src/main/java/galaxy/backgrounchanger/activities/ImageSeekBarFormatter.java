package galaxy.backgrounchanger.activities;

class ImageSeekBarFormatter extends org.adw.library.widgets.discreteseekbar.f {
    final ImageEditingActivity activityActivity;

    ImageSeekBarFormatter(ImageEditingActivity activity) {
        super();
        activityActivity = activity;
    }

    /**
     * Shows the raw seek bar value with no scaling.
     */
    @Override
    public int a(int value) {
        return value;
    }
}
