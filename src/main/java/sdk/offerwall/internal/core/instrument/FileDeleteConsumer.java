/*
 * Rx consumer for a batch crash upload: it disposes the shared upload subscription and, only on
 * response code 0, deletes every file of the batch.
 */
package sdk.offerwall.internal.core.instrument;

import io.reactivex.functions.Consumer;

import java.io.File;

import offerwall.sdk.core.internal.model.ApiResponse;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

public class FileDeleteConsumer implements Consumer<ApiResponse> {

    public final File[] files;

    public FileDeleteConsumer(File[] files) {
        this.files = files;
    }

    @Override
    public void accept(ApiResponse response) {
        if (response.getCode() == 0) {
            SdkUtils.logInfo("InstrumentUtility", "upload crash success");
        }

        // The subscription is cleared before deletion runs, whatever the response code.
        InstrumentUtility.uploadDisposable.dispose();
        InstrumentUtility.uploadDisposable = null;

        // Files are deleted only when the server reports success.
        if (response.getCode() == 0) {
            for (File file : files) {
                file.delete();
            }
        }

    }
}
