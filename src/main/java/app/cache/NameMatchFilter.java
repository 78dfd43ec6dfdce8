/*
 * Accepts only entries whose name equals the generated key for the target, so a ".tmp" file for
 * that key does not match.
 */
package app.cache;

import java.io.File;
import java.io.FilenameFilter;

class NameMatchFilter implements FilenameFilter
{
  private final KeyGenerator2 keyGenerator;
  private final String targetName;

  NameMatchFilter(KeyGenerator2 keyGenerator, String targetName)
  {
    this.keyGenerator = keyGenerator;
    this.targetName = targetName;
  }

  @Override
  public boolean accept(File file, String file2)
  {
    String key = keyGenerator.generateKey(targetName);
    return key.equals(file2);
  }
}
