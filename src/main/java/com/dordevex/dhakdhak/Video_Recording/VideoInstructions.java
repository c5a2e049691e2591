/*
 * Shows an instructions screen over an image loaded from the video's path and, once the user
 * confirms, passes the draft and ids on to Post_Video_A. onCreate reads the extras, wires the two
 * buttons and starts the image load.
 */
package com.dordevex.dhakdhak.Video_Recording;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordevex.dhakdhak.R;

public class VideoInstructions extends AppCompatActivity {

    public String draftFile="";
    public String videoId="";
    public String videoUrl="";
    public String oldVideoId="";
    public ImageView backgroundImage;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_instructions);

        backgroundImage=findViewById(R.id.img_bg) ;


        Intent intent = getIntent();
        if(intent != null) {

            draftFile = intent.getStringExtra("draft_file");
            // videoId and oldVideoId both come from "old_video_id", so Post_Video_A gets the same
            // value under "video_id" and "old_video_id".
            videoId = intent.getStringExtra("old_video_id");
            videoUrl = intent.getStringExtra("video_url");
            oldVideoId = intent.getStringExtra("old_video_id");
        }
        findViewById(R.id.btn_got_it).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent= new Intent(VideoInstructions.this,Post_Video_A.class);
                        intent.putExtra("draft_file",draftFile);
                        intent.putExtra("video_id",videoId);
                        intent.putExtra("old_video_id",oldVideoId);
                        // This screen isn't finished here, so going back from Post_Video_A returns
                        // to it.
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    }
                });

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, returning to the preview.
                finish();
            }
        });

        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        requestBuilder.load(videoUrl);

        // Glide decodes the file at videoUrl into a bitmap, using a frame when it is a video; it
        // is cached on disk but kept out of the memory cache.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(backgroundImage );



    }
}
