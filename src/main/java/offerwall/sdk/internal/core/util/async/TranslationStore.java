package offerwall.sdk.internal.core.util.async;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.mvp.model.TranslateEntity;

import offerwall.sdk.core.internal.SdkSession;
import offerwall.sdk.internal.core.data.style.StyleConfig;

/**
 * The last translations from /v1/lang, kept in preferences; their texts are the screens' StyleConfig,
 * and their guide title is the session's guideTitle.
 */
public class TranslationStore implements ObservableOnSubscribe<StyleConfig> {
    public static final TranslationStore instance = new TranslationStore();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile, so a save on one thread is seen by subscribers on another.
     */
    public volatile StyleConfig style;

    private SharedPreferences prefs() {
        return YoumiOffersWallSdk.getApp().getSharedPreferences("youmi_translations", Context.MODE_PRIVATE);
    }

    public final void save(TranslateEntity entity) {
        // Sets the session's guideTitle together with the texts so the two match.
        style = entity.getLang();
        SdkSession.getInstance().guideTitle = style.guideTitleText;
        // apply writes in the background. The in-memory style is already current.
        prefs().edit().putString("lang", new Gson().toJson(entity.getLang())).apply();
    }

    /**
     * Leaves style null when nothing was ever saved.
     */
    public final void load() {
        String json = prefs().getString("lang", null);
        if (json != null) {
            // Saved as getLang and parsed back as TranslateEntity.Lang, which must be assignable
            // to StyleConfig.
            style = new Gson().fromJson(json, TranslateEntity.Lang.class);
            SdkSession.getInstance().guideTitle = style.guideTitleText;
        }
    }

    /**
     * Emits the texts when some are stored; the screens keep their own strings otherwise.
     */
    @Override
    public final void subscribe(ObservableEmitter<StyleConfig> emitter) {
        if (style != null) {
            emitter.onNext(style);
        }
        emitter.onComplete();
    }
}
