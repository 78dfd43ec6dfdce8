/*
 * Maps a cache key to its file name by returning it unchanged.
 */
package app.cache;

class KeyGenerator2
{
  String generateKey(String key)
  {
    return key;
  }
}
