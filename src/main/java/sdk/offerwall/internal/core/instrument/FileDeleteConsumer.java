package sdk.offerwall.internal.core.instrument;

import io.reactivex.functions.Consumer;

import java.io.File;

import sdk.offerwall.internal.core.api.BaseResponse;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

/**
 * Finishes a batch upload: clears the shared disposable and deletes the uploaded files.
 */
public class FileDeleteConsumer implements Consumer<BaseResponse> {

    public final File[] files;

    public FileDeleteConsumer(File[] files) {
        this.files = files;
    }

    @Override
    public void accept(BaseResponse response) {
        if (response.getCode() == 0) {
            SdkUtils.logInfo("InstrumentUtility", "upload crash success");
        }

        // Assumes uploadDisposable is still set when the response arrives.
        InstrumentUtility.uploadDisposable.dispose();
        InstrumentUtility.uploadDisposable = null;

        // Files are deleted whatever code the server returns.
        for (File file : files) {
            file.delete();
        }

    }
}
