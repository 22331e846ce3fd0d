package com.obtavio.test;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
