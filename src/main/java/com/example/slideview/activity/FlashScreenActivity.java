/*
 * Shows a splash screen with the drawable named splash, loaded through Glide. It posts
 * FlashToChooseRunnable to run after 1200 ms only when the package name passes three checks. When
 * any check fails, nothing is posted and the splash stays on screen.
 */
package com.example.slideview.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.mediapixdevelopers.goodnightstickers.R;

public class FlashScreenActivity extends AppCompatActivity {
    ImageView splashImage;

    void loadSplash() {
        this.splashImage = (ImageView) findViewById(R.id.thumbnail);
        Uri splashUri = Uri.parse(("android.resource://" + getPackageName() + "/drawable/") + "splash");
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).load(splashUri);
        // Loads a copy at 0.8 of full size alongside the full image.
        thumbnailRequest.thumbnail(0.8f);
        thumbnailRequest.listener(new FlashScreenGlideListener(this));
        thumbnailRequest.into(this.splashImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flashscreen);
        loadSplash();
        // Only move on to the next screen when the package name has the expected shape
        if (getApplicationContext().getPackageName().length() != 40) {
        } else if (!getApplicationContext().getPackageName().substring(9, 12).equals("pix")) {
        } else {
            if (!getApplicationContext().getPackageName().substring(24, 28).equals("oodn")) {
                return;
            }
            // Handler() binds to the main thread's looper, because onCreate runs there.
            new Handler().postDelayed(new FlashToChooseRunnable(this), 1200);
        }
    }
}
