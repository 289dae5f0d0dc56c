// Stand-in for org.sufficientlysecure:html-textview (not served here): loads the <img> pictures of
// an HtmlTextView over HTTP, resolved against an optional base URL, and redraws the text when one
// arrives.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;
import java.io.InputStream;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;
    private final String baseUrl;
    private final boolean matchParentWidth;

    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
        this.container = textView;
        this.baseUrl = baseUrl;
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable holder = new LevelListDrawable();
        holder.setBounds(0, 0, 0, 0);
        Thread loader = new Thread(() -> {
            try {
                URL url = baseUrl == null ? new URL(source) : new URL(new URL(baseUrl), source);
                Bitmap bitmap;
                try (InputStream in = url.openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) return;
                container.post(() -> {
                    BitmapDrawable picture = new BitmapDrawable(container.getResources(), bitmap);
                    int width = bitmap.getWidth(), height = bitmap.getHeight();
                    if (matchParentWidth && container.getWidth() > 0) {
                        height = height * container.getWidth() / width;
                        width = container.getWidth();
                    }
                    holder.addLevel(1, 1, picture);
                    holder.setBounds(0, 0, width, height);
                    holder.setLevel(1);
                    container.setText(container.getText());
                });
            } catch (Exception ignored) {
                // an address that can't be read leaves the picture out
            }
        });
        loader.setDaemon(true);
        loader.start();
        return holder;
    }
}
