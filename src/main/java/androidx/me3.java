/*
 * Runnable that stops MainActivity's animation on whatever thread runs it.
 */
package androidx;

import radio.marcozeroam.app.ui.main.MainActivity;

public class me3 implements Runnable {
    private final MainActivity a;

    public me3(MainActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.animation.stop();
    }
}
