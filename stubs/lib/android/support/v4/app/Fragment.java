// Stand-in for the support library Fragment that ARouter's compiler looks up; hands on to androidx.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
