// Stand-in for the Google Play services API token (Games.API): not the real service; it only names the API.
package com.google.android.gms.common.api;

public final class Api {
}
