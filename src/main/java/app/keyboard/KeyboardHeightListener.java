/*
 * Receives a measured soft-keyboard height in pixels, together with the screen orientation.
 */
package app.keyboard;

public interface KeyboardHeightListener {
    void onHeightChanged(int height, int orientation);
}
