/*
 * Reuses StickerView's drawing and touch handling and changes only where its events go. All three
 * notify hooks are overridden to call a StickerListener2 with this typed view, and none calls
 * super, so a StickerListener set through the base class is never told. setImageResource decodes
 * the drawable and goes through setBitmap, so the new image is centred again at the next layout.
 */
package galaxy.backgrounchanger.widget;

import android.content.Context;
import android.graphics.BitmapFactory;

import galaxy.backgrounchanger.sticker.StickerView;

/**
 * The editor's image sticker: a StickerView drawn from a drawable resource, whose delete, select
 * and raise go to a StickerListener2.
 */
public class EditableTextView extends StickerView {
    private StickerListener2 listener;

    public EditableTextView(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * An overload, not an override: it fills this class's own field, which is the one the hooks
     * below read.
     */
    public void setOperationListener(StickerListener2 listener) {
        this.listener = listener;
    }

    @Override
    protected void notifyRemoved() {
        if (listener != null) {
            listener.onStickerRemoved();
        }
    }

    @Override
    protected void notifyActivated() {
        if (listener != null) {
            listener.onStickerSelected(this);
        }
    }

    @Override
    protected void notifyRaised() {
        if (listener != null) {
            listener.onStickerRaised(this);
        }
    }
}
