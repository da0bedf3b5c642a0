/*
 * Static helpers for crash files kept in a "youmi_instrument" folder under the app cache dir:
 * locating the folder, reading a file into a string, uploading a batch through the API service and
 * deleting a file by name. The one in-flight upload is tracked in uploadDisposable, which
 * uploadCrashFiles replaces and the result consumers dispose and null.
 */
package sdk.offerwall.internal.core.instrument;

import com.valmenex.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

public class InstrumentUtility {

    /**
     * At most one upload is tracked; starting a new one disposes the previous one first.
     */
    public static Disposable uploadDisposable;

    public static File getInstrumentDir() {
        File baseDir = SdkUtils.appContext.getCacheDir();
        File instrumentDir = new File(baseDir, "youmi_instrument");
        // Returns null only when the folder is missing and cannot be created; callers such as
        // deleteFile check for that.
        if (!instrumentDir.exists() && !instrumentDir.mkdirs()) {
            return null;
        }
        return instrumentDir;
    }

    public static String readStream(FileInputStream fis) throws IOException {
        InputStream is = null;
        InputStreamReader isr = null;
        try {
            is = new BufferedInputStream(fis);
            isr = new InputStreamReader(is);

            int size = 2048;
            char[] readStrArr = new char[size];
            StringBuilder readStr = new StringBuilder();
            // Reads 2048-char chunks until -1, so a 5000-char file comes in as 2048, 2048 and 904;
            // the decoding uses the platform default charset.
            int len = isr.read(readStrArr);
            while (len != -1) {
                readStr.append(readStrArr, 0, len);
                len = isr.read(readStrArr);
            }
            return readStr.toString();
        } finally {
            // Closing the buffered stream also closes the FileInputStream it wraps, and close
            // errors are ignored so the read result or read exception stands.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static void uploadCrashFiles(File[] files, ArrayList fileData) {
        // An empty payload sends no request, and then no file is deleted.
        if (fileData.size() == 0) {
            return;
        }
        try {
            if (uploadDisposable != null) {
                uploadDisposable.dispose();
                uploadDisposable = null;
            }
            // Results go to FileDeleteConsumer, which deletes the given files on code 0; stream
            // errors go to ErrorConsumer, while exceptions thrown while building the request are
            // printed and swallowed.
            uploadDisposable = SdkUtils.getApiService().uploadCrashes(fileData)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FileDeleteConsumer(files),
                            new ErrorConsumer(26));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件.
     *
     * @param fileName 文件名
     */
    public static void deleteFile(String fileName) {
        SdkUtils.logInfo("InstrumentUtility", "deleteFile " + fileName);
        File instrumentDir = getInstrumentDir();
        // The name is logged before this check, and a null name or missing folder returns
        // silently; the result of delete is ignored.
        if (instrumentDir == null || fileName == null) {
            return;
        }
        File file = new File(instrumentDir, fileName);
        file.delete();
    }
}
