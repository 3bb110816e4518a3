package files;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files picked by the user: the picker intent, names and paths of the picked Uri, copies into the
 * app's own folders, and clean-up of those folders.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /** The display name of a content Uri, else the last segment of its path. */
    public static String getFileName(Context context, Uri uri) {
        String result = null;
        // Only content Uris have a display name to query; file and other schemes fall through to
        // the path.
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // getColumnIndex gives -1 when the provider has no DISPLAY_NAME column.
                    if (index >= 0) {
                        result = cursor.getString(index);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Fallback, e.g. path /storage/docs/cv.pdf gives cv.pdf; a path with no slash stays whole,
        // and a null path gives null.
        if (result == null) {
            result = uri.getPath();
            int cut = result == null ? -1 : result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /** A picker for openable content of the given mime type. */
    public static Intent getContentIntent(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * The local file path of a picked Uri: a file Uri, a document of the app's own documents
     * provider, or media with a known data column; null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        // Ids of this provider map "root:<relative>" onto the files dir, e.g. root:cv/a.pdf gives
        // <filesDir>/cv/a.pdf; any other id has no path.
        if ("com.eltera.findjobs.documents".equals(uri.getAuthority()) && DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if (documentId.startsWith("root:")) {
                return new File(context.getFilesDir(), documentId.substring("root:".length())).getAbsolutePath();
            }
            return null;
        }
        Cursor cursor = null;
        try {
            // _data is the media column holding the file path; a provider that rejects it may
            // throw, which is logged and gives null.
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            Log.e("FileNameUtils", "no path for " + uri + ": " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Creates an empty file named name in directory, adding " (1)", " (2)", ... before the
     * extension while the name is taken; null when it cannot be created.
     */
    public static File createUniqueFile(File directory, String name) {
        if (name == null) {
            return null;
        }
        String base = name;
        String extension = "";
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name such as .profile whole, so its copies become ".profile
        // (1)".
        if (dot > 0) {
            base = name.substring(0, dot);
            extension = name.substring(dot);
        }
        File file = new File(directory, name);
        int n = 0;
        try {
            // createNewFile checks and creates in one step, so a name is claimed only if free;
            // e.g. cv.pdf taken gives "cv (1).pdf", then "cv (2).pdf".
            while (!file.createNewFile()) {
                n++;
                file = new File(directory, base + " (" + n + ")" + extension);
            }
            return file;
        } catch (IOException e) {
            Log.e("FileNameUtils", "cannot create " + file + ": " + e);
            return null;
        }
    }

    /** Copies the content of uri to the file at path. */
    public static void copyToFile(Context context, Uri uri, String path) {
        // Both streams close on every path; errors are only logged, and the file at path may then
        // hold part of the content.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            // out is already open at this point, so a null input leaves an empty file at path.
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("FileNameUtils", "copy of " + uri + " failed: " + e);
        }
    }

    /** Deletes directory with everything in it. */
    public static boolean deleteDirectory(File directory) {
        // listFiles is null for a non-directory or on an I/O error; the delete below still runs.
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        // False when anything inside could not be removed, since a non-empty directory is not
        // deleted.
        return directory.delete();
    }
}
