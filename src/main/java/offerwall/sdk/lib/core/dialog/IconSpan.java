package offerwall.sdk.lib.core.dialog;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * The "ongoing" icon after an offer's name, centred on the text.
 */
public class IconSpan extends ImageSpan {
    public IconSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_CENTER);
    }
}
