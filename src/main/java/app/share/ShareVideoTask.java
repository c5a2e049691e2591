/*
 * Downloads the video at videoUrl into a new .mp4 file in the app's external pictures directory,
 * then shares it to the com.whatsapp package through an ACTION_SEND intent launched from the
 * ShareFragment. run blocks for the whole download, and an IOException from any step is logged,
 * ending the task before the intent is sent.
 */
package app.share;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dordevex.dhakdhak.R;

import common.context.ContextProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public class ShareVideoTask implements Runnable {
    public final ShareFragment activity;
    public final String videoUrl;

    public ShareVideoTask(ShareFragment activity, String videoUrl) {
        this.activity = activity;
        this.videoUrl = videoUrl;
    }

    @Override
    public void run() {
        try
        {
            // The name is the current millisecond count, e.g. 1234 gives 1234.mp4.
            File file = new File(activity.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),System.currentTimeMillis()+".mp4");
            URL url = new URL(videoUrl);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.connect();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = c.getInputStream();

            byte[] buffer = new byte[1024];
            int len1 = 0;
            // read returns -1 at end of stream, ending the loop; each pass writes exactly the
            // bytes read, up to 1024.
            while((len1 = is.read(buffer)) > 0){
                fos.write(buffer,0,len1);
            }
            // The URI is stored on the fragment before the intent is built, which reads it back as
            // EXTRA_STREAM.
            activity.videoUri = FileProvider.getUriForFile(Objects.requireNonNull(ContextProvider.getContext()),"com.dordevex.dhakdhak.provider",file);

            fos.close();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/mp4");
            shareIntent.setPackage("com.whatsapp");

            String emojiString = activity.emojiFromCodePoint(0x1F449);
            String shareText = activity.getString(R.string.share_text);
            String appLink = activity.getString(R.string.app_link);

            // Parts are joined with no separator: share_text, then the emoji, then app_link.
            String fullText = shareText+emojiString+appLink;
            shareIntent.putExtra(Intent.EXTRA_TEXT, fullText);

            // The read grant lets the receiving app open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, activity.videoUri);

            activity.startActivityForResult(shareIntent,0);

        }catch (IOException e) {
            Log.d("Error....", e.toString());
        }
    }
}
