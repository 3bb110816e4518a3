// Stand-in for the image loader's older with(Context) entry: hands every call on to Picasso 2.71828.
package images;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ImageLoader {
    private static volatile Picasso picasso;

    public final Picasso delegate;

    private ImageLoader(Picasso delegate) {
        this.delegate = delegate;
    }

    public static ImageLoader with(Context context) {
        if (picasso == null) {
            synchronized (ImageLoader.class) {
                if (picasso == null) {
                    picasso = new Picasso.Builder(context.getApplicationContext()).build();
                }
            }
        }
        return new ImageLoader(picasso);
    }

    public RequestCreator load(String path) {
        return delegate.load(path);
    }

    public RequestCreator load(Uri uri) {
        return delegate.load(uri);
    }

    public RequestCreator loadResource(int resourceId) {
        return delegate.load(resourceId);
    }
}
