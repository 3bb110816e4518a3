package com.library.util;

import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Point;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.eltera.findjobs.MyApplication;
import com.eltera.findjobs.R;
import files.DocumentCloseListener;
import files.FileNameUtils;
import files.LastModifiedComparator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.PriorityQueue;

import common.StringUtils;

/**
 * Exposes the app's files directory as one document root. Every id except the bare "root" is read
 * as text up to the first ':' after index 0, followed by a path relative to rootDirectory, so
 * getDocumentId and getFileForDocumentId must stay inverse to each other.
 */
public class LocalStorageProvider extends DocumentsProvider {

  private static final String TAG = "LocalStorageProvider";

  // Use these as the default columns to return information about a root if no specific
  // columns are requested in a query.
  public static final String[] rootProjection = new String[]{
          Root.COLUMN_ROOT_ID, Root.COLUMN_MIME_TYPES, Root.COLUMN_FLAGS,
          Root.COLUMN_ICON, Root.COLUMN_TITLE, Root.COLUMN_SUMMARY,
          Root.COLUMN_DOCUMENT_ID, Root.COLUMN_AVAILABLE_BYTES
  };

  // Use these as the default columns to return information about a document if no specific
  // columns are requested in a query.
  public static final String[] documentProjection = new String[]{
          Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME,
          Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE
  };
  /**
   * Assigned in onCreate; every id below is resolved against it.
   */
  public File rootDirectory;

  /**
   * @param filename is the file for which to get the mime type.
   * @return Get the mime type for the given file or "application/octet-stream" if unknown type.
   */
  public static String getMimeType ( File filename )
  {
    String fileMimeType = "application/octet-stream"; // default value

    // Directories get the DocumentsContract directory type before any extension is looked at, so a
    // folder named "x.jpg" stays a directory.
    if ( filename.isDirectory() )
    {
      return Document.MIME_TYPE_DIR;
    }

    String fileName = filename.getName();

    // Use the MimeTypeMap to determine a mime type from the file extension
    int dotPos = fileName.lastIndexOf( '.' );

    // Only the text after the last dot is looked up, e.g. "a.tar.gz" yields "gz". A name with no
    // dot, or an extension MimeTypeMap does not know, keeps the octet-stream default.
    if ( 0 <= dotPos )
    {
      String extension = fileName.substring( dotPos + 1 );
      MimeTypeMap mime = MimeTypeMap.getSingleton();
      String mimeType = mime.getMimeTypeFromExtension( extension );

      if ( null != mimeType )
      {
        fileMimeType = mimeType;
      }
    }

    return fileMimeType;
  }

  /**
   * The file must lie under rootDirectory, because only the length of the root path is cut off.
   * This compares getAbsolutePath with rootDirectory.getPath, so it only matches while
   * rootDirectory holds an absolute path. The root itself gets no path part.
   */
  public final String getDocumentId ( File file )
  {
    String path = file.getAbsolutePath();
    String rootPath = this.rootDirectory.getPath();
    String stuff = "";

    if ( rootPath.equals( path ) )
    {
      // return an empty string
    }
    else if ( rootPath.endsWith( "/" ) )
    {
      stuff = path.substring( rootPath.length() );
    }
    else
    {
      // A root path without a trailing separator also drops the separator, e.g. root "/data/files"
      // and file "/data/files/a/b.txt" leave "a/b.txt".
      stuff = path.substring( rootPath.length() + 1 );
    }

    return StringUtils.join( "root:", stuff );
  }


  /**
   * Get the file for the given document id.
   *
   * @param documentId is the id for which to retrieve the file.
   * @return the file corresponding to the given document id or the root directory for "root".
   * @throws FileNotFoundException if no file is associated with the given document id
   */
  public final File getFileForDocumentId ( String documentId ) throws FileNotFoundException
  {
    File target = this.rootDirectory;

    // The bare id "root" names the root directory. queryRoots advertises it as the root id, so
    // recents and search requests arrive with it.
    if ( documentId.equals( "root" ) )
    {
      // do nothing...
    }
    else
    {
      // Searching from index 1 means a ':' in the first position does not count, so ":x" is
      // rejected like an id with no ':' at all. Everything after the first separator is the path,
      // so later colons stay part of the name.
      int splitIndex = documentId.indexOf( ':', 1 );

      if ( 0 > splitIndex )
      {
        throw new FileNotFoundException( "Missing root for " +
                "" + documentId );
      }
      else
      {
        String path = documentId.substring( splitIndex + 1 );
        target = new File( this.rootDirectory, path );

        // Containment is checked before existence, so an id resolving outside the root fails the
        // same way whether or not that path exists.
        if ( !isInsideRoot( target ) )
        {
          throw new FileNotFoundException( "Missing file for " + documentId );
        }

        if ( !target.exists() )
        {
          throw new FileNotFoundException( "Missing file for " + documentId + " " +
                  "at " + target );
        }
      }
    }

    return target;
  }


  /**
   * @param file is the file to check.
   * @return true if the file resolves to the root directory or a location below it.
   */
  private boolean isInsideRoot ( File file )
  {
    try
    {
      // Canonical paths resolve ".." and symbolic links, so "root:../x" or a link pointing out of
      // the root counts as outside.
      String rootPath = this.rootDirectory.getCanonicalPath();
      String filePath = file.getCanonicalPath();
      // The separator suffix keeps a sibling such as "/data/files2" from passing as inside
      // "/data/files".
      String prefix = rootPath.endsWith( File.separator ) ? rootPath : rootPath + File.separator;
      return filePath.equals( rootPath ) || filePath.startsWith( prefix );
    }
    catch ( IOException e )
    {
      // A path that cannot be canonicalised is treated as outside, so every caller rejects it.
      return false;
    }
  }


  /**
   * Creates a new file with the given display name in the parent directory.
   *
   * @param parentDocumentId id of the parent directory to create new document into
   * @param mimeType         - mime type associated with the new document (a directory for MIME_TYPE_DIR)
   * @param displayName      - the name of the new file.
   * @return the document id for the newly created document.
   * @throws FileNotFoundException when no such directory on the filesystem or createNewFile()
   *                               fails
   */
  @Override
  public final String createDocument ( String parentDocumentId, String mimeType, String
          displayName ) throws FileNotFoundException
  {
    Log.v( TAG, "createDocument" );

    // Create the file
    File parent = getFileForDocumentId( parentDocumentId );
    // displayName is joined as given, so a name holding "../" can point elsewhere. The check below
    // rejects any result outside the root.
    File newFile = new File( parent.getPath(), displayName );

    if ( !isInsideRoot( newFile ) )
    {
      throw new FileNotFoundException( "Failed to create document with name " +
              displayName + " and documentId " + parentDocumentId );
    }

    try
    {

      // An existing document is never handed out as new: a file takes a free name ("letter (1).txt")
      // from FileNameUtils.createUniqueFile, and a folder that can't be made fails.
      if ( Document.MIME_TYPE_DIR.equals( mimeType ) ? !newFile.mkdir()
              : ( newFile = FileNameUtils.createUniqueFile( parent, displayName ) ) == null )
        throw new IOException( "not created" );
      newFile.setWritable( true );
      newFile.setReadable( true );
    }
    catch ( IOException e )
    {
      throw new FileNotFoundException( "Failed to create document with name " +
              displayName + " and documentId " + parentDocumentId );
    }

    // Return the file's document id
    return getDocumentId( newFile );
  }


  /**
   * Adds a row describing a document to the cursor. If documentId is null it is derived from
   * the given file; otherwise the file is looked up with getFileForDocumentId().
   *
   * @param cursor     is the cursor to add the row to.
   * @param documentId is the id associated with the document to add to the cursor, or null.
   * @param file       is the file to add for the document row or null if the file is not yet
   *                   loaded.
   * @throws FileNotFoundException when using getFileForDocumentId()
   */
  public final void includeFile ( MatrixCursor cursor, String documentId, File file ) throws
          FileNotFoundException
  {
    // A non-null id wins and replaces the passed file with the lookup result, so a null id needs a
    // non-null file.
    if ( null == documentId )
    {
      documentId = getDocumentId( file );
    }
    else
    {
      file = getFileForDocumentId( documentId );
    }

    // From the file object, extract the desired metadata:
    // 1. Get the document flags
    int flags;
    // Writable directories allow creating children, and writable files allow delete and write.
    // Directories never get the delete flag.
    if ( file.isDirectory() )
    {
      if ( file.isDirectory() && file.canWrite() )
      {
        flags = Document.FLAG_DIR_SUPPORTS_CREATE;
      }

      else
      {
        flags = 0;
      }
    }
    else
    {
      if ( file.canWrite() )
      {
        // Supports deleting and writing
        flags = Document.FLAG_SUPPORTS_DELETE |
                Document.FLAG_SUPPORTS_WRITE;
      }
      else
      {
        flags = 0;
      }
    }

    // 2. Get the document name
    final String displayName = file.getName();

    // 3. Get the document type
    String mimeType = getMimeType( file );

    // 4. If it is an image, set the image flag to allow generating a thumbnail
    if ( mimeType.startsWith( "image/" ) )
    {
      // Supports thumbnails
      flags |= Document.FLAG_SUPPORTS_THUMBNAIL;
    }

    // Add a row to the cursor including the following information:
    //  1. Document ID
    //  2. Display name
    //  3. File size
    //  4. Mime type
    //  5. Last modification date
    //  6. Document flags (from above)
    //  7. Icon
    MatrixCursor.RowBuilder row = cursor.newRow();
    // RowBuilder.add by column name ignores columns missing from the cursor's projection.
    // documentProjection has no icon column, so the icon only appears when a caller requests it.
    row.add( Document.COLUMN_DOCUMENT_ID, documentId );
    row.add( Document.COLUMN_DISPLAY_NAME, displayName );
    row.add( Document.COLUMN_SIZE, file.length() );
    row.add( Document.COLUMN_MIME_TYPE, mimeType );
    row.add( Document.COLUMN_LAST_MODIFIED, file.lastModified() );
    row.add( Document.COLUMN_FLAGS, flags );
    row.add( Document.COLUMN_ICON, R.mipmap.ic_launcher );
  }


  /**
   * Deletes the document associated with the given document id.
   *
   * @param documentId is the id for which to delete the file.
   * @throws FileNotFoundException if the file to delete is not found.
   */
  @Override
  public final void deleteDocument ( String documentId )
          throws FileNotFoundException
  {
    Log.v( TAG, "deleteDocument" );
    File file = getFileForDocumentId( documentId );

    // File.delete returns false for a non-empty directory or a vanished file; both are reported as
    // FileNotFoundException.
    if ( file.delete() )
    {
      Log.i( TAG, "Deleted file with id " + documentId );
    }
    else
    {
      throw new FileNotFoundException( "Failed to delete document with id " +
              documentId );
    }
  }


  /**
   * @param documentId is the id of the document for which to get the type.
   * @return the type associated with the given document id.
   * @throws FileNotFoundException if no such document.
   */
  @Override
  public final String getDocumentType ( String documentId ) throws FileNotFoundException
  {
    File file = getFileForDocumentId( documentId );
    return getMimeType( file );
  }


  /**
   * @return true if the DocumentsProvider started successfully.
   */
  @Override
  public final boolean onCreate ()
  {
    boolean created = false;

    // rootDirectory is assigned here and every other method resolves ids against it.
    Log.v( TAG, "onCreate" );

    // Use the internal data directory as the root for the LocalStorage DocumentsProvider
    this.rootDirectory = this.getContext().getFilesDir();
    created = true;

    return created;
  }


  /**
   * Open and return the requested document which is looked up using the getFileForDocumentId()
   * method. This implementation does not support using signal. The mode specifies what kind
   * of ability the caller requests with respect to the destination document.
   *
   * @param documentId is the id of the document to open.
   * @param mode       specifies what kind of ability the caller requests with respect to the
   *                   destination document.
   * @param signal     is unused in this implementation.
   * @return the requested document as a parcel file descriptor, if available.
   * @throws FileNotFoundException if no such document exists or is not of the correct mode
   */
  @Override
  public final ParcelFileDescriptor openDocument ( String documentId, String
          mode, CancellationSignal signal ) throws FileNotFoundException
  {
    final ParcelFileDescriptor pfd;

    Log.v( TAG, "openDocument, mode: " + mode );

    // Get the local file using the document ID
    File file = getFileForDocumentId( documentId );
    // parseMode accepts modes such as "r", "w", "rw", "wt", "wa" or "rwt" and throws
    // IllegalArgumentException for others before anything is opened.
    int fileMode = ParcelFileDescriptor.parseMode( mode );

    // Any mode containing 'w' opens with a close listener run on the main looper. Read-only opens
    // get no listener.
    if ( 0 <= mode.indexOf( 'w' ) )
    {
      try
      {
        Handler handler = new Handler( this.getContext().getMainLooper() );
        DocumentCloseListener listener = new DocumentCloseListener( documentId );

        // Run the callback on the main thread to be notified when the document
        // is closed by the client.
        pfd = ParcelFileDescriptor.open( file, fileMode, handler, listener );
      }
      catch ( IOException e )
      {
        throw new FileNotFoundException( "Failed to open document with id " + documentId + " and " +
                "mode " + mode );
      }
    }
    else
    {
      pfd = ParcelFileDescriptor.open( file, fileMode );
    }

    return pfd;
  }


  /**
   * @param documentId    is the id of the document for which to get the thumbnail.
   * @param sizeHint      is a guideline for the maximal pixel dimensions.
   * @param cancellationSignal operation.
   * @return the requested document as a read-only asset file descriptor.
   * @throws FileNotFoundException if the document cannot be found.
   */
  @Override
  public final AssetFileDescriptor openDocumentThumbnail ( String documentId,
                                                           Point sizeHint,
                                                           CancellationSignal cancellationSignal )
          throws FileNotFoundException
  {
    Log.v( TAG, "openDocumentThumbnail" );

    File file = getFileForDocumentId( documentId );

    ParcelFileDescriptor pfd = ParcelFileDescriptor.open( file,
            ParcelFileDescriptor.MODE_READ_ONLY );

    // The thumbnail is the whole file opened read-only. sizeHint is ignored, and offset 0 with
    // UNKNOWN_LENGTH hands over the entire content.
    return new AssetFileDescriptor( pfd, 0, AssetFileDescriptor.UNKNOWN_LENGTH );
  }


  /**
   * Returns a cursor for each file in the requested directory. This implementation uses the
   * getFileForDocumentId() method to get the file to list and then uses the
   * includeFile() method to add each child to the cursor.
   *
   * @param parentDocumentId is the ID of the directory from which to query children.
   * @param projection       of the columns to put into the cursor.
   * @param sortOrder        the columns to sort by (only logged).
   * @return the documents contained in the directory associated with the documentId.
   * @throws FileNotFoundException if no such document exists.
   */
  @Override
  public final Cursor queryChildDocuments ( String parentDocumentId, String[]
          projection, String sortOrder )
          throws FileNotFoundException
  {
    Log.v( TAG, "queryChildDocuments, parentDocumentId: " +
            parentDocumentId + " " + "sortOrder: " + sortOrder );

    // sortOrder is only logged; rows follow whatever order listFiles returns.
    MatrixCursor currentCursor = new MatrixCursor( projection != null ?
            projection : documentProjection );

    // Retrieve the file associated with the given document id
    File parent = getFileForDocumentId( parentDocumentId );
    File[] children = parent.listFiles();

    for ( File child : children )
    {
      includeFile( currentCursor, null, child );
    }

    return currentCursor;
  }


  /**
   * This uses the getFileForDocumentId() method to get the file to query.
   * The cursor will be populated with the row matching the documentId. If projection is null, the
   * default document projection is used.
   *
   * @param documentId for which to query the file.
   * @param projection of the columns to put into the cursor.
   * @throws FileNotFoundException if file does not exist.
   */
  @Override
  public final Cursor queryDocument ( String documentId, String[] projection )
          throws FileNotFoundException
  {
    Log.v( TAG, "queryDocument" );

    MatrixCursor cursor = new MatrixCursor( projection != null ?
            projection : documentProjection );

    includeFile( cursor, documentId, null );
    return cursor;
  }


  /**
   * Collects all files below the given root, orders them with the provider's comparator and
   * returns at most MAX_LAST_MODIFIED of them. This method relies on the
   * getFileForDocumentId() and includeFile() methods.
   *
   * @param rootId     for the storage root for which to get recent files.
   * @param projection of the columns to put into the cursor.
   * @return the first files of the ordered list.
   * @throws FileNotFoundException when the rootId does not exist.
   */
  @Override
  public final Cursor queryRecentDocuments ( String rootId,
                                             String[] projection )
          throws FileNotFoundException
  {
    Log.v( TAG, "queryRecentDocuments" );

    MatrixCursor cursor = new MatrixCursor( projection != null ?
            projection : documentProjection );

    // rootId is resolved as a document id, which works because the advertised root id is the bare
    // "root".
    final File parent = getFileForDocumentId( rootId );

    // Orders the collected files for the recent list.
    Comparator lastModifiedComparator = new LastModifiedComparator( 3, this );

    // The comparator alone decides which files come first. The capacity of 5 is only a sizing
    // hint, and the queue grows to hold every file found.
    PriorityQueue<File> lastModifiedFiles = new PriorityQueue<>(5, lastModifiedComparator);
    LinkedList<File> pending = new LinkedList<File>();

    pending.add(parent);

    // Iterate through all files and directories in the file structure.
    while (!pending.isEmpty()) {
      File file = pending.removeFirst();
      if (file.isDirectory()) {
        // This walk is breadth-first over the whole tree. Every regular file is queued before the
        // limit below applies, so cost grows with the total file count. Directories themselves are
        // never returned.
        Collections.addAll(pending, file.listFiles());
      } else {
        lastModifiedFiles.add(file);
      }
    }

    // limit the returned data
    int count = 0;
    final int MAX_LAST_MODIFIED = 6;

    // remove() yields the head in comparator order, so at most the first six files by that order
    // come back, fewer if the tree holds fewer.
    while (count < MAX_LAST_MODIFIED && !lastModifiedFiles.isEmpty()) {
      File file = lastModifiedFiles.remove();
      includeFile(cursor, null, file);
      count++;
    }

    return cursor;
  }


  /**
   * Provides all relevant information about the root, e.g., label, icon, document id, and the
   * free space. The cursor stays empty unless the user is logged in.
   *
   * @param projection of the columns to put into the cursor.
   * @return cursor containing metadata for the root in the given projection or the default
   * projection if no projection is specified.
   */
  @Override
  public final Cursor queryRoots ( String[] projection )
  {
    Log.v( TAG, "queryRoots" );

    MatrixCursor cursor = new MatrixCursor(
            projection != null ? projection : rootProjection );
    // Until the user is logged in the cursor has no rows, so no root is listed.
    if ( !MyApplication.getInstance().isLoggedIn() )
    {
      return cursor;
    }

    MatrixCursor.RowBuilder row = cursor.newRow();

    // Add a row to the cursor with the root id, summary, flags, title, document id,
    // supported MIME types, available bytes and icon.
    //
    // FLAG_SUPPORTS_CREATE - Root that supports creation of documents.
    //
    // FLAG_SUPPORTS_RECENTS - Root that can be queried for recent documents.
    //
    // FLAG_SUPPORTS_SEARCH - Root that supports searching.

    row.add( Root.COLUMN_ROOT_ID, "root" );
    row.add( Root.COLUMN_SUMMARY, "cloudy with a chance of &#8230;" );
    // SUPPORTS_RECENTS and SUPPORTS_SEARCH route to queryRecentDocuments and querySearchDocuments,
    // which both receive the root id "root".
    row.add( Root.COLUMN_FLAGS,
            Root.FLAG_SUPPORTS_CREATE |
                    Root.FLAG_SUPPORTS_RECENTS |
                    Root.FLAG_SUPPORTS_SEARCH
    );
    row.add( Root.COLUMN_TITLE, getContext().getString( R.string.app_name ) );
    // The root's document id is built by getDocumentId like any child id, not the bare "root".
    // getFileForDocumentId must accept both forms.
    row.add( Root.COLUMN_DOCUMENT_ID, getDocumentId( this.rootDirectory ) );

    // Build up the supported MIME types.
    HashSet<String> mimeTypes = new HashSet<String>();
    mimeTypes.add( "image/*" );
    mimeTypes.add( "text/*" );
    mimeTypes.add( "application/vnd.openxmlformats-officedocument.wordprocessingml.document" );
    StringBuilder sb = new StringBuilder();

    for ( String mimeType : mimeTypes )
    {
      sb.append( mimeType ).append( "\n" );
    }

    // COLUMN_MIME_TYPES takes newline-separated types. HashSet iteration order is unspecified, and
    // a trailing newline is left.
    row.add( Root.COLUMN_MIME_TYPES, sb.toString() );
    // getFreeSpace counts unallocated bytes on the whole volume holding the files directory, not a
    // quota for this root.
    row.add( Root.COLUMN_AVAILABLE_BYTES, this.rootDirectory.getFreeSpace() );
    row.add( Root.COLUMN_ICON, R.mipmap.ic_launcher );

    return cursor;
  }


  /**
   * This implementation uses a breadth-first exploration and matches the lower-case file
   * names against the lower-case query.
   * The files whose file name contains the given query as a substring are added.
   * The MAX_SEARCH_RESULTS (20) files found first are returned.
   * The FileNotFoundException is only thrown by the getFileForDocumentId() method.
   *
   * @param parentDocumentId for the directory to search.
   * @param query            to match file names against.
   * @param projection       of the columns to put into the cursor.
   * @return the documents branching from the given document whose file names match the query.
   * @throws FileNotFoundException when parentDocumentId is not found.
   */
  @Override
  public final Cursor querySearchDocuments ( String parentDocumentId, String query, String[]
          projection ) throws FileNotFoundException
  {
    Log.v( TAG, "querySearchDocuments" );

    // Create a cursor with either the requested fields or the default projection if
    // projection is null.
    MatrixCursor cursor = new MatrixCursor( projection != null ?
            projection : documentProjection );
    // The framework passes the root id here, so this resolves the bare "root".
    File parent = getFileForDocumentId( parentDocumentId );

    final int MAX_SEARCH_RESULTS = 20;

    LinkedList<File> pending = new LinkedList<File>();
    pending.add( parent );

    // The limit is checked before each entry, and includeFile adds one row per match. At most 20
    // rows come back, and the walk stops once they are found. Which 20 depends on breadth-first
    // and listFiles order.
    while ( !pending.isEmpty() && cursor.getCount() < MAX_SEARCH_RESULTS )
    {
      File file = pending.removeFirst();

      if ( file.isDirectory() )
      {
        Collections.addAll( pending, file.listFiles() );
      }
      else
      {
        // Both sides are lower-cased in the default locale. Only file names are matched;
        // directories are descended into but never returned.
        if ( file.getName().toLowerCase().contains( query.toLowerCase() ) )
        {
          includeFile( cursor, null, file );
        }
      }
    }

    return cursor;
  }
}
