/*
 * Parses the raw config resource with Gson into ve3.a when the process starts, before any activity
 * reads it.
 */
package radio.marcozeroam.app;

import android.app.Application;

import androidx.ve3;

import com.google.gson.Gson;

import java.io.InputStreamReader;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ve3.a = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.config)), ve3.class);
    }
}
