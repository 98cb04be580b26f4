package gr.zendatro.wordminer;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
