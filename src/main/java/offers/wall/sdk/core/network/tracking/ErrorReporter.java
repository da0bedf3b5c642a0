package offers.wall.sdk.core.network.tracking;

import com.valmenex.ErrorConsumer;
import com.valmenex.MultiFunctionAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.youmi.overseas.android.mvp.model.ErrorRecordEntity;

import offerwall.sdk.core.internal.SdkSession;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

/**
 * Base of the background reporters: one executor, one request, and failed uploads sent as error records.
 */
public class ErrorReporter {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Disposable subscription;

    /**
     * Posts the failed /v1/events payload and its message as an error record. Any exception while
     * building it, such as a non-numeric accountId or userId, is printed and swallowed.
     */
    public final void reportError(String json, String msg) {
        try {
            SdkSession session = SdkSession.getInstance();
            // Both session ids go through Long.parseLong, so they must hold digits once set.
            SdkUtils.getApiService().recordError(new ErrorRecordEntity(Long.parseLong(session.accountId), Long.parseLong(session.userId), "/v1/events", msg, json))
                    .subscribeOn(Schedulers.io()).subscribe(new ErrorConsumer(29), new MultiFunctionAdapter(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
