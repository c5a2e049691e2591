package com.google.android.gms.location;

// Stand-in for Play services' LocationRequest: the stand-in client reports every fix it gets.
public class LocationRequest {
}
