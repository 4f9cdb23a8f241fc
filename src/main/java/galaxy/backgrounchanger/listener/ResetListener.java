package galaxy.backgrounchanger.listener;

/**
 * Told when the editor's stickers leave edit mode.
 */
public interface ResetListener {
    void onReset();
}
