// Stand-in for AndroidX core's content info implementation before API 25: compile-only.
package content;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoBaseImpl {
    public ContentInfoBaseImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
