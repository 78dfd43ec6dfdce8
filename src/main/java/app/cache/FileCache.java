package app.cache;

import android.util.Log;

import java.io.File;
import java.io.IOException;

@SuppressWarnings("UnusedDeclaration")
public class FileCache
{
  private static final String TAG = "DS_" + FileCache.class.getSimpleName();

  private final CacheEvictor evictor;
  private final File directory;
  private final KeyGenerator2 keyGenerator;
  private final SuffixExclusionFilter tempFileFilter;

  FileCache(File directory, KeyGenerator2 keyGenerator, CacheEvictor evictor, SuffixExclusionFilter tempFileFilter)
  {
    this.directory = directory;
    this.keyGenerator = keyGenerator;
    this.evictor = evictor;
    this.tempFileFilter = tempFileFilter;
  }

  /**
   * Deletes every entry, committed or temporary. A failed delete is ignored, and a subdirectory is
   * only removed when empty.
   */
  public void clear()
  {
    File[] files = this.directory.listFiles();
    // listFiles returns null when the directory is missing or unreadable.
    if (files != null) {
      for (File file : files) {
        //noinspection ResultOfMethodCallIgnored
        file.delete();
      }
    }
  }

  /**
   * Creates an empty "<key>.tmp" file to write into. Pass it to commit to make it visible to
   * findFile.
   */
  public File createFile(String key)
  {
    File file = resolveFile(directory, keyGenerator.generateKey(key) + ".tmp");

    boolean created = false;
    try {
      created = file.createNewFile();
    } catch (IOException ex) {
      Log.e(TAG, "Could not create file", ex);
    }

    // createNewFile returns false if the file already exists, so a second call for the same key
    // before commit returns null.
    return created ? file : null;
  }

  public void delete(String key)
  {
    File file = findFile(key);
    if (file != null) {
      file.delete();
    }
  }

  /**
   * Only committed files reach the evictor, because the filter rejects ".tmp" names.
   */
  public void evict()
  {
    evictor.evict(directory, tempFileFilter);
  }

  /**
   * Matches whole names only, so temporary files are never returned. Returns null when nothing
   * matches or the directory cannot be listed.
   */
  public File findFile(String key)
  {
      File[] files = this.directory.listFiles(new NameMatchFilter(keyGenerator, key));
      if (files == null) {
        return null;
      } else if (files.length == 0) {
        return null;
      }

      return files[0];
  }

  File resolveFile(File parent, String filename)
  {
    return new File(parent, filename);
  }

  /**
   * Makes a temporary file part of the cache by removing its temporary extension.
   *
   * @param file temporary file to commit
   * @return the renamed file if successful, null otherwise
   */
  public File commit(File file)
  {
    if (file == null || file.isDirectory()) {
      Log.w(TAG, "File is null or is a directory");
      return null;
    }

    String filename = file.getName();
    // lastIndexOf finds the last ".tmp" and the length check below requires it to be the end. For
    // example, "a.tmp" (pos 1, length 5) passes and "a.tmp.x" is rejected.
    int pos = filename.lastIndexOf(".tmp");
    if (pos == -1) {
      Log.w(TAG, "File is not temporary");
      return null;
    } else if (pos + 4 != filename.length()) {
      Log.w(TAG, "File does not end in temporary extension");
      return null;
    }

    filename = filename.substring(0, pos);

    File result = resolveFile(directory, filename);
    // If the rename fails, null is returned and the temporary file keeps its name.
    return file.renameTo(result) ? result : null;
  }
}
