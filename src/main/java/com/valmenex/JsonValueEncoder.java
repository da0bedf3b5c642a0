/*
 * Value encoder whose integer picks the payload type: 0 casts the value to String and hands it to
 * JsonDataEncoderBuilder.b, any other value casts it to Boolean and hands it to c, both with the
 * cast encoder context. A value of the wrong type throws ClassCastException.
 */
package com.valmenex;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonValueEncoder implements ValueEncoder {
    public final int type;

    public JsonValueEncoder(int i) {
        this.type = i;
    }

    public final void encode(Object obj, Object context) {
        int i = this.type;
        if (i != 0) {
            JsonDataEncoderBuilder.c((Boolean) obj, (ValueEncoderContext) context);
            return;
        }
        JsonDataEncoderBuilder.b((String) obj, (ValueEncoderContext) context);
    }
}
