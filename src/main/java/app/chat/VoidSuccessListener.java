/*
 * Success callback that ignores its result; the constructor argument is not stored.
 */
package app.chat;

public class VoidSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public VoidSuccessListener(ChatFragment.SendCallback sendCallback) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}
