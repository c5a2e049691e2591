package app.chat;

/**
 * Success listener that takes a callback but ignores it and does nothing.
 */
public class VoidSuccessListener implements f.r.b.e.o.g_2 {
    public VoidSuccessListener(ChatFragment.SendCallback sendCallback) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}
