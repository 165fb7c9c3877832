// Stand-in for Firebase Installations' InstallationTokenResult: the auth-token result that i2_2 hands on.
package com.google.firebase.installations;

/**
 * Empty here; the real class carries the token and its expiry.
 */
public class InstallationTokenResult {
}
