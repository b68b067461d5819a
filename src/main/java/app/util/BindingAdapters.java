package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Image loading for the bindings' poster and logo views. */
public final class BindingAdapters {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(4);
    /** The last address asked for each view, so a slow earlier load does not overwrite it. */
    private static final Map<ImageView, String> REQUESTED = new WeakHashMap<>();

    private BindingAdapters() {
    }

    /**
     * Downloads the image at url off the UI thread and shows it in view. An empty url, or one
     * that fails to load, leaves the view as it is.
     */
    public static void loadImage(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            synchronized (REQUESTED) {
                REQUESTED.remove(view);
            }
            return;
        }
        synchronized (REQUESTED) {
            REQUESTED.put(view, url);
        }
        LOADER.execute(() -> {
            Bitmap bitmap;
            try (InputStream stream = new URL(app.device.NetworkConfig.route(url)).openStream()) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                return;
            }
            if (bitmap != null) {
                view.post(() -> {
                    synchronized (REQUESTED) {
                        if (!url.equals(REQUESTED.get(view))) {
                            return;
                        }
                    }
                    view.setImageBitmap(bitmap);
                });
            }
        });
    }
}
