// Stand-in for AndroidX core's API 25+ content info implementation: compile-only.
package content;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoImpl {
    public ContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
