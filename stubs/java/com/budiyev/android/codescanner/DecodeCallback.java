package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/** Stand-in for the code-scanner library's decode callback (see CodeScanner). */
public interface DecodeCallback {
    void onDecoded(Result result);
}
