package sdk.offerwall.internal.core.instrument;

import io.reactivex.functions.Consumer;

import sdk.offerwall.internal.core.api.BaseResponse;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

/**
 * Finishes a single-file upload: the file is deleted only when the server returns code 0.
 */
public class CrashUploadConsumer implements Consumer<BaseResponse> {

    public final String fileName;

    public CrashUploadConsumer(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void accept(BaseResponse response) {

        if (response.getCode() == 0) {
            SdkUtils.logInfo("InstrumentUtility", "upload crash success");
            //删除文件
            InstrumentUtility.deleteFile(fileName);
        } else {
            SdkUtils.logInfo("InstrumentUtility", "upload crash fail");
        }

        // The shared upload slot is cleared on both success and failure.
        InstrumentUtility.uploadDisposable.dispose();
        InstrumentUtility.uploadDisposable = null;

    }
}
