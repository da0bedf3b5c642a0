/*
 * Rx consumer for a single crash-file upload: on response code 0 it deletes the named file from
 * the instrument directory, and in every case it disposes and clears the shared InstrumentUtility
 * upload subscription.
 */
package sdk.offerwall.internal.core.instrument;

import io.reactivex.functions.Consumer;

import offerwall.sdk.core.internal.model.ApiResponse;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

public class CrashUploadConsumer implements Consumer<ApiResponse> {

    public final String fileName;

    public CrashUploadConsumer(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void accept(ApiResponse response) {

        if (response.getCode() == 0) {
            SdkUtils.logInfo("InstrumentUtility", "upload crash success");
            //删除文件
            InstrumentUtility.deleteFile(fileName);
        } else {
            SdkUtils.logInfo("InstrumentUtility", "upload crash fail");
        }

        // Clearing the static field after disposing it lets the next uploadCrashFiles call start
        // fresh instead of disposing a finished request.
        InstrumentUtility.uploadDisposable.dispose();
        InstrumentUtility.uploadDisposable = null;

    }
}
