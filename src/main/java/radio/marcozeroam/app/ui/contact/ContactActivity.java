/*
 * Shows a contact form with name, e-mail, subject and message fields under an action bar whose up
 * button acts like back. onCreate and every portrait or landscape change set the layout and then
 * call setupForm. setupForm looks up the fields and builds a non-cancelable progress dialog. It
 * gives the activity to the send button's listener and the button to the message field's
 * editor-action listener.
 */
package radio.marcozeroam.app.ui.contact;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.ie3;
import androidx.je3;
import androidx.appcompat.app.AppCompatActivity;

import radio.marcozeroam.app.R;

public class ContactActivity extends AppCompatActivity {
    //region Static Variables
    public static final int defaultCode = 0;
    //endregion

    //region Variables
    public AutoCompleteTextView nameField, emailField, subjectField, textField;
    /**
     * Created anew on each setupForm call with the sending message; nothing in this class shows or
     * dismisses it.
     */
    public ProgressDialog progressDialog;
    public String defaultSubject = "assunto";
    //endregion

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

        // The layout must be set before setupForm runs, because setupForm finds its views in the
        // current layout; running it again rebinds every field to the new views.
        if (rotation == Configuration.ORIENTATION_PORTRAIT || rotation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.activity_contact);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setupForm();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupForm();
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
        // True is returned for every item, so items other than home are reported as handled
        // without any action.
        return true;
    }
    //endregion

    //region Methods
    public final void setupForm() {
        // Progress Dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.string_sending));
        // Back presses and touches outside the dialog do not dismiss it.
        progressDialog.setCancelable(false);

        // Setup Form
        nameField = findViewById(R.id.edtName);
        emailField = findViewById(R.id.edtEmail);
        textField = findViewById(R.id.edtText);
        subjectField = findViewById(R.id.edtSubject);
        Button btSend = findViewById(R.id.btSend);
        btSend.setOnClickListener(new ie3(this));
        textField.setOnEditorActionListener(new je3(btSend));
    }
    //endregion
}
