/*
 * Rejects names ending in the given suffix, such as in-progress ".tmp" files, and accepts all
 * others.
 */
package app.cache;

import java.io.File;
import java.io.FilenameFilter;

class SuffixExclusionFilter implements FilenameFilter
{
  private final String suffix;

  SuffixExclusionFilter(String suffix)
  {
    this.suffix = suffix;
  }

  @Override
  public boolean accept(File dir, String filename)
  {
    return !filename.endsWith(suffix);
  }
}
