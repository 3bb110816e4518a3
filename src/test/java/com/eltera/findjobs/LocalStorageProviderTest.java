/*
 * Exercises LocalStorageProvider, a documents provider over the app's files folder, through the
 * ContentResolver and DocumentsContract calls a document picker makes and through the provider
 * object directly. Before each test, setUp writes a small tree into getFilesDir: a cv folder
 * holding resume.pdf, a 3-byte Photo.png and notes.txt holding "hello". Document ids are "root:"
 * followed by a path relative to that folder. The tests cover roots (hidden while signed out),
 * single documents, children, recents, search, reading and writing, creating with name clashes,
 * deleting, rejection of ids that leave the folder, and image thumbnails.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;

import com.library.util.LocalStorageProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/** The documents provider over the app's files folder, reached through its manifest authority. */
@RunWith(RobolectricTestRunner.class)
public class LocalStorageProviderTest {
    /**
     * Must match the authority the provider is registered under, or resolver calls find no
     * provider.
     */
    private static final String AUTHORITY = "com.eltera.findjobs.documents";
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    /**
     * Handle used for the calls that bypass the resolver.
     */
    private LocalStorageProvider provider;
    private File root;

    @Before
    public void setUp() throws IOException {
        // Creates and registers the provider, so resolver calls to AUTHORITY reach it.
        provider = Robolectric.setupContentProvider(LocalStorageProvider.class);
        root = app.getFilesDir();
        // mkdirs tolerates an existing folder, and Files.write truncates by default, so running
        // setUp again leaves the same contents.
        new File(root, "cv").mkdirs();
        Files.write(new File(root, "cv/resume.pdf").toPath(), "pdf".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(root, "Photo.png").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(root, "notes.txt").toPath(), "hello".getBytes(StandardCharsets.UTF_8));
    }

    private static Set<String> column(Cursor cursor, String name) {
        Set<String> values = new HashSet<>();
        // Rewinds so a cursor the caller already moved is read from the start; the cursor is
        // closed here and cannot be reused.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        }
        cursor.close();
        return values;
    }

    private Cursor query(Uri uri) {
        Bundle args = new Bundle();
        // Passes the URI's search text as the display-name argument; for URIs with no search text
        // the value is null.
        args.putString(DocumentsContract.QUERY_ARG_DISPLAY_NAME, DocumentsContract.getSearchDocumentsQuery(uri));
        // The Bundle form of query, which reaches the provider's root, document, child, recent and
        // search queries alike.
        return resolver.query(uri, null, args, null);
    }

    private static Uri doc(String id) {
        return DocumentsContract.buildDocumentUri(AUTHORITY, id);
    }

    @Test
    public void documentsAreListedOpenedCreatedAndDeleted() throws Exception {
        // Roots are listed only for a signed-in user.
        app.setLoggedIn(true);
        Cursor roots = query(DocumentsContract.buildRootsUri(AUTHORITY));
        assertTrue(roots.moveToFirst());
        assertEquals("root", roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_ROOT_ID)));
        // The root's own document id is "root:" with an empty path.
        assertEquals("root:", roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_DOCUMENT_ID)));
        assertEquals(app.getString(R.string.app_name), roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_TITLE)));
        roots.close();

        Cursor one = query(doc("root:notes.txt"));
        assertTrue(one.moveToFirst());
        assertEquals("notes.txt", one.getString(one.getColumnIndexOrThrow(Document.COLUMN_DISPLAY_NAME)));
        assertEquals("text/plain", one.getString(one.getColumnIndexOrThrow(Document.COLUMN_MIME_TYPE)));
        // Size is the byte count of "hello".
        assertEquals(5, one.getLong(one.getColumnIndexOrThrow(Document.COLUMN_SIZE)));
        one.close();

        Set<String> children = column(query(DocumentsContract.buildChildDocumentsUri(AUTHORITY, "root:")), Document.COLUMN_DOCUMENT_ID);
        // containsAll rather than equality leaves room for other entries in the folder.
        assertTrue(children.containsAll(Set.of("root:cv", "root:Photo.png", "root:notes.txt")));
        // Children are one level deep: cv lists only resume.pdf.
        assertEquals(Set.of("root:cv/resume.pdf"), column(query(DocumentsContract.buildChildDocumentsUri(AUTHORITY, "root:cv")), Document.COLUMN_DOCUMENT_ID));

        // Moving Photo.png's date a minute ahead makes it the newest file, so it must come first
        // in the recents.
        new File(root, "Photo.png").setLastModified(System.currentTimeMillis() + 60000);
        Cursor recents = query(DocumentsContract.buildRecentDocumentsUri(AUTHORITY, "root"));
        assertTrue(recents.moveToFirst());
        assertEquals("root:Photo.png", recents.getString(recents.getColumnIndexOrThrow(Document.COLUMN_DOCUMENT_ID)));
        Set<String> recent = column(recents, Document.COLUMN_DOCUMENT_ID);
        // Recents reach into subfolders and hold files only, never the folders themselves.
        assertTrue(recent.containsAll(Set.of("root:cv/resume.pdf", "root:Photo.png", "root:notes.txt")));
        assertFalse(recent.contains("root:cv"));
        // Search ignores case and also looks inside subfolders.
        assertEquals(Set.of("root:cv/resume.pdf"), column(query(DocumentsContract.buildSearchDocumentsUri(AUTHORITY, "root", "RESUME")), Document.COLUMN_DOCUMENT_ID));

        // Writes through the descriptor the provider returns; the read below confirms the write
        // reached the same file.
        try (ParcelFileDescriptor out = resolver.openFileDescriptor(doc("root:notes.txt"), "w");
             FileOutputStream stream = new FileOutputStream(out.getFileDescriptor())) {
            stream.write("changed".getBytes(StandardCharsets.UTF_8));
        }
        try (ParcelFileDescriptor in = resolver.openFileDescriptor(doc("root:notes.txt"), "r");
             FileInputStream stream = new FileInputStream(in.getFileDescriptor())) {
            assertEquals("changed", new String(stream.readAllBytes(), StandardCharsets.UTF_8));
        }

        Uri created = DocumentsContract.createDocument(resolver, doc("root:cv"), "text/plain", "letter.txt");
        assertEquals("root:cv/letter.txt", DocumentsContract.getDocumentId(created));
        assertTrue(new File(root, "cv/letter.txt").isFile());
        // A second create with the same name gets " (1)" before the extension rather than
        // overwriting the first.
        Uri second = DocumentsContract.createDocument(resolver, doc("root:cv"), "text/plain", "letter.txt");
        assertEquals("root:cv/letter (1).txt", DocumentsContract.getDocumentId(second));
        // The directory MIME type creates a folder, and getType reports that type back.
        Uri folder = DocumentsContract.createDocument(resolver, doc("root:"), Document.MIME_TYPE_DIR, "letters");
        assertTrue(new File(root, "letters").isDirectory());
        assertEquals(Document.MIME_TYPE_DIR, resolver.getType(folder));

        // Deleting removes the file from disk.
        assertTrue(DocumentsContract.deleteDocument(resolver, created));
        assertFalse(new File(root, "cv/letter.txt").exists());
    }

    @Test
    public void rootsAreHiddenUntilSignedIn() {
        // Signed out, the roots cursor is empty, so no root is offered.
        app.setLoggedIn(false);
        Cursor roots = query(DocumentsContract.buildRootsUri(AUTHORITY));
        assertEquals(0, roots.getCount());
    }

    @Test
    public void idsAndFilesMapBothWays() throws FileNotFoundException {
        File resume = new File(root, "cv/resume.pdf");
        // The id is "root:" plus the path relative to the files folder.
        assertEquals("root:cv/resume.pdf", provider.getDocumentId(resume));
        assertEquals(resume, provider.getFileForDocumentId("root:cv/resume.pdf"));
        // A bare "root" also maps to the folder itself.
        assertEquals(root, provider.getFileForDocumentId("root"));
        // The root's id maps back to the same folder; the paths are compared as absolute paths.
        assertEquals(root.getAbsolutePath(), provider.getFileForDocumentId(provider.getDocumentId(root)).getAbsolutePath());
        // The MIME type follows from the file extension.
        assertEquals("application/pdf", provider.getDocumentType("root:cv/resume.pdf"));
    }

    @Test
    public void unknownOrOutsideIdsAreRejected() {
        // An id without the "root:" prefix, the id of an absent file and an id climbing out with
        // ".." all throw FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> provider.getFileForDocumentId("notes.txt"));
        assertThrows(FileNotFoundException.class, () -> provider.getFileForDocumentId("root:missing.txt"));
        assertThrows(FileNotFoundException.class, () -> provider.getFileForDocumentId("root:../shared_prefs"));
        // A display name containing ".." is refused, and nothing is written beside the files
        // folder.
        assertThrows(FileNotFoundException.class, () -> provider.createDocument("root:", "text/plain", "../escape.txt"));
        assertFalse(new File(root.getParentFile(), "escape.txt").exists());
        // a folder that still holds files is not deleted
        assertThrows(FileNotFoundException.class, () -> provider.deleteDocument("root:cv"));
        assertTrue(new File(root, "cv/resume.pdf").exists());
    }

    @Test
    public void imagesOfferAThumbnail() throws IOException {
        Cursor image = provider.queryDocument("root:Photo.png", null);
        assertTrue(image.moveToFirst());
        int flags = image.getInt(image.getColumnIndexOrThrow(Document.COLUMN_FLAGS));
        // Images report both thumbnail and delete support.
        assertTrue((flags & Document.FLAG_SUPPORTS_THUMBNAIL) != 0);
        assertTrue((flags & Document.FLAG_SUPPORTS_DELETE) != 0);
        // The thumbnail is the image file's own bytes: 3 here, whatever the 64x64 size asked for.
        try (AssetFileDescriptor thumbnail = provider.openDocumentThumbnail("root:Photo.png", new Point(64, 64), null)) {
            assertNotNull(thumbnail);
            assertEquals(3, thumbnail.createInputStream().readAllBytes().length);
        }
        Cursor text = provider.queryDocument("root:notes.txt", null);
        assertTrue(text.moveToFirst());
        // A text file has no thumbnail flag.
        assertEquals(0, text.getInt(text.getColumnIndexOrThrow(Document.COLUMN_FLAGS)) & Document.FLAG_SUPPORTS_THUMBNAIL);
    }
}
