package com.budiyev.android.codescanner;

/** Stand-in for the code-scanner library's scan modes (see CodeScanner). */
public enum ScanMode { SINGLE, CONTINUOUS, PREVIEW }
