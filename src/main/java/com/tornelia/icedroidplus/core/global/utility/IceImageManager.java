package com.tornelia.icedroidplus.core.global.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.utility.IceThemeUtils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;

public class IceImageManager {
    // listener for when an image has finished being cached
    interface OnImageCachedListener {
    }
    private static IceImageManager instance;
    private Picasso picasso;                    // image loader and caching
    private IceThemeUtils themeUtils;           // helper theme methods
    private Map<String, ImageCacheRequest> requests = new ConcurrentHashMap<String, ImageCacheRequest>();


    public IceImageManager() {
        super();
        themeUtils = new IceThemeUtils();
    }

    // returns a bitmap from a vector picture
    public static Bitmap toBitmap(Picture picture) {
        PictureDrawable drawable = new PictureDrawable(picture);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPicture(drawable.getPicture());

        return bitmap;
    }

    public static IceImageManager getInstance() {
        if (instance == null)
            instance = new IceImageManager();

        return instance;
    }

    private void initPicasso(Context context) {
        if (picasso == null)
            picasso = Picasso.with(context);
    }

    // loads an image via Picasso
    private void loadImage(Context context, String url, ImageView view, boolean noFade, int loaderId) {
        ColorDrawable drawable = new ColorDrawable(loaderId);
        if (context != null) {
            this.initPicasso(context);

            // first check in the cache
            if (!Utility.isNullOrEmpty(url)) {
                File file = this.getCachedFile(context, url);

                // load from cache, otherwise from the url
                if (file != null) {
                    if (!noFade)
                        picasso.load(file).placeholder(drawable).into(view);
                    else
                        picasso.load(file).placeholder(drawable).noFade().into(view);
                } else {
                    if (!noFade)
                        picasso.load(url).placeholder(drawable).into(view);
                    else
                        picasso.load(url).placeholder(drawable).noFade().into(view);
                }
            } else {
                view.setImageDrawable(drawable);
            }
        }
    }


    // gets a cached file. if the file does not exist, request the file
    // from the web and return null
    private File getCachedFile(Context context, String url) {
        if (!Utility.isNullOrEmpty(url)) {
            File file = new File(context.getCacheDir().getPath() + "/" + EncryptionUtils.encrypt(url));

            // check if the cached file exists
            if (file.exists())
                return file;
            else {
                // check for an existing request
                if (requests.get(url) == null) {
                    // add new request to the map
                    ImageCacheRequest request = new ImageCacheRequest(this, url, file, requests);
                    requests.put(url, request);

                    // cache the file
                    new CacheTask(request).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
        return null;
    }

    // loads a resource with Picasso
    public final Bitmap loadBitmap(Context context, String url) {
        Bitmap bmp = null;
        this.initPicasso(context);

        // first check in the cache
        if (!Utility.isNullOrEmpty(url)) {
            File file;

            try {
                file = getCachedFile(context, url);
                bmp = file == null ? picasso.load(url).get() : picasso.load(file).get();
            } catch (MalformedURLException e) {
                IceLogger.logDebug("IceImageManager", "unable to connect to: " + url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bmp;
    }

    // load a resource without a fade in, using default image background as loader
    public final void displayImage(Context context, String url, ImageView view) {
        this.displayImage(context, url, view, true);
    }

    // --- public image loading methods ---
    // load a resource without a fade in, using desired loader
    public final void displayImage(Context context, String url, ImageView view, int loaderId) {
        this.loadImage(context, url, view, true, loaderId);
    }

    // load a resource, using default image background as loader
    public final void displayImage(Context context, String url, ImageView view, boolean noFade) {
        if (context != null)
            this.loadImage(context, url, view, noFade, IceThemeUtils.getThemeColor(context, R.attr.image_bg));
    }

    // represents a request for a file to cache
    static class ImageCacheRequest {
        final IceImageManager owner;
        public String url;
        public File file;
        public DateTime endTime;
        public DateTime startTime;
        public Map<String, ImageCacheRequest> cache;

        public ImageCacheRequest(IceImageManager owner, String url, File file, Map<String, ImageCacheRequest> cache) {
            this.owner = owner;
            this.url = url;
            this.file = file;
            this.cache = cache;
        }
    }

    // retrieves and caches a file from the web
    static class CacheTask extends AsyncTask<Object, Object, Object> {
        final ImageCacheRequest request;
        final OnImageCachedListener listener;

        CacheTask(ImageCacheRequest request) {
            this.request = request;
            this.listener = null;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            IceLogger.logDebug("IceImageManager", "caching media: " + request.url);
            request.startTime = DateTime.now();

            try {
                URL url = new URL(request.url);
                URLConnection connection = url.openConnection();

                // download the data
                InputStream inputStream = connection.getInputStream();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) != -1)
                    outputStream.write(buffer, 0, length);
                inputStream.close();

                // write the data to the cache file
                try (FileOutputStream stream = new FileOutputStream(request.file)) {
                    stream.write(outputStream.toByteArray());
                }
            } catch (MalformedURLException e) {
                IceLogger.logError("IceImageManager", "invalid url: " + request.url);
            } catch (IOException e) {
                IceLogger.logError("IceImageManager", "failed caching: " + request.url);
                request.file.delete();
            }

            return null;
        }

        // caching is finished
        @Override
        protected void onPostExecute(Object p) {
            request.endTime = DateTime.now();
            double seconds = (double) (request.endTime.getMillis() - request.startTime.getMillis()) / 1000;
            IceLogger.logDebug("IceImageManager", Double.toString(seconds) + "s to cache media: " + request.url);

            request.cache.remove(request.url);
        }
    }
}
