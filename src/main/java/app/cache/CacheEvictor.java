/*
 * Prunes files in a directory that a filename filter selects.
 */
package app.cache;

import java.io.File;
import java.io.FilenameFilter;

public interface CacheEvictor
{
  void evict(File directory, FilenameFilter filter);
}
