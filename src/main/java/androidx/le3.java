/*
 * Runnable that starts MainActivity's animation on whatever thread runs it.
 */
package androidx;

import radio.marcozeroam.app.ui.main.MainActivity;

public class le3 implements Runnable {
    private final MainActivity a;

    public le3(MainActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.animation.start();
    }
}
