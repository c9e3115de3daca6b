// Stand-in for the Google Play services scope token (b_2.b): not the real service; it only names the scope.
package com.google.android.gms.common.api;

public final class Scope {
}
