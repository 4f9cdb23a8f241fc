package galaxy.backgrounchanger.sticker;

/**
 * Told when a text sticker is deleted, made current or raised to the top.
 */
public interface StickerListener {
    void onRemoved();

    void onActivated(StickerView stickerView);

    void onRaised(StickerView stickerView);
}
