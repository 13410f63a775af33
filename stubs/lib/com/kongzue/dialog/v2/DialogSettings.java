// Stand-in for kongzue dialog v2's DialogSettings (library not served): the global style setting.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static int style;
}
