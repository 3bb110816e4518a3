/*
 * Builds, from the XML that a content provider names in its FILE_PROVIDER_PATHS meta-data, a map
 * from each declared folder name to a canonical File. load finds the provider through the
 * PackageManager and walks the XML's start tags once. It turns each known tag into a base folder,
 * appends the optional path attribute and stores the canonical result under the name attribute.
 * Any failure to find or parse the meta-data surfaces as IllegalArgumentException.
 */
package paths;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The named folders a FileProvider shares (its FILE_PROVIDER_PATHS meta-data): roots maps each
 * name to its canonical folder, authority is the provider's authority.
 */
public final class RootPaths {
    public final String authority;
    /**
     * Keys are the name attributes and values are canonical Files; when a name is repeated, the
     * entry read last replaces the earlier one.
     */
    public final HashMap roots = new HashMap();

    public RootPaths(String authority) {
        this.authority = authority;
    }

    /** Reads the paths declared for the provider of authority. */
    public static RootPaths load(Context context, String authority) {
        RootPaths paths = new RootPaths(authority);
        // GET_META_DATA makes the returned ProviderInfo carry the meta-data that loadXmlMetaData
        // reads below.
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlResourceParser parser = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
        if (parser == null) {
            throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        }
        try {
            int type;
            // Only START_TAG events are used, so the enclosing root element is read too but is
            // dropped because it matches none of the known tags.
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                String name = parser.getAttributeValue(null, "name");
                String path = parser.getAttributeValue(null, "path");
                File base = null;
                if ("root-path".equals(tag)) {
                    base = new File("/");
                } else if ("files-path".equals(tag)) {
                    base = context.getFilesDir();
                } else if ("cache-path".equals(tag)) {
                    base = context.getCacheDir();
                } else if ("external-path".equals(tag)) {
                    base = Environment.getExternalStorageDirectory();
                } else if ("external-files-path".equals(tag)) {
                    base = context.getExternalFilesDir(null);
                } else if ("external-cache-path".equals(tag)) {
                    base = context.getExternalCacheDir();
                }
                // An unknown tag, an entry without a name, or a base that the Context returns as
                // null (for example when external storage is unavailable) is skipped rather than
                // stored.
                if (base != null && name != null) {
                    // For example, files-path with path "images" becomes filesDir/images;
                    // canonicalising resolves dot segments and symbolic links.
                    File root = path == null ? base : new File(base, path);
                    paths.roots.put(name, root.getCanonicalFile());
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        } finally {
            // The parser is closed whether parsing succeeds or throws.
            parser.close();
        }
        return paths;
    }
}
