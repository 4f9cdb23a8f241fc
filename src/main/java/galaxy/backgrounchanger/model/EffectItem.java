package galaxy.backgrounchanger.model;

/**
 * One effect in the editor's effect list: its thumbnail resource and its name.
 */
public class EffectItem {
    private final int resId;
    private final String name;

    public EffectItem(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
