package com.budiyev.android.codescanner;

/** Stand-in for the code-scanner library's focus modes (see CodeScanner). */
public enum AutoFocusMode { SAFE, CONTINUOUS }
