package radio.marcozeroam.app.ui.about;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import radio.marcozeroam.app.R;

public class AboutActivity extends AppCompatActivity {
    //region Override Methods
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Verifica se a orientação da tela foi alterada
        int rotation = newConfig.orientation;

        // Any change that reports portrait or landscape rebuilds the view tree, so the up-button
        // call from onCreate is repeated on the new layout.
        if (rotation == Configuration.ORIENTATION_PORTRAIT || rotation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.activity_about);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, not only home, so no selection is passed on to the
        // superclass.
        return true;
    }
    //endregion
}
