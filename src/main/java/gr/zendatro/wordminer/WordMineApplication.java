/*
 * Application subclass whose onCreate does nothing and whose onTerminate only calls the
 * superclass.
 */
package gr.zendatro.wordminer;

import android.app.Application;

public class WordMineApplication extends Application {


    @Override
    public void onCreate() {
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
