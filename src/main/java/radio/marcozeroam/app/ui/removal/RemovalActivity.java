/*
 * Shows a removal screen whose bt_removal button opens an alert built by ff3. The alert has the
 * string_removal3 message, the alert_download title, an OK button handled by cf3 and a cancel
 * button using ef3.a. The layout is set again on each portrait or landscape change.
 */
package radio.marcozeroam.app.ui.removal;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.cf3;
import androidx.ef3;
import androidx.ff3;
import androidx.appcompat.app.AppCompatActivity;
import androidx.ve3;

import radio.marcozeroam.app.R;

public class RemovalActivity extends AppCompatActivity implements View.OnClickListener {
    //region Override Methods
    @Override
    public void onClick(View v) {
        // Clicks on any other view are ignored.
        if (v.getId() == R.id.bt_removal) {
            ff3 alertBuilder = new ff3(this);
            alertBuilder.b = 4;
            alertBuilder.setMessage(R.string.string_removal3);
            alertBuilder.setTitle(R.string.alert_download);
            // The builder is given ve3.a.redirect before the dialog is shown.
            alertBuilder.a = ve3.a.redirect;
            alertBuilder.setPositiveButton(android.R.string.ok, new cf3(alertBuilder));
            alertBuilder.setNegativeButton(android.R.string.cancel, ef3.a);
            alertBuilder.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Verifica se a orientação da tela foi alterada
        int rotation = newConfig.orientation;

        if (rotation == Configuration.ORIENTATION_PORTRAIT || rotation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.activity_removal);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_removal);
    }
    //endregion
}
