// Stand-in for the support library ActivityCompat that ARouter calls; hands on to androidx.
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
}
