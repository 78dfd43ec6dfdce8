package app.firebase2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.atomic.AtomicBoolean;

public class FirebaseInitProvider extends ContentProvider {

  private static com.google.firebase.FirebaseApp firebaseApp = com.google.firebase.FirebaseApp.getInstance();
  private static AtomicBoolean initialized = new AtomicBoolean(false);

  public static com.google.firebase.FirebaseApp getFirebaseApp() {
    return firebaseApp;
  }

  public static boolean isInitialized() {
    return initialized.get();
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public int delete(Uri arg0, String arg1,
                    String[] arg2) {
    return 0;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues arg1) {
    return null;
  }

  @Override
  public Cursor query(Uri arg0, String[] arg1, String arg2,
                      String[] arg3, String arg4) {
    // There are no cursors to support here.
    return null;
  }

  @Override
  public int update(Uri uri, ContentValues arg1,
                    String arg2, String[] arg3) {
    return 0;
  }
}
