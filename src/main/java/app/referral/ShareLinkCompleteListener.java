/*
 * Gets the result of the short-link request started in OffersAdapter.createShareLink and uses that
 * adapter's context both for the chooser and for the failure toast.
 */
package app.referral;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.dordevex.dhakdhak.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import f.r.d.t.e.p;

/**
 * Opens a share chooser once the short link request finishes; a failed request shows a
 * message.
 */
public class ShareLinkCompleteListener implements OnCompleteListener<f.r.d.t.d_2> {

        /**
         * Gives access to the context and to codePointToString.
         */
        public final OffersAdapter adapter;

    public ShareLinkCompleteListener(OffersAdapter adapter) {
                this.adapter = adapter;
        }

        @Override public void onComplete(Task<f.r.d.t.d_2> task) {
            if (task.isSuccessful()) {
                // Short link created
                Uri shortLink = ((p) task.getResult()).a;
                Uri flowchartLink = ((p) task.getResult()).b;

                Log.e("short link firebase", shortLink.toString());

                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");

                int handshakeCodePoint = 128073;
                String strEmojiHandShake = adapter.codePointToString(handshakeCodePoint);
                String text = adapter.context.getString(R.string.share_text) + strEmojiHandShake;
                // No separator is added, so the message is the share_text string, then the symbol,
                // then the short link, all run together.
                intent.putExtra(Intent.EXTRA_TEXT, text + shortLink.toString());
                // The chooser lets the user pick the app that sends the text.
                adapter.context.startActivity(Intent.createChooser(intent, "Share Link"));

            } else {
                // Nothing is retried; tapping Invite again starts a new request from the
                // beginning.
                Toast.makeText(adapter.context, "Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }
