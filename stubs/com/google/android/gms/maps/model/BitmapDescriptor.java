// Stand-in for Google Maps' BitmapDescriptor (not rebuilt here): the image of a marker, which the
// stand-in map does not draw.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    BitmapDescriptor(Bitmap bitmap) {
    }
}
