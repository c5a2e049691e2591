package f.y.b;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

// RequestCreator; its request data (field b) is reached for resize.
public final class y {
    private final RequestCreator creator;
    public final Data b = new Data();

    y(RequestCreator creator) {
        this.creator = creator;
    }

    // centerCrop
    public y a() {
        creator.centerCrop();
        return this;
    }

    // placeholder(Drawable)
    public y a(Drawable placeholder) {
        creator.placeholder(placeholder);
        return this;
    }

    // into(ImageView, Callback)
    public void a(ImageView target, Callback callback) {
        creator.into(target, callback);
    }

    // Request.Builder
    public final class Data {
        // resize
        public Data a(int targetWidth, int targetHeight) {
            creator.resize(targetWidth, targetHeight);
            return this;
        }
    }
}
