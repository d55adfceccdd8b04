package com.galrivo.hitsuji;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
