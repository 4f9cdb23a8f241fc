package galaxy.backgrounchanger.widget;

/**
 * Told when an image sticker is deleted, made current or raised to the top.
 */
public interface StickerListener2 {
    void onStickerRemoved();

    void onStickerSelected(EditableTextView stickerView);

    void onStickerRaised(EditableTextView stickerView);
}
