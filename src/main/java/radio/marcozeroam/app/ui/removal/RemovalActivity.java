package radio.marcozeroam.app.ui.removal;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.cf3;
import androidx.ef3;
import androidx.ff3;
import androidx.q2;
import androidx.u2;
import androidx.ve3;

import radio.marcozeroam.app.R;

public class RemovalActivity extends u2 implements View.OnClickListener {
    //region Override Methods
    @Override
    public void onClick(View v) {
        // Only the removal button opens the dialog; other clicks are ignored.
        if (v.getId() == R.id.bt_removal) {
            ff3 alertBuilder = new ff3(this);
            alertBuilder.b = 4;
            ((q2) alertBuilder).a.a_6 = ((q2) alertBuilder).a.a_9.getText(R.string.string_removal3);
            alertBuilder.e(R.string.alert_download);
            // The redirect value is read from ve3.a when the button is clicked, not when the
            // activity is created.
            alertBuilder.a = ve3.a.redirect;
            alertBuilder.b(android.R.string.ok, new cf3(alertBuilder));
            ef3 emptyClick = ef3.a;
            ((q2) alertBuilder).a.d_2 = ((q2) alertBuilder).a.a_9.getText(android.R.string.cancel);
            ((q2) alertBuilder).a.b = emptyClick;
            alertBuilder.c();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Verifica se a orientação da tela foi alterada
        int rotation = newConfig.orientation;

        // On rotation only the layout is set again; nothing else from onCreate is redone.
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
