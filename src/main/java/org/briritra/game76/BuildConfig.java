package org.briritra.game76;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
