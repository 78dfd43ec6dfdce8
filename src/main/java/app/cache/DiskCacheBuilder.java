/*
 * Creates a FileCache in a named folder under the context's cache directory, with ".tmp" files
 * left out of eviction. Context and folder name must be set before build, which creates the folder
 * when it is absent and throws when that fails.
 */
package app.cache;

import android.content.Context;

import java.io.File;

public class DiskCacheBuilder
{
  private Context context;
  private CacheEvictor evictor;
  private String folderName;

  public FileCache build()
  {
    // The default is stored in the field, so later builds reuse it; its limit is 50 * 1024 * 1024
    // = 52,428,800 bytes.
    if (evictor == null) {
      // Default to a size limited evictor
      evictor = new SizeLimitedEvictor(50 * 1024 * 1024, new FileAgeComparator());
    }

    File file;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non null context");
    } else if (folderName == null) {
      throw new IllegalArgumentException("Must set a non null folder name");
    } else {
      file = resolveFile(context.getCacheDir(), folderName);
    }

    if (file.exists()) {
      return new FileCache(file, new KeyGenerator2(), evictor, new SuffixExclusionFilter(".tmp"));
    }

    if (file.mkdir()) {
      return new FileCache(file, new KeyGenerator2(), evictor, new SuffixExclusionFilter(".tmp"));
    }

    throw new IllegalStateException("Could not create folder");
  }

  File resolveFile(File parent, String filename)
  {
    return new File(parent, filename);
  }

  public DiskCacheBuilder setContext(Context context)
  {
    this.context = context;
    return this;
  }

  public DiskCacheBuilder setFolderName(String folderName)
  {
    this.folderName = folderName;
    return this;
  }
}
