// Replacement for the unserved library org.sufficientlysecure htmltextview: loads the <img>
// pictures of HTML text over HTTP in the background and shows them in the TextView, scaled to its
// width.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "html-images");
        t.setDaemon(true);
        return t;
    });
    private final TextView view;

    public HtmlHttpImageGetter(TextView view) {
        this.view = view;
    }

    /** Returns an empty placeholder at once and fills it when the picture has arrived. */
    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable holder = new UrlDrawable();
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                URLConnection connection = new URL(source).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap loaded = bitmap;
            view.post(() -> {
                if (loaded == null) {
                    return;
                }
                Drawable d = new BitmapDrawable(view.getResources(), loaded);
                int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                float scale = width > 0 && loaded.getWidth() > width ? (float) width / loaded.getWidth() : 1f;
                d.setBounds(0, 0, (int) (loaded.getWidth() * scale), (int) (loaded.getHeight() * scale));
                holder.drawable = d;
                holder.setBounds(d.getBounds());
                // Setting the same text again lays it out with the new picture size.
                view.setText(view.getText());
            });
        });
        return holder;
    }

    /** A placeholder drawable that draws the loaded picture once it is there. */
    static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
