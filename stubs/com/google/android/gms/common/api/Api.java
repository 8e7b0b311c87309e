// Stand-in for Google Play services' Api (the token of one service, not rebuilt here): the name only
// tells a reader which service a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {

    public Api(String name) {
    }
}
