// Stand-in for AndroidX core's internal content info delegate: compile-only.
package view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoDelegate {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
