package io.privonor.core.net;

public interface ProgressListener {
    void onProgress(int read, int total);
}
