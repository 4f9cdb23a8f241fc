package galaxy.backgrounchanger.model;

/**
 * One entry in the editor's background list: its drawable resource.
 */
public class BackgroundItem {
    private final int resourceId;

    public BackgroundItem(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
