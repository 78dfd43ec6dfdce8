package blending;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names the file that a blended image is saved to: a PNG in the given folder, named after the time
 * it was made, with a number added while such a file exists already.
 */
public class OutputPathResolver {

    public String resolve(String folderPath) {
        String name = "blended_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(folderPath, name + ".png");
        for (int i = 1; file.exists(); i++) {
            file = new File(folderPath, name + "_" + i + ".png");
        }
        return file.getAbsolutePath();
    }
}
