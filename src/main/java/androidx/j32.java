package androidx;

import android.view.View;

public class j32 {
    public static void K(View view, int drawable) {
        view.setBackgroundResource(drawable);
    }
}
