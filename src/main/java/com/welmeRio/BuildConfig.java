package com.welmeRio;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
