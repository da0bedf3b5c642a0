package offerwall.sdk.core.internal.model;

/**
 * The server's reply envelope: a code (0 = success), a message and the data.
 */
public class ApiResponse<T> {
    private int code;
    private String message;
    private T data;

    /**
     * Callers treat 0 as success. For example, reportRunTime removes the local record only on 0.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
