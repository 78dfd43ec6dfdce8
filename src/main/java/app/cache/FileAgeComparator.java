package app.cache;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first, so that SizeLimitedEvictor, which deletes from the end of the sorted
 * list, removes the oldest files.
 */
class FileAgeComparator implements Comparator<File>
{
  @Override
  public int compare(File first, File second)
  {
    return Long.compare(second.lastModified(), first.lastModified());
  }
}
