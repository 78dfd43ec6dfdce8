/*
 * Deletes filter-accepted files in a directory, starting from the end of the comparator-sorted
 * list, until their total size is within the limit.
 */
package app.cache;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SizeLimitedEvictor implements CacheEvictor
{
  private final Comparator<File> comparator;
  private final long maxSize;

  SizeLimitedEvictor(long maxSize, Comparator<File> comparator)
  {
    this.maxSize = maxSize;
    this.comparator = comparator;
  }

  @Override
  public void evict(File directory, FilenameFilter filter)
  {
    File[] listed = directory.listFiles(filter);
    if (listed == null) {
      return;
    }
    List<File> files = Arrays.asList(listed);

    long total = 0;
    for (File file : files) {
      total += file.length();
    }

    if (total > maxSize) {
      // Only sort the files if we have more then our max size.
      files = sortFiles(files);

      int pos = files.size();
      // With limit 100 and sorted sizes 60, 50, 30, the 30 and then the 50 are deleted, leaving
      // 60; a failed delete leaves total unchanged.
      while (total > maxSize && pos > 0) {
        pos = pos - 1;
        File file = files.get(pos);
        long fileSize = file.length();

        // deleteOnExit also queues each chosen file for removal at JVM exit.
        file.deleteOnExit();
        if (file.delete()) {
          total -= fileSize;
        }
      }
    }
  }

  List<File> sortFiles(List<File> files)
  {
    Collections.sort(files, comparator);

    return files;
  }
}
