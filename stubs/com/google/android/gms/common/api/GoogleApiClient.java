// Stand-in for Play services' API client (a sign-in service, not served here): whether it is connected.
package com.google.android.gms.common.api;

public class GoogleApiClient {
  private boolean connected;

  public boolean isConnected() {
    return connected;
  }

  public void connect() {
    connected = true;
  }

  public void disconnect() {
    connected = false;
  }
}
