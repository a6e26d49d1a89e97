/*
 * Submits the contact form. Any empty required field gets an error and stops the send. Otherwise
 * the fields are encoded as a query string and posted off the main thread behind a progress
 * dialog. The result comes back on the UI thread, which closes the screen only on success.
 */
package androidx;

import android.app.ProgressDialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.net.URL;

import radio.marcozeroam.app.R;
import radio.marcozeroam.app.ui.contact.ContactActivity;

public class ie3 implements View.OnClickListener {
    private final ContactActivity a;

    public ie3(ContactActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        boolean missing = false;
        // Every field is checked before returning, so each empty one gets its own error, not just
        // the first.
        for (EditText field : new EditText[]{a.nameField, a.emailField, a.textField}) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(a.getString(R.string.string_required));
                missing = true;
            }
        }
        if (missing) {
            return;
        }
        String subject = a.subjectField.getText().toString().trim();
        // With no scheme or path, getEncodedQuery yields only the percent-encoded pairs; a blank
        // subject is replaced by defaultSubject.
        String form = new Uri.Builder().appendQueryParameter("name", a.nameField.getText().toString())
                .appendQueryParameter("email", a.emailField.getText().toString())
                .appendQueryParameter("subject", subject.isEmpty() ? a.defaultSubject : subject)
                .appendQueryParameter("text", a.textField.getText().toString()).build().getEncodedQuery();
        ProgressDialog dialog = a.progressDialog;
        dialog.show();
        // The network call must stay off the main thread; views are touched again only inside
        // runOnUiThread.
        new Thread(() -> {
            boolean sent = post(form);
            a.runOnUiThread(() -> {
                dialog.dismiss();
                Toast.makeText(a, sent ? R.string.string_sent : R.string.string_not_sent, Toast.LENGTH_LONG).show();
                if (sent) {
                    a.finish();
                }
            });
        }).start();
    }

    private static boolean post(String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ve3.a.contact).openConnection();
            // Enabling output makes HttpURLConnection send this body as a POST.
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes("UTF-8"));
            // Only a 200 counts as sent; any other code or any exception gives false.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            return false;
        }
    }
}
