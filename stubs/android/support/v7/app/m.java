// Stand-in for the support library's AppCompatActivity under its short name: nothing beyond the activity.
package android.support.v7.app;

public class m extends android.support.v4.app.s {
}
