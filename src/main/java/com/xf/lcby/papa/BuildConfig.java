package com.xf.lcby.papa;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
