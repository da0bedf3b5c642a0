/*
 * Immutable outcome of an HttpClient call: the status code, the body on success, and an HttpError
 * otherwise. isSuccess accepts only 200 to 299, so the local codes 700 to 702 count as failures.
 */
package io.privonor.core.net;

import com.valmenex.StringHelpers;

public final class HttpResult {
    public final String response;

    public final int code;

    public final HttpError errorResponse;


    public final boolean isSuccess() {
        return this.code >= 200 && this.code < 300;
    }

    public HttpResult(int code, String response, HttpError error) {
        this.code = code;
        this.response = response;
        this.errorResponse = error;
    }

    @Override
    public final String toString() {
        StringBuilder sb = Strings.newBuilder("Result{code=");
        sb.append(this.code);
        sb.append(", response='");
        StringHelpers.appendCharSeparated(sb, this.response, '\'', ", errorResponse=");
        sb.append((Object) this.errorResponse);
        sb.append(", headers=");
        // headers is always printed as null, since the class stores no headers.
        sb.append((Object) null);
        sb.append('}');
        return sb.toString();
    }
}
