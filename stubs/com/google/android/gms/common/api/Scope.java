// Stand-in for the Google Play services scope token (Games.SCOPE_GAMES): not the real service; it only names the scope.
package com.google.android.gms.common.api;

public final class Scope {
}
