package android.support.v4.app;

/** Stand-in for the support library's Fragment: empty, it only lets Glide 3's with(...) overloads load. */
public class Fragment {
}
