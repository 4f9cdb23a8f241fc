package galaxy.backgrounchanger.common;

/**
 * Receives the position and item text when an entry is picked or removed.
 */
public interface ItemCallback {


    void onItemSelected(int position, String item);
    void onItemRemoved(int position, String item);
}
