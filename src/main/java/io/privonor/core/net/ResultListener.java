/*
 * Receives a task's result through onSuccess or its exception through onFailure.
 */
package io.privonor.core.net;

public interface ResultListener<T> {
    void onSuccess(T value);
    void onFailure(Exception e);
}
