package com.alvarel.caterpillar.analytics

import com.google.gson.Gson

internal fun AppendBatchRequest.toJsonString(): String {
    return Gson().toJson(this)
}

/**
 * Returns the reversed [md5Hex] of this request's json.
 */
internal fun AppendBatchRequestV0.reverseEncodedJson(): String {
    // The reversed MD5 hex of the same JSON the body is built from, so both must serialize
    // identically.
    return Gson().toJson(this).md5Hex().reversed()
}

/**
 * Encodes signal so that it can be transmitted to analytics backend
 * @return [base64Encode] of the reversed [base64Encode] of request json
 */
internal fun AppendBatchRequestV0.encodeSignal(): String {
    // Example: JSON encoded to base64, that string reversed, then base64 encoded again.
    return Gson().toJson(this).base64Encode().reversed().base64Encode()
}
