package com.budiyev.android.codescanner;

/** Stand-in for the code-scanner library's error callback (see CodeScanner). */
public interface ErrorCallback {
    void onError(Exception error);
}
