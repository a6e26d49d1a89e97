/*
 * Adds navigation-drawer handling to the ce3 player. The about item opens the about screen, any
 * other item opens the contact screen, and the drawer then closes.
 */
package androidx;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import radio.marcozeroam.app.R;
import radio.marcozeroam.app.ui.about.AboutActivity;
import radio.marcozeroam.app.ui.contact.ContactActivity;

public class fe3 extends ce3 implements NavigationView.OnNavigationItemSelectedListener {
    public int rotation;
    public DrawerLayout drawerLayout;
    public WebView webView;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        startActivity(new Intent(this, item.getItemId() == R.id.nav_about ? AboutActivity.class : ContactActivity.class));
        drawerLayout.closeDrawer(Gravity.START);
        // Returning true marks the item as handled and shows it as selected.
        return true;
    }
}
