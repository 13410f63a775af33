/*
 * Runs on its own thread, builds the intime.dat file path under the tempdata folder and hands it
 * with an address to the owner.
 */
package com.baidu.location.b;

import java.io.File;

class g extends Thread {
    final e a;

    g(e owner) {
        this.a = owner;
    }

    @Override
    public void run() {
        File file = new File(com.baidu.location.e.l.k() + "/baidu/tempdata", "intime.dat");
        e.access$5900(this.a, file, "https://itsdata.map.baidu.com/long-conn-gps/sdk.php");
    }
}
